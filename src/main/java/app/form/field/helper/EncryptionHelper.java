package app.form.field.helper;

import com.ixnorex.thinkexam.pojos.UserProfileResponse;

/**
 * Field-rule helpers for the profile screen. Nothing here encrypts. Both compare the server's
 * value, trimmed, with the given one ignoring case.
 */
public class EncryptionHelper {

    public static boolean matchesFieldName(UserProfileResponse.RegistrationFields field, String name) {
        return field.getField_name().trim().equalsIgnoreCase(name);
    }

    /**
     * status "1" means the field is shown.
     */
    public static boolean matchesFieldStatus(UserProfileResponse.RegistrationFields field, String status) {
        return field.getStatus().trim().equalsIgnoreCase(status);
    }
}
