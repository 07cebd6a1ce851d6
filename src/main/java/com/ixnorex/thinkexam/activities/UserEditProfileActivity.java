/*
 * Runs a profile-editing screen for a student profile that arrives as a serialized
 * UserProfileResponse in the launching intent. onCreate seeds the saved course, country, state and
 * city ids and calls populateLookupData, which fills the picker lists and calls
 * buildRegistrationFields. That method rebuilds the form so only server-enabled fields appear, in
 * server order, and then installs the picker listeners; choosing a country reloads states, and
 * choosing a state reloads cities, each clearing the lower levels. Submit validates fields, checks
 * the mobile number with the server, runs an OTP dialog when a changed number must be verified,
 * then posts the profile. Lost connectivity at most steps opens NoInternetActivity with request
 * code 1501, and its return closes this screen.
 */
package com.ixnorex.thinkexam.activities;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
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
import com.ixnorex.thinkexam.pojos.SendOTPResponse;
import com.ixnorex.thinkexam.pojos.StateList;
import com.ixnorex.thinkexam.pojos.UpdateProfileResponse;
import com.ixnorex.thinkexam.pojos.UserProfileResponse;
import com.google.android.material.textfield.TextInputLayout;
import com.mukesh.OtpListener;
import com.mukesh.OtpView;

