/*
 * Lets the user crop AppState.pickedBitmap to a fixed 1:1 square and passes the result to
 * BoysPhotoEditorActivity through AppState.croppedBitmap. Done calls showAdAndReturn. When an
 * interstitial is loaded it only shows the ad, and CropAdListener is bound to this activity;
 * otherwise the crop is returned at once.
 */
package com.welbevex.boysphotoeditor.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import com.edmodo.cropper.CropImageView;
import com.welbevex.boysphotoeditor.R;
import com.facebook.ads.InterstitialAd;

public class CropActivity extends AppCompatActivity {
	CropImageView cropImageView;
	/**
	 * Last crop result, also published as AppState.croppedBitmap.
	 */
	Bitmap croppedBitmap;
	private InterstitialAd interstitialAd;

	private void loadInterstitialAd() {
		if (!interstitialAd.isAdLoaded())
			interstitialAd.loadAd();
	}

	/**
	 * getCroppedImage runs at call time, so the crop reflects the frame as the user left it; the
	 * static field is set before the editor starts and reads it.
	 */
	final void returnCroppedImage() {
		croppedBitmap = cropImageView.getCroppedImage();
		Intent localIntent = new Intent(getApplicationContext(),
				BoysPhotoEditorActivity.class);
		AppState.croppedBitmap = croppedBitmap;
		startActivity(localIntent);
	}

	/**
	 * Showing the ad returns without cropping, so in that branch returnCroppedImage does not run
	 * here.
	 */
	private void showAdAndReturn() {
		if ((interstitialAd != null) && (interstitialAd.isAdLoaded())) {
			interstitialAd.show();
			return;
		}
		returnCroppedImage();
	}

	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.activity_crop);
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		TextView view = (TextView) toolbar.findViewById(R.id.toolbar_title);
		view.setText("Crop");
		view.setTypeface(AppState.fontTypeface);
		setSupportActionBar(toolbar);
		ActionBar actionBar = getSupportActionBar();
		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.setDisplayShowTitleEnabled(false);
		cropImageView = (CropImageView) findViewById(R.id.cropimage);
		try {
		cropImageView.setImageBitmap(AppState.pickedBitmap);
		} catch (NoClassDefFoundError  e) {
		e.printStackTrace();
		} catch (NullPointerException  e) {
		e.printStackTrace();
		} catch (OutOfMemoryError  e) {
		e.printStackTrace();
		} catch (ClassCastException  e) {
		e.printStackTrace();
		} catch (Exception  e) {
		e.printStackTrace();
		} catch (NoSuchMethodError  e) {
			e.printStackTrace();
		}
		// A fixed 1:1 ratio makes the crop square, matching the square frame in the editor.
		cropImageView.setFixedAspectRatio(true);
		cropImageView.setAspectRatio(1, 1);
		interstitialAd = new InterstitialAd(this, getString(
				R.string.INTERSTITIAL_PLACEMENT_ID));
		interstitialAd.setAdListener(new CropAdListener(this));
		loadInterstitialAd();
	}

	@Override
	protected void onDestroy() {
		interstitialAd.destroy();
		super.onDestroy();
	}

	public boolean onCreateOptionsMenu(Menu paramMenu) {
		getMenuInflater().inflate(R.menu.menu_picker, paramMenu);
		return true;
	}

	public boolean onOptionsItemSelected(MenuItem paramMenuItem) {
		if (paramMenuItem.getItemId() == android.R.id.home) {
			Intent localIntent = new Intent(this, StartActivity.class);
			localIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(localIntent);
			finish();
			return true;
		}
		if (paramMenuItem.getItemId() == R.id.Done)
			showAdAndReturn();
		return super.onOptionsItemSelected(paramMenuItem);
	}
}
