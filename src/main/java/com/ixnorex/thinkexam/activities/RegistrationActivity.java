/*
 * Runs a student registration form whose fields are set by the server. On create it fetches the
 * course list, then the countries. It then reorders and relabels the form's prebuilt rows to match
 * the registration_fields list in the course response, and shows the scroll view only after that.
 * Picking a country loads its states and picking a state loads its cities; each load clears the
 * selections below it. The register button validates the enabled fields in the server's order and
 * has the server check the mobile number. It then either registers at once or first sends an OTP,
 * registering only after the OTP is verified in a dialog. Lost connectivity on any request, or a
 * false Boolean posted on the EventBus, opens NoInternetActivity under request 1501, and any
 * result from that screen closes this one.
 */
package com.ixnorex.thinkexam.activities;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dentacme.academy.R;
import com.ixnorex.thinkexam.pojos.CheckMobileNumberObject;
import com.ixnorex.thinkexam.pojos.CityList;
import com.ixnorex.thinkexam.pojos.CountryResponse;
import com.ixnorex.thinkexam.pojos.CoursesResponse;
import com.ixnorex.thinkexam.pojos.RegistrationResponse;
import com.ixnorex.thinkexam.pojos.SendOTPResponse;
import com.ixnorex.thinkexam.pojos.StateList;
import com.google.android.material.textfield.TextInputLayout;
import com.mukesh.OtpListener;
import com.mukesh.OtpView;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import app.base.BaseActivity;
import app.util.ApiClient;
import app.util.AppPrefs;
import app.util.ToastHelper;
import app.util.UiHelper;
import app.forms.text.helpers.EncryptionHelper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * appContext and the progress and activity-start helpers used below are not declared in this
 * class, so they are inherited from BaseActivity.
 */
public class RegistrationActivity extends BaseActivity {
    /**
     * ButterKnife fills these views in onCreate. Each input is wrapped by a TextInputLayout whose
     * hint arrangeFormFields replaces with the server's custom field name. That hint text is
     * reused as the title of the picker dialogs and inside the "Select ... first" toasts.
     */
    @BindView(R.id.username_textInputLayout)
    public TextInputLayout username_textInputLayout;
    @BindView(R.id.et_Username)
    public EditText et_Username;
    @BindView(R.id.email_textInputLayout)
    public TextInputLayout email_textInputLayout;
    @BindView(R.id.et_email)
    public EditText et_email;
    @BindView(R.id.mobilenumber_textInputLayout)
    public TextInputLayout mobilenumber_textInputLayout;
    @BindView(R.id.et_mobilenumber)
    public EditText et_mobilenumber;
    @BindView(R.id.password_textInputLayout)
    public TextInputLayout password_textInputLayout;
    @BindView(R.id.et_password)
    public EditText et_password;
    @BindView(R.id.confirmpassword_textInputLayout)
    public TextInputLayout confirmpassword_textInputLayout;
    @BindView(R.id.et_confirm_password)
    public EditText et_confirm_password;
    @BindView(R.id.course_textInputLayout)
    public TextInputLayout course_textInputLayout;
    @BindView(R.id.et_course)
    public EditText et_course;
    @BindView(R.id.gender_textInputLayout)
    public TextInputLayout gender_textInputLayout;
    @BindView(R.id.et_gender)
    public EditText et_gender;
    @BindView(R.id.address_textInputLayout)
    public TextInputLayout address_textInputLayout;
    @BindView(R.id.et_address)
    public EditText et_address;
    @BindView(R.id.country_textInputLayout)
    public TextInputLayout country_textInputLayout;
    @BindView(R.id.et_country)
    public EditText et_country;
    @BindView(R.id.state_textInputLayout)
    public TextInputLayout state_textInputLayout;
    @BindView(R.id.et_state)
    public EditText et_state;
    @BindView(R.id.city_textInputLayout)
    public TextInputLayout city_textInputLayout;
    @BindView(R.id.et_city)
    public EditText et_city;
    @BindView(R.id.zipcode_textInputLayout)
    public TextInputLayout zipcode_textInputLayout;
    @BindView(R.id.et_zipcode)
    public EditText et_zipcode;
    @BindView(R.id.alternate_mobilenumber_textInputLayout)
    public TextInputLayout alternate_mobilenumber_textInputLayout;
    @BindView(R.id.et_alternate_mobilenumber)
    public EditText et_alternate_mobilenumber;
    @BindView(R.id.enrollment_number_textInputLayout)
    public TextInputLayout enrollment_number_textInputLayout;
    @BindView(R.id.et_enrollment_number)
    public EditText et_enrollment_number;
    @BindView(R.id.extra1_textInputLayout)
    public TextInputLayout extra1_textInputLayout;
    @BindView(R.id.et_extra1)
    public EditText et_extra1;
    @BindView(R.id.extra2_textInputLayout)
    public TextInputLayout extra2_textInputLayout;
    @BindView(R.id.et_extra2)
    public EditText et_extra2;
    @BindView(R.id.extra3_textInputLayout)
    public TextInputLayout extra3_textInputLayout;
    @BindView(R.id.et_extra3)
    public EditText et_extra3;
    @BindView(R.id.extra4_textInputLayout)
    public TextInputLayout extra4_textInputLayout;
    @BindView(R.id.et_extra4)
    public EditText et_extra4;
    @BindView(R.id.extra5_textInputLayout)
    public TextInputLayout extra5_textInputLayout;
    @BindView(R.id.et_extra5)
    public EditText et_extra5;
    @BindView(R.id.extra6_textInputLayout)
    public TextInputLayout extra6_textInputLayout;
    @BindView(R.id.et_extra6)
    public EditText et_extra6;
    @BindView(R.id.extra7_textInputLayout)
    public TextInputLayout extra7_textInputLayout;
    @BindView(R.id.et_extra7)
    public EditText et_extra7;
    @BindView(R.id.dob_textInputLayout)
    public TextInputLayout dob_textInputLayout;
    @BindView(R.id.et_dob)
    public EditText et_dob;
    @BindView(R.id.userphoto_textView)
    public TextView userphoto_textView;
    @BindView(R.id.userphoto_imageView)
    public CircleImageView userphoto_imageView;
    @BindView(R.id.usersignature_textView)
    public TextView usersignature_textView;
    @BindView(R.id.usersignature_imageView)
    public CircleImageView usersignature_imageView;
    @BindView(R.id.btn_register)
    public Button btn_register;
    @BindView(R.id.tv_sign_in)
    public TextView tv_sign_up;
    @BindView(R.id.tv_sign_in_only)
    public TextView tv_sign_in_only;
    @BindView(R.id.ll_sign_in)
    public LinearLayout ll_sign_in;
    /**
     * Hidden in onCreate and made visible at the end of arrangeFormFields, so the rows are never
     * seen in their layout order before the server order is applied.
     */
    @BindView(R.id.registermainscrollview)
    public ScrollView registermainscrollview;
    /**
     * Set by the courses callback and never cleared. Its registration_fields list drives the row
     * layout, validation, the OTP decision, the duplicate-email toast and the privacy link. The
     * loops that read it dereference it directly, so they depend on the courses request having
     * completed.
     */
    public CoursesResponse coursesResponse;
    /**
     * Values captured from the form by Registerbtn_click and posted by registerUser. Each is reset
     * to empty at the start of every submit, so a field that is disabled, or never reached because
     * validation stopped earlier, is sent as an empty string. registerUser overwrites password in
     * place with its Base64 form.
     */
    public String name = "", email = "", password = "", confirmPassword = "", course = "", mobileNumber = "", alternateMobileNumber = "", dob = "", gender = "", enrollmentNumber = "", address = "", country = "", state = "", city = "", zipcode = "", extra1 = "", extra2 = "", extra3 = "", extra4 = "", extra5 = "", extra6 = "", extra7 = "", profilePicBase64 = "", signaturePicBase64 = "";
    /**
     * Ids chosen in the picker dialogs, or the single country preselected by the countries
     * callback. A new state list clears the state and city ids, and a new city list clears the
     * city id. registerUser sends an id only when the matching box has text, and "0" otherwise.
     */
    public String selectedCourseId, selectedCountryId, selectedStateId, selectedCityId;
    /**
     * selectedCourseName is what a successful registration stores as the user's course name; the
     * other three are written by the pickers and cleared by the state and city loads.
     */
    public String selectedCourseName, selectedCountryName, selectedStateName, selectedCityName;
    /**
     * Parallel lists: index i of a names list and index i of its ids list describe the same item,
     * because the callbacks clear and refill both together. This is why the picker dialogs can use
     * one index, which, to read both.
     */
    public ArrayList<String> courseNames = new ArrayList<>();
    public ArrayList<String> courseIds = new ArrayList<>();
    public ArrayList<String> countryNames = new ArrayList<>();
    public ArrayList<String> countryIds = new ArrayList<>();
    public ArrayList<String> stateNames = new ArrayList<>();
    public ArrayList<String> stateIds = new ArrayList<>();
    public ArrayList<String> cityNames = new ArrayList<>();
    public ArrayList<String> cityIds = new ArrayList<>();
    /**
     * pickerType is "photo" or "signature". A browse click sets it just before launching the image
     * picker, and the crop result reads it to decide which image view receives the bitmap.
     */
    public String selectedGender, pickerType = "";
    /**
     * Formats the date-of-birth selection as day-month-year with two-digit day and month;
     * Locale.US keeps the digits ASCII whatever the device locale.
     */
    private SimpleDateFormat dateFormat;
    /**
     * Replaced each time startOtpVerification builds a dialog. The validate click reads otpView at
     * click time, so it always reads the view of the most recently built dialog.
     */
    public OtpView otpView;
    public Button validateOtpButton;
    /**
     * Boxed flags that onCreate sets to FALSE before any validation unboxes them. Each turns true
     * only when a crop result has placed an image in its view, and it is checked only when that
     * picture field is enabled and required.
     */
    public Boolean profilePhotoSet, signaturePhotoSet;
    public static final int REQUEST_CODE_DEFAULT = 1;

