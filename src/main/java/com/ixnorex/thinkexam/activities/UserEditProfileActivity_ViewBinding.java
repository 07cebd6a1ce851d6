/*
 * Connects the edit-profile activity to its layout. The constructor looks up each required view by
 * id under a root view, stores it in the matching field of the activity, and routes clicks on the
 * submit button to btn_submit_click. The lookups use ButterKnife's Utils, which throw when a view
 * is missing or has the wrong type, naming the field in the message. unbind reverses this once: it
 * nulls every field and detaches the click listener, and any later call throws.
 */
package com.ixnorex.thinkexam.activities;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dentacme.academy.R;
import com.google.android.material.textfield.TextInputLayout;

public class UserEditProfileActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the binding as already
   * released.
   */
  private UserEditProfileActivity target;

  /**
   * Second reference to the submit button, kept so unbind can still remove its listener after the
   * activity's own btn_submit field has been nulled.
   */
  private View btnSubmitView;

  /**
   * Uses the window's decor view as the search root, so the activity's content must already be
   * set, otherwise the required lookups below fail.
   */
  public UserEditProfileActivity_ViewBinding(UserEditProfileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The target is final because the click listener below captures it; source may be any view that
   * contains every id looked up here.
   */
  public UserEditProfileActivity_ViewBinding(final UserEditProfileActivity target, View source) {
    this.target = target;

    // Holds the one view that needs both a field and a click listener.
    View view;
    // Every lookup is required: a view absent from source, or of another class, makes the whole
    // binding fail with an exception naming the field.
    target.registermainscrollview = Utils.findRequiredViewAsType(source, R.id.registermainscrollview, "field 'registermainscrollview'", ScrollView.class);
    target.username_textInputLayout = Utils.findRequiredViewAsType(source, R.id.username_textInputLayout, "field 'username_textInputLayout'", TextInputLayout.class);
    target.et_Username = Utils.findRequiredViewAsType(source, R.id.et_Username, "field 'et_Username'", EditText.class);
    target.mobilenumber_textInputLayout = Utils.findRequiredViewAsType(source, R.id.mobilenumber_textInputLayout, "field 'mobilenumber_textInputLayout'", TextInputLayout.class);
    target.et_mobilenumber = Utils.findRequiredViewAsType(source, R.id.et_mobilenumber, "field 'et_mobilenumber'", EditText.class);
    target.course_textInputLayout = Utils.findRequiredViewAsType(source, R.id.course_textInputLayout, "field 'course_textInputLayout'", TextInputLayout.class);
    target.et_course = Utils.findRequiredViewAsType(source, R.id.et_course, "field 'et_course'", EditText.class);
    target.gender_textInputLayout = Utils.findRequiredViewAsType(source, R.id.gender_textInputLayout, "field 'gender_textInputLayout'", TextInputLayout.class);
    target.et_gender = Utils.findRequiredViewAsType(source, R.id.et_gender, "field 'et_gender'", EditText.class);
    target.address_textInputLayout = Utils.findRequiredViewAsType(source, R.id.address_textInputLayout, "field 'address_textInputLayout'", TextInputLayout.class);
    target.et_address = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'et_address'", EditText.class);
    target.country_textInputLayout = Utils.findRequiredViewAsType(source, R.id.country_textInputLayout, "field 'country_textInputLayout'", TextInputLayout.class);
    target.et_country = Utils.findRequiredViewAsType(source, R.id.et_country, "field 'et_country'", EditText.class);
    target.state_textInputLayout = Utils.findRequiredViewAsType(source, R.id.state_textInputLayout, "field 'state_textInputLayout'", TextInputLayout.class);
    target.et_state = Utils.findRequiredViewAsType(source, R.id.et_state, "field 'et_state'", EditText.class);
    target.city_textInputLayout = Utils.findRequiredViewAsType(source, R.id.city_textInputLayout, "field 'city_textInputLayout'", TextInputLayout.class);
    target.et_city = Utils.findRequiredViewAsType(source, R.id.et_city, "field 'et_city'", EditText.class);
    target.zipcode_textInputLayout = Utils.findRequiredViewAsType(source, R.id.zipcode_textInputLayout, "field 'zipcode_textInputLayout'", TextInputLayout.class);
    target.et_zipcode = Utils.findRequiredViewAsType(source, R.id.et_zipcode, "field 'et_zipcode'", EditText.class);
    target.alternate_mobilenumber_textInputLayout = Utils.findRequiredViewAsType(source, R.id.alternate_mobilenumber_textInputLayout, "field 'alternate_mobilenumber_textInputLayout'", TextInputLayout.class);
    target.et_alternate_mobilenumber = Utils.findRequiredViewAsType(source, R.id.et_alternate_mobilenumber, "field 'et_alternate_mobilenumber'", EditText.class);
    target.extra1_textInputLayout = Utils.findRequiredViewAsType(source, R.id.extra1_textInputLayout, "field 'extra1_textInputLayout'", TextInputLayout.class);
    target.et_extra1 = Utils.findRequiredViewAsType(source, R.id.et_extra1, "field 'et_extra1'", EditText.class);
    target.extra2_textInputLayout = Utils.findRequiredViewAsType(source, R.id.extra2_textInputLayout, "field 'extra2_textInputLayout'", TextInputLayout.class);
    target.et_extra2 = Utils.findRequiredViewAsType(source, R.id.et_extra2, "field 'et_extra2'", EditText.class);
    target.extra3_textInputLayout = Utils.findRequiredViewAsType(source, R.id.extra3_textInputLayout, "field 'extra3_textInputLayout'", TextInputLayout.class);
    target.et_extra3 = Utils.findRequiredViewAsType(source, R.id.et_extra3, "field 'et_extra3'", EditText.class);
    target.extra4_textInputLayout = Utils.findRequiredViewAsType(source, R.id.extra4_textInputLayout, "field 'extra4_textInputLayout'", TextInputLayout.class);
    target.et_extra4 = Utils.findRequiredViewAsType(source, R.id.et_extra4, "field 'et_extra4'", EditText.class);
    target.extra5_textInputLayout = Utils.findRequiredViewAsType(source, R.id.extra5_textInputLayout, "field 'extra5_textInputLayout'", TextInputLayout.class);
    target.et_extra5 = Utils.findRequiredViewAsType(source, R.id.et_extra5, "field 'et_extra5'", EditText.class);
    target.extra6_textInputLayout = Utils.findRequiredViewAsType(source, R.id.extra6_textInputLayout, "field 'extra6_textInputLayout'", TextInputLayout.class);
    target.et_extra6 = Utils.findRequiredViewAsType(source, R.id.et_extra6, "field 'et_extra6'", EditText.class);
    target.extra7_textInputLayout = Utils.findRequiredViewAsType(source, R.id.extra7_textInputLayout, "field 'extra7_textInputLayout'", TextInputLayout.class);
    target.et_extra7 = Utils.findRequiredViewAsType(source, R.id.et_extra7, "field 'et_extra7'", EditText.class);
    target.dob_textInputLayout = Utils.findRequiredViewAsType(source, R.id.dob_textInputLayout, "field 'dob_textInputLayout'", TextInputLayout.class);
    target.et_dob = Utils.findRequiredViewAsType(source, R.id.et_dob, "field 'et_dob'", EditText.class);
    // The submit button is fetched untyped first so the same view can be cast into the field and
    // also given a listener; the description names both field and method for the error message.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'btn_submit_click'");
    target.btn_submit = Utils.castView(view, R.id.btn_submit, "field 'btn_submit'", Button.class);
    btnSubmitView = view;
    // The debouncing listener drops a repeated click that arrives before it re-enables itself on
    // the main thread, so a fast double tap calls btn_submit_click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btn_submit_click();
      }
    });
  }

  @Override
  public void unbind() {
    // The field is read into a local and cleared before the work, so a second unbind finds null
    // and throws instead of nulling the views twice.
    UserEditProfileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be freed once the activity no longer holds them; reading
    // any of these fields after unbind yields null.
    target.registermainscrollview = null;
    target.username_textInputLayout = null;
    target.et_Username = null;
    target.mobilenumber_textInputLayout = null;
    target.et_mobilenumber = null;
    target.course_textInputLayout = null;
    target.et_course = null;
    target.gender_textInputLayout = null;
    target.et_gender = null;
    target.address_textInputLayout = null;
    target.et_address = null;
    target.country_textInputLayout = null;
    target.et_country = null;
    target.state_textInputLayout = null;
    target.et_state = null;
    target.city_textInputLayout = null;
    target.et_city = null;
    target.zipcode_textInputLayout = null;
    target.et_zipcode = null;
    target.alternate_mobilenumber_textInputLayout = null;
    target.et_alternate_mobilenumber = null;
    target.extra1_textInputLayout = null;
    target.et_extra1 = null;
    target.extra2_textInputLayout = null;
    target.et_extra2 = null;
    target.extra3_textInputLayout = null;
    target.et_extra3 = null;
    target.extra4_textInputLayout = null;
    target.et_extra4 = null;
    target.extra5_textInputLayout = null;
    target.et_extra5 = null;
    target.extra6_textInputLayout = null;
    target.et_extra6 = null;
    target.extra7_textInputLayout = null;
    target.et_extra7 = null;
    target.dob_textInputLayout = null;
    target.et_dob = null;
    target.btn_submit = null;

    // Removing the listener breaks the link from the button back to the activity held by the
    // anonymous listener.
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
