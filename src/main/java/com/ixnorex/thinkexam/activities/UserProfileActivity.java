/*
 * Shows the signed-in user's profile and lets the user replace the profile photo. onCreate keeps
 * every row of the profile layout, then loadProfile posts the stored email to the server.
 * populateProfileFields removes all rows and re-adds only the ones the server marks active, in the
 * server's order, filling each with a value or "-NA-". Tapping the photo opens a gallery picker,
 * then the cropper; onActivityResult compresses the crop to Base64 JPEG and hands it to
 * uploadProfileImage. Request code 1501 (the no-internet screen) closes this screen whatever it
 * returns, and onResume reloads the profile when the "profileupdateornot" preference is "1".
 */
package com.ixnorex.thinkexam.activities;

import retrofit2.Call;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.drawable.DrawableCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dentacme.academy.R;
import com.ixnorex.thinkexam.helper.DBHelper;
import com.ixnorex.thinkexam.pojos.InstituteUrlResponse;
import com.ixnorex.thinkexam.pojos.ProfileImageUpload;
import com.ixnorex.thinkexam.pojos.UserProfileResponse;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import androidx.core.content.FileProvider;

import de.hdodenhof.circleimageview.CircleImageView;

import app.base.BaseActivity;
import app.util.AppPrefs;
import app.util.ApiClient;
import app.util.UiHelper;
import app.form.field.helper.EncryptionHelper;
import com.squareup.picasso.Picasso;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.Callback;
import retrofit2.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the bound views, the kept layout rows and the last profile response; the options menu and
 * the edit screen both read that response.
 */
public class UserProfileActivity extends BaseActivity {

    /**
     * ButterKnife fills each of these views in onCreate. The label views get the server's custom
     * field names and the value views get the user's data, so their layout text is replaced once a
     * profile loads.
     */
    @BindView(R.id.registermainscrollview)
    public ScrollView registermainscrollview;
    @BindView(R.id.name_label_txtView)
    public TextView name_label_txtView;
    @BindView(R.id.name_value_txtView)
    public TextView name_value_txtView;
    @BindView(R.id.email_label_txtView)
    public TextView email_label_txtView;
    @BindView(R.id.email_value_txtView)
    public TextView email_value_txtView;
    @BindView(R.id.mobilenumber_label_txtView)
    public TextView mobilenumber_label_txtView;
    @BindView(R.id.mobilenumber_value_txtView)
    public TextView mobilenumber_value_txtView;
    @BindView(R.id.course_label_txtView)
    public TextView course_label_txtView;
    @BindView(R.id.course_value_txtView)
    public TextView course_value_txtView;
    @BindView(R.id.gender_label_txtView)
    public TextView gender_label_txtView;
    @BindView(R.id.gender_value_txtView)
    public TextView gender_value_txtView;
    @BindView(R.id.address_label_txtView)
    public TextView address_label_txtView;
    @BindView(R.id.address_value_txtView)
    public TextView address_value_txtView;
    @BindView(R.id.country_label_txtView)
    public TextView country_label_txtView;
    @BindView(R.id.country_value_txtView)
    public TextView country_value_txtView;
    @BindView(R.id.state_label_txtView)
    public TextView state_label_txtView;
    @BindView(R.id.state_value_txtView)
    public TextView state_value_txtView;
    @BindView(R.id.city_label_txtView)
    public TextView city_label_txtView;
    @BindView(R.id.city_value_txtView)
    public TextView city_value_txtView;
    @BindView(R.id.zipcode_label_txtView)
    public TextView zipcode_label_txtView;
    @BindView(R.id.zipcode_value_txtView)
    public TextView zipcode_value_txtView;
    @BindView(R.id.alternatenumber_label_txtView)
    public TextView alternatenumber_label_txtView;
    @BindView(R.id.alternatenumber_value_txtView)
    public TextView alternatenumber_value_txtView;
    @BindView(R.id.enrollmentnumber_label_txtView)
    public TextView enrollmentnumber_label_txtView;
    @BindView(R.id.enrollmentnumber_value_txtView)
    public TextView enrollmentnumber_value_txtView;
    @BindView(R.id.extra1_label_txtView)
    public TextView extra1_label_txtView;
    @BindView(R.id.extra1_value_txtView)
    public TextView extra1_value_txtView;
    @BindView(R.id.extra2_label_txtView)
    public TextView extra2_label_txtView;
    @BindView(R.id.extra2_value_txtView)
    public TextView extra2_value_txtView;
    @BindView(R.id.extra3_label_txtView)
    public TextView extra3_label_txtView;
    @BindView(R.id.extra3_value_txtView)
    public TextView extra3_value_txtView;
    @BindView(R.id.extra4_label_txtView)
    public TextView extra4_label_txtView;
    @BindView(R.id.extra4_value_txtView)
    public TextView extra4_value_txtView;
    @BindView(R.id.extra5_label_txtView)
    public TextView extra5_label_txtView;
    @BindView(R.id.extra5_value_txtView)
    public TextView extra5_value_txtView;
    @BindView(R.id.extra6_label_txtView)
    public TextView extra6_label_txtView;
    @BindView(R.id.extra6_value_txtView)
    public TextView extra6_value_txtView;
    @BindView(R.id.extra7_label_txtView)
    public TextView extra7_label_txtView;
    @BindView(R.id.extra7_value_txtView)
    public TextView extra7_value_txtView;
    @BindView(R.id.dob_label_txtView)
    public TextView dob_label_txtView;
    @BindView(R.id.dob_value_txtView)
    public TextView dob_value_txtView;
    /**
     * The photo row shows the picture, or a placeholder when there is none. Its caption is the
     * server's name for the profile picture field, and tapping photo_browse starts the
     * pick-and-crop flow.
     */
    @BindView(R.id.userphoto_imageView)
    public CircleImageView userphoto_imageView;
    @BindView(R.id.userphoto_textView)
    public TextView userphoto_textView;
    @BindView(R.id.photo_browse)
    public TextView photo_browse;

