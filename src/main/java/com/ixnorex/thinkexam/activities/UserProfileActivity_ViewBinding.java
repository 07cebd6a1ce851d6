/*
 * Connects the profile display activity to its layout. The constructor looks up each required view
 * by id under a root view and stores it in the activity's field, mostly pairs of label and value
 * text views plus a circular photo image. The photo_browse text view is both stored and made
 * clickable, with clicks sent through a debouncing listener to photo_browse_click. Missing or
 * mistyped views make binding fail with an exception naming the field. unbind may run once: it
 * nulls all fields, removes the click listener, and throws if called again.
 */
package com.ixnorex.thinkexam.activities;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dentacme.academy.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserProfileActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and the first unbind; null afterwards, which is how a repeated
   * unbind is detected.
   */
  private UserProfileActivity target;

  /**
   * Reference to the clickable photo_browse view kept apart from the activity field so unbind can
   * still reach it to remove the listener.
   */
  private View photoBrowseView;

  /**
   * Searches from the window's decor view, so it is only usable after the activity has set its
   * content layout.
   */
  public UserProfileActivity_ViewBinding(UserProfileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The target is final because the anonymous click listener captures it; source must contain
   * every id bound here.
   */
  public UserProfileActivity_ViewBinding(final UserProfileActivity target, View source) {
    this.target = target;

    View view;
    // Each call finds the view by id and casts it to the given class; if either step fails, an
    // exception names the field from the description string, so no field is left silently null.
    target.registermainscrollview = Utils.findRequiredViewAsType(source, R.id.registermainscrollview, "field 'registermainscrollview'", ScrollView.class);
    target.name_label_txtView = Utils.findRequiredViewAsType(source, R.id.name_label_txtView, "field 'name_label_txtView'", TextView.class);
    target.name_value_txtView = Utils.findRequiredViewAsType(source, R.id.name_value_txtView, "field 'name_value_txtView'", TextView.class);
    target.email_label_txtView = Utils.findRequiredViewAsType(source, R.id.email_label_txtView, "field 'email_label_txtView'", TextView.class);
    target.email_value_txtView = Utils.findRequiredViewAsType(source, R.id.email_value_txtView, "field 'email_value_txtView'", TextView.class);
    target.mobilenumber_label_txtView = Utils.findRequiredViewAsType(source, R.id.mobilenumber_label_txtView, "field 'mobilenumber_label_txtView'", TextView.class);
    target.mobilenumber_value_txtView = Utils.findRequiredViewAsType(source, R.id.mobilenumber_value_txtView, "field 'mobilenumber_value_txtView'", TextView.class);
    target.course_label_txtView = Utils.findRequiredViewAsType(source, R.id.course_label_txtView, "field 'course_label_txtView'", TextView.class);
    target.course_value_txtView = Utils.findRequiredViewAsType(source, R.id.course_value_txtView, "field 'course_value_txtView'", TextView.class);
    target.gender_label_txtView = Utils.findRequiredViewAsType(source, R.id.gender_label_txtView, "field 'gender_label_txtView'", TextView.class);
    target.gender_value_txtView = Utils.findRequiredViewAsType(source, R.id.gender_value_txtView, "field 'gender_value_txtView'", TextView.class);
    target.address_label_txtView = Utils.findRequiredViewAsType(source, R.id.address_label_txtView, "field 'address_label_txtView'", TextView.class);
    target.address_value_txtView = Utils.findRequiredViewAsType(source, R.id.address_value_txtView, "field 'address_value_txtView'", TextView.class);
    target.country_label_txtView = Utils.findRequiredViewAsType(source, R.id.country_label_txtView, "field 'country_label_txtView'", TextView.class);
    target.country_value_txtView = Utils.findRequiredViewAsType(source, R.id.country_value_txtView, "field 'country_value_txtView'", TextView.class);
    target.state_label_txtView = Utils.findRequiredViewAsType(source, R.id.state_label_txtView, "field 'state_label_txtView'", TextView.class);
    target.state_value_txtView = Utils.findRequiredViewAsType(source, R.id.state_value_txtView, "field 'state_value_txtView'", TextView.class);
    target.city_label_txtView = Utils.findRequiredViewAsType(source, R.id.city_label_txtView, "field 'city_label_txtView'", TextView.class);
    target.city_value_txtView = Utils.findRequiredViewAsType(source, R.id.city_value_txtView, "field 'city_value_txtView'", TextView.class);
    target.zipcode_label_txtView = Utils.findRequiredViewAsType(source, R.id.zipcode_label_txtView, "field 'zipcode_label_txtView'", TextView.class);
    target.zipcode_value_txtView = Utils.findRequiredViewAsType(source, R.id.zipcode_value_txtView, "field 'zipcode_value_txtView'", TextView.class);
    target.alternatenumber_label_txtView = Utils.findRequiredViewAsType(source, R.id.alternatenumber_label_txtView, "field 'alternatenumber_label_txtView'", TextView.class);
    target.alternatenumber_value_txtView = Utils.findRequiredViewAsType(source, R.id.alternatenumber_value_txtView, "field 'alternatenumber_value_txtView'", TextView.class);
    target.enrollmentnumber_label_txtView = Utils.findRequiredViewAsType(source, R.id.enrollmentnumber_label_txtView, "field 'enrollmentnumber_label_txtView'", TextView.class);
    target.enrollmentnumber_value_txtView = Utils.findRequiredViewAsType(source, R.id.enrollmentnumber_value_txtView, "field 'enrollmentnumber_value_txtView'", TextView.class);
    target.extra1_label_txtView = Utils.findRequiredViewAsType(source, R.id.extra1_label_txtView, "field 'extra1_label_txtView'", TextView.class);
    target.extra1_value_txtView = Utils.findRequiredViewAsType(source, R.id.extra1_value_txtView, "field 'extra1_value_txtView'", TextView.class);
    target.extra2_label_txtView = Utils.findRequiredViewAsType(source, R.id.extra2_label_txtView, "field 'extra2_label_txtView'", TextView.class);
    target.extra2_value_txtView = Utils.findRequiredViewAsType(source, R.id.extra2_value_txtView, "field 'extra2_value_txtView'", TextView.class);
    target.extra3_label_txtView = Utils.findRequiredViewAsType(source, R.id.extra3_label_txtView, "field 'extra3_label_txtView'", TextView.class);
    target.extra3_value_txtView = Utils.findRequiredViewAsType(source, R.id.extra3_value_txtView, "field 'extra3_value_txtView'", TextView.class);
    target.extra4_label_txtView = Utils.findRequiredViewAsType(source, R.id.extra4_label_txtView, "field 'extra4_label_txtView'", TextView.class);
    target.extra4_value_txtView = Utils.findRequiredViewAsType(source, R.id.extra4_value_txtView, "field 'extra4_value_txtView'", TextView.class);
    target.extra5_label_txtView = Utils.findRequiredViewAsType(source, R.id.extra5_label_txtView, "field 'extra5_label_txtView'", TextView.class);
    target.extra5_value_txtView = Utils.findRequiredViewAsType(source, R.id.extra5_value_txtView, "field 'extra5_value_txtView'", TextView.class);
    target.extra6_label_txtView = Utils.findRequiredViewAsType(source, R.id.extra6_label_txtView, "field 'extra6_label_txtView'", TextView.class);
    target.extra6_value_txtView = Utils.findRequiredViewAsType(source, R.id.extra6_value_txtView, "field 'extra6_value_txtView'", TextView.class);
    target.extra7_label_txtView = Utils.findRequiredViewAsType(source, R.id.extra7_label_txtView, "field 'extra7_label_txtView'", TextView.class);
    target.extra7_value_txtView = Utils.findRequiredViewAsType(source, R.id.extra7_value_txtView, "field 'extra7_value_txtView'", TextView.class);
    target.dob_label_txtView = Utils.findRequiredViewAsType(source, R.id.dob_label_txtView, "field 'dob_label_txtView'", TextView.class);
    target.dob_value_txtView = Utils.findRequiredViewAsType(source, R.id.dob_value_txtView, "field 'dob_value_txtView'", TextView.class);
    // CircleImageView comes from the circleimageview library; the layout must declare that class
    // or a subclass for this cast to pass.
    target.userphoto_imageView = Utils.findRequiredViewAsType(source, R.id.userphoto_imageView, "field 'userphoto_imageView'", CircleImageView.class);
    // The description names both the field and the click method because this one lookup serves
    // both bindings.
    view = Utils.findRequiredView(source, R.id.photo_browse, "field 'photo_browse' and method 'photo_browse_click'");
    // The cast throws if photo_browse is not a TextView, before any listener is attached.
    target.photo_browse = Utils.castView(view, R.id.photo_browse, "field 'photo_browse'", TextView.class);
    photoBrowseView = view;
    // A click arriving before the debouncer re-enables itself on the main thread is dropped, so a
    // quick double tap calls photo_browse_click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.photo_browse_click();
      }
    });
    // Bound after the click wiring; the order has no effect because each lookup is independent and
    // all complete before the constructor returns.
    target.userphoto_textView = Utils.findRequiredViewAsType(source, R.id.userphoto_textView, "field 'userphoto_textView'", TextView.class);
  }

  @Override
  public void unbind() {
    // Reading into a local and clearing the field first makes any later unbind throw rather than
    // repeat the clearing.
    UserProfileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this block every bound field of the activity reads null, so code running after unbind
    // must not touch them.
    target.registermainscrollview = null;
    target.name_label_txtView = null;
    target.name_value_txtView = null;
    target.email_label_txtView = null;
    target.email_value_txtView = null;
    target.mobilenumber_label_txtView = null;
    target.mobilenumber_value_txtView = null;
    target.course_label_txtView = null;
    target.course_value_txtView = null;
    target.gender_label_txtView = null;
    target.gender_value_txtView = null;
    target.address_label_txtView = null;
    target.address_value_txtView = null;
    target.country_label_txtView = null;
    target.country_value_txtView = null;
    target.state_label_txtView = null;
    target.state_value_txtView = null;
    target.city_label_txtView = null;
    target.city_value_txtView = null;
    target.zipcode_label_txtView = null;
    target.zipcode_value_txtView = null;
    target.alternatenumber_label_txtView = null;
    target.alternatenumber_value_txtView = null;
    target.enrollmentnumber_label_txtView = null;
    target.enrollmentnumber_value_txtView = null;
    target.extra1_label_txtView = null;
    target.extra1_value_txtView = null;
    target.extra2_label_txtView = null;
    target.extra2_value_txtView = null;
    target.extra3_label_txtView = null;
    target.extra3_value_txtView = null;
    target.extra4_label_txtView = null;
    target.extra4_value_txtView = null;
    target.extra5_label_txtView = null;
    target.extra5_value_txtView = null;
    target.extra6_label_txtView = null;
    target.extra6_value_txtView = null;
    target.extra7_label_txtView = null;
    target.extra7_value_txtView = null;
    target.dob_label_txtView = null;
    target.dob_value_txtView = null;
    target.userphoto_imageView = null;
    target.photo_browse = null;
    target.userphoto_textView = null;

    // Detaching the listener removes the path from the view back to the activity through the
    // captured target.
    photoBrowseView.setOnClickListener(null);
    photoBrowseView = null;
  }
}
