/*
 * Connects InstituteUrlActivity to its layout. The constructor looks up each view by id, assigns
 * it to the matching public field and routes taps on the continue button to ContinuebtnClick
 * through a debouncing listener. unbind reverses this by nulling the fields and removing the
 * listener, and it may be called only once.
 */
package com.ixnorex.thinkexam.activities;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dentacme.academy.R;

public class InstituteUrlActivity_ViewBinding implements Unbinder {
    private InstituteUrlActivity target;

    /**
     * Kept so unbind can detach the click listener after the target's field is cleared.
     */
    private View continueButtonView;

    public InstituteUrlActivity_ViewBinding(InstituteUrlActivity target) {
        // Uses the window's decor view as the root, so the activity's content must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public InstituteUrlActivity_ViewBinding(final InstituteUrlActivity target, View source) {
        this.target = target;

        View view;
        // The description string names the field and method in the error raised when the id is
        // missing from the layout.
        view = Utils.findRequiredView(source, R.id.continuebtn, "field 'btnContinue' and method 'ContinuebtnClick'");
        target.btnContinue = Utils.castView(view, R.id.continuebtn, "field 'btnContinue'", Button.class);
        continueButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ContinuebtnClick();
            }
        });
        target.URLedittext = Utils.findRequiredViewAsType(source, R.id.URLedittext, "field 'URLedittext'", EditText.class);
        target.instituteUrltxt1 = Utils.findRequiredViewAsType(source, R.id.instituteUrltxt1, "field 'instituteUrltxt1'", TextView.class);
        target.instituteUrltxt2 = Utils.findRequiredViewAsType(source, R.id.instituteUrltxt2, "field 'instituteUrltxt2'", TextView.class);
        target.tv_by_continuing_str = Utils.findRequiredViewAsType(source, R.id.tv_by_continuing_str, "field 'tv_by_continuing_str'", TextView.class);
        target.righttext = Utils.findRequiredViewAsType(source, R.id.righttext, "field 'righttext'", TextView.class);
    }

    @Override
    public void unbind() {
        InstituteUrlActivity target = this.target;
        // Clearing target first makes a second unbind throw instead of repeating the work.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnContinue = null;
        target.URLedittext = null;
        target.instituteUrltxt1 = null;
        target.instituteUrltxt2 = null;
        target.tv_by_continuing_str = null;
        target.righttext = null;

        continueButtonView.setOnClickListener(null);
        continueButtonView = null;
    }
}
