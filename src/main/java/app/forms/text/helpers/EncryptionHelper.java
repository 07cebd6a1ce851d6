package app.forms.text.helpers;

import android.content.Context;
import android.widget.EditText;

import com.ixnorex.thinkexam.pojos.CoursesResponse;

import app.util.ToastHelper;

/**
 * Text and field-rule helpers for the registration form. Nothing here encrypts. The field rules
 * read the server's registration field list: actual_field names the field, show "1" puts it on the
 * form and mandatory "1" makes it required; each value is trimmed and compared ignoring case.
 */
public class EncryptionHelper {

    public static StringBuilder startBuilder(String start) {
        return app.crypto.EncryptionHelper.builderOf(start);
    }

    /**
     * Appends both parts to the builder and returns the finished text.
     */
    public static String appendAndClose(StringBuilder builder, String part, String end) {
        return builder.append(part).append(end).toString();
    }

    public static String concatText(String first, String second) {
        return first + second;
    }

    public static String joinParts(String first, String middle, String last) {
        return first + middle + last;
    }

    /**
     * The field's text with surrounding whitespace removed.
     */
    public static String trimmedText(EditText editText) {
        return editText.getText().toString().trim();
    }

    public static boolean matchesField(CoursesResponse.RegistrationFields field, String name) {
        return field.getActual_field().trim().equalsIgnoreCase(name);
    }

    public static boolean isEnabled(CoursesResponse.RegistrationFields field, String value) {
        return field.getShow().trim().equalsIgnoreCase(value);
    }

    public static boolean isRequired(CoursesResponse.RegistrationFields field, String value) {
        return field.getMandatory().trim().equalsIgnoreCase(value);
    }

    /**
     * Toasts the prefix followed by the field's label, e.g. "Enter " + "Mobile Number".
     */
    public static void showFieldError(CoursesResponse.RegistrationFields field, StringBuilder prefix, Context context, int duration) {
        ToastHelper.makeText(context, prefix.append(field.getCustom_field_name()).toString(), duration).show();
    }
}
