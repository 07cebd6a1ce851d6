/*
 * Holds the user on a no-connection screen until the network is back, and reports RESULT_OK to the
 * caller when it closes with a connection.
 */
package com.ixnorex.thinkexam.activities;

import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dentacme.academy.R;

import app.base.BaseActivity;
import app.util.UiHelper;

public class NoInternetActivity extends BaseActivity {

    @Override
    public void onBackPressed() {
        if (UiHelper.isNetworkConnected(NoInternetActivity.this)) {
            setResult(RESULT_OK);
            finish();
        } else {
            // While still offline, back closes this activity and the ones beneath it in the task
            // instead of returning to a screen that needs the network.
            finishAffinity();
        }
    }

    @OnClick(R.id.btnNoInternetTryAgain)
    public void onClick() {
        // Try again does nothing while offline.
        if (UiHelper.isNetworkConnected(NoInternetActivity.this)) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_no_internet);
        ButterKnife.bind(this);
    }
}
