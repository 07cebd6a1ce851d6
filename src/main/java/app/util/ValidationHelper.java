/*
 * Checks an email by negating UiHelper's not-valid check.
 */
package app.util;

public class ValidationHelper {

    public static boolean isValidEmail(String email) {
        return !UiHelper.isNotValidEmail(email);
    }
}
