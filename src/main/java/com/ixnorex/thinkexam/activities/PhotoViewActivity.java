package com.ixnorex.thinkexam.activities;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dentacme.academy.R;

import d.b.k.e_2;

import f.j.a.v;

import l.a.a.a.d_2;

/**
 * Shows the image named by the "imgUrl" extra, and exits on the home button.
 */
public class PhotoViewActivity extends e_2 {

	public Context context;

	public String imageUrl;
	public ImageView photoImageView;
	public d_2 photoViewAttacher;

	/**
	 * showContent and showLoading always leave exactly one of the two screens visible.
	 */
	public void showContent() {
		loadingScreen.setVisibility(View.GONE);
		contentScreen.setVisibility(View.VISIBLE);
	}

	public void showLoading() {
		contentScreen.setVisibility(View.GONE);
		loadingScreen.setVisibility(View.VISIBLE);
	}

	public LinearLayout contentScreen;
	public RelativeLayout loadingScreen;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Any setup failure is only printed. The activity stays open with whatever was set up
		// before the failure.
		try {

			setContentView(R.layout.activity_photo_view);

			context = this;

			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

			imageUrl = getIntent().getStringExtra("imgUrl");

			U().Y(true);
			U().m0(true);
			U().f0(0);

			contentScreen = (LinearLayout) findViewById(R.id.PhotoViewContentScreen);
			loadingScreen = (RelativeLayout) findViewById(R.id.PhotoViewLoadingScreen);
			photoImageView = (ImageView) findViewById(R.id.photoImageView);

			U().A0("");
			showLoading();

			// An empty URL makes no request and shows the bundled img_loading picture instead.
			if (!imageUrl.equalsIgnoreCase("")) {

				v.k().u(imageUrl).o(photoImageView);
			} else {

				photoImageView.setImageResource(R.mipmap.img_loading);
			}

			// This needs photoImageView, so it must stay after the findViewById lookups.
			photoViewAttacher = new d_2(photoImageView);

			showContent();

		} catch (Exception e) {
			System.out.println("Product Photo View Activity Error " + e);
			e.printStackTrace();
		}
	}

	@Override
	public void onDestroy() {

		super.onDestroy();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		// Home finishes the activity and reports the item as handled. Every other item goes to
		// super.
		switch (item.getItemId()) {
		case android.R.id.home:
			finish();
			break;
		default:
			return super.onOptionsItemSelected(item);
		}
		return true;
	}

}
