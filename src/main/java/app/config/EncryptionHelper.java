package app.config;

import android.content.Context;
import android.content.res.Resources;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixnorex.thinkexam.pojos.BookMarkSingleQuestionObject;
import com.ixnorex.thinkexam.pojos.InstituteUrlResponse;

import app.util.AppPrefs;

import java.util.ArrayList;

/**
 * Small helpers for building the bookmark question pages: watermark settings, the question
 * counter, option tags and matrix cell borders. Nothing here encrypts.
 */
public class EncryptionHelper {

    /**
     * Whether the watermark's publish setting, trimmed, equals value ignoring case.
     */
    public static boolean isPublishEnabled(InstituteUrlResponse.waterMrkObject waterMark, String value) {
        return waterMark.getPublish().trim().equalsIgnoreCase(value);
    }

    /**
     * Whether the watermark's repeat setting, trimmed, equals value ignoring case.
     */
    public static boolean isRepeatEnabled(InstituteUrlResponse.waterMrkObject waterMark, String value) {
        return waterMark.getRepeat().trim().equalsIgnoreCase(value);
    }

    /**
     * The stored preference key, Base64-decoded with the given Base64 flags.
     */
    public static byte[] getDecodedBase64(Context context, String key, String defValue, int flags) {
        return Base64.decode(AppPrefs.getInstance(context).getString(key, defValue), flags);
    }

    /**
     * Completes the counter with the number of questions ("5/" becomes "5/20"), shows it in
     * counterView and returns the view with viewId under root.
     */
    public static TextView bindQuestionNumber(ArrayList<BookMarkSingleQuestionObject> questions, StringBuilder label, TextView counterView, View root, int viewId) {
        label.append(questions.size());
        counterView.setText(label.toString());
        return root.findViewById(viewId);
    }

    /**
     * Tags an option's check image with the Integer tag (100) and returns the view with viewId
     * under root.
     */
    public static View findRelativeView(int tag, ImageView image, View root, int viewId) {
        image.setTag(tag);
        return root.findViewById(viewId);
    }

    /**
     * Tags an option row with the page number followed by suffix (page 3, "91081" gives "391081")
     * and sets its visibility.
     */
    public static void setOptionVisibility(int pageNumber, String suffix, RelativeLayout optionLayout, int visibility) {
        optionLayout.setTag(pageNumber + suffix);
        optionLayout.setVisibility(visibility);
    }

    /**
     * Sets a matrix cell's visibility and tags it with the page number followed by suffix (page 3,
     * "9108204" gives "39108204").
     */
    public static void setOptionTextVisibility(TextView cell, int visibility, int pageNumber, String suffix) {
        cell.setVisibility(visibility);
        cell.setTag(pageNumber + suffix);
    }

    /**
     * Tags a single-digit button with the page number followed by suffix (page 3, "91085" gives
     * "391085").
     */
    public static void setDigitLabel(int pageNumber, String suffix, TextView digit) {
        digit.setTag(pageNumber + suffix);
    }

    /**
     * Gives the matrix cell the border drawable picked for it and returns the next row index
     * (index + step).
     */
    public static int advanceOptionIndex(Resources resources, int borderRes, TextView cell, int index, int step) {
        cell.setBackground(resources.getDrawable(borderRes));
        return index + step;
    }

    /**
     * The row letter followed by the column suffix ("a" and "-p" give "a-p").
     */
    public static String appendSuffix(String text, String suffix) {
        return text + suffix;
    }
}
