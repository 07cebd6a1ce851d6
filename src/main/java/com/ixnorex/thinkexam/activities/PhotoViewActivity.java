/*
 * Full-screen viewer for one image. onCreate reads the "imgUrl" extra and shows the loading panel.
 * It then gives the URL to Picasso, or sets a mipmap placeholder when the URL is empty, attaches
 * PhotoViewAttacher for zoom and pan, and shows the content panel. Any exception during setup is
 * printed, and the screen stays in whatever state it had reached. The action-bar home item
 * finishes the activity.
 */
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

import androidx.appcompat.app.AppCompatActivity;

import com.squareup.picasso.Picasso;

import uk.co.senab.photoview.PhotoViewAttacher;

public class PhotoViewActivity extends AppCompatActivity {

	public Context context;

	public String imageUrl;
	public ImageView photoImageView;
	public PhotoViewAttacher photoViewAttacher;

	/**
	 * The two methods swap which panel is visible; both need contentScreen and loadingScreen,
	 * which onCreate looks up before it first calls showLoading.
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
		try {

			setContentView(R.layout.activity_photo_view);

			context = this;

			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

			imageUrl = getIntent().getStringExtra("imgUrl");

			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
			getSupportActionBar().setHomeButtonEnabled(true);
			getSupportActionBar().setElevation(0);

			contentScreen = (LinearLayout) findViewById(R.id.PhotoViewContentScreen);
			loadingScreen = (RelativeLayout) findViewById(R.id.PhotoViewLoadingScreen);
			photoImageView = (ImageView) findViewById(R.id.photoImageView);

			getSupportActionBar().setTitle("");
			// showContent runs later in this same call, so the loading panel is visible only until
			// then; Picasso's into returns before the image arrives and fills the view afterwards.
			showLoading();

			// An empty URL shows the bundled loading image instead of starting a network load.
			if (!imageUrl.equalsIgnoreCase("")) {

				Picasso.get().load(imageUrl).into(photoImageView);
			} else {

				photoImageView.setImageResource(R.mipmap.img_loading);
			}

			// The attacher is created after the image source is set and wraps the same ImageView,
			// adding pinch zoom and panning to it.
			photoViewAttacher = new PhotoViewAttacher(photoImageView);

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

		// The home item is the up arrow enabled in onCreate; it closes the viewer and returns
		// true, and every other item goes to the superclass.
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
