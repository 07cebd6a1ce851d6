/*
 * Drives the account flows end to end through the real activities under Robolectric. Each test
 * fills fields, clicks buttons, then waits through the Host helpers until the UI, a toast, a
 * dialog or the stored preferences show the server's answer. OTPs are read back from files, so
 * before each step that sends one the test deletes the old file; a leftover code from an earlier
 * run would otherwise satisfy the wait. Results are judged by the stored access token and user
 * fields in AppPrefs and by which activities were started. Shared static state, the preferences
 * and FileProvider's path cache, is reset by the code that depends on it.
 */
package com.ixnorex.thinkexam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import app.util.AppPrefs;

import com.dentacme.academy.R;
import com.ixnorex.thinkexam.activities.ForgetPassword;
import com.ixnorex.thinkexam.activities.ForgetPassword_WithOtp;
import com.ixnorex.thinkexam.activities.LoginActivity;
import com.ixnorex.thinkexam.activities.MyTest;
import com.ixnorex.thinkexam.activities.RegistrationActivity;
import com.ixnorex.thinkexam.activities.ResetPasswordActivity;
import com.ixnorex.thinkexam.activities.SplashActivity;
import com.ixnorex.thinkexam.activities.UserEditProfileActivity;
import com.ixnorex.thinkexam.activities.UserProfileActivity;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Registration, the forgotten-password resets, the profile, its edit and the password change, on
 * the app's own screens against the server stand-in. The stand-in writes each OTP it sends to
 * target/otp/<mobile or email>.txt, where these tests read it. Each test has users of its own.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * Lets the app finish its requests and what it left on the main looper, so that no reply of
     * this test lands in the next one (a late reply stores its access token, and the next start
     * then skips sign-in), and ButterKnife's re-enabling of clicks after the last one runs (else
     * clicks stay off for the next tests).
     */
    @After
    public void finishPendingWork() {
        // As an @After method this runs even when the test fails, so every path ends with the app
        // settled.
        Host.quiet();
    }

    private static AppPrefs prefs() {
        // It reads the preferences through the Robolectric application the app runs in, so values
        // the app wrote are visible here.
        return AppPrefs.getInstance(RuntimeEnvironment.getApplication());
    }

    /** Starts the app with no stored session and returns the sign-in screen it opens. */
    private static LoginActivity startApp() {
        // Clearing first drops any stored token. Without that, the splash screen would skip
        // sign-in and Host.open would find no sign-in screen.
        prefs().clear();
        Robolectric.buildActivity(SplashActivity.class).setup();
        return Host.open(LoginActivity.class);
    }

    /**
     * This only submits the form, and the caller waits for the outcome, for example with
     * Host.open(MyTest.class).
     */
    private static void signIn(LoginActivity login, String email, String password) {
        login.et_email.setText(email);
        login.et_password.setText(password);
        login.btn_login.performClick();
    }

    private static Path otpFile(String key) {
        // The path is resolved against the test's working directory. For example, key "k" gives
        // target/otp/k.txt.
        return Paths.get("target", "otp", key + ".txt");
    }

    private static void forgetOtp(String key) throws IOException {
        // deleteIfExists makes a missing file fine, so this can run before the first OTP of a key.
        Files.deleteIfExists(otpFile(key));
    }

    /** Waits for the stand-in to send an OTP to the mobile number or email, and returns it. */
    private static String otp(String key) throws IOException {
        // File.length() is 0 for a missing file, so this holds off until exactly six bytes are
        // there. That avoids reading a partly written code.
        Host.until(() -> otpFile(key).toFile().length() == 6);
        return new String(Files.readAllBytes(otpFile(key)), StandardCharsets.UTF_8);
    }

    /** Taps the view: a RippleButton takes no performClick, only a touch. */
    private static void tap(View view) {
        // Both events carry the same down time so they read as one gesture. The up follows 50 ms
        // later at point (1,1) inside the view.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 1, 1, 0));
    }

    /** Whether the app has started the home screen, taking the started activities off the list. */
    private static boolean homeStarted() {
        // It drains the whole queue rather than stopping at the first match, so later checks start
        // from an empty list. An intent with no component never counts as home.
        boolean home = false;
        for (Intent next = Host.nextStarted(); next != null; next = Host.nextStarted()) {
            home |= next.getComponent() != null && next.getComponent().getClassName().equals(MyTest.class.getName());
        }
        return home;
    }

    /**
     * FileProvider keeps the folders of the first app it served in a static cache; each test has
     * an app with folders of its own.
     */
    private static void forgetFileProviderPaths() throws ReflectiveOperationException {
        // This reads a private static field by reflection. Clearing it makes the next FileProvider
        // lookup read the current app's folders again.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /** Picks the item from the list dialog that the app shows last. */
    private static void pick(String item) {
        // Items are matched on toString(), so item must equal the shown text exactly.
        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (list.getAdapter().getItem(i).toString().equals(item)) {
                // Clicking with the real item view fires the dialog's item listener just as a
                // user's tap would.
                list.performItemClick(list.getAdapter().getView(i, null, list), i, list.getAdapter().getItemId(i));
                return;
            }
        }
        // With no match the test fails at once instead of waiting for a list that will not change.
        throw new AssertionError("no " + item + " to pick");
    }

    /** The message of the dialog that the app shows last, or null. */
    private static String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A dismissed dialog can still be the latest, so one that is not showing counts as having
        // no message.
        TextView message = dialog == null || !dialog.isShowing() ? null : dialog.findViewById(android.R.id.message);
        return message == null ? null : message.getText().toString();
    }

    /** Opens registration from sign-in, fills the form and registers, up to the OTP dialog. */
    private static RegistrationActivity register(String name, String email, String mobile, String password) throws IOException {
        startApp().findViewById(R.id.ll_sign_up).performClick();
        RegistrationActivity reg = Host.open(RegistrationActivity.class);
        // The only country is chosen at once and its states are fetched.
        Host.until(() -> reg.registermainscrollview.getVisibility() == View.VISIBLE && !reg.stateNames.isEmpty());
        // This checks that the single country was filled in before the code relies on its states.
        assertEquals("India", reg.et_country.getText().toString());
        reg.et_Username.setText(name);
        reg.et_email.setText(email);
        reg.et_mobilenumber.setText(mobile);
        reg.et_password.setText(password);
        reg.et_confirm_password.setText(password);
        reg.et_course.performClick();
        pick("MDS");
        reg.et_state.performClick();
        pick("Maharashtra");
        // Cities are fetched only after a state is picked, so the city list is opened once the
        // expected city is in it.
        Host.until(() -> reg.cityNames.contains("Pune"));
        reg.et_city.performClick();
        pick("Pune");
        // The old code is forgotten just before the click that sends a new one, so otp() returns
        // this registration's code.
        forgetOtp(mobile);
        reg.btn_register.performClick();
        // otpView stays null until the OTP step is reached, so non-null means the form was
        // accepted and a code was sent.
        Host.until(() -> reg.otpView != null);
        return reg;
    }

    /** Opens the profile from the home screen's drawer and waits for it to show. */
    private static UserProfileActivity openProfile(MyTest home) {
        // The drawer titles may not be ready yet, so the code waits for the entry before looking
        // up its group index.
        Host.until(() -> home.listTitles != null && home.listTitles.contains("Profile"));
        int group = home.listTitles.indexOf("Profile");
        ExpandableListView drawer = home.expListView;
        // It clicks the group header at its flat list position, with a freshly built group view as
        // the clicked view.
        drawer.performItemClick(drawer.getExpandableListAdapter().getGroupView(group, false, null, drawer),
                drawer.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(group)), group);
        UserProfileActivity profile = Host.open(UserProfileActivity.class);
        // It returns only once the details are showing, so callers can read the value views
        // directly.
        Host.until(() -> profile.registermainscrollview.getVisibility() == View.VISIBLE);
        return profile;
    }

    @Test
    public void newUserRegistersWithTheMobileOtpAndSignsIn() throws IOException {
        // The email and mobile are new, so the server creates a fresh account.
        RegistrationActivity reg = register("Neha Gupta", "neha.new@example.com", "9000000101", "neha1234");
        reg.otpView.setText(otp("9000000101"));
        reg.validateOtpButton.performClick();
        MyTest home = Host.open(MyTest.class);
        // A non-empty token and the registered email show that the OTP step also signed the user
        // in.
        assertFalse(prefs().getString("ACCESS_TOKEN", "").isEmpty());
        assertEquals("neha.new@example.com", prefs().getString("userEmail", ""));
        // Home has told the stand-in its device before a sign-in on the same device.
        Host.until(() -> home.findViewById(R.id.lst_active_test) != null);

        // A second sign-in fills the name and course preferences, which are checked only after it.
        Host.signIn("neha.new@example.com", "neha1234");
        assertEquals("Neha Gupta", prefs().getString("userName", ""));
        assertEquals("MDS", prefs().getString("userCourseName", ""));
    }

    @Test
    public void wrongOtpShowsTheMessageAndRegistersNobody() throws IOException {
        RegistrationActivity reg = register("Arjun Rao", "arjun.new@example.com", "9000000102", "arjun1234");
        String otp = otp("9000000102");
        // The entered code is always wrong. It is "000000" unless that was the code sent, in which
        // case "111111" is used.
        reg.otpView.setText(otp.equals("000000") ? "111111" : "000000");
        reg.validateOtpButton.performClick();
        Host.until(() -> "Invalid OTP. Please try again.".equals(dialogMessage()));
        // The app runs on for a while, so a late reply would have shown before the checks that
        // home never started and no token was stored.
        Host.run(1000);
        assertFalse(homeStarted());
        assertEquals("", prefs().getString("ACCESS_TOKEN", ""));
    }

    @Test
    public void emailThatHasAnAccountIsRefused() throws IOException {
        // This email already has an account, so even a valid OTP ends in the refusal toast.
        RegistrationActivity reg = register("Sana Q", "sana@example.com", "9000000103", "sana5678");
        reg.otpView.setText(otp("9000000103"));
        reg.validateOtpButton.performClick();
        Host.until(() -> "Email already exist".equals(ShadowToast.getTextOfLatestToast()));
        Host.run(1000);
        assertFalse(homeStarted());
        assertEquals("", prefs().getString("ACCESS_TOKEN", ""));
    }

    @Test
    public void forgottenPasswordMailIsSentAndSignInReturns() throws IOException {
        startApp().findViewById(R.id.tv_forget_pwd).performClick();
        ForgetPassword forgot = Host.open(ForgetPassword.class);
        forgetOtp("omar@example.com");
        // The address is typed with capitals while the code is read under the lower-case address.
        // The test therefore relies on the address being lowercased before the code is sent.
        forgot.emailEditText.setText("Omar@Example.com");
        forgot.submitView.performClick();
        LoginActivity login = Host.open(LoginActivity.class);
        // The mail carries a reset code; asking for it changes no password.
        assertEquals(6, otp("omar@example.com").length());
        // The old password still signs in, which shows that asking for the mail changed nothing.
        signIn(login, "omar@example.com", "omar1234");
        Host.open(MyTest.class);
    }

    @Test
    public void forgottenPasswordIsResetWithTheResentOtp() throws IOException {
        startApp();
        // Nothing in the app starts this screen.
        ForgetPassword_WithOtp reset = Robolectric.buildActivity(ForgetPassword_WithOtp.class).setup().get();
        reset.txtInput_EmailAddress.getEditText().setText("tara@example.com");
        forgetOtp("tara@example.com");
        reset.txt_generateOTP.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Host.until(() -> reset.txt_generateOTP.getVisibility() == View.GONE);
        // The first code is awaited only to use it up, and is then deleted so the code read next
        // is the resent one.
        otp("tara@example.com");
        forgetOtp("tara@example.com");
        reset.txt_resend.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        String resent = otp("tara@example.com");
        // Only the resent code is entered, and the reset succeeding shows it is accepted.
        reset.otp_view.setText(resent);
        reset.txtInput_newPassword.getEditText().setText("tara5678");
        reset.txtInput_confirmPassword.getEditText().setText("tara5678");
        reset.txt_submit.performClick();
        LoginActivity login = Host.open(LoginActivity.class);
        signIn(login, "tara@example.com", "tara5678");
        Host.open(MyTest.class);
    }

    @Test
    public void profileShowsTheStudentsDetails() {
        UserProfileActivity profile = openProfile(Host.signIn("ravi@example.com", "ravi1234"));
        assertEquals("Ravi Kumar", profile.name_value_txtView.getText().toString());
        assertEquals("ravi@example.com", profile.email_value_txtView.getText().toString());
        assertEquals("9845000101", profile.mobilenumber_value_txtView.getText().toString());
        assertEquals("BDS", profile.course_value_txtView.getText().toString());
        assertEquals("Karnataka", profile.state_value_txtView.getText().toString());
        assertEquals("Bengaluru", profile.city_value_txtView.getText().toString());
        assertEquals("College", profile.extra1_label_txtView.getText().toString());
        assertEquals("Govt Dental College", profile.extra1_value_txtView.getText().toString());
        // An unset alternate number is shown as -NA-.
        assertEquals("-NA-", profile.alternatenumber_value_txtView.getText().toString());
    }

    @Test
    public void pickedAndCroppedPhotoBecomesTheProfilePicture() throws Exception {
        // The cache is cleared before this test's FileProvider URIs are built, or it would still
        // point at an earlier test's folders.
        forgetFileProviderPaths();
        UserProfileActivity profile = openProfile(Host.signIn("dev@example.com", "dev12345"));
        File photo = File.createTempFile("photo", ".jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // This writes a small real JPEG, so the cropper has an image it can decode.
            Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        profile.photo_browse.performClick();
        ShadowActivity shadow = shadowOf(profile);
        ShadowActivity.IntentForResult gallery = shadow.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, gallery.intent.getAction());
        // The picked file is fed back as the gallery result, and the app then starts the cropper
        // for a result.
        shadow.receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        ShadowActivity.IntentForResult crop = shadow.getNextStartedActivityForResult();
        // The cropper runs as a real activity on the app's crop intent. Its result code and data
        // go back to the profile unchanged.
        CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, crop.intent).setup().get();
        shadow.receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        Host.until(() -> "Profile picture updated successfully".equals(ShadowToast.getTextOfLatestToast()));
        String picture = prefs().getString("userprofilePic", "");
        // The stored picture is a file URI. A non-empty file there shows the cropped image was
        // written, and the path doubles as the failure message.
        assertTrue(picture, new File(URI.create(picture)).length() > 0);
    }

    @Test
    public void editedProfileIsSavedWithTheNewMobilesOtp() throws IOException {
        MyTest home = Host.signIn("kiran@example.com", "kiran1234");
        UserProfileActivity profile = openProfile(home);
        shadowOf(profile).clickMenuItem(R.id.edit_profile_option);
        UserEditProfileActivity edit = Host.open(UserEditProfileActivity.class);
        edit.et_Username.setText("Kiran Dasgupta");
        edit.et_address.setText("9 Lake Road");
        edit.et_mobilenumber.setText("9000000104");
        edit.et_state.performClick();
        pick("Maharashtra");
        // Cities for the new state arrive after the pick, so the code waits for them before
        // opening the city list.
        Host.until(() -> edit.cityNames.contains("Mumbai"));
        edit.et_city.performClick();
        pick("Mumbai");
        // Changing the mobile number needs a fresh OTP to that number, so its old code is deleted
        // first.
        forgetOtp("9000000104");
        edit.btn_submit.performClick();
        Host.until(() -> edit.otpView != null);
        edit.otpView.setText(otp("9000000104"));
        edit.validateOtpButton.performClick();
        // The edit screen finishing marks the save as done before the stored name is checked.
        Host.until(edit::isFinishing);
        assertEquals("Kiran Dasgupta", prefs().getString("userName", ""));

        // A new profile screen is opened, so these values come from a fresh load rather than from
        // the edit form.
        profile = openProfile(home);
        assertEquals("Kiran Dasgupta", profile.name_value_txtView.getText().toString());
        assertEquals("9 Lake Road", profile.address_value_txtView.getText().toString());
        assertEquals("9000000104", profile.mobilenumber_value_txtView.getText().toString());
        assertEquals("Maharashtra", profile.state_value_txtView.getText().toString());
        assertEquals("Mumbai", profile.city_value_txtView.getText().toString());
    }

    @Test
    public void choosingTheCountryAgainDropsTheOldStatesCities() {
        UserProfileActivity profile = openProfile(Host.signIn("fatima@example.com", "fatima1234"));
        shadowOf(profile).clickMenuItem(R.id.edit_profile_option);
        UserEditProfileActivity edit = Host.open(UserEditProfileActivity.class);
        edit.et_country.performClick();
        pick("India");
        Host.until(() -> edit.stateNames.contains("Maharashtra"));
        edit.et_state.performClick();
        pick("Maharashtra");
        Host.until(() -> edit.cityNames.contains("Mumbai"));
        // Picking the same country again must still clear the chosen state and city.
        edit.et_country.performClick();
        pick("India");
        Host.until(() -> edit.et_state.getText().length() == 0);
        edit.et_city.performClick();
        // With no state left, the city picker refuses to open and shows this toast.
        assertEquals("Select State first", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void changedPasswordSignsIn() {
        UserProfileActivity profile = openProfile(Host.signIn("leela@example.com", "leela1234"));
        shadowOf(profile).clickMenuItem(R.id.reset_password_option);
        ResetPasswordActivity reset = Host.open(ResetPasswordActivity.class);
        reset.old_password_edit_text.setText("leela1234");
        reset.new_password_edit_text.setText("leela5678");
        reset.confirm_password_edit_text.setText("leela5678");
        // The save button is a RippleButton, hence tap rather than performClick.
        tap(reset.btn_SaveRestPswdData);
        LoginActivity login = Host.open(LoginActivity.class);
        // The change clears the token and returns to sign-in, where only the new password is then
        // used.
        assertEquals("", prefs().getString("ACCESS_TOKEN", ""));
        signIn(login, "leela@example.com", "leela5678");
        Host.open(MyTest.class);
        assertEquals("Leela Menon", prefs().getString("userName", ""));
    }
}
