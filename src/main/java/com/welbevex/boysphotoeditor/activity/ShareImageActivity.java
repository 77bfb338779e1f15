/*
 * Shows a saved image and shares it to other apps. initViews reads the image URI from the
 * launching intent, displays the image and squares its frame. Each app button first checks that
 * the target package is installed, then sends an image/png ACTION_SEND through a chooser limited
 * to that package; the generic button leaves the package unset. Back and the toolbar up arrow
 * return to the screen chosen by AppState.selectedPosition. The overflow menu offers sharing the
 * app link, more apps and rating.
 */
package com.welbevex.boysphotoeditor.activity;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.welbevex.boysphotoeditor.R;

import java.io.File;

public class ShareImageActivity extends android.support.v7.app.AppCompatActivity implements View.OnClickListener {

	/**
	 * This is set in initViews and read by shareToPackage, so sharing only works after initViews
	 * has run.
	 */
	private Uri imageUri = null;
	private ImageView imageView;
	@SuppressLint("WrongConstant")
	private void shareToPackage(String pkg) {
		Intent share = new Intent(Intent.ACTION_SEND);
		// Only the path part of the URI is used, so the extra must be a file-path URI.
		File fileWithinMyDir = new File(imageUri.getPath());
		share.setType("image/png");


			// The authority must match the FileProvider declared for the app, and the file must
			// lie under one of its configured paths. Otherwise getUriForFile throws
			// IllegalArgumentException.
			Uri photoUri = FileProvider.getUriForFile(ShareImageActivity.this, "com.welbevex.boysphotoeditor.provider", fileWithinMyDir);

			share.putExtra(Intent.EXTRA_STREAM, photoUri);
			// let the receiving app access the shared file
			share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
			share.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

		if (!"".equals(pkg)) // an empty package shows the generic chooser
		{
			share.setPackage(pkg); //package name of the app to share to
		}

		startActivity(Intent.createChooser(share, getResources().getText(R.string.txt_shareImag).toString()));
	}