import app.base.BaseActivity;
import app.util.ApiClient;
import app.util.AppPrefs;
import app.util.ToastHelper;
import app.util.UiHelper;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserEditProfileActivity extends BaseActivity {

    @BindView(R.id.address_textInputLayout)
    public TextInputLayout address_textInputLayout;
    @BindView(R.id.alternate_mobilenumber_textInputLayout)
    public TextInputLayout alternate_mobilenumber_textInputLayout;
    @BindView(R.id.btn_submit)
    public Button btn_submit;
    @BindView(R.id.city_textInputLayout)
    public TextInputLayout city_textInputLayout;
    @BindView(R.id.country_textInputLayout)
    public TextInputLayout country_textInputLayout;
    @BindView(R.id.course_textInputLayout)
    public TextInputLayout course_textInputLayout;
    @BindView(R.id.dob_textInputLayout)
    public TextInputLayout dob_textInputLayout;
    @BindView(R.id.et_Username)
    public EditText et_Username;
    @BindView(R.id.et_address)
    public EditText et_address;
    @BindView(R.id.et_alternate_mobilenumber)
    public EditText et_alternate_mobilenumber;
    @BindView(R.id.et_city)
    public EditText et_city;
    @BindView(R.id.et_country)
    public EditText et_country;
    @BindView(R.id.et_course)
    public EditText et_course;
    @BindView(R.id.et_dob)
    public EditText et_dob;
    @BindView(R.id.et_extra1)
    public EditText et_extra1;
    @BindView(R.id.et_extra2)
    public EditText et_extra2;
    @BindView(R.id.et_extra3)
    public EditText et_extra3;
    @BindView(R.id.et_extra4)
    public EditText et_extra4;
    @BindView(R.id.et_extra5)
    public EditText et_extra5;
    @BindView(R.id.et_extra6)
    public EditText et_extra6;
    @BindView(R.id.et_extra7)
    public EditText et_extra7;
    @BindView(R.id.et_gender)
    public EditText et_gender;
    @BindView(R.id.et_mobilenumber)
    public EditText et_mobilenumber;
    @BindView(R.id.et_state)
    public EditText et_state;
    @BindView(R.id.et_zipcode)
    public EditText et_zipcode;
    @BindView(R.id.extra1_textInputLayout)
    public TextInputLayout extra1_textInputLayout;
    @BindView(R.id.extra2_textInputLayout)
    public TextInputLayout extra2_textInputLayout;
    @BindView(R.id.extra3_textInputLayout)
    public TextInputLayout extra3_textInputLayout;
    @BindView(R.id.extra4_textInputLayout)
    public TextInputLayout extra4_textInputLayout;
    @BindView(R.id.extra5_textInputLayout)
    public TextInputLayout extra5_textInputLayout;
    @BindView(R.id.extra6_textInputLayout)
    public TextInputLayout extra6_textInputLayout;
    @BindView(R.id.extra7_textInputLayout)
    public TextInputLayout extra7_textInputLayout;
    @BindView(R.id.gender_textInputLayout)
    public TextInputLayout gender_textInputLayout;
    @BindView(R.id.mobilenumber_textInputLayout)
    public TextInputLayout mobilenumber_textInputLayout;
    @BindView(R.id.registermainscrollview)
    public ScrollView registermainscrollview;
    @BindView(R.id.state_textInputLayout)
    public TextInputLayout state_textInputLayout;
    @BindView(R.id.username_textInputLayout)
    public TextInputLayout username_textInputLayout;
    @BindView(R.id.zipcode_textInputLayout)
    public TextInputLayout zipcode_textInputLayout;
    /**
     * Snapshot fields: btn_submit_click and submitProfile overwrite them with the trimmed text of
     * the matching input, and validation and the request payload read these copies rather than the
     * views.
     */
    public String address;
    public String alternateMobileNumber;
    /**
     * The city id sent on submit when the city field has text. It starts as the saved id from the
     * profile, is replaced when a city is picked, and loadCities and loadStates reset it to an
     * empty string.
     */
    public String cityId;
    public String cityName;
    /**
     * Parallel lists: index i of cityNames is the display name for the id at index i of cityIds.
     * The city picker returns one index and reads both lists with it, so every fill must add to
     * both lists in the same order.
     */
    public ArrayList<String> cityNames = new ArrayList<>();
    public ArrayList<String> cityIds = new ArrayList<>();
    /**
     * Set from the saved profile in onCreate and replaced when the user picks a country. It is
     * sent only when the country field has text, and it is also the key used to request that
     * country's states.
     */
    public String countryId;
    public String courseId;
    public String courseName;
    /**
     * Filled only from the profile's course list in populateLookupData, kept index-aligned with
     * courseIds for the course picker. No network call reloads them.
     */
    public ArrayList<String> courseNames = new ArrayList<>();
    public ArrayList<String> courseIds = new ArrayList<>();
    /**
     * Holds the date of birth as shown in the field, in the dd-MM-yyyy form that the date picker
     * writes.
     */
    public String dob;
    public String email;
    public String enrollmentNo;
    public String extra1Text;
    public String extra2Text;
    public String extra3Text;
    public String extra4Text;
    public String extra5Text;
    public String extra6Text;
    public String extra7Text;
    /**
     * Set from the saved profile and by the gender picker. The request sends genderText, which is
     * read from the field, not this value.
     */
    public String gender;
    public String genderText;
    public String mobileNumber;
    /**
     * Created only when continueAfterMobileCheck builds the OTP dialog. It is replaced each time
     * that dialog is built, and the validate button reads the code from the current instance.
     */
    public OtpView otpView;
    public String countryName;
    /**
     * Index-aligned pair for the country picker. Filled from the profile, and refilled by
     * loadCountries when that runs.
     */
    public ArrayList<String> countryNames = new ArrayList<>();
    public ArrayList<String> countryIds = new ArrayList<>();
    public String stateName;
    public String stateId;
    /**
     * Index-aligned pair for the state picker. They stay empty when the profile has no state data
     * and until a country is picked. The state field checks for emptiness before it opens a
     * dialog.
     */
    public ArrayList<String> stateNames = new ArrayList<>();
    public ArrayList<String> stateIds = new ArrayList<>();
    public Button validateOtpButton;
    public String userName;
    /**
     * The profile passed in by the caller. Personal details, registration field rules, email and
     * enrollment number are all read from it and never refreshed during this screen's life.
     */
    public UserProfileResponse userProfile;
    public String zipcode;
    /**
     * Trimmed text of the city, course, country and state fields, taken when Submit is pressed.
     * submitProfile uses their length to decide whether to send the selected id or "0".
     */
    public String cityText;
    public String courseText;
    public String countryText;
    public String stateText;

    /**
     * Formats picked birth dates as day-month-year with two-digit day and month. For example, 5
     * March 2001 becomes "05-03-2001". The fixed US locale keeps the output from depending on the
     * device language.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.US);

    /**
     * Fetches the cities of the chosen state and, on success, replaces the city list and clears
     * the current city choice. Without this reset, a city id from the previous state could still
     * be submitted with the new state. A "no_record" or "error" result opens showErrorDialog,
     * which closes the whole screen when OK is tapped.
     */
    private void loadCities(String requestBody) {
        // Checked before the progress dialog appears, so an offline tap never leaves a spinner
        // showing. The 1501 request code makes onActivityResult finish this screen when
        // NoInternetActivity returns.
        if (!UiHelper.isNetworkConnected(appContext)) {
            startActivityForResultWithFade(NoInternetActivity.class, 1501);
            return;
        }
        try {
            showProgressDialog();
            ApiClient.getInstance()
                    .getApiService(appContext)
                    .getCityList(requestBody)
                    .enqueue(new Callback<CityList>() {
                        @Override
                        public void onResponse(Call<CityList> call, Response<CityList> response) {
                            // Dismissed first so that every branch below, including one that
                            // throws inside the try, leaves the spinner closed.
                            dismissProgressDialog();
                            try {
                                // A null body covers both an empty reply and a non-2xx status.
                                // Retrofit puts error payloads in errorBody, so those cases fall
                                // into the generic connection message.
                                CityList cityList = response.body();
                                if (cityList != null) {
                                    // Result values are trimmed and compared without case. Any
                                    // value other than the three handled here does nothing, so the
                                    // lists keep their old contents.
                                    if (cityList.getResult().trim().equalsIgnoreCase("no_record")) {
                                        showErrorDialog("No Record Found");
                                    } else if (cityList.getResult().trim().equalsIgnoreCase("error")) {
                                        showErrorDialog("Error Occured");
                                    } else if (cityList.getResult().trim().equalsIgnoreCase("success")) {
                                        ArrayList<CityList.Cities> cities = cityList.getData();
                                        cityNames.clear();
                                        cityIds.clear();
                                        // Both lists are cleared and then refilled together, so
                                        // index i in cityNames keeps matching index i in cityIds.
                                        for (int i = 0; i < cities.size(); i++) {
                                            cityNames.add(cities.get(i).getCityName());
                                            cityIds.add(cities.get(i).getCityId());
                                        }
                                        // Clearing the choice and the visible text keeps the
                                        // field, cityName and cityId consistent. On submit, empty
                                        // city text makes submitProfile send "0" for the city.
                                        cityName = "";
                                        cityId = "";
                                        et_city.setText("");
                                    }
                                } else {
                                    UiHelper.showMessageDialog(appContext, "Sorry! Not able to connect to the server. Please try again.");
                                }
                            } catch (Exception e) {
                                // An exception in this handler, for example a missing result
                                // field, is only printed, and the screen stays as it was.
                                e.printStackTrace();
                            }
                        }
                        @Override
                        public void onFailure(Call<CityList> call, Throwable t) {
                            t.printStackTrace();
                            dismissProgressDialog();
                            // Only a timeout or an unresolved host counts as lost connectivity.
                            // Any other failure just dismisses the spinner, with no message.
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
     * Fetches the full country list and replaces countryNames and countryIds on success. Unlike
     * the state and city loaders, it does not clear the selected country or the field text. The
     * lookup failure branches match the other loaders, including a screen-closing error dialog.
     */
    private void loadCountries(String requestBody) {
        if (!UiHelper.isNetworkConnected(appContext)) {
            startActivityForResultWithFade(NoInternetActivity.class, 1501);
            return;
        }
        try {
            showProgressDialog();
            ApiClient.getInstance()
                    .getApiService(appContext)
                    .getCountries(requestBody)
                    .enqueue(new Callback<CountryResponse>() {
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
                                        // The list replacement happens only on "success"; the
                                        // other results leave the previously loaded countries in
                                        // place.
                                        ArrayList<CountryResponse.CountryDetail> countryDetails = countryResponse.getData();
                                        countryNames.clear();
                                        countryIds.clear();
                                        for (int i = 0; i < countryDetails.size(); i++) {
                                            countryNames.add(countryDetails.get(i).getCountryName());
                                            countryIds.add(countryDetails.get(i).getCountryId());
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
     * Loads the states of the chosen country. Success replaces the state list and also wipes the
     * city list and both selections, because any city belongs to the previous state. After this
     * call the city picker refuses to open until a state is picked.
     */
    private void loadStates(String requestBody) {
        if (!UiHelper.isNetworkConnected(appContext)) {
            startActivityForResultWithFade(NoInternetActivity.class, 1501);
            return;
        }
        try {
            showProgressDialog();
            ApiClient.getInstance()
                    .getApiService(appContext)
                    .getStateList(requestBody)
                    .enqueue(new Callback<StateList>() {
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
                                        ArrayList<StateList.States> states = stateList.getData();
                                        stateNames.clear();
                                        stateIds.clear();
                                        for (int i = 0; i < states.size(); i++) {
                                            stateNames.add(states.get(i).getStateName());
                                            stateIds.add(states.get(i).getStateId());
                                        }
                                        // Reset order matters only for consistency: names, ids and
                                        // field texts for both state and city end up empty
                                        // together. submitProfile then sends "0" for both unless
                                        // the user picks again.
                                        stateName = "";
                                        stateId = "";
                                        cityNames.clear();
                                        cityIds.clear();
                                        cityName = "";
                                        cityId = "";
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
     * Asks the server whether the entered mobile number can be used for this account, sending the
     * payload built in btn_submit_click. Only a "success" result continues, to
     * continueAfterMobileCheck. On "error" a long toast shows the server's message and the form
     * stays open for correction.
     */
    private void checkMobileNumber(String requestBody) {
        if (!UiHelper.isNetworkConnected(appContext)) {
            startActivityForResultWithFade(NoInternetActivity.class, 1501);
            return;
        }

        try {
            showProgressDialog();
            ApiClient.getInstance()
                    .getApiService(appContext)
                    .checkMobileNumber(requestBody)
                    .enqueue(new Callback<CheckMobileNumberObject>() {
                        @Override
                        public void onResponse(Call<CheckMobileNumberObject> call, Response<CheckMobileNumberObject> response) {
                            dismissProgressDialog();
                            try {
                                CheckMobileNumberObject mobileNumber = response.body();
                                if (mobileNumber != null) {
                                    // This is the only path from the submit button to the OTP step
                                    // or the profile update. If this call fails, nothing is saved.
                                    if (mobileNumber.getResult().trim().equalsIgnoreCase("success")) {
                                        continueAfterMobileCheck();
                                    } else if (mobileNumber.getResult().trim().equalsIgnoreCase("error")) {
                                        // The text comes from the nested error object, trimmed. If
                                        // the server leaves it out, the exception is caught below
                                        // and no message appears.
                                        String errorMsg = mobileNumber.getError().getMsg().trim();
                                        ToastHelper.makeText(appContext, errorMsg, Toast.LENGTH_LONG).show();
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
     * Requests an OTP for the mobile number in requestBody and shows successMessage as a short
     * toast on success. It shows no progress dialog, so the OTP dialog stays usable while the
     * request runs, and onFailure has no spinner to dismiss. Server "no_record" and "error"
     * messages appear in message dialogs; none of them closes this screen.
     */
    private void sendOtpRequest(String requestBody, final String successMessage) {
        if (!UiHelper.isNetworkConnected(appContext)) {
            startActivityForResultWithFade(NoInternetActivity.class, 1501);
            return;
        }
        try {
            ApiClient.getInstance()
                    .getApiService(appContext)
                    .sendOtp(requestBody)
                    .enqueue(new Callback<SendOTPResponse>() {
                        @Override
                        public void onResponse(Call<SendOTPResponse> call, Response<SendOTPResponse> response) {
                            try {
                                SendOTPResponse sendOTPResponse = response.body();
                                if (sendOTPResponse != null) {
                                    if (sendOTPResponse.getResult().trim().equalsIgnoreCase("no_record")) {
                                        String errorMsg = sendOTPResponse.getNo_record().getMsg().trim();
                                        UiHelper.showMessageDialog(appContext, errorMsg);
                                    } else if (sendOTPResponse.getResult().trim().equalsIgnoreCase("error")) {
                                        String errorMsg = sendOTPResponse.getError().getMsg().trim();
                                        UiHelper.showMessageDialog(appContext, errorMsg);
                                    } else if (sendOTPResponse.getResult().trim().equalsIgnoreCase("success")) {
                                        // The caller supplies the toast text, for example "OTP has
                                        // been sent to " followed by the number, for both the
                                        // first send and a resend.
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
     * Attaches picker behaviour to the course, gender, birth-date, country, state and city fields.
     * It runs at the end of buildRegistrationFields, and each setOnClickListener replaces any
     * earlier listener on that view. Each dialog copies its list when opened, so the choices
     * reflect the lists at tap time.
     */
    private void setupFieldClickListeners() {
        et_course.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The array is built at tap time, so a list replaced later by a network load shows
                // its new contents the next time the field is tapped.
                CharSequence[] Courses = courseNames.toArray(new CharSequence[courseNames.size()]);
                AlertDialog.Builder mBuilder = new AlertDialog.Builder(appContext);
                // The title is the hint that buildRegistrationFields set from the server's custom
                // field name, so the dialog uses the same label as the form.
                mBuilder.setTitle(course_textInputLayout.getHint().toString().trim());
                mBuilder.setItems(Courses, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // The tapped index i selects matching entries from the parallel lists. For
                        // example, tapping the third course takes courseIds.get(2) and
                        // courseNames.get(2) together.
                        courseId = courseIds.get(i);
                        courseName = courseNames.get(i);
                        et_course.setText(courseNames.get(i));
                    }
                });

                AlertDialog mDialog = mBuilder.create();
                mDialog.show();
            }
        });
        et_gender.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The gender choices are a fixed two-item list built on each tap. The chosen label
                // is written to the field, whose text becomes genderText on submit.
                final ArrayList<String> gender = new ArrayList<>();
                gender.add("Male");
                gender.add("Female");
                CharSequence[] genderArrays = gender.toArray(new CharSequence[gender.size()]);
                AlertDialog.Builder mBuilder = new AlertDialog.Builder(appContext);
                mBuilder.setTitle(gender_textInputLayout.getHint().toString().trim());
                mBuilder.setItems(genderArrays, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Qualified with the activity name because the local list named gender
                        // hides the field of the same name inside this listener.
                        UserEditProfileActivity.this.gender = gender.get(i);
                        et_gender.setText(gender.get(i));
                    }
                });

                AlertDialog mDialog = mBuilder.create();
                mDialog.show();
            }
        });
        et_dob.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The dialog opens on today's date. The same Calendar instance later supplies the
                // maximum date.
                Calendar calendar = Calendar.getInstance();
                int year = calendar.get(Calendar.YEAR);
                int month = calendar.get(Calendar.MONTH);
                int day = calendar.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog mDatePicker = new DatePickerDialog(appContext, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datepicker, int selectedYear, int selectedMonth, int selectedDay) {
                        // A fresh GregorianCalendar has the current time of day, and set replaces
                        // only year, month and day, which is enough for a date-only format. Months
                        // are zero-based: selectedMonth 11 with day 25 in 1999 formats as
                        // "25-12-1999".
                        GregorianCalendar cal = new GregorianCalendar();
                        cal.set(selectedYear, selectedMonth, selectedDay);
                        String strreadingDate = dateFormat.format(cal.getTime());
                        et_dob.setText(strreadingDate);
                    }
                }, year, month, day);

                // To Disable Future date in date picker
                mDatePicker.getDatePicker().setMaxDate(calendar.getTimeInMillis());
                // The maximum is today's date at the moment of the tap, so a future birth date
                // cannot be picked.
                mDatePicker.show();
            }
        });
        et_country.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CharSequence[] Courses = countryNames.toArray(new CharSequence[countryNames.size()]);
                AlertDialog.Builder mBuilder = new AlertDialog.Builder(appContext);
                mBuilder.setTitle(country_textInputLayout.getHint().toString().trim());
                mBuilder.setItems(Courses, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Picking a country updates the id, the name and the field, then at once
                        // requests that country's states. loadStates then clears the state and
                        // city choices.
                        countryId = countryIds.get(i);
                        countryName = countryNames.get(i);
                        et_country.setText(countryNames.get(i));
                        // The id is joined directly into JSON text, so it is sent exactly as the
                        // server supplied it. UiHelper.buildRequestBody then wraps it with the
                        // "getState" action.
                        String requestBody = "{\"countryId\":\"" + countryId + "\"}";

                        String countryRequest = UiHelper.buildRequestBody(appContext, "TEMbl", "getState", requestBody);
                        loadStates(countryRequest);
                    }
                });
                AlertDialog mDialog = mBuilder.create();
                mDialog.show();
            }
        });
        et_state.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty state list means no country has loaded states yet. The toast names the
                // country field by its hint, for example "Select Country first".
                if (stateNames.size() == 0) {
                    ToastHelper.makeText(appContext, "Select " + country_textInputLayout.getHint().toString().trim() + " first", Toast.LENGTH_SHORT).show();
                } else {
                    CharSequence[] Courses = stateNames.toArray(new CharSequence[stateNames.size()]);
                    AlertDialog.Builder mBuilder = new AlertDialog.Builder(appContext);
                    mBuilder.setTitle(state_textInputLayout.getHint().toString().trim());
                    mBuilder.setItems(Courses, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // Same index pairing as the other pickers. Picking a state also starts
                            // loadCities, which clears any earlier city choice.
                            stateId = stateIds.get(i);
                            stateName = stateNames.get(i);
                            et_state.setText(stateNames.get(i));
                            String requestBody = "{\"stateId\":\"" + stateId + "\"}";

                            String stateRequest = UiHelper.buildRequestBody(appContext, "TEMbl", "getCity", requestBody);
                            loadCities(stateRequest);
                        }
                    });
                    AlertDialog mDialog = mBuilder.create();
                    mDialog.show();
                }
            }
        });
        et_city.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The city list is empty until a state is picked, or after loadStates clears it,
                // so the user is told to pick the state first.
                if (cityNames.size() == 0) {
                    ToastHelper.makeText(appContext, "Select " + state_textInputLayout.getHint().toString().trim() + " first", Toast.LENGTH_SHORT).show();
                } else {
                    CharSequence[] Courses = cityNames.toArray(new CharSequence[cityNames.size()]);
                    AlertDialog.Builder mBuilder = new AlertDialog.Builder(appContext);
                    mBuilder.setTitle(city_textInputLayout.getHint().toString().trim());
                    mBuilder.setItems(Courses, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // Picking a city only records the choice and triggers no request,
                            // because city is the last level of the chain.
                            cityId = cityIds.get(i);
                            cityName = cityNames.get(i);
                            et_city.setText(cityNames.get(i));
                        }
                    });
                    AlertDialog mDialog = mBuilder.create();
                    mDialog.show();
                }
            }
        });
    }

    /**
     * Fills the picker lists from lookup data bundled in the profile and then builds the form.
     * Course and country lists are always rebuilt. State and city lists are rebuilt only when the
     * profile carries that data, so the user can change state or city within the saved country
     * without first reloading it.
     */
    private void populateLookupData() {
        courseNames.clear();
        courseIds.clear();
        // Size and items are read through the getter chain on each pass. The loop expects course
        // details and their data list to be present, and the whole call sits inside onCreate's try
        // block.
        for (int i = 0; i < userProfile.getCourseDetail().getData().size(); i++) {
            courseNames.add(userProfile.getCourseDetail().getData().get(i).getCourseName());
            courseIds.add(userProfile.getCourseDetail().getData().get(i).getCourseId());
        }

        countryNames.clear();
        countryIds.clear();
        for (int i = 0; i < userProfile.getCountryDetail().getData().size(); i++) {
            countryNames.add(userProfile.getCountryDetail().getData().get(i).getCountryName());
            countryIds.add(userProfile.getCountryDetail().getData().get(i).getCountryId());
        }
        // A null state data list leaves stateNames and stateIds as they were, which at startup
        // means empty. The state picker then asks for a country first.
        if (userProfile.getStateDetail().getData() != null) {
            stateNames.clear();
            stateIds.clear();
            for (int i = 0; i < userProfile.getStateDetail().getData().size(); i++) {
                stateNames.add(userProfile.getStateDetail().getData().get(i).getStateName());
                stateIds.add(userProfile.getStateDetail().getData().get(i).getStateId());
            }
        }
        if (userProfile.getCityDetail().getData() != null) {
            cityNames.clear();
            cityIds.clear();
            for (int i = 0; i < userProfile.getCityDetail().getData().size(); i++) {
                cityNames.add(userProfile.getCityDetail().getData().get(i).getCityName());
                cityIds.add(userProfile.getCityDetail().getData().get(i).getCityId());
            }
        }

        // Must run after the lists are filled, because it ends by installing the pickers that read
        // them.
        buildRegistrationFields();
    }

    /**
     * Decides, after the server accepts the number, whether OTP verification is needed. It is
     * needed when some "mobile" registration field is enabled and has verify_field "1", and the
     * entered number differs from the saved one. Otherwise it submits at once with an empty OTP.
     * When verification is needed, it sends an OTP and shows a non-cancelable dialog for entering
     * the code, resending it, or going back to edit the number.
     */
    private void continueAfterMobileCheck() {
        Boolean verifyMobile = false;
        // Every entry is scanned, and any enabled, verify-flagged "mobile" entry turns
        // verification on. Entries that do not qualify never turn it back off.
        for (int i = 0; i < userProfile.getRegistration_fields().size(); i++) {
            final UserProfileResponse.RegistrationFields registrationField = userProfile.getRegistration_fields().get(i);
            if (isFieldNamed(registrationField, "mobile")) {
                if (isFieldEnabled(registrationField, "1") && registrationField.getVerify_field().trim().equalsIgnoreCase("1")) {
                    verifyMobile = true;
                }
            }
        }

        // An unchanged number needs no OTP. For example, saved "9876543210" and entered
        // "9876543210" go straight to submitProfile(""), while "9876543211" goes through the OTP
        // dialog when verification is on.
        if (userProfile.getPersonalDetail().getData().getMobile().trim().equalsIgnoreCase(mobileNumber)) {
            verifyMobile = false;
        }

        if (verifyMobile) {
            // The OTP request starts before the dialog is built. Its result arrives later as a
            // toast or a message dialog over the OTP dialog.
            sendMobileOtp(mobileNumber);

            // Inflated with no parent because the AlertDialog hosts it through setView.
            View view = getLayoutInflater().inflate(R.layout.layout_otpvalidate, null);

            final TextView inputOtpHeading = view.findViewById(R.id.otp_txt2);
            otpView = view.findViewById(R.id.otp_view);
            validateOtpButton = view.findViewById(R.id.btn_validateotp);
            TextView enteredWrongNumber = view.findViewById(R.id.enteredwrongnumber_txtView);
            TextView resendOTP = view.findViewById(R.id.resend_otp_txtView);

            inputOtpHeading.setText(new StringBuilder().append("OTP has been sent to ").append(mobileNumber).toString());

            // The listener only logs. Nothing is checked until the validate button is pressed.
            otpView.setListener(new OtpListener() {
                @Override
                public void onOtpEntered(String otp) {
                    Log.d("onOtpEntered=>", "OTP entered");
                }
            });

            AlertDialog.Builder mBuilder = new AlertDialog.Builder(UserEditProfileActivity.this);
            mBuilder.setView(view);
            // Not cancelable, so back or an outside tap cannot close it. Only the wrong-number
            // link or a successful verification dismisses it.
            mBuilder.setCancelable(false);
            final AlertDialog mDialog = mBuilder.create();
            mDialog.show();

            enteredWrongNumber.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Closing here sends nothing and submits nothing, leaving the form open so the
                    // number can be corrected and Submit pressed again.
                    mDialog.dismiss();

                }
            });

            // Copied into a final local because the anonymous listeners need an effectively final
            // value. It also fixes the number this dialog was opened for, even if mobileNumber is
            // overwritten later.
            final String phoneNumber = mobileNumber;
            resendOTP.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    sendMobileOtp(phoneNumber);
                }
            });

            final String phoneNumber1 = mobileNumber;
            validateOtpButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The code is read when the button is tapped. Whatever the view holds,
                    // including a partial code, is sent to the server, which decides whether it is
                    // valid.
                    verifyOtp(otpView.getOTP(), phoneNumber1, mDialog);
                }
            });
        } else {
            submitProfile("");
        }
    }

    /**
     * Builds a {"mobile": number} payload, wraps it with the "sendStudentMobileOTP" action and
     * sends it with a toast text naming the number. It is used both for the first send and by the
     * resend link.
     */
    private void sendMobileOtp(String phoneNumber1) {
        String message = "OTP has been sent to " + phoneNumber1;

        String personalRequestPayload = "{" + "\"mobile\":\"" + phoneNumber1 + "\"" + "}";
        String personalRequest = UiHelper.buildRequestBody(appContext, "TEMbl", "sendStudentMobileOTP", personalRequestPayload);
        sendOtpRequest(personalRequest, message);
    }

    /**
     * Sends the profile update. Unlike the other requests, it does not check the connection first,
     * and a failed call closes the progress dialog and shows a message.
     */
    private void updateProfileRequest(String requestBody) {
        try {
            showProgressDialog();
            ApiClient.getInstance()
                    .getApiService(appContext)
                    .updateProfile(requestBody)
                    .enqueue(new Callback<UpdateProfileResponse>() {
                        @Override
                        public void onResponse(Call<UpdateProfileResponse> call, Response<UpdateProfileResponse> response) {
                            // Dismissed before the body is inspected, so the spinner closes on
                            // every server reply.
                            dismissProgressDialog();
                            try {
                                UpdateProfileResponse userresponse = response.body();
                                if (userresponse != null) {
                                    if (userresponse.getResult().trim().equalsIgnoreCase("no_record")) {
                                        String errorMessage = userresponse.getNo_record().getMsg().trim();
                                        UiHelper.showMessageDialog(appContext, errorMessage);
                                    } else if (userresponse.getResult().trim().equalsIgnoreCase("error")) {
                                        String errorMessage = userresponse.getError().getMsg().trim();
                                        UiHelper.showMessageDialog(appContext, errorMessage);
                                    } else if (userresponse.getResult().trim().equalsIgnoreCase("success")) {
                                        // On success, the access token from the reply overwrites
                                        // the stored one. This suggests the server issues a fresh
                                        // token after a profile change, and later requests depend
                                        // on it.
                                        AppPrefs prefs = AppPrefs.getInstance(appContext);
                                        prefs.putString("ACCESS_TOKEN", userresponse.getACCESS_TOKEN().trim());
                                        Toast.makeText(appContext, "Updated Successfully", Toast.LENGTH_LONG).show();
                                        // Stores the name and course text taken from the fields at
                                        // reply time, then sets three flag preferences to fixed
                                        // values. Other screens read these keys; this code only
                                        // writes them.
                                        AppPrefs.getInstance(appContext).putString("userName", et_Username.getText().toString().trim());
                                        AppPrefs.getInstance(appContext).putString("userCourseName", et_course.getText().toString().trim());
                                        AppPrefs.getInstance(appContext).putString("profileupdateornot","1");
                                        AppPrefs.getInstance(appContext).putString("testsubmitornot","1");
                                        AppPrefs.getInstance(appContext).putString("directtocompleted","0");

                                        // The screen closes only on success. Error and no-record
                                        // replies leave the form open with the server's message.
                                        finish();
                                    }
                                } else {
                                    UiHelper.showMessageDialog(appContext, "Sorry! Not able to connect to the server. Please try again.");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                    @Override
                        public void onFailure(Call<UpdateProfileResponse> call, Throwable t) {
                            t.printStackTrace();
                            dismissProgressDialog();
                            if (t instanceof SocketTimeoutException) {
                            } else if (t instanceof UnknownHostException)

                            {
                            }
                            // Both branches above are empty, so every failure, of any kind, ends
                            // here with the same retry message; no NoInternetActivity is started
                            // on this path.
                            UiHelper.showMessageDialog(appContext, "Sorry! Not able to connect to the server. Please try again.");
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the setPersonalInfo request from the form and sends it. It is called with an empty
     * otp when no verification is needed, or with the verified code after a successful OTP check.
     * Before re-reading the fields, it picks ids using the text captured in btn_submit_click:
     * empty text sends "0", otherwise the stored id. For example, empty state text gives
     * "state":"0", while city text with cityId "12" gives "city":"12".
     */
    private void submitProfile(String otp) {

        // A course shown in the field but never re-picked still has the saved courseId from
        // onCreate, so an unchanged selection sends its saved id.
        String finalCourseId = "0";
        if (courseText.length() != 0) {
            finalCourseId = courseId;
        }
        String finalStateId = "0";
        if (stateText.length() != 0) {
            finalStateId = stateId;
        }
        String finalCityId = "0";
        if (cityText.length() != 0) {
            finalCityId = cityId;
        }
        String finalCountryId = "0";
        if (countryText.length() != 0) {
            finalCountryId = countryId;
        }

        // All values are read again from the views, so the payload reflects the fields at send
        // time. Email and enrollment number always come from the saved profile and cannot be
        // edited here.
        userName = getText(et_Username);
        email = userProfile.getPersonalDetail().getData().getEmail();
        courseText = getText(et_course);
        mobileNumber = getText(et_mobilenumber);
        alternateMobileNumber = getText(et_alternate_mobilenumber);
        dob = getText(et_dob);
        genderText = getText(et_gender);
        enrollmentNo = userProfile.getPersonalDetail().getData().getEnrollmentNo();
        address = getText(et_address);
        countryText = getText(et_country);
        stateText = getText(et_state);
        cityText = getText(et_city);
        zipcode = getText(et_zipcode);
        extra1Text = getText(et_extra1);
        extra2Text = getText(et_extra2);
        extra3Text = getText(et_extra3);
        extra4Text = getText(et_extra4);
        extra5Text = getText(et_extra5);
        extra6Text = getText(et_extra6);
        extra7Text = getText(et_extra7);

        // Create JSON object to post
        JSONObject parameters = new JSONObject();
        try {
            parameters.put("email", email);
            parameters.put("name", userName);
            parameters.put("mobile", mobileNumber);
            parameters.put("courseId", finalCourseId);
            parameters.put("state", finalStateId);
            parameters.put("city", finalCityId);
            parameters.put("country", finalCountryId);
            parameters.put("pincode", zipcode);
            parameters.put("gender", genderText);
            parameters.put("address", address);
            parameters.put("dob", dob);
            parameters.put("enrollment_number", enrollmentNo);
            parameters.put("extra1", extra1Text);
            parameters.put("extra2", extra2Text);
            parameters.put("extra3", extra3Text);
            parameters.put("extra4", extra4Text);
            parameters.put("extra5", extra5Text);
            parameters.put("extra6", extra6Text);
            parameters.put("extra7", extra7Text);
            // The alternate number field is sent under the "phone" key, and the primary number
            // under "mobile".
            parameters.put("phone", alternateMobileNumber);
            // An empty string when verification was skipped. Otherwise it is the same code that
            // verifyOtpRequest just had accepted.
            parameters.put("otp", otp);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The JSON text is wrapped with the "setPersonalInfo" action by the shared request
        // builder.
        String personalRequest = UiHelper.buildRequestBody(appContext, "TEMbl", "setPersonalInfo", parameters.toString());
        updateProfileRequest(personalRequest);

    }

    /**
     * Builds a {"mobile", "otp"} payload with the "verifyStudentMobileOTP" action. It passes the
     * code and the OTP dialog on, so that a success can close the dialog and submit using the same
     * code.
     */
    private void verifyOtp(String otp, String phoneNumber1, AlertDialog mDialog) {
        String verifyRequestPayload = "{" +
                "\"mobile\":\"" + phoneNumber1 + "\"," +
                "\"otp\":\"" + otp + "\"" +
                "}";

        String personalRequest = UiHelper.buildRequestBody(appContext, "TEMbl", "verifyStudentMobileOTP", verifyRequestPayload);
        verifyOtpRequest(personalRequest, otp, mDialog);
    }

    /**
     * Sends the verification request through the service's resendOtp method; the action inside
     * requestBody determines what the server does. On "success" it closes the OTP dialog and calls
     * submitProfile with the code. "no_record" or "error" show the server message over the
     * still-open dialog so the user can try again.
     */
    private void verifyOtpRequest(String requestBody, final String otp, final AlertDialog mDialog) {
        if (!UiHelper.isNetworkConnected(appContext)) {
            startActivityForResultWithFade(NoInternetActivity.class, 1501);
            return;
        }
        try {
            showProgressDialog();
            ApiClient.getInstance()
                    .getApiService(appContext)
                    .resendOtp(requestBody)
                    .enqueue(new Callback<SendOTPResponse>() {
                        @Override
                        public void onResponse(Call<SendOTPResponse> call, Response<SendOTPResponse> response) {
                            dismissProgressDialog();
                            try {
                                SendOTPResponse sendOTPResponse = response.body();
                                if (sendOTPResponse != null) {
                                    if (sendOTPResponse.getResult().trim().equalsIgnoreCase("no_record")) {
                                        String errorMsg = sendOTPResponse.getNo_record().getMsg().trim();
                                        UiHelper.showMessageDialog(appContext, errorMsg);
                                    } else if (sendOTPResponse.getResult().trim().equalsIgnoreCase("error")) {
                                        String errorMsg = sendOTPResponse.getError().getMsg().trim();
                                        UiHelper.showMessageDialog(appContext, errorMsg);
                                    } else if (sendOTPResponse.getResult().trim().equalsIgnoreCase("success")) {
                                        // The dialog closes before submitting, so the update's
                                        // progress dialog and any result message are not covered
                                        // by it.
                                        mDialog.dismiss();
                                        submitProfile(otp);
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
     * Rebuilds the form so that it shows only the fields the server enables, in the order of the
     * server's registration_fields list, and pre-fills them from the saved profile. It assumes the
     * container's XML children are in a fixed slot order: 0 name, 1 mobile, 2 course, 3 gender, 4
     * address, 5 country, 6 state, 7 city, 8 zipcode, 9 alternate phone, 10 to 16 extra1 to
     * extra7, 17 birth date, and 18, which is always appended last. A layout with fewer than 19
     * children would throw when slot 18 is re-added.
     */
    public void buildRegistrationFields() {

        LinearLayout layout = findViewById(R.id.mainllforviews);
        // The children are copied into an array before removeAllViews, because after removal the
        // container holds no views to look up.
        int count = layout.getChildCount();
        View[] nameDetailsLayout = new View[count];
        for (int i = 0; i < count; i++) {
            nameDetailsLayout[i] = layout.getChildAt(i);
        }
        layout.removeAllViews();


        for (int i = 0; i < userProfile.getRegistration_fields().size(); i++) {
            final UserProfileResponse.RegistrationFields registrationField = userProfile.getRegistration_fields().get(i);

            // The order of the server list becomes the order on screen. For example, the fields
            // [dob, name] place the birth-date row above the name row.
            if (isFieldNamed(registrationField, "name")) {
                // Only status "1" shows a field. A disabled field's row is never re-added, and its
                // EditText keeps whatever text the layout gave it.
                if (isFieldEnabled(registrationField, "1")) {
                    layout.addView(nameDetailsLayout[0]);
                    username_textInputLayout.setHint(registrationField.getCustom_field_name().trim());
                    // Pre-fill rule shared by every field: the saved value is shown unless it is
                    // empty, "0" or the text "null", in any letter case; otherwise the field is
                    // cleared. For example, a saved name "NULL" leaves the name field blank.
                    if (!TextUtils.isEmpty(userProfile.getPersonalDetail().getData().getName()) && !userProfile.getPersonalDetail().getData().getName().equalsIgnoreCase("0") && !userProfile.getPersonalDetail().getData().getName().equalsIgnoreCase("") && !userProfile.getPersonalDetail().getData().getName().equalsIgnoreCase("null") && userProfile.getPersonalDetail().getData().getName() != null) {
                        et_Username.setText(userProfile.getPersonalDetail().getData().getName());
                    } else {
                        et_Username.setText("");
                    }
                }
            } else if (isFieldNamed(registrationField, "mobile")) {
                if (isFieldEnabled(registrationField, "1")) {
                    layout.addView(nameDetailsLayout[1]);
                    mobilenumber_textInputLayout.setHint(registrationField.getCustom_field_name().trim());
                    if (!TextUtils.isEmpty(userProfile.getPersonalDetail().getData().getMobile()) && !userProfile.getPersonalDetail().getData().getMobile().equalsIgnoreCase("0") && !userProfile.getPersonalDetail().getData().getMobile().equalsIgnoreCase("") && !userProfile.getPersonalDetail().getData().getMobile().equalsIgnoreCase("null") && userProfile.getPersonalDetail().getData().getMobile() != null) {
                        et_mobilenumber.setText(userProfile.getPersonalDetail().getData().getMobile());
                    } else {
                        et_mobilenumber.setText("");
                    }
                }
            } else if (isFieldNamed(registrationField, "group")) {
                // Unlike the other fields, the course row is added only when the profile has no
                // course name. With a saved course, the field is filled but its row stays out of
                // the layout, so the course cannot be changed on this screen.
                if (isFieldEnabled(registrationField, "1")) {
                    course_textInputLayout.setHint(registrationField.getCustom_field_name().trim());
                    if (!TextUtils.isEmpty(userProfile.getPersonalDetail().getData().getCourseName()) && !userProfile.getPersonalDetail().getData().getCourseName().equalsIgnoreCase("0") && !userProfile.getPersonalDetail().getData().getCourseName().equalsIgnoreCase("") && !userProfile.getPersonalDetail().getData().getCourseName().equalsIgnoreCase("null") && userProfile.getPersonalDetail().getData().getCourseName() != null) {
                        et_course.setText(userProfile.getPersonalDetail().getData().getCourseName());
                    } else {
                        layout.addView(nameDetailsLayout[2]);
                        et_course.setText("");
                    }
                }
            } else if (isFieldNamed(registrationField, "gender")) {
                if (isFieldEnabled(registrationField, "1")) {
                    layout.addView(nameDetailsLayout[3]);
                    gender_textInputLayout.setHint(registrationField.getCustom_field_name().trim());
                    if (!TextUtils.isEmpty(userProfile.getPersonalDetail().getData().getGender()) && !userProfile.getPersonalDetail().getData().getGender().equalsIgnoreCase("0") && !userProfile.getPersonalDetail().getData().getGender().equalsIgnoreCase("") && !userProfile.getPersonalDetail().getData().getGender().equalsIgnoreCase("null") && userProfile.getPersonalDetail().getData().getGender() != null) {
                        et_gender.setText(userProfile.getPersonalDetail().getData().getGender());
                    } else {
                        et_gender.setText("");
                    }
                }
            } else if (isFieldNamed(registrationField, "address")) {
                if (isFieldEnabled(registrationField, "1")) {
                    layout.addView(nameDetailsLayout[4]);
                    address_textInputLayout.setHint(registrationField.getCustom_field_name().trim());
                    if (!TextUtils.isEmpty(userProfile.getPersonalDetail().getData().getAddress()) && !userProfile.getPersonalDetail().getData().getAddress().equalsIgnoreCase("0") && !userProfile.getPersonalDetail().getData().getAddress().equalsIgnoreCase("") && !userProfile.getPersonalDetail().getData().getAddress().equalsIgnoreCase("null") && userProfile.getPersonalDetail().getData().getAddress() != null) {
                        et_address.setText(userProfile.getPersonalDetail().getData().getAddress());
                    } else {
                        et_address.setText("");
                    }
                }
            } else if (isFieldNamed(registrationField, "country")) {
                if (isFieldEnabled(registrationField, "1")) {
                    layout.addView(nameDetailsLayout[5]);
                    country_textInputLayout.setHint(registrationField.getCustom_field_name().trim());
                    if (!TextUtils.isEmpty(userProfile.getPersonalDetail().getData().getCountryName()) && !userProfile.getPersonalDetail().getData().getCountryName().equalsIgnoreCase("0") && !userProfile.getPersonalDetail().getData().getCountryName().equalsIgnoreCase("") && !userProfile.getPersonalDetail().getData().getCountryName().equalsIgnoreCase("null") && userProfile.getPersonalDetail().getData().getCountryName() != null) {
                        et_country.setText(userProfile.getPersonalDetail().getData().getCountryName());
                    } else {
                        et_country.setText("");
                    }
                }
            } else if (isFieldNamed(registrationField, "state")) {
                if (isFieldEnabled(registrationField, "1")) {
                    layout.addView(nameDetailsLayout[6]);
                    state_textInputLayout.setHint(registrationField.getCustom_field_name().trim());
                    if (!TextUtils.isEmpty(userProfile.getPersonalDetail().getData().getStateName()) && !userProfile.getPersonalDetail().getData().getStateName().equalsIgnoreCase("0") && !userProfile.getPersonalDetail().getData().getStateName().equalsIgnoreCase("") && !userProfile.getPersonalDetail().getData().getStateName().equalsIgnoreCase("null") && userProfile.getPersonalDetail().getData().getStateName() != null) {
                        et_state.setText(userProfile.getPersonalDetail().getData().getStateName());
                    } else {
                        et_state.setText("");
                    }
                }
            } else if (isFieldNamed(registrationField, "city")) {
                if (isFieldEnabled(registrationField, "1")) {
                    layout.addView(nameDetailsLayout[7]);
                    city_textInputLayout.setHint(registrationField.getCustom_field_name().trim());
                    if (!TextUtils.isEmpty(userProfile.getPersonalDetail().getData().getCityName()) && !userProfile.getPersonalDetail().getData().getCityName().equalsIgnoreCase("0") && !userProfile.getPersonalDetail().getData().getCityName().equalsIgnoreCase("") && !userProfile.getPersonalDetail().getData().getCityName().equalsIgnoreCase("null") && userProfile.getPersonalDetail().getData().getCityName() != null) {
                        et_city.setText(userProfile.getPersonalDetail().getData().getCityName());
                    } else {
                        et_city.setText("");
                    }
                }
            } else if (isFieldNamed(registrationField, "zipcode")) {
                if (isFieldEnabled(registrationField, "1")) {
                    layout.addView(nameDetailsLayout[8]);
                    zipcode_textInputLayout.setHint(registrationField.getCustom_field_name().trim());
                    if (!TextUtils.isEmpty(userProfile.getPersonalDetail().getData().getZipcode()) && !userProfile.getPersonalDetail().getData().getZipcode().equalsIgnoreCase("0") && !userProfile.getPersonalDetail().getData().getZipcode().equalsIgnoreCase("") && !userProfile.getPersonalDetail().getData().getZipcode().equalsIgnoreCase("null") && userProfile.getPersonalDetail().getData().getZipcode() != null) {
                        et_zipcode.setText(userProfile.getPersonalDetail().getData().getZipcode());
                    } else {
                        et_zipcode.setText("");
                    }
                }
            } else if (isFieldNamed(registrationField, "phone")) {
                if (isFieldEnabled(registrationField, "1")) {
                    layout.addView(nameDetailsLayout[9]);
                    alternate_mobilenumber_textInputLayout.setHint(registrationField.getCustom_field_name().trim());
                    if (!TextUtils.isEmpty(userProfile.getPersonalDetail().getData().getPhone()) && !userProfile.getPersonalDetail().getData().getPhone().equalsIgnoreCase("0") && !userProfile.getPersonalDetail().getData().getPhone().equalsIgnoreCase("") && !userProfile.getPersonalDetail().getData().getPhone().equalsIgnoreCase("null") && userProfile.getPersonalDetail().getData().getPhone() != null) {
                        et_alternate_mobilenumber.setText(userProfile.getPersonalDetail().getData().getPhone());
                    } else {
                        et_alternate_mobilenumber.setText("");
                    }
                }
            } else if (isFieldNamed(registrationField, "extra1")) {
                if (isFieldEnabled(registrationField, "1")) {
                    layout.addView(nameDetailsLayout[10]);
                    extra1_textInputLayout.setHint(registrationField.getCustom_field_name().trim());
                    if (!TextUtils.isEmpty(userProfile.getPersonalDetail().getData().getExtra1()) && !userProfile.getPersonalDetail().getData().getExtra1().equalsIgnoreCase("0") && !userProfile.getPersonalDetail().getData().getExtra1().equalsIgnoreCase("") && !userProfile.getPersonalDetail().getData().getExtra1().equalsIgnoreCase("null") && userProfile.getPersonalDetail().getData().getExtra1() != null) {
                        et_extra1.setText(userProfile.getPersonalDetail().getData().getExtra1());
                    } else {
                        et_extra1.setText("");
                    }
                }
            } else if (isFieldNamed(registrationField, "extra2")) {
                if (isFieldEnabled(registrationField, "1")) {
                    layout.addView(nameDetailsLayout[11]);
                    extra2_textInputLayout.setHint(registrationField.getCustom_field_name().trim());
                    if (!TextUtils.isEmpty(userProfile.getPersonalDetail().getData().getExtra2()) && !userProfile.getPersonalDetail().getData().getExtra2().equalsIgnoreCase("0") && !userProfile.getPersonalDetail().getData().getExtra2().equalsIgnoreCase("") && !userProfile.getPersonalDetail().getData().getExtra2().equalsIgnoreCase("null") && userProfile.getPersonalDetail().getData().getExtra2() != null) {
                        et_extra2.setText(userProfile.getPersonalDetail().getData().getExtra2());
                    } else {
                        et_extra2.setText("");
                    }
                }
            } else if (isFieldNamed(registrationField, "extra3")) {
                if (isFieldEnabled(registrationField, "1")) {
                    layout.addView(nameDetailsLayout[12]);
                    extra3_textInputLayout.setHint(registrationField.getCustom_field_name().trim());
                    if (!TextUtils.isEmpty(userProfile.getPersonalDetail().getData().getExtra3()) && !userProfile.getPersonalDetail().getData().getExtra3().equalsIgnoreCase("0") && !userProfile.getPersonalDetail().getData().getExtra3().equalsIgnoreCase("") && !userProfile.getPersonalDetail().getData().getExtra3().equalsIgnoreCase("null") && userProfile.getPersonalDetail().getData().getExtra3() != null) {
                        et_extra3.setText(userProfile.getPersonalDetail().getData().getExtra3());
                    } else {
                        et_extra3.setText("");
                    }
                }
            } else if (isFieldNamed(registrationField, "extra4")) {
                if (isFieldEnabled(registrationField, "1")) {
                    layout.addView(nameDetailsLayout[13]);
                    extra4_textInputLayout.setHint(registrationField.getCustom_field_name().trim());
                    if (!TextUtils.isEmpty(userProfile.getPersonalDetail().getData().getExtra4()) && !userProfile.getPersonalDetail().getData().getExtra4().equalsIgnoreCase("0") && !userProfile.getPersonalDetail().getData().getExtra4().equalsIgnoreCase("") && !userProfile.getPersonalDetail().getData().getExtra4().equalsIgnoreCase("null") && userProfile.getPersonalDetail().getData().getExtra4() != null) {
                        et_extra4.setText(userProfile.getPersonalDetail().getData().getExtra4());
                    } else {
                        et_extra4.setText("");
                    }
                }
            } else if (isFieldNamed(registrationField, "extra5")) {
                if (isFieldEnabled(registrationField, "1")) {
                    layout.addView(nameDetailsLayout[14]);
                    extra5_textInputLayout.setHint(registrationField.getCustom_field_name().trim());
                    if (!TextUtils.isEmpty(userProfile.getPersonalDetail().getData().getExtra5()) && !userProfile.getPersonalDetail().getData().getExtra5().equalsIgnoreCase("0") && !userProfile.getPersonalDetail().getData().getExtra5().equalsIgnoreCase("") && !userProfile.getPersonalDetail().getData().getExtra5().equalsIgnoreCase("null") && userProfile.getPersonalDetail().getData().getExtra5() != null) {
                        et_extra5.setText(userProfile.getPersonalDetail().getData().getExtra5());
                    } else {
                        et_extra5.setText("");
                    }
                }
            } else if (isFieldNamed(registrationField, "extra6")) {
                if (isFieldEnabled(registrationField, "1")) {
                    layout.addView(nameDetailsLayout[15]);
                    extra6_textInputLayout.setHint(registrationField.getCustom_field_name().trim());
                    if (!TextUtils.isEmpty(userProfile.getPersonalDetail().getData().getExtra6()) && !userProfile.getPersonalDetail().getData().getExtra6().equalsIgnoreCase("0") && !userProfile.getPersonalDetail().getData().getExtra6().equalsIgnoreCase("") && !userProfile.getPersonalDetail().getData().getExtra6().equalsIgnoreCase("null") && userProfile.getPersonalDetail().getData().getExtra6() != null) {
                        et_extra6.setText(userProfile.getPersonalDetail().getData().getExtra6());
                    } else {
                        et_extra6.setText("");
                    }
                }
            } else if (isFieldNamed(registrationField, "extra7")) {
                if (isFieldEnabled(registrationField, "1")) {
                    layout.addView(nameDetailsLayout[16]);
                    extra7_textInputLayout.setHint(registrationField.getCustom_field_name().trim());
                    if (!TextUtils.isEmpty(userProfile.getPersonalDetail().getData().getExtra7()) && !userProfile.getPersonalDetail().getData().getExtra7().equalsIgnoreCase("0") && !userProfile.getPersonalDetail().getData().getExtra7().equalsIgnoreCase("") && !userProfile.getPersonalDetail().getData().getExtra7().equalsIgnoreCase("null") && userProfile.getPersonalDetail().getData().getExtra7() != null) {
                        et_extra7.setText(userProfile.getPersonalDetail().getData().getExtra7());
                    } else {
                        et_extra7.setText("");
                    }
                }
            } else if (isFieldNamed(registrationField, "dob")) {
                if (isFieldEnabled(registrationField, "1")) {
                    layout.addView(nameDetailsLayout[17]);
                    dob_textInputLayout.setHint(registrationField.getCustom_field_name().trim());
                    if (!TextUtils.isEmpty(userProfile.getPersonalDetail().getData().getDob()) && !userProfile.getPersonalDetail().getData().getDob().equalsIgnoreCase("0") && !userProfile.getPersonalDetail().getData().getDob().equalsIgnoreCase("") && !userProfile.getPersonalDetail().getData().getDob().equalsIgnoreCase("null") && userProfile.getPersonalDetail().getData().getDob() != null) {
                        et_dob.setText(userProfile.getPersonalDetail().getData().getDob());
                    } else {
                        et_dob.setText("");
                    }
                }
            }
        }
        // Slot 18 is added after the loop whatever the server list says, so it always ends up as
        // the last row.
        layout.addView(nameDetailsLayout[18]);
        // The scroll view was hidden in onCreate. It is shown only now, after the rows are
        // arranged.
        registermainscrollview.setVisibility(View.VISIBLE);
        // The listeners are installed here, after the lists were filled by populateLookupData, so
        // the pickers have data to show.
        setupFieldClickListeners();
    }

    /**
     * Shows a non-cancelable message whose OK button closes the activity. A "no_record" or "error"
     * from any lookup load therefore ends the editing session.
     */
    public void showErrorDialog(String errorMsg) {
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(appContext);
        mBuilder.setMessage(errorMsg);
        mBuilder.setCancelable(false);
        mBuilder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });
        mBuilder.show();
    }

    /**
     * Trimming means a field holding only spaces counts as empty in every length check and is sent
     * as an empty string.
     */
    private String getText(EditText editText) {
        return editText.getText().toString().trim();
    }

    /**
     * Matches the server's field name after trimming and ignoring case, so "Mobile " matches
     * "mobile".
     */
    private boolean isFieldNamed(UserProfileResponse.RegistrationFields registrationField, String fieldName) {
        return registrationField.getField_name().trim().equalsIgnoreCase(fieldName);
    }

    /**
     * Compares the trimmed status with the given value, ignoring case. Every caller in this class
     * passes "1".
     */
    private boolean isFieldEnabled(UserProfileResponse.RegistrationFields registrationField, String status) {
        return registrationField.getStatus().trim().equalsIgnoreCase(status);
    }

    /**
     * Handles Submit. It captures every field and then walks the registration fields in server
     * order. The first failed rule shows a toast, focuses that field, asks for the keyboard and
     * returns, so only one problem is reported per tap. When all checks pass, it builds the mobile
     * check request, which is the only way on to the OTP step and the update.
     */
    @OnClick(R.id.btn_submit)
    public void btn_submit_click() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

        // These values are used by the checks below and by the id selection in submitProfile, so
        // this capture must come before that method runs.
        userName = getText(et_Username);
        email = userProfile.getPersonalDetail().getData().getEmail();
        courseText = getText(et_course);
        mobileNumber = getText(et_mobilenumber);
        alternateMobileNumber = getText(et_alternate_mobilenumber);
        dob = getText(et_dob);
        genderText = getText(et_gender);
        enrollmentNo = userProfile.getPersonalDetail().getData().getEnrollmentNo();
        address = getText(et_address);
        countryText = getText(et_country);
        stateText = getText(et_state);
        cityText = getText(et_city);
        zipcode = getText(et_zipcode);
        extra1Text = getText(et_extra1);
        extra2Text = getText(et_extra2);
        extra3Text = getText(et_extra3);
        extra4Text = getText(et_extra4);
        extra5Text = getText(et_extra5);
        extra6Text = getText(et_extra6);
        extra7Text = getText(et_extra7);

        // Only enabled fields are checked. Most rules apply only when mandatory is "1", while
        // zipcode and alternate phone also check their minimum length when optional but filled.
        for (int i = 0; i < userProfile.getRegistration_fields().size(); i++) {
            final UserProfileResponse.RegistrationFields registrationField = userProfile.getRegistration_fields().get(i);

            if (isFieldNamed(registrationField, "name")) {
                if (isFieldEnabled(registrationField, "1")) {
                    if (registrationField.getMandatory().trim().equalsIgnoreCase("1") && userName.length() == 0) {
                        ToastHelper.makeText(appContext, "Enter " + registrationField.getCustom_field_name(), Toast.LENGTH_SHORT).show();
                        et_Username.requestFocus();
                        imm.showSoftInput(et_Username, InputMethodManager.SHOW_IMPLICIT);
                        return;
                    }
                }
            } else if (isFieldNamed(registrationField, "mobile")) {
                if (isFieldEnabled(registrationField, "1")) {
                    if (registrationField.getMandatory().trim().equalsIgnoreCase("1") && mobileNumber.length() == 0) {
                        ToastHelper.makeText(appContext, "Enter " + registrationField.getCustom_field_name(), Toast.LENGTH_SHORT).show();
                        et_mobilenumber.requestFocus();
                        imm.showSoftInput(et_mobilenumber, InputMethodManager.SHOW_IMPLICIT);
                        return;
                    }

                }
            } else if (isFieldNamed(registrationField, "group")) {
                if (isFieldEnabled(registrationField, "1")) {
                    // Picker-backed fields (course, gender, country, state, city, birth date) use
                    // the same emptiness rule as pre-fill: empty, "0" or the text "null" counts as
                    // missing. Free-text fields only check for zero length.
                    if (registrationField.getMandatory().trim().equalsIgnoreCase("1") && (TextUtils.isEmpty(courseText) || courseText.equalsIgnoreCase("0") || courseText.equalsIgnoreCase("") || courseText.equalsIgnoreCase("null") || courseText == null)) {
                        ToastHelper.makeText(appContext, "Select " + registrationField.getCustom_field_name(), Toast.LENGTH_SHORT).show();
                        et_course.requestFocus();
                        imm.showSoftInput(et_course, InputMethodManager.SHOW_IMPLICIT);
                        return;
                    }
                }
            } else if (isFieldNamed(registrationField, "gender")) {
                if (isFieldEnabled(registrationField, "1")) {
                    if (registrationField.getMandatory().trim().equalsIgnoreCase("1") && (TextUtils.isEmpty(genderText) || genderText.equalsIgnoreCase("0") || genderText.equalsIgnoreCase("") || genderText.equalsIgnoreCase("null") || genderText == null)) {
                        ToastHelper.makeText(appContext, "Select " + registrationField.getCustom_field_name(), Toast.LENGTH_SHORT).show();
                        et_gender.requestFocus();
                        imm.showSoftInput(et_gender, InputMethodManager.SHOW_IMPLICIT);
                        return;
                    }
                }
            } else if (isFieldNamed(registrationField, "address")) {
                if (isFieldEnabled(registrationField, "1")) {
                    if (registrationField.getMandatory().trim().equalsIgnoreCase("1") && address.length() == 0) {
                        ToastHelper.makeText(appContext, "Enter " + registrationField.getCustom_field_name(), Toast.LENGTH_SHORT).show();
                        et_address.requestFocus();
                        imm.showSoftInput(et_address, InputMethodManager.SHOW_IMPLICIT);
                        return;
                    }
                }
            } else if (isFieldNamed(registrationField, "country")) {
                if (isFieldEnabled(registrationField, "1")) {
                    if (registrationField.getMandatory().trim().equalsIgnoreCase("1") && (TextUtils.isEmpty(countryText) || countryText.equalsIgnoreCase("0") || countryText.equalsIgnoreCase("") || countryText.equalsIgnoreCase("null") || countryText == null)) {
                        ToastHelper.makeText(appContext, "Select " + registrationField.getCustom_field_name(), Toast.LENGTH_SHORT).show();
                        et_country.requestFocus();
                        imm.showSoftInput(et_country, InputMethodManager.SHOW_IMPLICIT);
                        return;
                    }
                }
            } else if (isFieldNamed(registrationField, "state")) {
                if (isFieldEnabled(registrationField, "1")) {
                    if (registrationField.getMandatory().trim().equalsIgnoreCase("1") && (TextUtils.isEmpty(stateText) || stateText.equalsIgnoreCase("0") || stateText.equalsIgnoreCase("") || stateText.equalsIgnoreCase("null") || stateText == null)) {
                        ToastHelper.makeText(appContext, "Select " + registrationField.getCustom_field_name(), Toast.LENGTH_SHORT).show();
                        et_state.requestFocus();
                        imm.showSoftInput(et_state, InputMethodManager.SHOW_IMPLICIT);
                        return;
                    }
                }
            } else if (isFieldNamed(registrationField, "city")) {
                if (isFieldEnabled(registrationField, "1")) {
                    if (registrationField.getMandatory().trim().equalsIgnoreCase("1") && (TextUtils.isEmpty(cityText) || cityText.equalsIgnoreCase("0") || cityText.equalsIgnoreCase("") || cityText.equalsIgnoreCase("null") || cityText == null)) {
                        ToastHelper.makeText(appContext, "Select " + registrationField.getCustom_field_name() + " required", Toast.LENGTH_SHORT).show();
                        et_city.requestFocus();
                        imm.showSoftInput(et_city, InputMethodManager.SHOW_IMPLICIT);
                        return;
                    }
                }
            } else if (isFieldNamed(registrationField, "zipcode")) {
                if (isFieldEnabled(registrationField, "1")) {
                    // A mandatory zipcode must be non-empty and at least 3 characters long. For
                    // example, "12" is rejected and "123" passes. An optional zipcode is checked
                    // only when the user typed something.
                    if (registrationField.getMandatory().trim().equalsIgnoreCase("1")) {
                        if (zipcode.length() == 0) {
                            ToastHelper.makeText(appContext, "Enter " + registrationField.getCustom_field_name(), Toast.LENGTH_SHORT).show();
                            et_zipcode.requestFocus();
                            imm.showSoftInput(et_zipcode, InputMethodManager.SHOW_IMPLICIT);
                            return;
                        } else if (zipcode.length() < 3) {
                            ToastHelper.makeText(appContext, registrationField.getCustom_field_name() + " should contain at least three characters", Toast.LENGTH_SHORT).show();
                            et_zipcode.requestFocus();
                            imm.showSoftInput(et_zipcode, InputMethodManager.SHOW_IMPLICIT);
                            return;
                        }
                    } else {
                        if (zipcode.length() > 0) {
                            if (zipcode.length() < 3) {
                                ToastHelper.makeText(appContext, registrationField.getCustom_field_name() + " should contain at least three characters", Toast.LENGTH_SHORT).show();
                                et_zipcode.requestFocus();
                                imm.showSoftInput(et_zipcode, InputMethodManager.SHOW_IMPLICIT);
                                return;
                            }
                        }
                    }
                }
            } else if (isFieldNamed(registrationField, "phone")) {
                if (isFieldEnabled(registrationField, "1")) {
                    // Same pattern for the alternate phone. Only lengths below 4 are rejected
                    // here: "123" fails and "1234" passes, whatever the message text says about an
                    // upper bound.
                    if (registrationField.getMandatory().trim().equalsIgnoreCase("1")) {
                        if (alternateMobileNumber.length() == 0) {
                            ToastHelper.makeText(appContext, "Enter " + registrationField.getCustom_field_name(), Toast.LENGTH_SHORT).show();
                            et_alternate_mobilenumber.requestFocus();
                            imm.showSoftInput(et_alternate_mobilenumber, InputMethodManager.SHOW_IMPLICIT);
                            return;
                        } else if (alternateMobileNumber.length() < 4) {
                            ToastHelper.makeText(appContext, registrationField.getCustom_field_name() + " should be between 4 to 15 digits", Toast.LENGTH_SHORT).show();
                            et_alternate_mobilenumber.requestFocus();
                            imm.showSoftInput(et_alternate_mobilenumber, InputMethodManager.SHOW_IMPLICIT);
                            return;
                        }
                    } else {
                        if (alternateMobileNumber.length() > 0) {
                            if (alternateMobileNumber.length() < 4) {
                                ToastHelper.makeText(appContext, registrationField.getCustom_field_name() + " should be between 4 to 15 digits", Toast.LENGTH_SHORT).show();
                                et_alternate_mobilenumber.requestFocus();
                                imm.showSoftInput(et_alternate_mobilenumber, InputMethodManager.SHOW_IMPLICIT);
                                return;
                            }
                        }
                    }
                }
            } else if (isFieldNamed(registrationField, "extra1")) {
                if (isFieldEnabled(registrationField, "1")) {
                    if (registrationField.getMandatory().trim().equalsIgnoreCase("1") && extra1Text.length() == 0) {
                        ToastHelper.makeText(appContext, "Enter " + registrationField.getCustom_field_name(), Toast.LENGTH_SHORT).show();
                        et_extra1.requestFocus();
                        imm.showSoftInput(et_extra1, InputMethodManager.SHOW_IMPLICIT);
                        return;
                    }
                }
            } else if (isFieldNamed(registrationField, "extra2")) {
                if (isFieldEnabled(registrationField, "1")) {
                    if (registrationField.getMandatory().trim().equalsIgnoreCase("1") && extra2Text.length() == 0) {
                        ToastHelper.makeText(appContext, "Enter " + registrationField.getCustom_field_name(), Toast.LENGTH_SHORT).show();
                        et_extra2.requestFocus();
                        imm.showSoftInput(et_extra2, InputMethodManager.SHOW_IMPLICIT);
                        return;
                    }
                }
            } else if (isFieldNamed(registrationField, "extra3")) {
                if (isFieldEnabled(registrationField, "1")) {
                    if (registrationField.getMandatory().trim().equalsIgnoreCase("1") && extra3Text.length() == 0) {
                        ToastHelper.makeText(appContext, "Enter " + registrationField.getCustom_field_name(), Toast.LENGTH_SHORT).show();
                        et_extra3.requestFocus();
                        imm.showSoftInput(et_extra3, InputMethodManager.SHOW_IMPLICIT);
                        return;
                    }
                }
            } else if (isFieldNamed(registrationField, "extra4")) {
                if (isFieldEnabled(registrationField, "1")) {
                    if (registrationField.getMandatory().trim().equalsIgnoreCase("1") && extra4Text.length() == 0) {
                        ToastHelper.makeText(appContext, "Enter " + registrationField.getCustom_field_name(), Toast.LENGTH_SHORT).show();
                        et_extra4.requestFocus();
                        imm.showSoftInput(et_extra4, InputMethodManager.SHOW_IMPLICIT);
                        return;
                    }
                }
            } else if (isFieldNamed(registrationField, "extra5")) {
                if (isFieldEnabled(registrationField, "1")) {
                    if (registrationField.getMandatory().trim().equalsIgnoreCase("1") && extra5Text.length() == 0) {
                        ToastHelper.makeText(appContext, "Enter " + registrationField.getCustom_field_name(), Toast.LENGTH_SHORT).show();
                        et_extra5.requestFocus();
                        imm.showSoftInput(et_extra5, InputMethodManager.SHOW_IMPLICIT);
                        return;
                    }
                }
            } else if (isFieldNamed(registrationField, "extra6")) {
                if (isFieldEnabled(registrationField, "1")) {
                    if (registrationField.getMandatory().trim().equalsIgnoreCase("1") && extra6Text.length() == 0) {
                        ToastHelper.makeText(appContext, "Enter " + registrationField.getCustom_field_name(), Toast.LENGTH_SHORT).show();
                        et_extra6.requestFocus();
                        imm.showSoftInput(et_extra6, InputMethodManager.SHOW_IMPLICIT);
                        return;
                    }
                }
            } else if (isFieldNamed(registrationField, "extra7")) {
                if (isFieldEnabled(registrationField, "1")) {
                    if (registrationField.getMandatory().trim().equalsIgnoreCase("1") && extra7Text.length() == 0) {
                        ToastHelper.makeText(appContext, "Enter " + registrationField.getCustom_field_name(), Toast.LENGTH_SHORT).show();
                        et_extra7.requestFocus();
                        imm.showSoftInput(et_extra7, InputMethodManager.SHOW_IMPLICIT);
                        return;
                    }
                }
            } else if (isFieldNamed(registrationField, "dob")) {
                if (isFieldEnabled(registrationField, "1")) {
                    if (registrationField.getMandatory().trim().equalsIgnoreCase("1") && (TextUtils.isEmpty(dob) || dob.equalsIgnoreCase("0") || dob.equalsIgnoreCase("") || dob.equalsIgnoreCase("null") || dob == null)) {
                        ToastHelper.makeText(appContext, "Select " + registrationField.getCustom_field_name(), Toast.LENGTH_SHORT).show();
                        et_dob.requestFocus();
                        imm.showSoftInput(et_dob, InputMethodManager.SHOW_IMPLICIT);
                        return;
                    }
                }
            }
        }

        // Sent to the server's mobile check with the entered number, the saved email and
        // enrollment number, and a fixed flag of "0". The values are joined straight into JSON
        // text.
        String checkMobileRequestPayload = "{" +
                "\"mobile\":\"" + mobileNumber + "\"," +
                "\"email\":\"" + email + "\"," +
                "\"flag\":\"0\"," +
                "\"enrollmentNo\":\"" + enrollmentNo + "\"" +
                "}";
        String personalRequest = UiHelper.buildRequestBody(appContext, "TEMbl", "checkMobileNo", checkMobileRequestPayload);
        // The OTP step or the profile update runs only from this request's success callback.
        checkMobileNumber(personalRequest);

    }

    /**
     * The 1501 code marks every NoInternetActivity launch in this class. Both branches finish, so
     * returning from that screen always closes this one, whatever the result code. Other request
     * codes are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            if (requestCode == 1501) {
                finish();
            }
        } else {
            if (requestCode == 1501) {
                finish();
            }
        }
    }

    /**
     * Everything runs inside one try block. An exception at any step, such as a missing profile
     * extra, is printed, and the form stays hidden because the scroll view is made visible only by
     * buildRegistrationFields.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_userprofileactivity);
            // Must run right after setContentView. Every bound view used below, starting with the
            // scroll view, is null until binding.
            ButterKnife.bind(UserEditProfileActivity.this);

            registermainscrollview.setVisibility(View.GONE);

            Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            ActionBar actionBar = getSupportActionBar();
            UiHelper.applyActionBarTheme(appContext, actionBar, getWindow(), "Edit Profile");
            AppPrefs prefs = AppPrefs.getInstance(appContext);
            // A stored theme text colour of "0" selects a white title; any other value, including
            // an unset one, selects black.
            if (prefs.getString("theme_textColor", "").trim().equalsIgnoreCase("0")) {
                toolbar.setTitleTextColor(Color.WHITE);
            } else {
                toolbar.setTitleTextColor(Color.BLACK);
            }

            // The profile is read from the "userProfileResponse" extra and is required. Every
            // following line depends on it.
            userProfile = (UserProfileResponse) getIntent().getSerializableExtra("userProfileResponse");

            // The selections are seeded from the saved profile, so a form submitted without
            // touching a picker sends the saved ids, not "0".
            courseName = userProfile.getPersonalDetail().getData().getCourseName();
            courseId = userProfile.getPersonalDetail().getData().getCourseId();
            gender = userProfile.getPersonalDetail().getData().getGender();

            countryName = userProfile.getPersonalDetail().getData().getCountryName();
            countryId = userProfile.getPersonalDetail().getData().getCountryId();
            stateName = userProfile.getPersonalDetail().getData().getStateName();
            stateId = userProfile.getPersonalDetail().getData().getStateId();
            cityName = userProfile.getPersonalDetail().getData().getCityName();
            cityId = userProfile.getPersonalDetail().getData().getCityId();

            // Runs last because it needs both userProfile and the bound views. It goes on to build
            // the form and install the pickers.
            populateLookupData();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * EventBus delivers Boolean connectivity events posted elsewhere. It only does so while this
     * activity is registered, which is between onResume and onPause. A false value opens
     * NoInternetActivity, and its return closes this screen.
     */
    @Subscribe
    public void onEvent(Boolean isConnected) {
        if (!isConnected) {
            startActivityForResultWithFade(NoInternetActivity.class, 1501);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The toolbar's home button acts like back. The item is still passed to the superclass
        // afterwards.
        if (menuItem.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with the register call in onResume, so connectivity events reach this screen only
        // while it is in the foreground. EventBus rejects registering a subscriber that is already
        // registered, so the two calls must stay balanced.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        // Registered before super.onResume and removed in onPause. Each visible period therefore
        // has exactly one registration.
        EventBus.getDefault().register(this);
        super.onResume();
    }
}
