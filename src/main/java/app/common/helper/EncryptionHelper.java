package app.common.helper;

import android.content.Context;
import android.content.res.Resources;
import android.util.Base64;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixnorex.thinkexam.pojos.InstituteUrlResponse;
import com.ixnorex.thinkexam.pojos.QuestionObject;

import app.util.AppPrefs;

import java.util.ArrayList;

/**
 * Small helpers for building the solution pages: watermark settings, option tags and matrix
 * cells. Nothing here encrypts.
 */
public class EncryptionHelper {

    /**
     * Whether the watermark's publish setting, trimmed, equals value ignoring case.
     */
    public static boolean equalsOne(InstituteUrlResponse.waterMrkObject waterMark, String value) {
        return waterMark.getPublish().trim().equalsIgnoreCase(value);
    }

    /**
     * Whether the watermark's repeat setting, trimmed, equals value ignoring case.
     */
    public static boolean equalsZero(InstituteUrlResponse.waterMrkObject waterMark, String value) {
        return waterMark.getRepeat().trim().equalsIgnoreCase(value);
    }

    /**
     * The stored preference key, Base64-decoded with the given Base64 flags.
     */
    public static byte[] getPrefBytes(Context context, String key, String defValue, int flags) {
        return Base64.decode(AppPrefs.getInstance(context).getString(key, defValue), flags);
    }

    /**
     * Whether the question's trimmed correct answer contains key, e.g. "a-p" in "a-p,b-q".
     * Case-sensitive.
     */
    public static boolean isCorrectOption(QuestionObject question, String key) {
        return question.getCORRECT_ANSWER().trim().contains(key);
    }

    /**
     * Completes the counter with the number of questions ("5/" becomes "5/20"), shows it in
     * counterView and returns the view with viewId under root.
     */
    public static TextView bindNumberLabel(ArrayList<QuestionObject> questions, StringBuilder label, TextView counterView, View root, int viewId) {
        label.append(questions.size());
        counterView.setText(label.toString());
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
     * Tags a matrix cell with the page number followed by suffix and sets its visibility.
     */
    public static void setPartVisibility(TextView cell, int visibility, int pageNumber, String suffix) {
        cell.setTag(pageNumber + suffix);
        cell.setVisibility(visibility);
    }

    /**
     * Tags a single-digit option with the page number followed by suffix.
     */
    public static void bindOptionLabel(int pageNumber, String suffix, TextView option) {
        option.setTag(pageNumber + suffix);
    }

    /**
     * Gives cell the drawable as its background and returns row advanced by step.
     */
    public static int setBackgroundAndStep(Resources resources, int drawableId, TextView cell, int row, int step) {
        cell.setBackground(resources.getDrawable(drawableId));
        return row + step;
    }

    /**
     * The two parts joined, e.g. "a" and "-p" give "a-p".
     */
    public static String buildKey(String first, String second) {
        return first + second;
    }

    /**
     * The three parts joined in order.
     */
    public static String concat(String first, String second, String third) {
        return first + second + third;
    }
}
