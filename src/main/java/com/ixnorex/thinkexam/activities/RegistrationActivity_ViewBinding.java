/*
 * Connects RegistrationActivity's fields and click handlers to its layout. The constructor looks
 * up each view by id under a root view, checks its type, and writes it into a public field of the
 * activity. Five views also get a debounced listener that calls a handler method on the activity.
 * unbind clears every field, then removes those five listeners and forgets the views; after that,
 * this object cannot be used again. Create the binding after the activity's layout is set, and
 * call unbind at most once.
 */
package com.ixnorex.thinkexam.activities;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dentacme.academy.R;
import com.google.android.material.textfield.TextInputLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class RegistrationActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private RegistrationActivity target;

  /**
   * The five view fields keep each clickable view so that unbind can detach its listener. The
   * register button and sign-in row are also stored on the activity; the signature browse, photo
   * browse and privacy link views are stored only here.
   */
  private View viewSignatureBrowse;

  private View viewRegister;

  private View viewSignIn;

  private View viewPhotoBrowse;

  private View viewPrivacyPolicyLink;

  /**
   * Uses the window's decor view as the search root, so setContentView must already have run;
   * otherwise the first required lookup fails and construction stops.
   */
  public RegistrationActivity_ViewBinding(RegistrationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegistrationActivity_ViewBinding(final RegistrationActivity target, View source) {
    this.target = target;

    // view is a scratch variable reused for each view that has a click handler, because those
    // views need both a lookup and a listener.
    View view;
    // Every lookup here is required. If an id is missing from the layout, or its view is not of
    // the requested class, ButterKnife throws, and the description string naming the field appears
    // in the message. Fields assigned before the failure stay set on the activity.
    target.registermainscrollview = Utils.findRequiredViewAsType(source, R.id.registermainscrollview, "field 'registermainscrollview'", ScrollView.class);
    // Form fields are bound in pairs, each TextInputLayout just before its EditText: 22 pairs in
    // all, running from username to dob, in the same order that unbind clears them.
    target.username_textInputLayout = Utils.findRequiredViewAsType(source, R.id.username_textInputLayout, "field 'username_textInputLayout'", TextInputLayout.class);
    target.et_Username = Utils.findRequiredViewAsType(source, R.id.et_Username, "field 'et_Username'", EditText.class);
    target.email_textInputLayout = Utils.findRequiredViewAsType(source, R.id.email_textInputLayout, "field 'email_textInputLayout'", TextInputLayout.class);
    target.et_email = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'et_email'", EditText.class);
    target.mobilenumber_textInputLayout = Utils.findRequiredViewAsType(source, R.id.mobilenumber_textInputLayout, "field 'mobilenumber_textInputLayout'", TextInputLayout.class);
    target.et_mobilenumber = Utils.findRequiredViewAsType(source, R.id.et_mobilenumber, "field 'et_mobilenumber'", EditText.class);
    target.password_textInputLayout = Utils.findRequiredViewAsType(source, R.id.password_textInputLayout, "field 'password_textInputLayout'", TextInputLayout.class);
    target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", EditText.class);
    target.confirmpassword_textInputLayout = Utils.findRequiredViewAsType(source, R.id.confirmpassword_textInputLayout, "field 'confirmpassword_textInputLayout'", TextInputLayout.class);
    // The confirm-password input is bound separately from et_password; it has its own id and its
    // own wrapper.
    target.et_confirm_password = Utils.findRequiredViewAsType(source, R.id.et_confirm_password, "field 'et_confirm_password'", EditText.class);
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
    // The alternate mobile number and enrollment number pairs follow the same wrapper-then-input
    // pattern as the address block above them.
    target.alternate_mobilenumber_textInputLayout = Utils.findRequiredViewAsType(source, R.id.alternate_mobilenumber_textInputLayout, "field 'alternate_mobilenumber_textInputLayout'", TextInputLayout.class);
    target.et_alternate_mobilenumber = Utils.findRequiredViewAsType(source, R.id.et_alternate_mobilenumber, "field 'et_alternate_mobilenumber'", EditText.class);
    target.enrollment_number_textInputLayout = Utils.findRequiredViewAsType(source, R.id.enrollment_number_textInputLayout, "field 'enrollment_number_textInputLayout'", TextInputLayout.class);
    target.et_enrollment_number = Utils.findRequiredViewAsType(source, R.id.et_enrollment_number, "field 'et_enrollment_number'", EditText.class);
    // The seven extra pairs use numbered ids extra1 to extra7 and are bound exactly like the named
    // fields.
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
    // The photo preview must be a CircleImageView; binding fails if the layout declares a
    // different view class under this id. Its caption TextView follows.
    target.userphoto_imageView = Utils.findRequiredViewAsType(source, R.id.userphoto_imageView, "field 'userphoto_imageView'", CircleImageView.class);
    target.userphoto_textView = Utils.findRequiredViewAsType(source, R.id.userphoto_textView, "field 'userphoto_textView'", TextView.class);
    // The register button needs both a field and a handler. It is found once as a plain View, cast
    // to Button for btn_register, and the same View object is kept for unbind and given the
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'btn_register' and method 'Registerbtn_click'");
    target.btn_register = Utils.castView(view, R.id.btn_register, "field 'btn_register'", Button.class);
    viewRegister = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous click's reset has
    // run on the main thread, so a fast double tap calls Registerbtn_click only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is the final constructor parameter captured by this listener. The view therefore
        // holds the activity until unbind removes the listener.
        target.Registerbtn_click();
      }
    });
    // Same pattern as the register button: the sign-in row is stored as a LinearLayout field, and
    // its clicks go to SignIn_click.
    view = Utils.findRequiredView(source, R.id.ll_sign_in, "field 'll_sign_in' and method 'SignIn_click'");
    target.ll_sign_in = Utils.castView(view, R.id.ll_sign_in, "field 'll_sign_in'", LinearLayout.class);
    viewSignIn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.SignIn_click();
      }
    });
    // The field tv_sign_up receives the view whose id is tv_sign_in, while tv_sign_in_only below
    // is bound to the id matching its own name.
    target.tv_sign_up = Utils.findRequiredViewAsType(source, R.id.tv_sign_in, "field 'tv_sign_up'", TextView.class);
    target.tv_sign_in_only = Utils.findRequiredViewAsType(source, R.id.tv_sign_in_only, "field 'tv_sign_in_only'", TextView.class);
    // The signature preview is also a CircleImageView and is paired with a caption TextView, like
    // the photo pair above.
    target.usersignature_imageView = Utils.findRequiredViewAsType(source, R.id.usersignature_imageView, "field 'usersignature_imageView'", CircleImageView.class);
    target.usersignature_textView = Utils.findRequiredViewAsType(source, R.id.usersignature_textView, "field 'usersignature_textView'", TextView.class);
    // The privacy link, photo browse and signature browse views have only a handler. They are not
    // cast or stored on the activity, only kept in this binding so unbind can clear their
    // listeners.
    view = Utils.findRequiredView(source, R.id.tv_privacypolicy_link, "method 'tv_privacypolicy_link_click'");
    viewPrivacyPolicyLink = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_privacypolicy_link_click();
      }
    });
    // Clicks on the photo browse view run photo_browse_click on the activity, with the same
    // debounce as the other buttons.
    view = Utils.findRequiredView(source, R.id.photo_browse, "method 'photo_browse_click'");
    viewPhotoBrowse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.photo_browse_click();
      }
    });
    // Clicks on the signature browse view run signature_browse_click, the last listener installed
    // by this constructor.
    view = Utils.findRequiredView(source, R.id.signature_browse, "method 'signature_browse_click'");
    viewSignatureBrowse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.signature_browse_click();
      }
    });
  }

  @Override
  public void unbind() {
    // target is read into a local and the field is nulled before anything else, so a second call
    // fails fast with IllegalStateException.
    RegistrationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field the constructor assigned is set back to null, so activity code that reads one of
    // these views after unbind gets null rather than a stale view.
    target.registermainscrollview = null;
    target.username_textInputLayout = null;
    target.et_Username = null;
    target.email_textInputLayout = null;
    target.et_email = null;
    target.mobilenumber_textInputLayout = null;
    target.et_mobilenumber = null;
    target.password_textInputLayout = null;
    target.et_password = null;
    target.confirmpassword_textInputLayout = null;
    target.et_confirm_password = null;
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
    target.enrollment_number_textInputLayout = null;
    target.et_enrollment_number = null;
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
    target.userphoto_imageView = null;
    target.userphoto_textView = null;
    target.btn_register = null;
    target.ll_sign_in = null;
    target.tv_sign_up = null;
    target.tv_sign_in_only = null;
    target.usersignature_imageView = null;
    target.usersignature_textView = null;

    // Each saved view loses its listener and then is forgotten; this is the only use of the five
    // view fields after construction.
    viewRegister.setOnClickListener(null);
    viewRegister = null;
    viewSignIn.setOnClickListener(null);
    viewSignIn = null;
    viewPrivacyPolicyLink.setOnClickListener(null);
    viewPrivacyPolicyLink = null;
    viewPhotoBrowse.setOnClickListener(null);
    viewPhotoBrowse = null;
    viewSignatureBrowse.setOnClickListener(null);
    viewSignatureBrowse = null;
  }
}
