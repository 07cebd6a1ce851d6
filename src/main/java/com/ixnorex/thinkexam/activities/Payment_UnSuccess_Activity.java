/*
 * Shows the payment-failure screen: after the layout is set, ButterKnife binds the pulse layout
 * and its animation starts at once, and the submit button hands MyTest to BaseActivity's
 * startActivityClearTask.
 */
package com.ixnorex.thinkexam.activities;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dentacme.academy.R;
import com.gauravbhola.ripplepulsebackground.RipplePulseLayout;

import app.base.BaseActivity;

public class Payment_UnSuccess_Activity extends BaseActivity {

	@BindView(R.id.layout_ripplepulse)
	public RipplePulseLayout mRipplePulseLayout;

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.payment_unsuccess_layout);

		// Binding has to come after setContentView so the views exist, and before
		// startRippleAnimation, which would otherwise run on a null field.
		ButterKnife.bind(this);
		mRipplePulseLayout.startRippleAnimation();

	}

	@OnClick(R.id.btn_submit)
	public void onClickActivity() {
		startActivityClearTask(MyTest.class);
	}
}