    private DBHelper dbHelper;
    /**
     * Every child of the main linear layout, captured before any is removed. populateProfileFields
     * re-adds them by fixed index (0 to 19 for the data rows, 20 for the photo row), so the layout
     * must keep at least 21 children in that order.
     */
    public View[] layoutViews;
    /**
     * The last successful profile response, or null before the first one arrives. The edit menu
     * item passes it unchanged to the edit screen.
     */
    public UserProfileResponse profileResponse;

    /**
     * Everything runs inside one try block, so an exception at any step is only printed and the
     * later steps are skipped. For example, a layout missing a view would leave the profile
     * unrequested.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_userprofile);
            ButterKnife.bind(this);

            dbHelper = new DBHelper(UserProfileActivity.this);
            // The scroll view stays hidden until populateProfileFields finishes, so the raw layout
            // rows are never shown with their placeholder text.
            registermainscrollview.setVisibility(View.GONE);

            Toolbar toolbar = findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            ActionBar actionBar = getSupportActionBar();
            UiHelper.applyActionBarTheme(appContext, actionBar, getWindow(), "Profile Detail");
            // A stored theme text color of "0" means a white title and overflow icon. Any other
            // value, including the empty default, gives black.
            if (AppPrefs.getInstance(appContext).getString("theme_textColor", "").trim().equalsIgnoreCase("0")) {
                toolbar.setTitleTextColor(Color.WHITE);
                tintOverflowIcon(toolbar, Color.WHITE);
            } else {
                toolbar.setTitleTextColor(Color.BLACK);
                tintOverflowIcon(toolbar, Color.BLACK);
            }

            // Keep the layout's rows so they can be re-added in the order the server lists the fields
            LinearLayout layout = findViewById(R.id.mainllforviews);
            int viewCount = layout.getChildCount();
            // The array is sized from the live child count. A layout change that adds or reorders
            // children shifts the fixed indexes that populateProfileFields uses.
            layoutViews = new View[viewCount];

            for (int i = 0; i < viewCount; i++) {
                layoutViews[i] = layout.getChildAt(i);
            }

            // The request carries only the stored email. With no stored email the server receives
            // an empty string.
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("email", AppPrefs.getInstance(appContext).getString("userEmail", ""));

            // buildRequestBody wraps the JSON with the module and method names as they stand. The
            // result is the raw body string that the profile call sends.
            loadProfile(UiHelper.buildRequestBody(appContext, "TEMbl", "getAllDataRelatedToProfile", jsonObject.toString()));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Sends one profile request and returns without waiting. The callback either fills the screen
     * or, for connection failures, opens the no-internet screen, whose result ends this activity.
     */
    private void loadProfile(String requestBody) {

        // Without a connection no request is made. The no-internet screen is started under 1501,
        // and onActivityResult finishes this activity for any result under that code.
        if (!UiHelper.isNetworkConnected(appContext)) {
            startActivityForResultWithFade(NoInternetActivity.class, 1501);
            return;
        }

        try {
            // The dialog is dismissed in both onResponse and onFailure, so every enqueued call
            // closes it exactly once.
            showProgressDialog();
            ApiClient.getInstance().getApiService(appContext).getUserProfile(requestBody)
                    .enqueue(new Callback<UserProfileResponse>() {
                        @Override
                        public void onResponse(Call<UserProfileResponse> p0, Response<UserProfileResponse> response) {
                            dismissProgressDialog();

                            try {
                                // The field is stored before populating, so the edit menu sees the
                                // new response even if populating throws part way.
                                profileResponse = response.body();

                                // A null body (for example an error status with no parsable body)
                                // shows a retry message and leaves the scroll view hidden.
                                if (profileResponse != null) {
                                    populateProfileFields(profileResponse);
                                } else
                                    UiHelper.showMessageDialog(appContext, "Sorry! Not able to connect to the server. Please try again.");

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFailure(Call<UserProfileResponse> p0, Throwable t) {
                            t.printStackTrace();
                            dismissProgressDialog();

                            // Only timeouts and unknown hosts count as lost connectivity. Other
                            // failures just close the dialog, and the screen stays hidden with no
                            // message.
                            if (t instanceof SocketTimeoutException || t instanceof UnknownHostException)
                                startActivityForResultWithFade(NoInternetActivity.class, 1501);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Toolbar overflow icons can be shared drawables, so the icon is wrapped and mutated before
     * tinting. This keeps the color change off other toolbars that use the same icon.
     */
    public static void tintOverflowIcon(Toolbar myToolbar, final int color) {
        Drawable overflowIcon = myToolbar.getOverflowIcon();
        // Some toolbars have no overflow icon yet; in that case nothing is tinted and the call is
        // a no-op.
        if (overflowIcon != null) {
            Drawable drawable = DrawableCompat.wrap(overflowIcon);
            DrawableCompat.setTint(drawable.mutate(), color);
            myToolbar.setOverflowIcon(drawable);
        }
    }

    /**
     * Rebuilds the visible list from the response in two passes. The first pass finds the profile
     * picture caption, and the second adds one row per active field in the order the server lists
     * the fields. Only after both passes does the scroll view appear, so any exception here leaves
     * it hidden.
     */
    public void populateProfileFields(UserProfileResponse profiledata) {

        LinearLayout llMain = findViewById(R.id.mainllforviews);
        // Removing all children detaches the kept rows, which is what lets a second call (after a
        // reload from onResume) add them again. Adding a view that still has a parent throws.
        llMain.removeAllViews();

        UserProfileResponse.RegistrationFields field;
        String profilePicField = null;
        // If several fields match, the last one's trimmed name wins. If none matches,
        // profilePicField stays null and is passed to the caption as is.
        for (int i = 0; i < profiledata.getRegistration_fields().size(); i++) {
            field = profiledata.getRegistration_fields().get(i);
            if (EncryptionHelper.matchesFieldName(field, "profile picture"))
                profilePicField = field.getCustom_field_name().trim();
        }
        // The photo row is always added first, whatever the server says about the picture field's
        // status.
        llMain.addView(layoutViews[20]);
        userphoto_textView.setText(profilePicField);

        // TextUtils.isEmpty is true for null, so the equalsIgnoreCase calls run only on non-empty
        // strings. A path of "0" or "null" in any letter case, such as "NULL", also shows the
        // placeholder.
        if (TextUtils.isEmpty(profiledata.getPersonalDetail().getData().getImgPath()) || profiledata.getPersonalDetail().getData().getImgPath().equalsIgnoreCase("0") ||
                profiledata.getPersonalDetail().getData().getImgPath().equalsIgnoreCase("")
                || profiledata.getPersonalDetail().getData().getImgPath().equalsIgnoreCase("null") || profiledata.getPersonalDetail().getData().getImgPath() == null) {

            userphoto_imageView.setImageResource(R.mipmap.user_photo_upload);

        }else {
            // Picasso loads the image on its own thread and sets it into the view later. onError
            // puts the placeholder back so a broken URL does not leave the view empty.
            Picasso.get().load(profiledata.getPersonalDetail().getData().getImgPath())
                    .into(userphoto_imageView, new com.squareup.picasso.Callback() {
                        @Override
                        public void onError(Exception e) {
                            userphoto_imageView.setImageResource(R.mipmap.user_photo_upload);

                        }

                        @Override
                        public void onSuccess() {

                        }
                    });
        }


        // Each registration field is tested against the names in a fixed order, and only the first
        // branch that matches runs. A field matching none of the names adds no row. A name listed
        // twice with status "1" would add the same row twice, and that throws because the row
        // already has a parent.
        for (int i = 0; i < profiledata.getRegistration_fields().size(); i++) {
            field = profiledata.getRegistration_fields().get(i);
            if (EncryptionHelper.matchesFieldName(field, "name")) {
                // Only a status of "1" shows the row, so inactive fields are simply left out of
                // the rebuilt list.
                if (EncryptionHelper.matchesFieldStatus(field, "1")) {
                    llMain.addView(layoutViews[0]);
                    // The label comes from the server's custom name rather than the layout, so an
                    // institute can rename a field without an app change.
                    name_label_txtView.setText(field.getCustom_field_name().trim());
                    // Every row uses the same empty test. For example, a name of "0" or "null", or
                    // a missing name, shows "-NA-", while "Asha" is shown as is.
                    if (TextUtils.isEmpty(profiledata.getPersonalDetail().getData().getName()) || profiledata.getPersonalDetail().getData().getName().equalsIgnoreCase("0") || profiledata.getPersonalDetail().getData().getName().equalsIgnoreCase("") || profiledata.getPersonalDetail().getData().getName().equalsIgnoreCase("null") || profiledata.getPersonalDetail().getData().getName() == null)
                        name_value_txtView.setText("-NA-");
                    else
                        name_value_txtView.setText(profiledata.getPersonalDetail().getData().getName());

                    // Fonts are applied each time a row is added, so a row added again after a
                    // reload keeps the regular font.
                    UiHelper.applyRegularFont(appContext, name_label_txtView);
                    UiHelper.applyRegularFont(appContext, name_value_txtView);
                }
            } else if (EncryptionHelper.matchesFieldName(field, "email")) {
                if (EncryptionHelper.matchesFieldStatus(field, "1")) {
                    llMain.addView(layoutViews[1]);
                    email_label_txtView.setText(field.getCustom_field_name().trim());
                    if (TextUtils.isEmpty(profiledata.getPersonalDetail().getData().getEmail()) || profiledata.getPersonalDetail().getData().getEmail().equalsIgnoreCase("0") || profiledata.getPersonalDetail().getData().getEmail().equalsIgnoreCase("") || profiledata.getPersonalDetail().getData().getEmail().equalsIgnoreCase("null") || profiledata.getPersonalDetail().getData().getEmail() == null)
                        email_value_txtView.setText("-NA-");
                    else
                        email_value_txtView.setText(profiledata.getPersonalDetail().getData().getEmail());

                    UiHelper.applyRegularFont(appContext, email_label_txtView);
                    UiHelper.applyRegularFont(appContext, email_value_txtView);
                }
            } else if (EncryptionHelper.matchesFieldName(field, "mobile")) {
                if (EncryptionHelper.matchesFieldStatus(field, "1")) {
                    llMain.addView(layoutViews[2]);
                    mobilenumber_label_txtView.setText(field.getCustom_field_name().trim());
                    if (TextUtils.isEmpty(profiledata.getPersonalDetail().getData().getMobile()) || profiledata.getPersonalDetail().getData().getMobile().equalsIgnoreCase("0") || profiledata.getPersonalDetail().getData().getMobile().equalsIgnoreCase("") || profiledata.getPersonalDetail().getData().getMobile().equalsIgnoreCase("null") || profiledata.getPersonalDetail().getData().getMobile() == null)
                        mobilenumber_value_txtView.setText("-NA-");
                    else
                        mobilenumber_value_txtView.setText(profiledata.getPersonalDetail().getData().getMobile());

                    UiHelper.applyRegularFont(appContext, mobilenumber_label_txtView);
                    UiHelper.applyRegularFont(appContext, mobilenumber_value_txtView);
                }
            } else if (EncryptionHelper.matchesFieldName(field, "group")) {
                // The "group" field fills the course row with the course name, not with a group
                // value.
                if (EncryptionHelper.matchesFieldStatus(field, "1")) {
                    llMain.addView(layoutViews[3]);
                    course_label_txtView.setText(field.getCustom_field_name().trim());
                    if (TextUtils.isEmpty(profiledata.getPersonalDetail().getData().getCourseName()) ||
                            profiledata.getPersonalDetail().getData().getCourseName().equalsIgnoreCase("0") ||
                            profiledata.getPersonalDetail().getData().getCourseName().equalsIgnoreCase("")
                            || profiledata.getPersonalDetail().getData().getCourseName().equalsIgnoreCase("null") || profiledata.getPersonalDetail().getData().getCourseName() == null)
                        course_value_txtView.setText("-NA-");
                    else
                        course_value_txtView.setText(profiledata.getPersonalDetail().getData().getCourseName());

                    UiHelper.applyRegularFont(appContext, course_label_txtView);
                    UiHelper.applyRegularFont(appContext, course_value_txtView);
                }
            } else if (EncryptionHelper.matchesFieldName(field, "gender")) {
                if (EncryptionHelper.matchesFieldStatus(field, "1")) {
                    llMain.addView(layoutViews[4]);
                    gender_label_txtView.setText(field.getCustom_field_name().trim());
                    if (TextUtils.isEmpty(profiledata.getPersonalDetail().getData().getGender()) ||
                            profiledata.getPersonalDetail().getData().getGender().equalsIgnoreCase("0") || profiledata.getPersonalDetail().getData().getGender().equalsIgnoreCase("") || profiledata.getPersonalDetail().getData().getGender().equalsIgnoreCase("null") || profiledata.getPersonalDetail().getData().getGender() == null) {
                        gender_value_txtView.setText("-NA-");
                    } else
                        gender_value_txtView.setText(profiledata.getPersonalDetail().getData().getGender());

                    UiHelper.applyRegularFont(appContext, gender_label_txtView);
                    UiHelper.applyRegularFont(appContext, gender_value_txtView);
                }
            } else if (EncryptionHelper.matchesFieldName(field, "address")) {
                if (EncryptionHelper.matchesFieldStatus(field, "1")) {
                    llMain.addView(layoutViews[5]);
                    address_label_txtView.setText(field.getCustom_field_name().trim());
                    if (TextUtils.isEmpty(profiledata.getPersonalDetail().getData().getAddress()) ||
                            profiledata.getPersonalDetail().getData().getAddress().equalsIgnoreCase("0") ||
                            profiledata.getPersonalDetail().getData().getAddress().equalsIgnoreCase("") || profiledata.getPersonalDetail().getData().getAddress().equalsIgnoreCase("null") || profiledata.getPersonalDetail().getData().getAddress() == null)
                        address_value_txtView.setText("-NA-");
                    else
                        address_value_txtView.setText(profiledata.getPersonalDetail().getData().getAddress());

                    UiHelper.applyRegularFont(appContext, address_label_txtView);
                    UiHelper.applyRegularFont(appContext, address_value_txtView);
                }
            } else if (EncryptionHelper.matchesFieldName(field, "country")) {
                if (EncryptionHelper.matchesFieldStatus(field, "1")) {
                    llMain.addView(layoutViews[6]);
                    country_label_txtView.setText(field.getCustom_field_name().trim());
                    if (TextUtils.isEmpty(profiledata.getPersonalDetail().getData().getCountryName())
                            || profiledata.getPersonalDetail().getData().getCountryName().equalsIgnoreCase("0") || profiledata.getPersonalDetail().getData().getCountryName().equalsIgnoreCase("") || profiledata.getPersonalDetail().getData().getCountryName().equalsIgnoreCase("null") || profiledata.getPersonalDetail().getData().getCountryName() == null)
                        country_value_txtView.setText("-NA-");
                    else
                        country_value_txtView.setText(profiledata.getPersonalDetail().getData().getCountryName());

                    UiHelper.applyRegularFont(appContext, country_label_txtView);
                    UiHelper.applyRegularFont(appContext, country_value_txtView);
                }
            } else if (EncryptionHelper.matchesFieldName(field, "state")) {
                if (EncryptionHelper.matchesFieldStatus(field, "1")) {
                    llMain.addView(layoutViews[7]);
                    state_label_txtView.setText(field.getCustom_field_name().trim());
                    if (TextUtils.isEmpty(profiledata.getPersonalDetail().getData().getStateName())
                            || profiledata.getPersonalDetail().getData().getStateName().equalsIgnoreCase("0") || profiledata.getPersonalDetail().getData().getStateName().equalsIgnoreCase("") || profiledata.getPersonalDetail().getData().getStateName().equalsIgnoreCase("null") || profiledata.getPersonalDetail().getData().getStateName() == null)
                        state_value_txtView.setText("-NA-");
                    else
                        state_value_txtView.setText(profiledata.getPersonalDetail().getData().getStateName());

                    UiHelper.applyRegularFont(appContext, state_label_txtView);
                    UiHelper.applyRegularFont(appContext, state_value_txtView);
                }
            } else if (EncryptionHelper.matchesFieldName(field, "city")) {
                if (EncryptionHelper.matchesFieldStatus(field, "1")) {
                    llMain.addView(layoutViews[8]);
                    city_label_txtView.setText(field.getCustom_field_name().trim());
                    if (TextUtils.isEmpty(profiledata.getPersonalDetail().getData().getCityName())
                            || profiledata.getPersonalDetail().getData().getCityName().equalsIgnoreCase("0") || profiledata.getPersonalDetail().getData().getCityName().equalsIgnoreCase("") || profiledata.getPersonalDetail().getData().getCityName().equalsIgnoreCase("null") || profiledata.getPersonalDetail().getData().getCityName() == null)
                        city_value_txtView.setText("-NA-");
                    else
                        city_value_txtView.setText(profiledata.getPersonalDetail().getData().getCityName());

                    UiHelper.applyRegularFont(appContext, city_label_txtView);
                    UiHelper.applyRegularFont(appContext, city_value_txtView);
                }
            } else if (EncryptionHelper.matchesFieldName(field, "zipcode")) {
                // A zipcode of "0" counts as empty and shows "-NA-", so a real all-zero value
                // would not appear.
                if (EncryptionHelper.matchesFieldStatus(field, "1")) {
                    llMain.addView(layoutViews[9]);
                    zipcode_label_txtView.setText(field.getCustom_field_name().trim());
                    if (TextUtils.isEmpty(profiledata.getPersonalDetail().getData().getZipcode())
                            || profiledata.getPersonalDetail().getData().getZipcode().equalsIgnoreCase("0") || profiledata.getPersonalDetail().getData().getZipcode().equalsIgnoreCase("") || profiledata.getPersonalDetail().getData().getZipcode().equalsIgnoreCase("null") || profiledata.getPersonalDetail().getData().getZipcode() == null)
                        zipcode_value_txtView.setText("-NA-");
                    else
                        zipcode_value_txtView.setText(profiledata.getPersonalDetail().getData().getZipcode());

                    UiHelper.applyRegularFont(appContext, zipcode_label_txtView);
                    UiHelper.applyRegularFont(appContext, zipcode_value_txtView);
                }
            } else if (EncryptionHelper.matchesFieldName(field, "phone")) {
                if (EncryptionHelper.matchesFieldStatus(field, "1")) {
                    llMain.addView(layoutViews[10]);
                    alternatenumber_label_txtView.setText(field.getCustom_field_name().trim());
                    if (TextUtils.isEmpty(profiledata.getPersonalDetail().getData().getPhone())
                            || profiledata.getPersonalDetail().getData().getPhone().equalsIgnoreCase("0") || profiledata.getPersonalDetail().getData().getPhone().equalsIgnoreCase("") || profiledata.getPersonalDetail().getData().getPhone().equalsIgnoreCase("null") || profiledata.getPersonalDetail().getData().getPhone() == null)
                        alternatenumber_value_txtView.setText("-NA-");
                    else
                        alternatenumber_value_txtView.setText(profiledata.getPersonalDetail().getData().getPhone());

                    UiHelper.applyRegularFont(appContext, alternatenumber_label_txtView);
                    UiHelper.applyRegularFont(appContext, alternatenumber_value_txtView);
                }
            } else if (EncryptionHelper.matchesFieldName(field, "enrollment number")) {
                if (EncryptionHelper.matchesFieldStatus(field, "1")) {
                    llMain.addView(layoutViews[11]);
                    enrollmentnumber_label_txtView.setText(field.getCustom_field_name().trim());
                    if (TextUtils.isEmpty(profiledata.getPersonalDetail().getData().getEnrollmentNo())
                            || profiledata.getPersonalDetail().getData().getEnrollmentNo().equalsIgnoreCase("0") || profiledata.getPersonalDetail().getData().getEnrollmentNo().equalsIgnoreCase("") || profiledata.getPersonalDetail().getData().getEnrollmentNo().equalsIgnoreCase("null") || profiledata.getPersonalDetail().getData().getEnrollmentNo() == null)
                        enrollmentnumber_value_txtView.setText("-NA-");
                    else
                        enrollmentnumber_value_txtView.setText(profiledata.getPersonalDetail().getData().getEnrollmentNo());

                    UiHelper.applyRegularFont(appContext, enrollmentnumber_label_txtView);
                    UiHelper.applyRegularFont(appContext, enrollmentnumber_value_txtView);
                }
            } else if (EncryptionHelper.matchesFieldName(field, "extra1")) {
                if (EncryptionHelper.matchesFieldStatus(field, "1")) {
                    llMain.addView(layoutViews[12]);
                    extra1_label_txtView.setText(field.getCustom_field_name().trim());
                    if (TextUtils.isEmpty(profiledata.getPersonalDetail().getData().getExtra1())
                            || profiledata.getPersonalDetail().getData().getExtra1().equalsIgnoreCase("0") || profiledata.getPersonalDetail().getData().getExtra1().equalsIgnoreCase("") || profiledata.getPersonalDetail().getData().getExtra1().equalsIgnoreCase("null") || profiledata.getPersonalDetail().getData().getExtra1() == null)
                        extra1_value_txtView.setText("-NA-");
                    else
                        extra1_value_txtView.setText(profiledata.getPersonalDetail().getData().getExtra1());

                    UiHelper.applyRegularFont(appContext, extra1_label_txtView);
                    UiHelper.applyRegularFont(appContext, extra1_value_txtView);
                }
            } else if (EncryptionHelper.matchesFieldName(field, "extra2")) {
                if (EncryptionHelper.matchesFieldStatus(field, "1")) {
                    llMain.addView(layoutViews[13]);
                    extra2_label_txtView.setText(field.getCustom_field_name().trim());
                    if (TextUtils.isEmpty(profiledata.getPersonalDetail().getData().getExtra2())
                            || profiledata.getPersonalDetail().getData().getExtra2().equalsIgnoreCase("0") || profiledata.getPersonalDetail().getData().getExtra2().equalsIgnoreCase("") || profiledata.getPersonalDetail().getData().getExtra2().equalsIgnoreCase("null") || profiledata.getPersonalDetail().getData().getExtra2() == null)
                        extra2_value_txtView.setText("-NA-");
                    else
                        extra2_value_txtView.setText(profiledata.getPersonalDetail().getData().getExtra2());

                    UiHelper.applyRegularFont(appContext, extra2_label_txtView);
                    UiHelper.applyRegularFont(appContext, extra2_value_txtView);
                }
            } else if (EncryptionHelper.matchesFieldName(field, "extra3")) {
                if (EncryptionHelper.matchesFieldStatus(field, "1")) {
                    llMain.addView(layoutViews[14]);
                    extra3_label_txtView.setText(field.getCustom_field_name().trim());
                    if (TextUtils.isEmpty(profiledata.getPersonalDetail().getData().getExtra3())
                            || profiledata.getPersonalDetail().getData().getExtra3().equalsIgnoreCase("0") || profiledata.getPersonalDetail().getData().getExtra3().equalsIgnoreCase("") || profiledata.getPersonalDetail().getData().getExtra3().equalsIgnoreCase("null") || profiledata.getPersonalDetail().getData().getExtra3() == null)
                        extra3_value_txtView.setText("-NA-");
                    else
                        extra3_value_txtView.setText(profiledata.getPersonalDetail().getData().getExtra3());

                    UiHelper.applyRegularFont(appContext, extra3_label_txtView);
                    UiHelper.applyRegularFont(appContext, extra3_value_txtView);
                }
            } else if (EncryptionHelper.matchesFieldName(field, "extra4")) {
                if (EncryptionHelper.matchesFieldStatus(field, "1")) {
                    llMain.addView(layoutViews[15]);
                    extra4_label_txtView.setText(field.getCustom_field_name().trim());
                    if (TextUtils.isEmpty(profiledata.getPersonalDetail().getData().getExtra4())
                            || profiledata.getPersonalDetail().getData().getExtra4().equalsIgnoreCase("0") || profiledata.getPersonalDetail().getData().getExtra4().equalsIgnoreCase("") || profiledata.getPersonalDetail().getData().getExtra4().equalsIgnoreCase("null") || profiledata.getPersonalDetail().getData().getExtra4() == null)
                        extra4_value_txtView.setText("-NA-");
                    else
                        extra4_value_txtView.setText(profiledata.getPersonalDetail().getData().getExtra4());

                    UiHelper.applyRegularFont(appContext, extra4_label_txtView);
                    UiHelper.applyRegularFont(appContext, extra4_value_txtView);
                }
            } else if (EncryptionHelper.matchesFieldName(field, "extra5")) {
                if (EncryptionHelper.matchesFieldStatus(field, "1")) {
                    llMain.addView(layoutViews[16]);
                    extra5_label_txtView.setText(field.getCustom_field_name().trim());
                    if (TextUtils.isEmpty(profiledata.getPersonalDetail().getData().getExtra5())
                            || profiledata.getPersonalDetail().getData().getExtra5().equalsIgnoreCase("0") || profiledata.getPersonalDetail().getData().getExtra5().equalsIgnoreCase("") || profiledata.getPersonalDetail().getData().getExtra5().equalsIgnoreCase("null") || profiledata.getPersonalDetail().getData().getExtra5() == null)
                        extra5_value_txtView.setText("-NA-");
                    else
                        extra5_value_txtView.setText(profiledata.getPersonalDetail().getData().getExtra5());

                    UiHelper.applyRegularFont(appContext, extra5_label_txtView);
                    UiHelper.applyRegularFont(appContext, extra5_value_txtView);
                }
            }else if (EncryptionHelper.matchesFieldName(field, "extra6")) {
                if (EncryptionHelper.matchesFieldStatus(field, "1")) {
                    llMain.addView(layoutViews[17]);
                    extra6_label_txtView.setText(field.getCustom_field_name().trim());
                    if (TextUtils.isEmpty(profiledata.getPersonalDetail().getData().getExtra6())
                            || profiledata.getPersonalDetail().getData().getExtra6().equalsIgnoreCase("0") || profiledata.getPersonalDetail().getData().getExtra6().equalsIgnoreCase("") || profiledata.getPersonalDetail().getData().getExtra6().equalsIgnoreCase("null") || profiledata.getPersonalDetail().getData().getExtra6() == null)
                        extra6_value_txtView.setText("-NA-");
                    else
                        extra6_value_txtView.setText(profiledata.getPersonalDetail().getData().getExtra6());

                    UiHelper.applyRegularFont(appContext, extra6_label_txtView);
                    UiHelper.applyRegularFont(appContext, extra6_value_txtView);
                }
            }else if (EncryptionHelper.matchesFieldName(field, "extra7")) {
                if (EncryptionHelper.matchesFieldStatus(field, "1")) {
                    llMain.addView(layoutViews[18]);
                    extra7_label_txtView.setText(field.getCustom_field_name().trim());
                    if (TextUtils.isEmpty(profiledata.getPersonalDetail().getData().getExtra7())
                            || profiledata.getPersonalDetail().getData().getExtra7().equalsIgnoreCase("0") || profiledata.getPersonalDetail().getData().getExtra7().equalsIgnoreCase("") || profiledata.getPersonalDetail().getData().getExtra7().equalsIgnoreCase("null") || profiledata.getPersonalDetail().getData().getExtra7() == null)
                        extra7_value_txtView.setText("-NA-");
                    else
                        extra7_value_txtView.setText(profiledata.getPersonalDetail().getData().getExtra7());

                    UiHelper.applyRegularFont(appContext, extra7_label_txtView);
                    UiHelper.applyRegularFont(appContext, extra7_value_txtView);
                }
            }
             else if (EncryptionHelper.matchesFieldName(field, "dob")) {
                // Date of birth uses row 19 and is shown as the server's string with no date
                // formatting.
                if (EncryptionHelper.matchesFieldStatus(field, "1")) {
                    llMain.addView(layoutViews[19]);
                    dob_label_txtView.setText(field.getCustom_field_name().trim());
                    if (TextUtils.isEmpty(profiledata.getPersonalDetail().getData().getDob())
                            || profiledata.getPersonalDetail().getData().getDob().equalsIgnoreCase("0") || profiledata.getPersonalDetail().getData().getDob().equalsIgnoreCase("") ||
                            profiledata.getPersonalDetail().getData().getDob().equalsIgnoreCase("null") || profiledata.getPersonalDetail().getData().getDob() == null)
                        dob_value_txtView.setText("-NA-");
                    else
                        dob_value_txtView.setText(profiledata.getPersonalDetail().getData().getDob());

                    UiHelper.applyRegularFont(appContext, dob_label_txtView);
                    UiHelper.applyRegularFont(appContext, dob_value_txtView);
                }
            }
        }

        // This line is reached only if both passes finish without throwing.
        registermainscrollview.setVisibility(View.VISIBLE);
    }

    /**
     * Handles three request codes. 1501 is the no-internet screen, 2 is the gallery pick and 203
     * is the crop result. Picks and crops that the user cancels (a result other than OK) do
     * nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            // Code 1501 finishes the activity here on success, and again in the outer else-if on
            // any other result, so returning from the no-internet screen always closes the
            // profile.
            if (requestCode == 1501) {
                finish();
            } else if (requestCode == 2) {
                // The picked image's URI from the returned intent is passed to the cropper with
                // guidelines shown. Its result returns to this method under 203.
                CropImage.activity(data.getData()).setGuidelines(CropImageView.Guidelines.ON).start(this);
            } else if (requestCode == 203) {
                    // The crop result URI is read outside the try, so a failure here is not caught
                    // by the IOException handler below.
                    Uri resultUri = CropImage.getActivityResult(data).getUri();
                try {
                    // The full cropped bitmap is read through the content resolver; an IOException
                    // from reading it only prints and skips the upload.
                    Bitmap bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), resultUri);
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    // JPEG quality 70 shrinks the upload; the view below shows the uncompressed
                    // bitmap, not the compressed bytes.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 70, stream);

                    // The new picture shows right away, before the server confirms the upload.
                    userphoto_imageView.setImageBitmap(bitmap);
                    // NO_WRAP keeps the Base64 text on one line. The Base64 alphabet has no quotes
                    // or backslashes, so concatenating it into the JSON string below still gives
                    // valid JSON.
                    String encodedImage = new String(Base64.encode(stream.toByteArray(), Base64.NO_WRAP));
                    String imageJson = "{\"imageData\":\"" + encodedImage + "\"}";
                    // The request body is built the same way as the profile request, with the
                    // module and method names passed as they stand.
                    uploadProfileImage(UiHelper.buildRequestBody(appContext, "TEMbl", "saveImageData", imageJson));
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } else if (requestCode == 1501) {
            finish();
        }
    }

    /**
     * Uploads the encoded crop and, on success, stores the returned picture path. It shares the
     * connectivity handling of loadProfile, including a no-internet redirect that ends this
     * activity.
     */
    private void uploadProfileImage(final String requestBody) {

        if (!UiHelper.isNetworkConnected(appContext)) {
            startActivityForResultWithFade(NoInternetActivity.class, 1501);
            return;
        }

        try {
            showProgressDialog();
            // The call is enqueued and returns at once, so the photo already shown may differ from
            // the server's copy if the upload fails.
            ApiClient.getInstance().getApiService(appContext).uploadProfileImage(requestBody)
                    .enqueue(new Callback<ProfileImageUpload>() {
                        @Override
                        public void onResponse(Call<ProfileImageUpload> p0, Response<ProfileImageUpload> response) {
                            dismissProgressDialog();

                            try {
                                ProfileImageUpload profileImageUpload = response.body();

                                // A null body shows the connection dialog. Exceptions from missing
                                // fields such as a null result are caught and only printed.
                                if (profileImageUpload != null) {
                                    // The access token, when present, is saved before the result is
                                    // checked, so it is kept even when the result is "no_record" or
                                    // "error".
                                    if (profileImageUpload.getACCESS_TOKEN() != null)
                                        AppPrefs.getInstance(appContext).putString("ACCESS_TOKEN", profileImageUpload.getACCESS_TOKEN().trim());
                                    // The result and status texts are trimmed and compared without
                                    // case, so " SUCCESS " also counts as success.
                                    if (profileImageUpload.getResult().trim().equalsIgnoreCase("no_record"))
                                        UiHelper.showMessageDialog(appContext, "No Record Found");
                                    else if (profileImageUpload.getResult().trim().equalsIgnoreCase("error"))
                                        UiHelper.showMessageDialog(appContext, "Error Occured");
                                    else {
                                        // Any status other than success, after a result that is
                                        // neither "no_record" nor "error", gives no message at
                                        // all.
                                        if (profileImageUpload.getData().getStatus().trim().equalsIgnoreCase("success")) {
                                            // The new picture path is saved under "userprofilePic"
                                            // so other screens that read that preference can show
                                            // it.
                                            AppPrefs.getInstance(appContext).putString("userprofilePic", profileImageUpload.getData().getProfilePic().trim());
                                            Toast.makeText(appContext, "Profile picture updated successfully", Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                } else
                                    UiHelper.showMessageDialog(appContext, "Sorry! Not able to connect to the server. Please try again.");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFailure(Call<ProfileImageUpload> p0, Throwable t) {
                            // As in loadProfile, only timeouts and unknown hosts open the
                            // no-internet screen; other failures end silently after the dialog
                            // closes.
                            t.printStackTrace();
                            dismissProgressDialog();

                            if (t instanceof SocketTimeoutException || t instanceof UnknownHostException)
                                startActivityForResultWithFade(NoInternetActivity.class, 1501);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * EventBus delivers Boolean reachability events only while this activity is registered,
     * between onResume and onPause. A false value sends the user to the no-internet screen, and
     * its result then finishes this activity.
     */
    @Subscribe
    public void onEvent(Boolean isServerReachable) {
        if (!isServerReachable)
            startActivityForResultWithFade(NoInternetActivity.class, 1501);
    }

    /**
     * Opens the gallery under request 2. The chosen image comes back in onActivityResult as the
     * returned intent's data URI and goes on to the cropper.
     */
    @OnClick(R.id.photo_browse)
    public void photo_browse_click() {

        try {
            // ACTION_PICK on the external images collection lets the user pick an existing photo.
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            // The temp file path is set as EXTRA_OUTPUT, but onActivityResult reads the picked URI
            // from the returned intent, not this file.
            File file = new File(appContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "temp_gallery.jpg");

            // From Android N on, file URIs are blocked from crossing app boundaries, so a
            // FileProvider content URI is used there. Older versions get a plain file URI.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // getUriForFile throws unless a FileProvider is declared with exactly this
                // authority covering that directory; the catch below turns that failure into a
                // toast.
                Uri imageUri = FileProvider.getUriForFile(appContext, "com.dentacme.academy.provider", file);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            } else
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));


            startActivityForResult(intent, 2);

        } catch (Exception e) {
            // Every exception from building or starting the pick intent, including no gallery app,
            // ends here with a toast and no retry.
            Toast.makeText(appContext, "Some Error Occured With your Mobile!! Please Enable Gallery First!!", Toast.LENGTH_SHORT).show();

        }
    }


    /**
     * Registers for EventBus before the network check, so onPause can always unregister.
     * Registering twice without unregistering would throw.
     */
    @Override
    public void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);

        // A missing connection opens the no-internet screen under 1501 and skips the reload,
        // leaving the "profileupdateornot" flag unchanged.
        if (!UiHelper.isNetworkConnected(appContext)) {
            startActivityForResultWithFade(NoInternetActivity.class, 1501);
            return;
        }

        // Only the exact value "1" reloads. For example, after another screen stores "1", coming
        // back here fetches fresh data once and the flag is reset to "0".
        if (AppPrefs.getInstance(appContext).getString("profileupdateornot", "").equals("1")) {

            // Hiding the list first keeps stale values off screen until populateProfileFields
            // shows the new ones.
            registermainscrollview.setVisibility(View.GONE);
            JSONObject jsonObject = new JSONObject();
            try {
                // A JSONException is only printed; the request then goes out with an empty JSON
                // object.
                jsonObject.put("email", AppPrefs.getInstance(appContext).getString("userEmail", ""));
            } catch (JSONException e) {
                e.printStackTrace();
            }

            loadProfile(UiHelper.buildRequestBody(appContext, "TEMbl", "getAllDataRelatedToProfile", jsonObject.toString()));
            // The flag is reset right after the request is enqueued, not when it succeeds, so a
            // failed reload is not retried on the next resume.
            AppPrefs.getInstance(appContext).putString("profileupdateornot", "0");
        }
    }

    /**
     * Unregistering here pairs with the register in onResume, so no reachability events arrive
     * while the screen is in the background.
     */
    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Starts from the full menu and hides items that the stored panel settings mark inactive. The
     * result is always true, so the menu is always shown.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.profile_menu, menu);
        try {
            // The panel data comes from preferences. If it is missing or malformed, the exception
            // is printed and both items stay visible.
            InstituteUrlResponse.DynStuPanelData dynStuPanelData = AppPrefs.getInstance(appContext).getDynStuPanelData("DynStuPanelData");
            MenuItem editProfileMenu = menu.findItem(R.id.edit_profile_option);
            MenuItem resetPasswordMenu = menu.findItem(R.id.reset_password_option);
            // The actions are a JSON string. For example,
            // {"general":{"isActive":"0"},"security":{"isActive":"1"}} hides edit profile and
            // keeps reset password.
            JSONObject jsonObject = new JSONObject(dynStuPanelData.getProfile().getActions());
            // "general" is read first, so a missing "general" object throws before "security" is
            // checked and nothing is hidden. A missing "security" object throws only after edit
            // profile may already be hidden.
            if (jsonObject.getJSONObject("general").getString("isActive").equals("0")) {
                editProfileMenu.setVisible(false);
            }
            if (jsonObject.getJSONObject("security").getString("isActive").equals("0")) {
                resetPasswordMenu.setVisible(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return true;
    }

    /**
     * Each item either starts a screen through the shared intent at the end, shows the logout
     * dialog, or is handed to the base class.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The home item is not matched below, so after going back it falls through to the final
        // else and returns the base class's result.
        if (id == android.R.id.home) {
            onBackPressed();
        }

        Intent intent;

        // The edit screen gets the last profile response as an extra. Before the first response
        // arrives this extra is null.
        if (id == R.id.edit_profile_option) {
            intent = new Intent(appContext, UserEditProfileActivity.class)
                    .putExtra("userProfileResponse", profileResponse);
        } else if (id == R.id.reset_password_option) {
            intent = new Intent(appContext, ResetPasswordActivity.class);
        } else if (id == R.id.log_out_option) {
            // Logout returns early because it shows a dialog instead of starting a screen through
            // the shared intent below.
            showLogoutDialog();
            return true;
        } else
            return super.onOptionsItemSelected(item);

        // This line is reached only when intent was set by the edit or reset-password branch, so
        // it is never used unassigned.
        startIntentWithFade(intent);
        return true;
    }

}
