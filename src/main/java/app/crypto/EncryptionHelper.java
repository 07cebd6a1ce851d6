package app.crypto;

import android.widget.EditText;

/**
 * Small text helpers for the login form and its request JSON. Nothing here encrypts.
 */
public class EncryptionHelper {

    public static StringBuilder builderOf(String start) {
        return new StringBuilder(start);
    }

    /**
     * The field's text as typed, not trimmed.
     */
    public static String textOf(EditText editText) {
        return editText.getText().toString();
    }
}
