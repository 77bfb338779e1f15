/*
 * Shows a swipeable full-screen gallery of hair-style images for the tab picked in
 * AppState.currentTab, with a banner ad and share buttons. onCreate titles the toolbar from that
 * tab and builds HairStylePagerAdapter, which copies the tab's URL list into the static imageUrls
 * array. It then opens the pager at AppState.hairStyleIndex. ImageShareTask downloads one URL to a
 * fixed temp1.png on external storage in the background, then sends it with ACTION_SEND, either to
 * a chooser or to one app package chosen by shareTarget. Leaving through Up or Back clears all
 * five AppState URL lists and returns to BoysHairstyleActivity with FLAG_ACTIVITY_CLEAR_TOP.
 */
package com.welbevex.boysphotoeditor.activity;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.ImageLoader;

import com.welbevex.boysphotoeditor.BoysHairstyleActivity;
import com.welbevex.boysphotoeditor.R;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class BoysHairStyleFullViewActivity extends AppCompatActivity {
	/**
	 * Static so the static adapter can fill it without holding the activity. Each adapter
	 * construction overwrites it, and getCount and instantiateItem read it. If currentTab is
	 * outside 1 to 5, it keeps whatever array it held before.
	 */
	public static String[] imageUrls;
	ViewPager.OnPageChangeListener pageChangeListener = new HairStylePageChangeListener(this);

	ViewPager viewPager;
	/**
	 * Read in onPostExecute: 1 opens a chooser, 2 to 5 each pin the intent to one fixed app
	 * package. Any other value starts nothing after the dialog is dismissed.
	 */
	int shareTarget;
	private ImageView twitterButton;
	private ImageView instaButton;
	private ImageView whatsappButton;

	private AdView adView;

	/**
	 * Reports whether the package is installed: getPackageInfo throws NameNotFoundException when
	 * the package manager has no such package, and that maps to false.
	 */
	boolean isPackageInstalled(String packageName, Context context) {
		PackageManager pm = context.getPackageManager();
		try {
			pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	private ImageView moreButton;
	private ImageView facebookButton;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fullimageviewactivity);
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		TextView tv = (TextView) toolbar.findViewById(R.id.toolbar_title);
		// Tabs 1 to 5 each get a fixed title; any other value leaves the text from the layout.
		if (AppState.currentTab == 1) {
			tv.setText("Closeup");
		} else if (AppState.currentTab == 2) {
			tv.setText("Funky");
		} else if (AppState.currentTab == 3) {
			tv.setText("Low top");
		} else if (AppState.currentTab == 4) {
			tv.setText("Random");
		} else if (AppState.currentTab == 5) {
			tv.setText("Short");
		}

		tv.setTypeface(AppState.fontTypeface);
		setSupportActionBar(toolbar);

		ActionBar actionBar = getSupportActionBar();
		// The Up arrow arrives in onOptionsItemSelected as android.R.id.home.
		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.setDisplayShowTitleEnabled(false);

		this.moreButton = ((ImageView) findViewById(R.id.ivMore));
		this.moreButton.setOnClickListener(new MoreShareClickListener(this));

		this.facebookButton = ((ImageView) findViewById(R.id.ivFacebook));
		this.facebookButton.setOnClickListener(new FacebookClickListener(this));

		this.twitterButton = ((ImageView) findViewById(R.id.ivTwitter));
		this.twitterButton.setOnClickListener(new TwitterClickListener(this));

		this.instaButton = ((ImageView) findViewById(R.id.ivInsta));
		this.instaButton.setOnClickListener(new InstagramShareListener(this));

		whatsappButton = ((ImageView) findViewById(R.id.ivWhatsapp));
		whatsappButton.setOnClickListener(new WhatsAppShareClickListener(this));

		viewPager = (ViewPager) findViewById(R.id.pager);

		// The adapter constructor fills imageUrls, so it must run before setCurrentItem has any
		// pages to select.
		this.viewPager.setAdapter(new HairStylePagerAdapter(this));
		this.viewPager.setCurrentItem(AppState.hairStyleIndex);
		this.viewPager.setOnPageChangeListener(pageChangeListener);

		RelativeLayout adViewLayout = (RelativeLayout) findViewById(R.id.banner_container);
		// add banner ad
		adView = new AdView(this, getString(R.string.BANNER_PLACEMENT_ID), AdSize.BANNER_320_50);
		adViewLayout.addView(adView);
		adView.loadAd();
		// The ad is requested either way; only its container is hidden when isNetworkAvailable
		// finds no connection.
		adViewLayout.setVisibility(isNetworkAvailable()?View.VISIBLE:View.GONE);
	}

	@Override
	protected void onDestroy() {
		// Releases the banner view created in onCreate before the activity goes away.
		adView.destroy();
		super.onDestroy();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main, menu);

		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		int id = item.getItemId();

		if (id == android.R.id.home) {
			// Clears every tab's list, not just the current one. imageUrls is a separate array
			// copy and is left as it is.
			AppState.funkyUrls.clear();
			AppState.closeupUrls.clear();
			AppState.lowTopUrls.clear();
			AppState.randomUrls.clear();
			AppState.shortUrls.clear();
			Intent intent = new Intent(this, BoysHairstyleActivity.class);
			// CLEAR_TOP removes any activities above an existing BoysHairstyleActivity in the task
			// rather than stacking a new one on top.
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
			finish();
			return true;
		}

		if (id == R.id.shareapp) {

			Intent sendIntent = new Intent();
			// The two strings are joined directly, with no separator added.
			String shareMsg = AppState.shareMessage + AppState.appStoreUrl;
			sendIntent.setAction(Intent.ACTION_SEND);

			sendIntent.setType("text/plain");
			sendIntent.putExtra(Intent.EXTRA_TEXT, shareMsg);
			startActivity(sendIntent);

		} else if (id == R.id.moreapp) {
			Uri uri = Uri.parse(AppState.developerStoreUrl);
			Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
			try {
				startActivity(goToMarket);
			} catch (ActivityNotFoundException e) {
				Toast.makeText(getApplicationContext(), " unable to find market app", Toast.LENGTH_LONG)
						.show();
			}
		} else if (id == R.id.rateus) {

			Uri uri = Uri.parse(AppState.appStoreUrl);
			Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
			try {
				startActivity(goToMarket);
			} catch (ActivityNotFoundException e) {
				Toast.makeText(getApplicationContext(), " unable to find market app", Toast.LENGTH_LONG)
						.show();
			}

		}

		// Share, more and rate fall through to the superclass after handling; only home returns
		// early.
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Keeps no reference to the activity; page data comes only from the static imageUrls.
	 */
	static class HairStylePagerAdapter extends PagerAdapter {

		private LayoutInflater inflater;
		private DisplayImageOptions displayOptions;

		HairStylePagerAdapter(Context ctx) {
			inflater = LayoutInflater.from(ctx);
			// toArray with a presized array fills that array and returns it. For a list of 3 URLs,
			// imageUrls becomes a 3-element array, and getCount reports 3 pages.
			if (AppState.currentTab == 1) {
				imageUrls = new String[AppState.closeupUrls.size()];
				imageUrls = AppState.closeupUrls.toArray(imageUrls);
			} else if (AppState.currentTab == 2) {
				imageUrls = new String[AppState.funkyUrls.size()];
				imageUrls = AppState.funkyUrls.toArray(imageUrls);
			} else if (AppState.currentTab == 3) {
				imageUrls = new String[AppState.lowTopUrls.size()];
				imageUrls = AppState.lowTopUrls.toArray(imageUrls);
			} else if (AppState.currentTab == 4) {
				imageUrls = new String[AppState.randomUrls.size()];
				imageUrls = AppState.randomUrls.toArray(imageUrls);
			} else if (AppState.currentTab == 5) {
				imageUrls = new String[AppState.shortUrls.size()];
				imageUrls = AppState.shortUrls.toArray(imageUrls);
			}

			DisplayImageOptions.Builder bld = new DisplayImageOptions.Builder();
			bld.showImageForEmptyUri(R.drawable.ic_empty);
			bld.showImageOnFail(R.drawable.ic_error);
			bld.resetViewBeforeLoading(true);
			bld.cacheOnDisk(true);
			bld.imageScaleType(ImageScaleType.EXACTLY);
			bld.bitmapConfig(Bitmap.Config.RGB_565);
			bld.considerExifParams(true);
			bld.displayer(new FadeInBitmapDisplayer(300));
			displayOptions = bld.build();
		}

		@Override
		public int getCount() {
			return imageUrls.length;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			// Inflates one page per position and loads imageUrls[position] with Glide.
			// DiskCacheStrategy.SOURCE keeps the original download on disk. The spinner is handed
			// to the listener. The page root is added to the container and returned as the page
			// key, which isViewFromObject matches with equals.
			View imageLayout = inflater.inflate(R.layout.item_pager_image, container, false);
			ImageView imageView = (ImageView) imageLayout.findViewById(R.id.image);
			final ProgressBar spinner = (ProgressBar) imageLayout.findViewById(R.id.loading);
			DrawableTypeRequest<String> load = Glide.with(container.getContext()).load(imageUrls[position]);
			load.diskCacheStrategy(DiskCacheStrategy.SOURCE);
			load.error(R.drawable.ic_error);
			load.crossFade(200);
			load.listener(new ImageLoadProgressListener(this, spinner));
			load.into(imageView);
			container.addView(imageLayout, 0);
			return imageLayout;
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view.equals(object);
		}

		/**
		 * No adapter state is restored; paired with saveState returning null.
		 */
		@Override
		public void restoreState(Parcelable state, ClassLoader loader) {
		}

		@Override
		public Parcelable saveState() {
			return null;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}

	}

	/**
	 * An inner class, so onPostExecute can read the activity's shareTarget and start activities
	 * from it.
	 */
	public class ImageShareTask extends AsyncTask<String, String, String> {
		InputStream inputStream;
		URL imageUrl;
		private Context context;
		private ProgressDialog progressDialog;
		File imageFile;

		public ImageShareTask(Context context) {
			this.context = context;
		}

		@Override
		protected String doInBackground(String... params) {
			try {
				// params[0] is the image URL. A connect or read-open failure returns null, which
				// onPostExecute turns into a toast.
				imageUrl = new URL(params[0]);
				HttpURLConnection connection = (HttpURLConnection) imageUrl.openConnection();
				connection.setDoInput(true);
				connection.connect();
				inputStream = connection.getInputStream();
			} catch (IOException e) {
				e.printStackTrace();
				return null;
			}

			try {
				// mkdirs does nothing when the directory already exists.
				File SDCardRoot = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/");
				SDCardRoot.mkdirs();

				// A fixed file name, so each share overwrites the previous download.
				imageFile = new File(SDCardRoot, "temp1.png");
				try {

					int len1 = 0;
					// Copies in 500 KiB chunks until read returns -1.
					byte[] buffer = new byte[500 * 1024];
					FileOutputStream output = new FileOutputStream(imageFile);
					try {
					while ((len1 = inputStream.read(buffer)) != -1) {
						output.write(buffer, 0, len1);
					}
					} finally {
					output.close();
					inputStream.close();
					}
				} catch (IOException e) {
					e.printStackTrace();
					// Removes a partly written file before reporting failure.
					imageFile.delete();
					return null;
				}
				// Asks the media scanner to index the new file.
				MediaScannerConnection.scanFile(BoysHairStyleFullViewActivity.this, new String[] { imageFile.toString() },
						null, new ScanCompletedListener(this));
				return imageFile.toString();

			} catch (Exception e) {
				// Any other exception also ends in a null result.
				e.printStackTrace();
			}

			return null;
		}

		@Override
		protected void onPostExecute(String result) {
			// Dismissed before the result is checked, so the dialog closes on failure as well.
			progressDialog.dismiss();
			if (result == null) {
				Toast.makeText(context, "Unable to download image", Toast.LENGTH_LONG).show();
				return;
			}

			// Rebuilds the same external-storage path that doInBackground wrote, rather than
			// reading it from result.
			Uri uri = Uri.parse("file://"
					+ new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/temp1.png")
							.getAbsolutePath());
			Intent shareIntent = new Intent(Intent.ACTION_SEND);
			shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
			shareIntent.setType("image/*");
			// Lets the receiving app read the stream URI.
			shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
			if (shareTarget == 1) {
				startActivity(Intent.createChooser(shareIntent, "Share Image using"));
			} else if (shareTarget == 2) {
				String name = "com.facebook.katana";
				shareIntent.setPackage(name);
				startActivity(shareIntent);
			} else if (shareTarget == 3) {
				String name = "com.twitter.android";
				shareIntent.setPackage(name);
				startActivity(shareIntent);
			} else if (shareTarget == 4) {
				String name = "com.instagram.android";
				shareIntent.setPackage(name);
				startActivity(shareIntent);
			} else if (shareTarget == 5) {
				String name = "com.whatsapp";
				shareIntent.setPackage(name);
				startActivity(shareIntent);
			}

		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// Shown on the UI thread before doInBackground starts. It is not cancelable, so the
			// user waits until onPostExecute dismisses it.
			progressDialog = new ProgressDialog(context);
	        progressDialog.setMessage("Image sharing");
	        progressDialog.setIndeterminate(false);
	        progressDialog.setCancelable(false);
	        progressDialog.show();
		}

	}

	public boolean isNetworkAvailable() {
		ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(
				Context.CONNECTIVITY_SERVICE);
		// getActiveNetworkInfo is null when there is no active network, and the first check
		// handles that case.
		return connectivityManager.getActiveNetworkInfo() != null
				&& connectivityManager.getActiveNetworkInfo().isConnectedOrConnecting();
	}

	@Override
	public void onBackPressed() {
		// Same cleanup and navigation as the Up button.
		AppState.funkyUrls.clear();
		AppState.closeupUrls.clear();
		AppState.lowTopUrls.clear();
		AppState.randomUrls.clear();
		AppState.shortUrls.clear();
		Intent intent = new Intent(this, BoysHairstyleActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
		finish();
		// Stops Universal Image Loader's pending tasks before the superclass handles Back.
		ImageLoader.getInstance().stop();
		super.onBackPressed();
	}
}