    /**
     * The formatter is created once per activity instance and reused by every date selection in
     * the DOB picker.
     */
    public RegistrationActivity() {
        dateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // All of setup sits in one try, so an exception at any step is printed and the remaining
        // steps are skipped; once the scroll view has been hidden, the form then stays hidden.
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_registration);
            ButterKnife.bind(this);
            // The rows are shown only after arrangeFormFields has reordered them for the server
            // configuration.
            registermainscrollview.setVisibility(View.GONE);
            UiHelper.applyMediumFont(appContext, et_Username);
            UiHelper.applyMediumFont(appContext, et_email);
            UiHelper.applyMediumFont(appContext, et_mobilenumber);
            UiHelper.applyMediumFont(appContext, et_password);
            UiHelper.applyMediumFont(appContext, et_confirm_password);
            UiHelper.applyMediumFont(appContext, tv_sign_up);
            UiHelper.applyMediumFont(appContext, btn_register);
            UiHelper.applyMediumFont(appContext, tv_sign_in_only);
            Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            ActionBar actionBar = getSupportActionBar();
            UiHelper.applyActionBarTheme(appContext, actionBar, getWindow(), "Register");
            // The stored value is trimmed and compared to "0". "0" (also " 0 ") gives a white
            // title, and any other value, including the empty default when the key is missing,
            // gives black.
            if ((AppPrefs.getInstance(appContext).getString("theme_textColor", "").trim()).equalsIgnoreCase("0")) {
                toolbar.setTitleTextColor(Color.WHITE);
            } else {
                toolbar.setTitleTextColor(Color.BLACK);
            }
            // Both picture flags start false so the required-picture checks can unbox them safely
            // before any image is chosen.
            signaturePhotoSet = profilePhotoSet = Boolean.FALSE;
            // Starts the load chain. The courses request carries a fixed placeholder JSON body.
            // Its success callback then starts the countries request and lays out the form, so
            // nothing else needs to be called here.
            getAllCoursesRequestQue(UiHelper.buildRequestBody(appContext, "TEMbl", "getCourses", "{\"dummyData\":\"dummyData\"}"));
            // Listeners are attached right away while the lists are still empty. The pickers read
            // the lists at click time, so data that arrives later appears on the next click.
            setClickListeners();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reached from the success branch of checkMobileNumber. Scans registration_fields for an
     * enabled mobile entry whose verify_field, trimmed, equals "1" in any case. If there is none,
     * it registers at once with an empty OTP. Otherwise it requests an OTP and opens a dialog
     * where the OTP is typed, resent or abandoned.
     */
    private void startOtpVerification() {
        Boolean mobileVerification = false;
        // The loop does not stop at the first match. Once any entry sets the flag to true, later
        // entries cannot reset it.
        for (int g = 0; g < coursesResponse.getClientLogo().getData().getRegistration_fields().size(); g++) {
            CoursesResponse.RegistrationFields registrationFields = coursesResponse.getClientLogo().getData().getRegistration_fields().get(g);
            if (EncryptionHelper.matchesField(registrationFields, "mobile") && EncryptionHelper.isEnabled(registrationFields, "1")) {
                if ((registrationFields.getVerify_field().trim()).equalsIgnoreCase("1")) {
                    mobileVerification = true;
                }
            }
        }
        // With no verification required, registerUser receives an empty string, which is sent as
        // the otp value.
        if (!mobileVerification) {
            //No need for OTP Verification
            registerUser("");
        } else {
            //OTP Verification...
            sendOtp(mobileNumber);
            // The layout is inflated with a null parent because the AlertDialog supplies the
            // container once setView is called.
            LayoutInflater dialogLayoutInflater = getLayoutInflater();
            final View dialogView = dialogLayoutInflater.inflate(R.layout.layout_otpvalidate, null);
            TextView tv_otpnumbermsg = dialogView.findViewById(R.id.otp_txt2);
            otpView = dialogView.findViewById(R.id.otp_view);
            validateOtpButton = dialogView.findViewById(R.id.btn_validateotp);
            TextView tv_enteredWrongNumber = dialogView.findViewById(R.id.enteredwrongnumber_txtView);
            TextView tv_resendOtp = dialogView.findViewById(R.id.resend_otp_txtView);
            // The message echoes the number the OTP was just requested for, so the user can spot a
            // typo and use the wrong-number link.
            tv_otpnumbermsg.setText(EncryptionHelper.startBuilder("OTP has been sent to ").append(mobileNumber).toString());
            // The listener only logs the entered code. Verification waits for the validate button,
            // so typing the full code does not submit by itself.
            otpView.setListener(new OtpListener() {
                @Override
                public void onOtpEntered(String otp) {
                    Log.d("onOtpEntered=>", otp);
                }
            });
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setView(dialogView);
            // The dialog cannot be cancelled with back or an outside tap. It closes only through
            // the wrong-number link or a successful verification in submitOtpRequestQue.
            builder.setCancelable(false);
            final AlertDialog dialog = builder.create();
            dialog.show();
            tv_enteredWrongNumber.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Closing the dialog returns the user to the form. A later submit re-runs
                    // validation and the mobile check, and opens a fresh dialog.
                    dialog.dismiss();
                }
            });
            // A final copy is made so the resend click targets the number this dialog was opened
            // for, even if a later submit changes mobileNumber.
            final String clickedMobileNumber = mobileNumber;
            tv_resendOtp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A resend sends a new OTP request with its own success toast and leaves this
                    // dialog open.
                    sendOtp(clickedMobileNumber);
                }
            });
            final String clickedMobileNumber2 = mobileNumber;
            validateOtpButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The OTP is read at click time and sent as typed, even if empty or partial;
                    // the server's result decides whether registration proceeds.
                    verifyOtp(otpView.getOTP(), clickedMobileNumber2, dialog);
                }
            });
        }
    }

    /**
     * Final step of a submit. Builds the newUser JSON from the values Registerbtn_click captured
     * and the picker ids, then submits it. verifiedOtp is the code the server accepted, or empty
     * when no verification was needed.
     */
    private void registerUser(String verifiedOtp) {
        try {
            // Replaces the password field with the Base64 text of its UTF-8 bytes, with no line
            // breaks; "abc123" becomes "YWJjMTIz". Because the field is changed in place, this
            // must run at most once per validation pass. Registerbtn_click re-reads the plain text
            // before each pass.
            byte[] data = password.getBytes("UTF-8");
            password = new String(Base64.encode(data, Base64.NO_WRAP));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // An empty box sends "0"; otherwise the picker's id is sent. For example, a course box
        // showing a course name sends selectedCourseId, and a hidden, never-filled state box sends
        // "0".
        String postCourseId = (course.length() == 0) ? "0" : selectedCourseId;
        String postStateId = (state.length() == 0) ? "0" : selectedStateId;
        String postCityId = (city.length() == 0) ? "0" : selectedCityId;
        String postCountryId = (country.length() == 0) ? "0" : selectedCountryId;
        // Stays empty if the package lookup fails, so the request is still sent with an empty
        // app_version.
        String app_version = "";
        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            app_version = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // A JSONException skips the remaining put calls, but the object built up to that point is
        // still sent.
        JSONObject postData = new JSONObject();
        try {
            postData.put("email", email);
            postData.put("name", name);
            postData.put("mobile", mobileNumber);
            postData.put("password", password);
            postData.put("courseId", postCourseId);
            postData.put("state", postStateId);
            postData.put("city", postCityId);
            postData.put("country", postCountryId);
            postData.put("pincode", zipcode);
            postData.put("gender", gender);
            postData.put("address", address);
            postData.put("dob", dob);
            postData.put("profilePic", profilePicBase64);
            postData.put("signaturePic", signaturePicBase64);
            postData.put("enrollment_number", enrollmentNumber);
            postData.put("extra1", extra1);
            postData.put("extra2", extra2);
            postData.put("extra3", extra3);
            postData.put("extra4", extra4);
            postData.put("extra5", extra5);
            postData.put("extra6", extra6);
            postData.put("extra7", extra7);
            postData.put("phone", alternateMobileNumber);
            postData.put("app_version", app_version);
            postData.put("otp", verifiedOtp);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Wraps the JSON in the request envelope with the action name "newUser", the same builder
        // and first two arguments used by every request in this class.
        String reducedPostData = UiHelper.buildRequestBody(appContext, "TEMbl", "newUser", postData.toString());
        Log.e("postDataStr", "" + reducedPostData);
        // The plain email, name, mobile, course name and posted course id travel with the request,
        // so the success callback can store them without reading the form again.
        submitRegisterationRequestQue(reducedPostData, email, name, mobileNumber, selectedCourseName, postCourseId);
    }

    /**
     * First request of the screen. On success it fills the course lists, starts the countries
     * request and arranges the form. "no_record" and "error" end in a dialog whose OK closes the
     * screen.
     */
    private void getAllCoursesRequestQue(String requestBodyData) {
        // When offline, the no-internet screen opens and nothing is enqueued. Its result then
        // finishes this activity, so the hidden form is never shown.
        if (!UiHelper.isNetworkConnected(appContext)) {
            startActivityForResultWithFade(NoInternetActivity.class, 1501);
            return;
        }
        try {
            // The progress dialog is dismissed in both callbacks, whatever the outcome.
            showProgressDialog();
            Call<CoursesResponse> coursesResponseCall = ApiClient.getInstance().getApiService(appContext).getCourses(requestBodyData);
            coursesResponseCall.enqueue(new Callback<CoursesResponse>() {
                @Override
                public void onResponse(Call<CoursesResponse> call, Response<CoursesResponse> response) {
                    dismissProgressDialog();
                    try {
                        // The response is kept in the field for later use. The result string is
                        // trimmed and compared in any case. A result other than the three handled
                        // values does nothing, which leaves the form hidden.
                        coursesResponse = response.body();
                        if (coursesResponse != null) {
                            if (coursesResponse.getResult().trim().equalsIgnoreCase("no_record")) {
                                showErrorDialog("No Record Found");
                            } else if (coursesResponse.getResult().trim().equalsIgnoreCase("error")) {
                                showErrorDialog("Error Occured");
                            } else if (coursesResponse.getResult().trim().equalsIgnoreCase("success")) {
                                // Enqueues the countries request before the course lists are
                                // filled. Its callback runs later, so the order of these steps
                                // does not affect the data.
                                String countryRequestData = UiHelper.buildRequestBody(appContext, "TEMbl", "getCountry", "{\"dummyData\":\"dummyData\"}");
                                getAllCountriesRequestQue(countryRequestData);
                                ArrayList<CoursesResponse.CourseDetail> coursesList = coursesResponse.getData();
                                // Clearing both lists before refilling keeps them the same length
                                // and index-aligned.
                                courseNames.clear();
                                courseIds.clear();
                                for (int x = 0; x < coursesList.size(); x++) {
                                    courseNames.add(coursesList.get(x).getCourseName());
                                    courseIds.add(coursesList.get(x).getCourseId());
                                }
                                //Arrange the fields according to clientLogo Response
                                arrangeFormFields(coursesResponse);
                            }
                        } else {
                            // A null body, which is what Retrofit returns for an unsuccessful HTTP
                            // status, shows a message dialog without closing the screen.
                            UiHelper.showMessageDialog(appContext, "Sorry! Not able to connect to the server. Please try again.");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<CoursesResponse> call, Throwable t) {
                    t.printStackTrace();
                    dismissProgressDialog();
                    // Only timeouts and unknown-host errors open the no-internet screen. Any other
                    // failure just dismisses the progress dialog, leaving the form hidden.
                    if (t instanceof SocketTimeoutException || t instanceof UnknownHostException) {
                        startActivityForResultWithFade(NoInternetActivity.class, 1501);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the country list into the parallel country lists. When the server returns exactly one
     * country, that country is chosen automatically, its box is locked, and its states are
     * requested at once.
     */
    private void getAllCountriesRequestQue(String requestBodyData) {
        if (!UiHelper.isNetworkConnected(appContext)) {
            startActivityForResultWithFade(NoInternetActivity.class, 1501);
            return;
        }
        try {
            showProgressDialog();
            Call<CountryResponse> countryResponseCall = ApiClient.getInstance().getApiService(appContext).getCountries(requestBodyData);
            countryResponseCall.enqueue(new Callback<CountryResponse>() {
                @Override
                public void onResponse(Call<CountryResponse> call, Response<CountryResponse> response) {
                    dismissProgressDialog();
                    try {
                        CountryResponse countryResponse = response.body();
                        if (countryResponse != null) {
                            if (countryResponse.getResult().trim().equalsIgnoreCase("no_record")) {
                                showErrorDialog("No Record Found");
                            } else if (countryResponse.getResult().trim().equalsIgnoreCase("error")) {
                                showErrorDialog("Error Occured");
                            } else if (countryResponse.getResult().trim().equalsIgnoreCase("success")) {
                                // The existing lists are replaced rather than appended to, so
                                // repeating the request does not duplicate entries.
                                ArrayList<CountryResponse.CountryDetail> countryList = countryResponse.getData();
                                countryNames.clear();
                                countryIds.clear();
                                for (int x = 0; x < countryList.size(); x++) {
                                    countryNames.add(countryList.get(x).getCountryName());
                                    countryIds.add(countryList.get(x).getCountryId());
                                }
                                //Preselect country if response has only one country
                                if (countryNames.size() == 1) {
                                    //set country as clickable/selectable to false
                                    selectedCountryId = countryIds.get(0);
                                    // The box shows the only country and is disabled and made
                                    // unclickable, so the picker cannot reopen for it. Validation
                                    // still reads this text as the chosen country.
                                    et_country.setText(countryNames.get(0));
                                    et_country.setEnabled(false);
                                    et_country.setClickable(false);
                                    // The getState body is built from the preselected id.
                                    // getAllStates then resets any state and city selection,
                                    // exactly as a manual country pick does.
                                    String countryReqID = "{\"countryId\":\"" + selectedCountryId + "\"}";
                                    String requestBodyData3 = UiHelper.buildRequestBody(appContext, "TEMbl", "getState", countryReqID);
                                    getAllStates(requestBodyData3);
                                }
                            }
                        } else {
                            UiHelper.showMessageDialog(appContext, "Sorry! Not able to connect to the server. Please try again.");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<CountryResponse> call, Throwable t) {
                    t.printStackTrace();
                    dismissProgressDialog();
                    if (t instanceof SocketTimeoutException || t instanceof UnknownHostException) {
                        startActivityForResultWithFade(NoInternetActivity.class, 1501);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles the newUser response. The extra arguments are the plain values to store on success,
     * captured before the request so later edits to the form do not affect what is stored.
     */
    private void submitRegisterationRequestQue(String requestBodyData, final String userEmailData, final String userNameData, final String userMobileNumberData, final String userCoursenameData, final String userCourseIdData) {
        if (!UiHelper.isNetworkConnected(appContext)) {
            startActivityForResultWithFade(NoInternetActivity.class, 1501);
            return;
        }
        try {
            showProgressDialog();
            Call<RegistrationResponse> registrationResponseCall = ApiClient.getInstance().getApiService(appContext).registerUser(requestBodyData);
            registrationResponseCall.enqueue(new Callback<RegistrationResponse>() {
                @Override
                public void onResponse(Call<RegistrationResponse> call, Response<RegistrationResponse> response) {
                    dismissProgressDialog();
                    try {
                        RegistrationResponse registrationResponse = response.body();
                        if (registrationResponse != null) {
                            // Both failure results show the message the server supplied, trimmed,
                            // and leave the form as it was so the user can retry.
                            if (registrationResponse.getResult().trim().equalsIgnoreCase("no_record")) {
                                UiHelper.showMessageDialog(appContext, registrationResponse.getNo_record().getMsg().trim());
                            } else if (registrationResponse.getResult().trim().equalsIgnoreCase("error")) {
                                UiHelper.showMessageDialog(appContext, registrationResponse.getError().getMsg().trim());
                            } else if (registrationResponse.getResult().trim().equalsIgnoreCase("success")) {
                                // Only a trimmed status of exactly "0" takes this branch. Any
                                // other status, including an empty one, is handled as a completed
                                // registration.
                                if (registrationResponse.getStatus().trim().equals("0")) {
                                    //Email is already exist
                                    for (int g = 0; g < coursesResponse.getClientLogo().getData().getRegistration_fields().size(); g++) {
                                        CoursesResponse.RegistrationFields registrationFields = coursesResponse.getClientLogo().getData().getRegistration_fields().get(g);
                                        if ((registrationFields.getActual_field().trim()).equalsIgnoreCase("email")) {
                                            // The toast names the email field by its server label,
                                            // for example "<label> already exist". It appears once
                                            // for each entry whose actual field is "email".
                                            String customEmailField = registrationFields.getCustom_field_name();
                                            ToastHelper.makeText(appContext, customEmailField + " already exist", Toast.LENGTH_LONG).show();
                                        }
                                    }

                                } else {
                                    // Stores the trimmed access token and the user details under
                                    // fixed AppPrefs keys, with userbatch set empty. It then
                                    // leaves through startActivityClearTask to MyTest.
                                    String Access_token = registrationResponse.getACCESS_TOKEN().trim();
                                    AppPrefs.getInstance(appContext).putString("ACCESS_TOKEN", Access_token);
                                    AppPrefs.getInstance(appContext).putString("userEmail", userEmailData);
                                    AppPrefs.getInstance(appContext).putString("userName", userNameData);
                                    AppPrefs.getInstance(appContext).putString("userMobileNumber", userMobileNumberData);
                                    AppPrefs.getInstance(appContext).putString("userCourseName", userCoursenameData);
                                    AppPrefs.getInstance(appContext).putString("userCourseId", userCourseIdData);
                                    AppPrefs.getInstance(appContext).putString("userbatch", "");
                                    AppPrefs.getInstance(appContext).putString("userprofilePic", registrationResponse.getData().getProfilePic());
                                    startActivityClearTask(MyTest.class);
                                }
                            }
                        } else {
                            UiHelper.showMessageDialog(appContext, "Sorry! Not able to connect to the server. Please try again.");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<RegistrationResponse> call, Throwable t) {
                    t.printStackTrace();
                    dismissProgressDialog();
                    if (t instanceof SocketTimeoutException || t instanceof UnknownHostException) {
                        startActivityForResultWithFade(NoInternetActivity.class, 1501);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the cities for the chosen state into the parallel city lists and clears the current
     * city choice, since the city must be picked again from the new list.
     */
    private void getAllCities(String requestBodyData) {
        if (!UiHelper.isNetworkConnected(appContext)) {
            startActivityForResultWithFade(NoInternetActivity.class, 1501);
            return;
        }
        try {
            showProgressDialog();
            Call<CityList> cityListCall = ApiClient.getInstance().getApiService(appContext).getCityList(requestBodyData);
            cityListCall.enqueue(new Callback<CityList>() {
                @Override
                public void onResponse(Call<CityList> call, Response<CityList> response) {
                    dismissProgressDialog();
                    try {
                        CityList cityList = response.body();
                        if (cityList != null) {
                            if (cityList.getResult().trim().equalsIgnoreCase("no_record")) {
                                showErrorDialog("No Record Found");
                            } else if (cityList.getResult().trim().equalsIgnoreCase("error")) {
                                showErrorDialog("Error Occured");
                            } else if (cityList.getResult().trim().equalsIgnoreCase("success")) {
                                ArrayList<CityList.Cities> citiesArrayList = cityList.getData();
                                cityNames.clear();
                                cityIds.clear();
                                for (int i = 0; i < citiesArrayList.size(); i++) {
                                    cityNames.add(citiesArrayList.get(i).getCityName());
                                    cityIds.add(citiesArrayList.get(i).getCityId());
                                }
                                // The city id and name, and the box text, are cleared together so
                                // a city from the previous state cannot be posted.
                                selectedCityName = selectedCityId = "";
                                et_city.setText("");
                            }
                        } else {
                            UiHelper.showMessageDialog(appContext, "Sorry! Not able to connect to the server. Please try again.");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<CityList> call, Throwable t) {
                    t.printStackTrace();
                    dismissProgressDialog();
                    if (t instanceof SocketTimeoutException || t instanceof UnknownHostException) {
                        startActivityForResultWithFade(NoInternetActivity.class, 1501);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the states for the chosen country into the parallel state lists.
     */
    private void getAllStates(String requestBodyData) {
        if (!UiHelper.isNetworkConnected(appContext)) {
            startActivityForResultWithFade(NoInternetActivity.class, 1501);
            return;
        }
        try {
            showProgressDialog();
            Call<StateList> stateListCall = ApiClient.getInstance().getApiService(appContext).getStateList(requestBodyData);
            stateListCall.enqueue(new Callback<StateList>() {
                @Override
                public void onResponse(Call<StateList> call, Response<StateList> response) {
                    dismissProgressDialog();
                    try {
                        StateList stateList = response.body();

                        if (stateList != null) {
                            if (stateList.getResult().trim().equalsIgnoreCase("no_record")) {
                                showErrorDialog("No Record Found");
                            } else if (stateList.getResult().trim().equalsIgnoreCase("error")) {
                                showErrorDialog("Error Occured");
                            } else if (stateList.getResult().trim().equalsIgnoreCase("success")) {
                                ArrayList<StateList.States> statesArrayList = stateList.getData();
                                stateNames.clear();
                                stateIds.clear();
                                for (int i = 0; i < statesArrayList.size(); i++) {
                                    stateNames.add(statesArrayList.get(i).getStateName());
                                    stateIds.add(statesArrayList.get(i).getStateId());
                                }
                                // A new state list makes any earlier state and city invalid, so
                                // both selections, boxes and the city list are cleared.
                                cityNames.clear();
                                cityIds.clear();
                                selectedStateName = selectedStateId = "";
                                selectedCityName = selectedCityId = "";
                                et_state.setText("");
                                et_city.setText("");
                            }
                        } else {
                            UiHelper.showMessageDialog(appContext, "Sorry! Not able to connect to the server. Please try again.");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<StateList> call, Throwable t) {
                    t.printStackTrace();
                    dismissProgressDialog();
                    if (t instanceof SocketTimeoutException || t instanceof UnknownHostException) {
                        startActivityForResultWithFade(NoInternetActivity.class, 1501);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks the server to check the mobile number, email and enrollment number before registering.
     * "success" continues to startOtpVerification, "error" shows the server's message as a toast,
     * and any other result does nothing.
     */
    private void checkMobileNumber(String requestBodyData) {
        if (!UiHelper.isNetworkConnected(appContext)) {
            startActivityForResultWithFade(NoInternetActivity.class, 1501);
            return;
        }
        try {
            showProgressDialog();
            Call<CheckMobileNumberObject> checkOtpCall = ApiClient.getInstance().getApiService(appContext).checkMobileNumber(requestBodyData);
            checkOtpCall.enqueue(new Callback<CheckMobileNumberObject>() {
                @Override
                public void onResponse(Call<CheckMobileNumberObject> call, Response<CheckMobileNumberObject> response) {
                    dismissProgressDialog();
                    try {
                        CheckMobileNumberObject checkMobileNumberObject = response.body();
                        if (checkMobileNumberObject != null) {
                            // The OTP flow starts only after this check passes, so no OTP is sent
                            // for details the server rejects.
                            if (checkMobileNumberObject.getResult().trim().equalsIgnoreCase("success")) {
                                startOtpVerification();
                            } else if (checkMobileNumberObject.getResult().trim().equalsIgnoreCase("error")) {
                                String error = checkMobileNumberObject.getError().getMsg().trim();
                                ToastHelper.makeText(appContext, error, Toast.LENGTH_LONG).show();
                            }
                        } else {
                            UiHelper.showMessageDialog(appContext, "Sorry! Not able to connect to the server. Please try again.");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<CheckMobileNumberObject> call, Throwable t) {
                    t.printStackTrace();
                    dismissProgressDialog();
                    if (t instanceof SocketTimeoutException || t instanceof UnknownHostException) {
                        startActivityForResultWithFade(NoInternetActivity.class, 1501);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the OTP request without a progress dialog, so the OTP dialog above stays usable while
     * it runs. On success it shows the caller's message as a short toast.
     */
    private void sendOtpRequestQue(String requestBodyData, final String successMessage) {
        if (!UiHelper.isNetworkConnected(appContext)) {
            startActivityForResultWithFade(NoInternetActivity.class, 1501);
            return;
        }
        try {
            Call<SendOTPResponse> sendOTPResponseCall = ApiClient.getInstance().getApiService(appContext).sendOtp(requestBodyData);
            sendOTPResponseCall.enqueue(new Callback<SendOTPResponse>() {
                @Override
                public void onResponse(Call<SendOTPResponse> call, Response<SendOTPResponse> response) {
                    try {
                        SendOTPResponse sendOTPResponse = response.body();
                        if (sendOTPResponse != null) {
                            if (sendOTPResponse.getResult().trim().equalsIgnoreCase("no_record")) {
                                UiHelper.showMessageDialog(appContext, sendOTPResponse.getNo_record().getMsg().trim());
                            } else if (sendOTPResponse.getResult().trim().equalsIgnoreCase("error")) {
                                UiHelper.showMessageDialog(appContext, sendOTPResponse.getError().getMsg().trim());
                            } else if (sendOTPResponse.getResult().trim().equalsIgnoreCase("success")) {
                                Toast.makeText(appContext, successMessage, Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            UiHelper.showMessageDialog(appContext, "Sorry! Not able to connect to the server. Please try again.");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<SendOTPResponse> call, Throwable t) {
                    t.printStackTrace();
                    // There is no progress dialog to dismiss here because none was shown for this
                    // request.
                    if (t instanceof SocketTimeoutException || t instanceof UnknownHostException) {
                        startActivityForResultWithFade(NoInternetActivity.class, 1501);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Attaches the click handlers that open picker dialogs for course, gender, country, state,
     * city and date of birth. Each list picker builds its items from the lists as they are when
     * clicked.
     */
    private void setClickListeners() {
        et_course.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The array is copied from courseNames at click time, so the dialog shows whatever
                // the courses callback has loaded, or no items if it has not yet arrived.
                CharSequence[] cs = courseNames.toArray(new CharSequence[courseNames.size()]);
                AlertDialog.Builder builder = new AlertDialog.Builder(appContext);
                // The title is the field's hint, which arrangeFormFields set to the server's
                // custom label.
                builder.setTitle(course_textInputLayout.getHint().toString().trim());
                builder.setItems(cs, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which indexes both parallel lists, so the id and name always belong to
                        // the same course.
                        selectedCourseId = courseIds.get(which);
                        selectedCourseName = courseNames.get(which);
                        et_course.setText(courseNames.get(which));
                    }
                });
                builder.create().show();
            }
        });
        et_gender.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The two genders are fixed here. Submission reads et_gender's text, not
                // selectedGender.
                final ArrayList<String> genders = new ArrayList<>();
                genders.add("Male");
                genders.add("Female");
                CharSequence[] cs = genders.toArray(new CharSequence[genders.size()]);
                AlertDialog.Builder builder = new AlertDialog.Builder(appContext);
                builder.setTitle(gender_textInputLayout.getHint().toString().trim());
                builder.setItems(cs, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        selectedGender = genders.get(which);
                        et_gender.setText(genders.get(which));
                    }
                });
                builder.create().show();
            }
        });
        et_country.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CharSequence[] cs = countryNames.toArray(new CharSequence[countryNames.size()]);
                AlertDialog.Builder builder = new AlertDialog.Builder(appContext);
                builder.setTitle(country_textInputLayout.getHint().toString().trim());
                builder.setItems(cs, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Picking a country, even the same one again, requests its states. That
                        // request clears the state and city choices below it.
                        selectedCountryId = countryIds.get(which);
                        selectedCountryName = countryNames.get(which);
                        et_country.setText(countryNames.get(which));
                        // The getState body is built from the chosen country id.
                        String countryReqID = EncryptionHelper.appendAndClose(new StringBuilder().append("{\"countryId\":\""), selectedCountryId, "\"}");
                        String requestBodyData = UiHelper.buildRequestBody(appContext, "TEMbl", "getState", countryReqID);
                        getAllStates(requestBodyData);
                    }
                });
                builder.create().show();
            }
        });
        et_state.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no states loaded yet, either because no country was picked or the load has
                // not finished, a toast such as "Select <country label> first" is shown instead of
                // an empty dialog.
                if (stateNames.size() == 0) {
                    ToastHelper.makeText(appContext, EncryptionHelper.startBuilder("Select ").append(country_textInputLayout.getHint().toString().trim()).append(" first").toString(), Toast.LENGTH_SHORT).show();
                } else {
                    CharSequence[] cs = stateNames.toArray(new CharSequence[stateNames.size()]);
                    AlertDialog.Builder builder = new AlertDialog.Builder(appContext);
                    builder.setTitle(state_textInputLayout.getHint().toString().trim());
                    builder.setItems(cs, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            selectedStateId = stateIds.get(which);
                            selectedStateName = stateNames.get(which);
                            et_state.setText(stateNames.get(which));
                            // Picking a state requests its cities. getAllCities then clears the
                            // previous city choice.
                            String stateReqID = EncryptionHelper.appendAndClose(new StringBuilder().append("{\"stateId\":\""), selectedStateId, "\"}");
                            String requestBodyData = UiHelper.buildRequestBody(appContext, "TEMbl", "getCity", stateReqID);
                            getAllCities(requestBodyData);
                        }
                    });
                    builder.create().show();
                }
            }
        });

        et_city.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The city picker is blocked the same way until a city list exists, and its toast
                // names the state field's label.
                if (cityNames.size() == 0) {
                    ToastHelper.makeText(appContext, EncryptionHelper.startBuilder("Select ").append(state_textInputLayout.getHint().toString().trim()).append(" first").toString(), Toast.LENGTH_SHORT).show();
                } else {
                    CharSequence[] cs = cityNames.toArray(new CharSequence[cityNames.size()]);
                    AlertDialog.Builder builder = new AlertDialog.Builder(appContext);
                    builder.setTitle(city_textInputLayout.getHint().toString().trim());
                    builder.setItems(cs, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            selectedCityId = cityIds.get(which);
                            selectedCityName = cityNames.get(which);
                            et_city.setText(cityNames.get(which));
                        }
                    });
                    builder.create().show();
                }
            }
        });
        et_dob.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Today's date is used both as the initial selection and as the latest date
                // allowed.
                final Calendar currentDate = Calendar.getInstance();
                int year = currentDate.get(Calendar.YEAR);
                int month = currentDate.get(Calendar.MONTH);
                int day = currentDate.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog datePickerDialog = new DatePickerDialog(appContext,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int selectedYear,
                                                  int selectedMonth, int selectedDay) {
                                GregorianCalendar gc = new GregorianCalendar();
                                // The picker's month is zero-based, and so is
                                // GregorianCalendar.set, while the formatter prints MM one-based;
                                // selectedMonth 2 therefore appears as "03". The time of day left
                                // in gc does not appear in the output.
                                gc.set(selectedYear, selectedMonth, selectedDay);
                                String dateStr = dateFormat.format(gc.getTime());
                                et_dob.setText(dateStr);
                            }
                        }, year, month, day);
                // Caps the picker at the current moment so a future date cannot be chosen.
                datePickerDialog.getDatePicker().setMaxDate(currentDate.getTimeInMillis());
                datePickerDialog.show();
            }
        });
    }

    /**
     * Builds the success toast text and the sendStudentMobileOTP body for the given number. Both
     * the first send and the resend link use this method.
     */
    private void sendOtp(String mobileNumber) {
        String successMessage = EncryptionHelper.concatText("OTP has been sent to ", mobileNumber);
        String otpReqCode = EncryptionHelper.joinParts("{\"mobile\":\"", mobileNumber, "\"}");
        String requestBodyData = UiHelper.buildRequestBody(appContext, "TEMbl", "sendStudentMobileOTP", otpReqCode);
        sendOtpRequestQue(requestBodyData, successMessage);
    }

    /**
     * Builds the verifyStudentMobileOTP body from the number and the typed code. It passes the
     * dialog along so a successful verification can close it.
     */
    private void verifyOtp(String verifyingOtp, String verifyingMobileNumber, AlertDialog dialog) {
        String otpReqCode = "{\"mobile\":\"" + verifyingMobileNumber + "\",\"otp\":\"" + verifyingOtp + "\"}";
        String requestBodyData = UiHelper.buildRequestBody(appContext, "TEMbl", "verifyStudentMobileOTP", otpReqCode);
        submitOtpRequestQue(requestBodyData, verifyingOtp, dialog);
    }

    /**
     * Submits the verification body through the resendOtp service call. "success" closes the
     * dialog and registers with the accepted code. "no_record" and "error" show the server's
     * message and leave the dialog open for another try or a resend.
     */
    private void submitOtpRequestQue(String requestBodyData, final String verifiedOtp, final AlertDialog dialog) {
        if (!UiHelper.isNetworkConnected(appContext)) {
            startActivityForResultWithFade(NoInternetActivity.class, 1501);
            return;
        }
        try {
            showProgressDialog();
            Call<SendOTPResponse> sendOTPResponseCall = ApiClient.getInstance().getApiService(appContext).resendOtp(requestBodyData);
            sendOTPResponseCall.enqueue(new Callback<SendOTPResponse>() {
                @Override
                public void onResponse(Call<SendOTPResponse> call, Response<SendOTPResponse> response) {
                    dismissProgressDialog();
                    try {
                        SendOTPResponse sendOTPResponse = response.body();
                        if (sendOTPResponse != null) {
                            if (sendOTPResponse.getResult().trim().equalsIgnoreCase("no_record")) {
                                UiHelper.showMessageDialog(appContext, sendOTPResponse.getNo_record().getMsg().trim());
                            } else if (sendOTPResponse.getResult().trim().equalsIgnoreCase("error")) {
                                //Otp verification failed...
                                UiHelper.showMessageDialog(appContext, sendOTPResponse.getError().getMsg().trim());
                            } else if (sendOTPResponse.getResult().trim().equalsIgnoreCase("success")) {
                                // The dialog closes before registerUser runs, so the registration
                                // request starts with the OTP dialog already gone.
                                dialog.dismiss();
                                //Otp verification success... so start Registration
                                registerUser(verifiedOtp);
                            }
                        } else {
                            UiHelper.showMessageDialog(appContext, "Sorry! Not able to connect to the server. Please try again.");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<SendOTPResponse> call, Throwable t) {
                    t.printStackTrace();
                    dismissProgressDialog();
                    if (t instanceof SocketTimeoutException || t instanceof UnknownHostException) {
                        startActivityForResultWithFade(NoInternetActivity.class, 1501);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Submit handler. Resets all captured values, encodes both pictures, then walks
     * registration_fields in server order, reading and validating each enabled field. The first
     * failure shows a message, focuses that field and returns. When every field passes, it asks
     * the server to check the mobile number, which continues into the OTP flow or registration.
     */
    @OnClick(R.id.btn_register)
    public void Registerbtn_click() {
        // Used to raise the soft keyboard on whichever field fails validation.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Every captured value is cleared first so nothing from an earlier, failed submit leaks
        // into this one.
        name = "";
        email = "";
        password = "";
        confirmPassword = "";
        course = "";
        mobileNumber = "";
        alternateMobileNumber = "";
        dob = "";
        gender = "";
        enrollmentNumber = "";
        address = "";
        country = "";
        state = "";
        city = "";
        zipcode = "";
        extra1 = "";
        extra2 = "";
        extra3 = "";
        extra4 = "";
        extra5 = "";
        extra6 = "";
        extra7 = "";
        profilePicBase64 = "";
        signaturePicBase64 = "";
        // Both pictures are always encoded, even when none was picked, in which case whatever the
        // view shows is sent. The casts require the views to hold BitmapDrawables. Each bitmap
        // becomes JPEG at quality 70, then Base64 text without line breaks.
        Bitmap profilePhoto, signaturePhoto;
        ByteArrayOutputStream baos;
        profilePhoto = ((BitmapDrawable) userphoto_imageView.getDrawable()).getBitmap();
        baos = new ByteArrayOutputStream();
        profilePhoto.compress(Bitmap.CompressFormat.JPEG, 70, baos);
        byte[] imageBytes = baos.toByteArray();
        profilePicBase64 = new String(Base64.encode(imageBytes, Base64.NO_WRAP));
        signaturePhoto = ((BitmapDrawable) usersignature_imageView.getDrawable()).getBitmap();
        baos = new ByteArrayOutputStream();
        signaturePhoto.compress(Bitmap.CompressFormat.JPEG, 70, baos);
        byte[] signatureBytes = baos.toByteArray();
        signaturePicBase64 = new String(Base64.encode(signatureBytes, Base64.NO_WRAP));
        // Validation follows the server's field order. The first failing field returns from the
        // method, so only one message shows and fields after it are not read on this pass.
        for (int g = 0; g < coursesResponse.getClientLogo().getData().getRegistration_fields().size(); g++) {
            CoursesResponse.RegistrationFields registrationFields = coursesResponse.getClientLogo().getData().getRegistration_fields().get(g);
            if (EncryptionHelper.matchesField(registrationFields, "name")) {
                if (EncryptionHelper.isEnabled(registrationFields, "1")) {
                    name = EncryptionHelper.trimmedText(et_Username);
                    if ((EncryptionHelper.isRequired(registrationFields, "1") && name.length() == 0)) {
                        EncryptionHelper.showFieldError(registrationFields, EncryptionHelper.startBuilder("Enter "), appContext, Toast.LENGTH_SHORT);
                        et_Username.requestFocus();
                        imm.showSoftInput(et_Username, InputMethodManager.SHOW_IMPLICIT);
                        return;
                    }
                }
            } else if (EncryptionHelper.matchesField(registrationFields, "email")) {
                //validate Email
                if (EncryptionHelper.isEnabled(registrationFields, "1")) {
                    // The email is lowercased and trimmed. When required, it must be non-empty and
                    // valid; when optional, it is checked for validity only if something was
                    // typed.
                    email = et_email.getText().toString().toLowerCase().trim();
                    if (EncryptionHelper.isRequired(registrationFields, "1")) {
                        if (email.length() == 0) {
                            EncryptionHelper.showFieldError(registrationFields, EncryptionHelper.startBuilder("Enter "), appContext, Toast.LENGTH_SHORT);
                            et_email.requestFocus();
                            imm.showSoftInput(et_email, InputMethodManager.SHOW_IMPLICIT);
                            return;
                        } else if (UiHelper.isNotValidEmail(email)) {
                            String tempStr = registrationFields.getCustom_field_name();
                            ToastHelper.makeText(appContext, tempStr + " invalid", Toast.LENGTH_SHORT).show();
                            et_email.requestFocus();
                            imm.showSoftInput(et_email, InputMethodManager.SHOW_IMPLICIT);
                            return;
                        }
                    } else {
                        if (email.length() > 0) {
                            if (UiHelper.isNotValidEmail(email)) {
                                String tempStr = registrationFields.getCustom_field_name();
                                ToastHelper.makeText(appContext, tempStr + " invalid", Toast.LENGTH_SHORT).show();
                                et_email.requestFocus();
                                imm.showSoftInput(et_email, InputMethodManager.SHOW_IMPLICIT);
                                return;
                            }
                        }
                    }
                }
            } else if (EncryptionHelper.matchesField(registrationFields, "mobile")) {
                //validate Mobile Number
                if (EncryptionHelper.isEnabled(registrationFields, "1")) {
                    // The mobile number is checked only for emptiness here; the server's
                    // checkMobileNo call does the rest.
                    mobileNumber = EncryptionHelper.trimmedText(et_mobilenumber);
                    if ((EncryptionHelper.isRequired(registrationFields, "1") && mobileNumber.length() == 0)) {
                        EncryptionHelper.showFieldError(registrationFields, EncryptionHelper.startBuilder("Enter "), appContext, Toast.LENGTH_SHORT);
                        et_mobilenumber.requestFocus();
                        imm.showSoftInput(et_mobilenumber, InputMethodManager.SHOW_IMPLICIT);
                        return;
                    }
                }
            } else if (EncryptionHelper.matchesField(registrationFields, "password")) {
                //validate Password
                if (EncryptionHelper.isEnabled(registrationFields, "1")) {
                    // When required, the password must be non-empty and at least six characters;
                    // when optional, it may be empty but otherwise needs six characters. For
                    // example, "abc12" is rejected in both cases.
                    password = EncryptionHelper.trimmedText(et_password);
                    if (EncryptionHelper.isRequired(registrationFields, "1")) {
                        if (password.length() == 0) {
                            EncryptionHelper.showFieldError(registrationFields, EncryptionHelper.startBuilder("Enter "), appContext, Toast.LENGTH_SHORT);
                            et_password.requestFocus();
                            imm.showSoftInput(et_password, InputMethodManager.SHOW_IMPLICIT);
                            return;
                        } else if (password.length() < 6) {
                            String tempStr = registrationFields.getCustom_field_name();
                            ToastHelper.makeText(appContext, tempStr + " should contain at least six characters", Toast.LENGTH_SHORT).show();
                            et_password.requestFocus();
                            imm.showSoftInput(et_password, InputMethodManager.SHOW_IMPLICIT);
                            return;
                        }
                    } else {
                        if (password.length() > 0 && password.length() < 6) {
                            String tempStr = registrationFields.getCustom_field_name();
                            ToastHelper.makeText(appContext, tempStr + " should contain at least six characters", Toast.LENGTH_SHORT).show();
                            et_password.requestFocus();
                            imm.showSoftInput(et_password, InputMethodManager.SHOW_IMPLICIT);
                            return;
                        }
                    }
                }
            } else if (EncryptionHelper.matchesField(registrationFields, "confirm password")) {
                if (EncryptionHelper.isEnabled(registrationFields, "1")) {
                    // Applies the same six-character rule as the password, then requires an exact
                    // match with password.
                    confirmPassword = EncryptionHelper.trimmedText(et_confirm_password);
                    if (EncryptionHelper.isRequired(registrationFields, "1")) {
                        if (confirmPassword.length() == 0) {
                            EncryptionHelper.showFieldError(registrationFields, EncryptionHelper.startBuilder("Enter "), appContext, Toast.LENGTH_SHORT);
                            et_confirm_password.requestFocus();
                            imm.showSoftInput(et_confirm_password, InputMethodManager.SHOW_IMPLICIT);
                            return;
                        } else if (confirmPassword.length() < 6) {
                            String tempStr = registrationFields.getCustom_field_name();
                            ToastHelper.makeText(appContext, tempStr + " should contain at least six characters", Toast.LENGTH_SHORT).show();
                            et_confirm_password.requestFocus();
                            imm.showSoftInput(et_confirm_password, InputMethodManager.SHOW_IMPLICIT);
                            return;
                        } else if (!confirmPassword.equals(password)) {
                            String tempStr = registrationFields.getCustom_field_name();
                            ToastHelper.makeText(appContext, tempStr + " not matched", Toast.LENGTH_SHORT).show();
                            et_confirm_password.requestFocus();
                            imm.showSoftInput(et_confirm_password, InputMethodManager.SHOW_IMPLICIT);
                            return;
                        }
                    } else {
                        if (confirmPassword.length() > 0) {
                            if (confirmPassword.length() < 6) {
                                String tempStr = registrationFields.getCustom_field_name();
                                ToastHelper.makeText(appContext, tempStr + " should contain at least six characters", Toast.LENGTH_SHORT).show();
                                et_confirm_password.requestFocus();
                                imm.showSoftInput(et_confirm_password, InputMethodManager.SHOW_IMPLICIT);
                                return;
                            } else if (!confirmPassword.equals(password)) {
                                String tempStr = registrationFields.getCustom_field_name();
                                ToastHelper.makeText(appContext, tempStr + " not matched", Toast.LENGTH_SHORT).show();
                                et_confirm_password.requestFocus();
                                imm.showSoftInput(et_confirm_password, InputMethodManager.SHOW_IMPLICIT);
                                return;
                            }
                        }
                    }
                }
            } else if (EncryptionHelper.matchesField(registrationFields, "group")) {
                //validate Course
                if (EncryptionHelper.isEnabled(registrationFields, "1")) {
                    // Only the box text is validated. The id posted later comes from the picker
                    // through selectedCourseId.
                    course = EncryptionHelper.trimmedText(et_course);
                    if (EncryptionHelper.isRequired(registrationFields, "1") && course.equalsIgnoreCase("")) {
                        EncryptionHelper.showFieldError(registrationFields, EncryptionHelper.startBuilder("Select "), appContext, Toast.LENGTH_SHORT);
                        et_course.requestFocus();
                        imm.showSoftInput(et_course, InputMethodManager.SHOW_IMPLICIT);
                        return;
                    }
                }
            } else if (EncryptionHelper.matchesField(registrationFields, "gender")) {
                //validate Gender
                if (EncryptionHelper.isEnabled(registrationFields, "1")) {
                    gender = EncryptionHelper.trimmedText(et_gender);
                    if (EncryptionHelper.isRequired(registrationFields, "1") && gender.equalsIgnoreCase("")) {
                        EncryptionHelper.showFieldError(registrationFields, EncryptionHelper.startBuilder("Select "), appContext, Toast.LENGTH_SHORT);
                        et_gender.requestFocus();
                        imm.showSoftInput(et_gender, InputMethodManager.SHOW_IMPLICIT);
                        return;
                    }
                }
            } else if (EncryptionHelper.matchesField(registrationFields, "address")) {
                //validate Address
                if (EncryptionHelper.isEnabled(registrationFields, "1")) {
                    address = EncryptionHelper.trimmedText(et_address);
                    if (EncryptionHelper.isRequired(registrationFields, "1") && address.length() == 0) {
                        EncryptionHelper.showFieldError(registrationFields, EncryptionHelper.startBuilder("Enter "), appContext, Toast.LENGTH_SHORT);
                        et_address.requestFocus();
                        imm.showSoftInput(et_address, InputMethodManager.SHOW_IMPLICIT);
                        return;
                    }
                }
            } else if (EncryptionHelper.matchesField(registrationFields, "country")) {
                //validate Country
                if (EncryptionHelper.isEnabled(registrationFields, "1")) {
                    // A country preselected into the disabled box counts as chosen, because its
                    // text is present.
                    country = EncryptionHelper.trimmedText(et_country);
                    if (EncryptionHelper.isRequired(registrationFields, "1") && country.equalsIgnoreCase("")) {
                        EncryptionHelper.showFieldError(registrationFields, EncryptionHelper.startBuilder("Select "), appContext, Toast.LENGTH_SHORT);
                        et_country.requestFocus();
                        imm.showSoftInput(et_country, InputMethodManager.SHOW_IMPLICIT);
                        return;
                    }
                }
            } else if (EncryptionHelper.matchesField(registrationFields, "state")) {
                //validate State
                if (EncryptionHelper.isEnabled(registrationFields, "1")) {
                    state = EncryptionHelper.trimmedText(et_state);
                    if (EncryptionHelper.isRequired(registrationFields, "1") && state.equalsIgnoreCase("")) {
                        EncryptionHelper.showFieldError(registrationFields, EncryptionHelper.startBuilder("Select "), appContext, Toast.LENGTH_SHORT);
                        et_state.requestFocus();
                        imm.showSoftInput(et_state, InputMethodManager.SHOW_IMPLICIT);
                        return;
                    }
                }
            } else if (EncryptionHelper.matchesField(registrationFields, "city")) {
                //validate City
                if (EncryptionHelper.isEnabled(registrationFields, "1")) {
                    city = EncryptionHelper.trimmedText(et_city);
                    if (EncryptionHelper.isRequired(registrationFields, "1") && city.equalsIgnoreCase("")) {
                        // Unlike the other fields, this message is built inline and ends with "
                        // required", giving for example "Select <label> required".
                        String tempStr = EncryptionHelper.startBuilder("Select ").append(registrationFields.getCustom_field_name()).append(" required").toString();
                        ToastHelper.makeText(appContext, tempStr, Toast.LENGTH_SHORT).show();
                        et_city.requestFocus();
                        imm.showSoftInput(et_city, InputMethodManager.SHOW_IMPLICIT);
                        return;
                    }
                }
            } else if (EncryptionHelper.matchesField(registrationFields, "zipcode")) {
                //validate Zipcode
                if (EncryptionHelper.isEnabled(registrationFields, "1")) {
                    // Zip codes need at least three characters, so "12" is rejected. When the
                    // field is optional, an empty value is accepted.
                    zipcode = EncryptionHelper.trimmedText(et_zipcode);
                    if (EncryptionHelper.isRequired(registrationFields, "1")) {
                        if (zipcode.length() == 0) {
                            EncryptionHelper.showFieldError(registrationFields, EncryptionHelper.startBuilder("Enter "), appContext, Toast.LENGTH_SHORT);
                            et_zipcode.requestFocus();
                            imm.showSoftInput(et_zipcode, InputMethodManager.SHOW_IMPLICIT);
                            return;
                        } else if (zipcode.length() < 3) {
                            String tempStr = registrationFields.getCustom_field_name();
                            ToastHelper.makeText(appContext, tempStr + " should contain at least three characters", Toast.LENGTH_SHORT).show();
                            et_zipcode.requestFocus();
                            imm.showSoftInput(et_zipcode, InputMethodManager.SHOW_IMPLICIT);
                            return;
                        }
                    } else {
                        if (zipcode.length() > 0 && zipcode.length() < 3) {
                            String tempStr = registrationFields.getCustom_field_name();
                            ToastHelper.makeText(appContext, tempStr + " should contain at least three characters", Toast.LENGTH_SHORT).show();
                            et_zipcode.requestFocus();
                            imm.showSoftInput(et_zipcode, InputMethodManager.SHOW_IMPLICIT);
                            return;
                        }
                    }
                }
            } else if (EncryptionHelper.matchesField(registrationFields, "phone")) {
                //validate AlternateMobile Number
                if (EncryptionHelper.isEnabled(registrationFields, "1")) {
                    // Alternate numbers shorter than four characters, such as "123", are rejected;
                    // an optional empty value passes.
                    alternateMobileNumber = EncryptionHelper.trimmedText(et_alternate_mobilenumber);
                    if (EncryptionHelper.isRequired(registrationFields, "1")) {
                        if (alternateMobileNumber.length() == 0) {
                            EncryptionHelper.showFieldError(registrationFields, EncryptionHelper.startBuilder("Enter "), appContext, Toast.LENGTH_SHORT);
                            et_alternate_mobilenumber.requestFocus();
                            imm.showSoftInput(et_alternate_mobilenumber, InputMethodManager.SHOW_IMPLICIT);
                            return;
                        } else if (alternateMobileNumber.length() < 4) {
                            String tempStr = registrationFields.getCustom_field_name();
                            ToastHelper.makeText(appContext, tempStr + " should be between 4 to 15 digits", Toast.LENGTH_SHORT).show();
                            et_alternate_mobilenumber.requestFocus();
                            imm.showSoftInput(et_alternate_mobilenumber, InputMethodManager.SHOW_IMPLICIT);
                            return;
                        }
                    } else {
                        if (alternateMobileNumber.length() > 0) {
                            if (alternateMobileNumber.length() < 4) {
                                String tempStr = registrationFields.getCustom_field_name();
                                ToastHelper.makeText(appContext, tempStr + " should be between 4 to 15 digits", Toast.LENGTH_SHORT).show();
                                et_alternate_mobilenumber.requestFocus();
                                imm.showSoftInput(et_alternate_mobilenumber, InputMethodManager.SHOW_IMPLICIT);
                                return;
                            }
                        }
                    }
                }
            } else if (EncryptionHelper.matchesField(registrationFields, "enrollment number")) {
                //validate Enrollment Number
                if (EncryptionHelper.isEnabled(registrationFields, "1")) {
                    enrollmentNumber = EncryptionHelper.trimmedText(et_enrollment_number);
                    if (EncryptionHelper.isRequired(registrationFields, "1") && enrollmentNumber.length() == 0) {
                        EncryptionHelper.showFieldError(registrationFields, EncryptionHelper.startBuilder("Enter "), appContext, Toast.LENGTH_SHORT);
                        et_enrollment_number.requestFocus();
                        imm.showSoftInput(et_enrollment_number, InputMethodManager.SHOW_IMPLICIT);
                        return;
                    }
                }
            } else if (EncryptionHelper.matchesField(registrationFields, "extra1")) {
                //validate Extra1
                if (EncryptionHelper.isEnabled(registrationFields, "1")) {
                    // Each extra field follows the same rule: read the trimmed text and reject it
                    // only when it is required and empty.
                    extra1 = EncryptionHelper.trimmedText(et_extra1);
                    if (EncryptionHelper.isRequired(registrationFields, "1") && extra1.length() == 0) {
                        EncryptionHelper.showFieldError(registrationFields, EncryptionHelper.startBuilder("Enter "), appContext, Toast.LENGTH_SHORT);
                        et_extra1.requestFocus();
                        imm.showSoftInput(et_extra1, InputMethodManager.SHOW_IMPLICIT);
                        return;
                    }
                }
            } else if (EncryptionHelper.matchesField(registrationFields, "extra2")) {
                //validate Extra2
                if (EncryptionHelper.isEnabled(registrationFields, "1")) {
                    extra2 = EncryptionHelper.trimmedText(et_extra2);
                    if (EncryptionHelper.isRequired(registrationFields, "1") && extra2.length() == 0) {
                        EncryptionHelper.showFieldError(registrationFields, EncryptionHelper.startBuilder("Enter "), appContext, Toast.LENGTH_SHORT);
                        et_extra2.requestFocus();
                        imm.showSoftInput(et_extra2, InputMethodManager.SHOW_IMPLICIT);
                        return;
                    }
                }
            } else if (EncryptionHelper.matchesField(registrationFields, "extra3")) {
                //validate Extra3
                if (EncryptionHelper.isEnabled(registrationFields, "1")) {
                    extra3 = EncryptionHelper.trimmedText(et_extra3);
                    if (EncryptionHelper.isRequired(registrationFields, "1") && extra3.length() == 0) {
                        EncryptionHelper.showFieldError(registrationFields, EncryptionHelper.startBuilder("Enter "), appContext, Toast.LENGTH_SHORT);
                        et_extra3.requestFocus();
                        imm.showSoftInput(et_extra3, InputMethodManager.SHOW_IMPLICIT);
                        return;
                    }
                }
            } else if (EncryptionHelper.matchesField(registrationFields, "extra4")) {
                //validate Extra4
                if (EncryptionHelper.isEnabled(registrationFields, "1")) {
                    extra4 = EncryptionHelper.trimmedText(et_extra4);
                    if (EncryptionHelper.isRequired(registrationFields, "1") && extra4.length() == 0) {
                        EncryptionHelper.showFieldError(registrationFields, EncryptionHelper.startBuilder("Enter "), appContext, Toast.LENGTH_SHORT);
                        et_extra4.requestFocus();
                        imm.showSoftInput(et_extra4, InputMethodManager.SHOW_IMPLICIT);
                        return;
                    }
                }
            } else if (EncryptionHelper.matchesField(registrationFields, "extra5")) {
                //validate Extra5
                if (EncryptionHelper.isEnabled(registrationFields, "1")) {
                    extra5 = EncryptionHelper.trimmedText(et_extra5);
                    if (EncryptionHelper.isRequired(registrationFields, "1") && extra5.length() == 0) {
                        EncryptionHelper.showFieldError(registrationFields, EncryptionHelper.startBuilder("Enter "), appContext, Toast.LENGTH_SHORT);
                        et_extra5.requestFocus();
                        imm.showSoftInput(et_extra5, InputMethodManager.SHOW_IMPLICIT);
                        return;
                    }
                }
            } else if (EncryptionHelper.matchesField(registrationFields, "extra6")) {
                //validate Extra6
                if (EncryptionHelper.isEnabled(registrationFields, "1")) {
                    extra6 = EncryptionHelper.trimmedText(et_extra6);
                    if (EncryptionHelper.isRequired(registrationFields, "1") && extra6.length() == 0) {
                        EncryptionHelper.showFieldError(registrationFields, EncryptionHelper.startBuilder("Enter "), appContext, Toast.LENGTH_SHORT);
                        et_extra6.requestFocus();
                        imm.showSoftInput(et_extra6, InputMethodManager.SHOW_IMPLICIT);
                        return;
                    }
                }
            } else if (EncryptionHelper.matchesField(registrationFields, "extra7")) {
                //validate Extra7
                if (EncryptionHelper.isEnabled(registrationFields, "1")) {
                    extra7 = EncryptionHelper.trimmedText(et_extra7);
                    if (EncryptionHelper.isRequired(registrationFields, "1") && extra7.length() == 0) {
                        EncryptionHelper.showFieldError(registrationFields, EncryptionHelper.startBuilder("Enter "), appContext, Toast.LENGTH_SHORT);
                        et_extra7.requestFocus();
                        imm.showSoftInput(et_extra7, InputMethodManager.SHOW_IMPLICIT);
                        return;
                    }
                }
            } else if (EncryptionHelper.matchesField(registrationFields, "dob")) {
                //validate Dob
                if (EncryptionHelper.isEnabled(registrationFields, "1")) {
                    // The date-of-birth text is whatever the date picker wrote, in day-month-year
                    // form; it cannot be typed here directly.
                    dob = EncryptionHelper.trimmedText(et_dob);
                    if (EncryptionHelper.isRequired(registrationFields, "1") && dob.equalsIgnoreCase("")) {
                        EncryptionHelper.showFieldError(registrationFields, EncryptionHelper.startBuilder("Select "), appContext, Toast.LENGTH_SHORT);
                        et_dob.requestFocus();
                        imm.showSoftInput(et_dob, InputMethodManager.SHOW_IMPLICIT);
                        return;
                    }
                }
            } else if (EncryptionHelper.matchesField(registrationFields, "profile picture")) {
                //validate Profile Pic incase of if its required...
                if (EncryptionHelper.isEnabled(registrationFields, "1")) {
                    if (EncryptionHelper.isRequired(registrationFields, "1")) {
                        // Unboxes the flag set by a successful crop result. Picking an image
                        // without finishing the crop leaves it false.
                        if (!profilePhotoSet) {
                            EncryptionHelper.showFieldError(registrationFields, EncryptionHelper.startBuilder("Select "), appContext, Toast.LENGTH_SHORT);
                            userphoto_imageView.requestFocus();
                            imm.showSoftInput(userphoto_imageView, InputMethodManager.SHOW_IMPLICIT);
                            return;
                        }
                    }
                }
            } else if (EncryptionHelper.matchesField(registrationFields, "signature")) {
                //validate Signature Photo incase of if its required...
                if (EncryptionHelper.isEnabled(registrationFields, "1")) {
                    if (EncryptionHelper.isRequired(registrationFields, "1")) {
                        if (!signaturePhotoSet) {
                            EncryptionHelper.showFieldError(registrationFields, EncryptionHelper.startBuilder("Select "), appContext, Toast.LENGTH_SHORT);
                            usersignature_imageView.requestFocus();
                            imm.showSoftInput(usersignature_imageView, InputMethodManager.SHOW_IMPLICIT);
                            return;
                        }
                    }
                }
            }
        }
        // The check body carries this pass's mobile, email and enrollment number with flag "1".
        // Fields that are not enabled contribute empty strings.
        String bodyForCheckMobileNumber = EncryptionHelper.appendAndClose(EncryptionHelper.startBuilder("{\"mobile\":\"").append(mobileNumber).append("\",\"email\":\"").append(email).append("\",\"flag\":\"1\",\"enrollmentNo\":\""), enrollmentNumber, "\"}");
        String requestBodyData = UiHelper.buildRequestBody(appContext, "TEMbl", "checkMobileNo", bodyForCheckMobileNumber);
        checkMobileNumber(requestBodyData);
    }


    @OnClick(R.id.tv_sign_in)
    public void SignIn_click() {
        // Closes this screen and returns to whichever screen opened it.
        finish();
    }

    /**
     * Puts the form rows in the server's order. The layout must have at least 27 children in a
     * fixed order: indexes 0 to 24 are the configurable rows, name through privacy link, and 25
     * and 26 are trailing views that always stay. Rows whose entry is missing or not enabled are
     * left out of the layout, but their views still exist, so reading them yields empty text. Each
     * field name must appear at most once in the list, because adding a view that already has a
     * parent throws.
     */
    public void arrangeFormFields(CoursesResponse coursesResponse) {
        LinearLayout mainLL = (LinearLayout) findViewById(R.id.mainllforviews);
        // The children are copied into an array first because removeAllViews detaches them; the
        // array keeps them so they can be added back.
        final int mainLLChildCount = mainLL.getChildCount();
        View[] mainLLChildViewsArr = new View[mainLLChildCount];
        for (int x = 0; x < mainLLChildCount; x++) {
            mainLLChildViewsArr[x] = mainLL.getChildAt(x);
        }
        mainLL.removeAllViews();
        for (int g = 0; g < coursesResponse.getClientLogo().getData().getRegistration_fields().size(); g++) {
            CoursesResponse.RegistrationFields registrationFields = coursesResponse.getClientLogo().getData().getRegistration_fields().get(g);
            // Rows are added in list order. For example, a list of email then name puts the email
            // row above the name row, whatever the XML order.
            if (EncryptionHelper.matchesField(registrationFields, "name")) {
                if (EncryptionHelper.isEnabled(registrationFields, "1")) {
                    mainLL.addView(mainLLChildViewsArr[0]);
                    username_textInputLayout.setHint(registrationFields.getCustom_field_name().trim());
                }
            } else if (EncryptionHelper.matchesField(registrationFields, "email")) {
                if (EncryptionHelper.isEnabled(registrationFields, "1")) {
                    mainLL.addView(mainLLChildViewsArr[1]);
                    email_textInputLayout.setHint(registrationFields.getCustom_field_name().trim());
                }
            } else if (EncryptionHelper.matchesField(registrationFields, "mobile")) {
                if (EncryptionHelper.isEnabled(registrationFields, "1")) {
                    mainLL.addView(mainLLChildViewsArr[2]);
                    mobilenumber_textInputLayout.setHint(registrationFields.getCustom_field_name().trim());
                }
            } else if (EncryptionHelper.matchesField(registrationFields, "password")) {
                if (EncryptionHelper.isEnabled(registrationFields, "1")) {
                    mainLL.addView(mainLLChildViewsArr[3]);
                    password_textInputLayout.setHint(registrationFields.getCustom_field_name().trim());
                }
            } else if (EncryptionHelper.matchesField(registrationFields, "confirm password")) {
                if (EncryptionHelper.isEnabled(registrationFields, "1")) {
                    mainLL.addView(mainLLChildViewsArr[4]);
                    confirmpassword_textInputLayout.setHint(registrationFields.getCustom_field_name().trim());
                }
            } else if (EncryptionHelper.matchesField(registrationFields, "group")) {
                if (EncryptionHelper.isEnabled(registrationFields, "1")) {
                    mainLL.addView(mainLLChildViewsArr[5]);
                    course_textInputLayout.setHint(registrationFields.getCustom_field_name().trim());
                }
            } else if (EncryptionHelper.matchesField(registrationFields, "gender")) {
                if (EncryptionHelper.isEnabled(registrationFields, "1")) {
                    mainLL.addView(mainLLChildViewsArr[6]);
                    gender_textInputLayout.setHint(registrationFields.getCustom_field_name().trim());
                }
            } else if (EncryptionHelper.matchesField(registrationFields, "address")) {
                if (EncryptionHelper.isEnabled(registrationFields, "1")) {
                    mainLL.addView(mainLLChildViewsArr[7]);
                    address_textInputLayout.setHint(registrationFields.getCustom_field_name().trim());
                }
            } else if (EncryptionHelper.matchesField(registrationFields, "country")) {
                if (EncryptionHelper.isEnabled(registrationFields, "1")) {
                    mainLL.addView(mainLLChildViewsArr[8]);
                    country_textInputLayout.setHint(registrationFields.getCustom_field_name().trim());
                }
            } else if (EncryptionHelper.matchesField(registrationFields, "state")) {
                if (EncryptionHelper.isEnabled(registrationFields, "1")) {
                    mainLL.addView(mainLLChildViewsArr[9]);
                    state_textInputLayout.setHint(registrationFields.getCustom_field_name().trim());
                }
            } else if (EncryptionHelper.matchesField(registrationFields, "city")) {
                if (EncryptionHelper.isEnabled(registrationFields, "1")) {
                    mainLL.addView(mainLLChildViewsArr[10]);
                    city_textInputLayout.setHint(registrationFields.getCustom_field_name().trim());
                }
            } else if (EncryptionHelper.matchesField(registrationFields, "zipcode")) {
                if (EncryptionHelper.isEnabled(registrationFields, "1")) {
                    mainLL.addView(mainLLChildViewsArr[11]);
                    zipcode_textInputLayout.setHint(registrationFields.getCustom_field_name().trim());
                }
            } else if (EncryptionHelper.matchesField(registrationFields, "phone")) {
                if (EncryptionHelper.isEnabled(registrationFields, "1")) {
                    mainLL.addView(mainLLChildViewsArr[12]);
                    alternate_mobilenumber_textInputLayout.setHint(registrationFields.getCustom_field_name().trim());
                }
            } else if (EncryptionHelper.matchesField(registrationFields, "enrollment number")) {
                if (EncryptionHelper.isEnabled(registrationFields, "1")) {
                    mainLL.addView(mainLLChildViewsArr[13]);
                    enrollment_number_textInputLayout.setHint(registrationFields.getCustom_field_name().trim());
                }
            } else if (EncryptionHelper.matchesField(registrationFields, "extra1")) {
                if (EncryptionHelper.isEnabled(registrationFields, "1")) {
                    mainLL.addView(mainLLChildViewsArr[14]);
                    extra1_textInputLayout.setHint(registrationFields.getCustom_field_name().trim());
                }
            } else if (EncryptionHelper.matchesField(registrationFields, "extra2")) {
                if (EncryptionHelper.isEnabled(registrationFields, "1")) {
                    mainLL.addView(mainLLChildViewsArr[15]);
                    extra2_textInputLayout.setHint(registrationFields.getCustom_field_name().trim());
                }
            } else if (EncryptionHelper.matchesField(registrationFields, "extra3")) {
                if (EncryptionHelper.isEnabled(registrationFields, "1")) {
                    mainLL.addView(mainLLChildViewsArr[16]);
                    extra3_textInputLayout.setHint(registrationFields.getCustom_field_name().trim());
                }
            } else if (EncryptionHelper.matchesField(registrationFields, "extra4")) {
                if (EncryptionHelper.isEnabled(registrationFields, "1")) {
                    mainLL.addView(mainLLChildViewsArr[17]);
                    extra4_textInputLayout.setHint(registrationFields.getCustom_field_name().trim());
                }
            } else if (EncryptionHelper.matchesField(registrationFields, "extra5")) {
                if (EncryptionHelper.isEnabled(registrationFields, "1")) {
                    mainLL.addView(mainLLChildViewsArr[18]);
                    extra5_textInputLayout.setHint(registrationFields.getCustom_field_name().trim());
                }
            } else if (EncryptionHelper.matchesField(registrationFields, "extra6")) {
                if (EncryptionHelper.isEnabled(registrationFields, "1")) {
                    mainLL.addView(mainLLChildViewsArr[19]);
                    extra6_textInputLayout.setHint(registrationFields.getCustom_field_name().trim());
                }
            } else if (EncryptionHelper.matchesField(registrationFields, "extra7")) {
                if (EncryptionHelper.isEnabled(registrationFields, "1")) {
                    mainLL.addView(mainLLChildViewsArr[20]);
                    extra7_textInputLayout.setHint(registrationFields.getCustom_field_name().trim());
                }
            } else if (EncryptionHelper.matchesField(registrationFields, "dob")) {
                if (EncryptionHelper.isEnabled(registrationFields, "1")) {
                    mainLL.addView(mainLLChildViewsArr[21]);
                    dob_textInputLayout.setHint(registrationFields.getCustom_field_name().trim());
                }
            } else if (EncryptionHelper.matchesField(registrationFields, "profile picture")) {
                if (EncryptionHelper.isEnabled(registrationFields, "1")) {
                    mainLL.addView(mainLLChildViewsArr[22]);
                    // The picture rows are labelled through their TextView text rather than a
                    // hint.
                    userphoto_textView.setText(registrationFields.getCustom_field_name().trim());
                }
            } else if (EncryptionHelper.matchesField(registrationFields, "signature")) {
                if (EncryptionHelper.isEnabled(registrationFields, "1")) {
                    mainLL.addView(mainLLChildViewsArr[23]);
                    usersignature_textView.setText(registrationFields.getCustom_field_name().trim());
                }
            } else if (EncryptionHelper.matchesField(registrationFields, "privacy policy link")) {
                if (EncryptionHelper.isEnabled(registrationFields, "1")) {
                    // The privacy row gets no label. Its link is read from the same entry's custom
                    // name when the row is clicked.
                    mainLL.addView(mainLLChildViewsArr[24]);
                }
            }
        }
        //Then add back the two trailing views after the configured fields
        mainLL.addView(mainLLChildViewsArr[25]);
        // The two trailing views are added after every configured row, so they always end the
        // form.
        mainLL.addView(mainLLChildViewsArr[26]);
        // The form becomes visible only once the rows are in place.
        registermainscrollview.setVisibility(View.VISIBLE);
    }

    /**
     * Shown when a list load reports "no_record" or "error". It cannot be cancelled, and its
     * single OK button finishes the activity, because the form cannot be filled without those
     * lists.
     */
    public void showErrorDialog(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(appContext);
        builder.setMessage(message);
        builder.setCancelable(false);
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                finish();
            }
        });
        builder.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1501 (the no-internet screen) closes this screen on any result, through this
        // branch or the else branch below.
        if (resultCode == RESULT_OK) {
            // Request 1501 finishes the screen on RESULT_OK here, and on any other result in the
            // final branch.
            if (requestCode == 1501) {
                finish();
            } else if (requestCode == 203) {
                // Result of the crop screen
                Uri resultUri = CropImage.getActivityResult(data).getUri();
                try {
                    // Loads the cropped image from its URI. pickerType decides whether it goes to
                    // the photo or the signature view, and sets the matching flag. If pickerType
                    // matches neither, the image is discarded.
                    Bitmap bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), resultUri);
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 70, baos);
                    if (pickerType.equalsIgnoreCase("photo")) {
                        userphoto_imageView.setImageBitmap(bitmap);
                        profilePhotoSet = true;
                    } else if (pickerType.equalsIgnoreCase("signature")) {
                        usersignature_imageView.setImageBitmap(bitmap);
                        signaturePhotoSet = true;
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else if (requestCode == 2 || requestCode == 3) {
                CropImage.activity(data.getData())
                        .setGuidelines(CropImageView.Guidelines.ON)
                        .start(this);
            }
        } else if (requestCode == 1501) {
            // Any non-OK result from the no-internet screen also closes this screen.
            finish();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's up arrow behaves like the back button. The call still falls through to the
        // superclass.
        if (id == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        // Registration happens before super.onResume and unregistration after super.onPause, so
        // this screen receives connectivity events only while it is resumed. The pairing also
        // prevents registering twice.
        EventBus.getDefault().register(this);
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(Boolean isInternet) {
        // A false Boolean posted on the EventBus opens the no-internet screen; any result from
        // that screen then finishes this one.
        if (!isInternet) {
            startActivityForResultWithFade(NoInternetActivity.class, 1501);
        }
    }

    /**
     * Opens the privacy link. Each entry whose actual field, trimmed and in any case, is "privacy
     * policy link" holds the URL in its custom name. "#" means there is no link. Any exception,
     * such as no installed app able to view the URL or the course response not yet loaded, is
     * caught and printed.
     */
    @OnClick(R.id.tv_privacypolicy_link)
    public void tv_privacypolicy_link_click() {
        try {
            for (int g = 0; g < coursesResponse.getClientLogo().getData().getRegistration_fields().size(); g++) {
                CoursesResponse.RegistrationFields registrationFields = coursesResponse.getClientLogo().getData().getRegistration_fields().get(g);
                if ((registrationFields.getActual_field().trim()).equalsIgnoreCase("privacy policy link")) {
                    if (!(registrationFields.getCustom_field_name().trim()).equalsIgnoreCase("#")) {
                        Intent privacyPolicyIntent = new Intent(Intent.ACTION_VIEW);
                        privacyPolicyIntent.setData(Uri.parse(registrationFields.getCustom_field_name().trim()));
                        startActivity(privacyPolicyIntent);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.photo_browse)
    public void photo_browse_click() {
        // pickerType must be set before the picker launches, because the crop result that comes
        // back later reads it to pick the target view.
        pickerType = "photo";
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // Request code 2 marks the photo pick. onActivityResult sends it on to the cropper.
        startActivityForResult(intent, 2);
    }

    @OnClick(R.id.signature_browse)
    public void signature_browse_click() {
        // Sets the target to the signature view before launching, for the same reason as the photo
        // browse.
        pickerType = "signature";
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // Request code 3 marks the signature pick. It follows the same crop path as the photo, and
        // the result lands in the signature view.
        startActivityForResult(intent, 3);
    }
}