	/**
	 * Returns true when the package manager knows the package; NameNotFoundException means it is
	 * not installed.
	 */
	private boolean isPackageInstalled(String packagename) {
		try {
			getPackageManager().getApplicationInfo(packagename, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}


	public void initViews() {

		imageView = (ImageView) findViewById(R.id.image);

		// Uri.parse needs a non-null string, so the launching intent must carry the "uri" extra.
		imageUri = Uri.parse(getIntent().getStringExtra("uri"));
		imageView.setImageURI(imageUri);
		FrameLayout layout = (FrameLayout) findViewById(R.id.image_frame);

		// This is posted rather than run now because the frame has no width until it has been laid
		// out.
		layout.post(new LayoutSquareRunnable(this, layout));


		((ImageButton) findViewById(R.id.btn_fb)).setOnClickListener(this);
		((ImageButton) findViewById(R.id.btn_insta)).setOnClickListener(this);
		((ImageButton) findViewById(R.id.btn_whatsapp)).setOnClickListener(this);
		((ImageButton) findViewById(R.id.btn_twitter)).setOnClickListener(this);
		((ImageButton) findViewById(R.id.share_btn)).setOnClickListener(this);


	}



	@Override
	public void onBackPressed() {
		Intent i = null;
		// A value of 1 returns to AddTextAndStickerActivity and 2 returns to
		// MyBoysPhotoEditorActivity. Any other value returns early without calling super, so the
		// back press leaves this activity open.
		if(AppState.selectedPosition==1)
		{
			i = new Intent(getApplicationContext(), AddTextAndStickerActivity.class);

		}
		else if(AppState.selectedPosition==2)
		{
			i = new Intent(getApplicationContext(), MyBoysPhotoEditorActivity.class);
		}
		else
			return;


		// CLEAR_TOP removes any activities above an existing instance of the target, and finish
		// then closes this screen.
		i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(i);
		finish();
	}

	@SuppressLint("WrongConstant")
	@Override
	public void onClick(View v) {
		// Each app button shares only when its package is installed and otherwise shows the
		// app_not_found toast. share_btn skips the check and always opens the unrestricted
		// chooser.
		switch (v.getId()) {
		case R.id.btn_fb:
			if (isPackageInstalled("com.facebook.katana")) {
				shareToPackage("com.facebook.katana");
			} else {
				Toast.makeText(ShareImageActivity.this,
						getResources().getString(R.string.app_not_found), Toast.LENGTH_LONG)
						.show();
			}

			break;
		case R.id.btn_insta:
			if (isPackageInstalled("com.instagram.android")) {
				shareToPackage("com.instagram.android");
			} else {
				Toast.makeText(ShareImageActivity.this,
						getResources().getString(R.string.app_not_found), Toast.LENGTH_LONG)
						.show();

			}

			break;
		case R.id.btn_whatsapp:
			if (isPackageInstalled("com.whatsapp")) {
				shareToPackage("com.whatsapp");
			} else {
				Toast.makeText(ShareImageActivity.this,
						getResources().getString(R.string.app_not_found), Toast.LENGTH_LONG)
						.show();
			}

			break;
		case R.id.btn_twitter:
			if (isPackageInstalled("com.twitter.android")) {
				shareToPackage("com.twitter.android");
			} else {
				Toast.makeText(ShareImageActivity.this,
						getResources().getString(R.string.app_not_found), Toast.LENGTH_LONG)
						.show();

			}

			break;
		case R.id.share_btn:
			shareToPackage("");

			break;

		default:
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The content view must be set before initViews looks up the image and button views.
		setContentView(R.layout.activity_share_image);

		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		final TextView toolbarTextView = (TextView) toolbar.findViewById(R.id.toolbar_title);
		toolbarTextView.setText("Share");
		Typeface font = AppState.fontTypeface;
		toolbarTextView.setTypeface(font);
		setSupportActionBar(toolbar);
		android.support.v7.app.ActionBar supportActionBar = getSupportActionBar();

		// getSupportActionBar returns the toolbar installed just above, so it is not null here.
		supportActionBar.setDisplayHomeAsUpEnabled(true);
		supportActionBar.setDisplayShowTitleEnabled(false);
		initViews();
	}



	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		Intent i;
		switch (item.getItemId()) {

			case android.R.id.home:
				Intent i2;
				// Uses the same routing as onBackPressed, but returns true even when no target
				// matches, which marks the click as handled.
				if(AppState.selectedPosition==1)
				{
					i2 = new Intent(getApplicationContext(), AddTextAndStickerActivity.class);

				}
				else if(AppState.selectedPosition==2)
				{
					i2 = new Intent(getApplicationContext(), MyBoysPhotoEditorActivity.class);
				}
				else
					return true;
				i2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(i2);
				finish();

				return true;


			case R.id.shareapp:
				// The text is AppState.shareMessage with the store URL appended directly, with no
				// separator added.
				String shareBody = AppState.shareMessage + AppState.appStoreUrl;
				Intent sharingIntent = new Intent();
				sharingIntent.setAction(Intent.ACTION_SEND);
				sharingIntent.setType("text/plain");
				sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
				startActivity(sharingIntent);
				break;

			case R.id.moreapp:

				// Opens the developer's store listing. If no app can handle it, a toast is shown
				// instead of a crash.
				Uri uri = Uri.parse(AppState.developerStoreUrl);
				i = new Intent(Intent.ACTION_VIEW, uri);
				try{
					startActivity(i);
				} catch(ActivityNotFoundException e1){
					Toast.makeText(getApplicationContext(), " unable to find market app",
							Toast.LENGTH_LONG).show();
				}
				break;
			case R.id.rateus:
				//===code to redirect app on market for rate
				Uri uri2 = Uri.parse(AppState.appStoreUrl);
				i = new Intent(Intent.ACTION_VIEW, uri2);
				try{
					startActivity(i);
				} catch(ActivityNotFoundException e1){
					Toast.makeText(getApplicationContext(), " unable to find market app",Toast.LENGTH_LONG).show();}


				break;
		}
		return super.onOptionsItemSelected(item);
	}
}
