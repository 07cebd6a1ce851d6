/*
 * Shows the payment-cancelled screen with a pulsing ripple animation, and its submit button calls
 * BaseActivity's startActivityClearTask with MyTest.
 */
package com.ixnorex.thinkexam.activities;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dentacme.academy.R;
import com.gauravbhola.ripplepulsebackground.RipplePulseLayout;

import app.base.BaseActivity;

public class Payment_Cancel_Activity extends BaseActivity {
    @BindView(R.id.layout_ripplepulse)
    public RipplePulseLayout mRipplePulseLayout;
    @OnClick(R.id.btn_submit)
    public void onClickActivity() {
        startActivityClearTask(MyTest.class);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.payment_cancel_layout);
        // The ripple view is null until bind runs, so the animation can only start after this
        // call.
        ButterKnife.bind(this);
        mRipplePulseLayout.startRippleAnimation();
    }
}
