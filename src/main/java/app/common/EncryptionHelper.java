package app.common;

import android.widget.EditText;

/**
 * Small text helpers for building request JSON. Nothing here encrypts.
 */
public class EncryptionHelper {

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }

    /**
     * Appends both parts to the builder and returns the finished text.
     */
    public static String appendAll(StringBuilder builder, String part, String end) {
        builder.append(part);
        builder.append(end);
        return builder.toString();
    }

    /**
     * The field's text as typed, not trimmed.
     */
    public static String readText(EditText editText) {
        return editText.getText().toString();
    }
}
