package app.support;

import android.content.Context;
import android.util.Base64;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixnorex.thinkexam.pojos.InstituteUrlResponse;
import com.ixnorex.thinkexam.pojos.QuestionObject;

import app.exam.pager.TestQuestionScreen;
import app.util.AppPrefs;

import java.util.ArrayList;

/**
 * Small helpers for building the test question pages: watermark settings, the question counter,
 * option tags and matrix cells. Nothing here encrypts.
 */
public class EncryptionHelper {

    /**
     * Whether the watermark's publish setting, trimmed, equals value ignoring case.
     */
    public static boolean isValueEqual(InstituteUrlResponse.waterMrkObject waterMark, String value) {
        return waterMark.getPublish().trim().equalsIgnoreCase(value);
    }

    /**
     * Whether the watermark's repeat setting, trimmed, equals value ignoring case.
     */
    public static boolean isRepeatMode(InstituteUrlResponse.waterMrkObject waterMark, String value) {
        return waterMark.getRepeat().trim().equalsIgnoreCase(value);
    }

    /**
     * The stored preference key, Base64-decoded with the given Base64 flags.
     */
    public static byte[] readBytesPref(Context context, String key, String defValue, int flags) {
        return Base64.decode(AppPrefs.getInstance(context).getString(key, defValue), flags);
    }

    /**
     * Completes the counter with the number of questions ("5/" becomes "5/20"), shows it in
     * counterView and returns the view with viewId under root.
     */
    public static TextView setNumberLabel(ArrayList<QuestionObject> questions, StringBuilder label, TextView counterView, View root, int viewId) {
        label.append(questions.size());
        counterView.setText(label.toString());
        return root.findViewById(viewId);
    }

    /**
     * Tags an option's check image with the Integer tag (100), by which the tap handlers find it,
     * and returns the view with viewId under root.
     */
    public static View markImageAndFind(int tag, ImageView image, View root, int viewId) {
        image.setTag(tag);
        return root.findViewById(viewId);
    }

    /**
     * Turns JavaScript on or off in webView and returns the view with viewId under root.
     */
    public static View enableJsAndFind(WebView webView, boolean enabled, View root, int viewId) {
        webView.getSettings().setJavaScriptEnabled(enabled);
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
     * Sets a matrix cell's visibility, tags it with the page number followed by suffix (page 3,
     * "9108204" gives "39108204") and makes the pager its click listener.
     */
    public static void setupOptionCell(TextView cell, int visibility, int pageNumber, String suffix, TestQuestionScreen listener) {
        cell.setVisibility(visibility);
        cell.setTag(pageNumber + suffix);
        cell.setOnClickListener(listener);
    }

    /**
     * A StringBuilder that starts with text.
     */
    public static StringBuilder newBuilder(String text) {
        return new StringBuilder(text);
    }
}
