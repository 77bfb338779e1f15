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

import b.a.a.i_2;
import b.d.a.b.d_2;
import b.d.a.b.e_2;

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
	public static String[] imageUrls;
	ViewPager.OnPageChangeListener pageChangeListener = new FullViewPageChangeListener(this);

	ViewPager viewPager;
	int shareTarget;
	private ImageView twitterButton;
	private ImageView instaButton;
	private ImageView whatsappButton;

	private AdView adView;

	// static access to isPackageInstalled
	static boolean access$400(BoysHairStyleFullViewActivity activity, String packageName, Context context) {
		return activity.isPackageInstalled(packageName, context);
	}

	private boolean isPackageInstalled(String packageName, Context context) {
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
		if (HairStyleData.selectedCategory == 1) {
			tv.setText("Closeup");
		} else if (HairStyleData.selectedCategory == 2) {
			tv.setText("Funky");
		} else if (HairStyleData.selectedCategory == 3) {
			tv.setText("Low top");
		} else if (HairStyleData.selectedCategory == 4) {
			tv.setText("Random");
		} else if (HairStyleData.selectedCategory == 5) {
			tv.setText("Short");
		}

		tv.setTypeface(HairStyleData.typeface);
		setSupportActionBar(toolbar);

		ActionBar actionBar = getSupportActionBar();
		actionBar.d(true);
		actionBar.e(false);

		this.moreButton = ((ImageView) findViewById(R.id.ivMore));
		this.moreButton.setOnClickListener(new MoreClickListener(this));

		this.facebookButton = ((ImageView) findViewById(R.id.ivFacebook));
		this.facebookButton.setOnClickListener(new FacebookClickListener(this));

		this.twitterButton = ((ImageView) findViewById(R.id.ivTwitter));
		this.twitterButton.setOnClickListener(new TwitterClickListener(this));

		this.instaButton = ((ImageView) findViewById(R.id.ivInsta));
		this.instaButton.setOnClickListener(new InstaClickListener(this));

		whatsappButton = ((ImageView) findViewById(R.id.ivWhatsapp));
		whatsappButton.setOnClickListener(new WhatsappClickListener(this));

		viewPager = (ViewPager) findViewById(R.id.pager);

		this.viewPager.setAdapter(new HairStylePagerAdapter(this));
		this.viewPager.setCurrentItem(HairStyleData.selectedPosition);
		this.viewPager.setOnPageChangeListener(pageChangeListener);

		RelativeLayout adViewLayout = (RelativeLayout) findViewById(R.id.banner_container);
		// add banner ad
		adView = new AdView(this, getString(R.string.BANNER_PLACEMENT_ID), AdSize.BANNER_320_50);
		adViewLayout.addView(adView);
		adView.loadAd();
		adViewLayout.setVisibility(isNetworkAvailable()?View.VISIBLE:View.GONE);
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
			HairStyleData.funkyImages.clear();
			HairStyleData.closeupImages.clear();
			HairStyleData.lowTopImages.clear();
			HairStyleData.randomImages.clear();
			HairStyleData.shortImages.clear();
			Intent intent = new Intent(this, BoysHairstyleActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
			finish();
			return true;
		}

		if (id == R.id.shareapp) {

			Intent sendIntent = new Intent();
			String shareMsg = HairStyleData.shareText + HairStyleData.appUrl;
			sendIntent.setAction(Intent.ACTION_SEND);

			sendIntent.setType("text/plain");
			sendIntent.putExtra(Intent.EXTRA_TEXT, shareMsg);
			startActivity(sendIntent);

		} else if (id == R.id.moreapp) {
			Uri uri = Uri.parse(HairStyleData.moreAppsUrl);
			Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
			try {
				startActivity(goToMarket);
			} catch (ActivityNotFoundException e) {
				Toast.makeText(getApplicationContext(), " unable to find market app", Toast.LENGTH_LONG)
						.show();
			}
		} else if (id == R.id.rateus) {

			Uri uri = Uri.parse(HairStyleData.appUrl);
			Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
			try {
				startActivity(goToMarket);
			} catch (ActivityNotFoundException e) {
				Toast.makeText(getApplicationContext(), " unable to find market app", Toast.LENGTH_LONG)
						.show();
			}

		}

		return super.onOptionsItemSelected(item);
	}

	static class HairStylePagerAdapter extends PagerAdapter {

		private LayoutInflater inflater;
		private d_2 displayOptions;

		HairStylePagerAdapter(Context ctx) {
			inflater = LayoutInflater.from(ctx);
			if (HairStyleData.selectedCategory == 1) {
				imageUrls = new String[HairStyleData.imageCount = HairStyleData.closeupImages.size()];
				imageUrls = HairStyleData.closeupImages.toArray(imageUrls);
			} else if (HairStyleData.selectedCategory == 2) {
				imageUrls = new String[HairStyleData.imageCount = HairStyleData.funkyImages.size()];
				imageUrls = HairStyleData.funkyImages.toArray(imageUrls);
			} else if (HairStyleData.selectedCategory == 3) {
				imageUrls = new String[HairStyleData.imageCount = HairStyleData.lowTopImages.size()];
				imageUrls = HairStyleData.lowTopImages.toArray(imageUrls);
			} else if (HairStyleData.selectedCategory == 4) {
				imageUrls = new String[HairStyleData.imageCount = HairStyleData.randomImages.size()];
				imageUrls = HairStyleData.randomImages.toArray(imageUrls);
			} else if (HairStyleData.selectedCategory == 5) {
				imageUrls = new String[HairStyleData.imageCount = HairStyleData.shortImages.size()];
				imageUrls = HairStyleData.shortImages.toArray(imageUrls);
			}

			d_2.a_2 bld = new d_2.a_2();
			bld.a(R.drawable.ic_empty);
			bld.b(R.drawable.ic_error);
			bld.d(true);
			bld.b(true);
			bld.a(b.d.a.b.a.d.EXACTLY);
			bld.a(Bitmap.Config.RGB_565);
			bld.c(true);
			bld.a(new b.d.a.b.c.b_2(300));
			displayOptions = bld.a();
		}

		@Override
		public int getCount() {
			return imageUrls.length;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			View imageLayout = inflater.inflate(R.layout.item_pager_image, container, false);
			ImageView imageView = (ImageView) imageLayout.findViewById(R.id.image);
			final ProgressBar spinner = (ProgressBar) imageLayout.findViewById(R.id.loading);
			b.a.a.d_2 load = i_2.b(container.getContext()).a(imageUrls[position]);
			load.a_8(b.a.a.d.b.b_2.SOURCE);
			load.a_6(R.drawable.ic_error);
			load.b(200);
			load.a_11(new ImageLoadProgressListener(this, spinner));
			load.a(imageView);
			container.addView(imageLayout, 0);
			return imageLayout;
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view.equals(object);
		}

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
				imageUrl = new URL(params[0]);
				HttpURLConnection connection = (HttpURLConnection) imageUrl.openConnection();
				connection.setDoInput(true);
				connection.connect();
				inputStream = connection.getInputStream();
			} catch (IOException e) {
				e.printStackTrace();
			}

			try {
				File SDCardRoot = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/");
				SDCardRoot.mkdirs();

				imageFile = new File(SDCardRoot, "temp1.png");
				try {

					int len1 = 0;
					byte[] buffer = new byte[500 * 1024];
					FileOutputStream output = new FileOutputStream(imageFile);
					while ((len1 = inputStream.read(buffer)) != -1) {
						output.write(buffer, 0, len1);
					}
					output.close();
				} catch (IOException e) {
					// write errors are ignored
				}
				MediaScannerConnection.scanFile(BoysHairStyleFullViewActivity.this, new String[] { imageFile.toString() },
						null, new ScanCompletedListener(this));

			} catch (Exception e) {
				e.printStackTrace();
			}

			return null;
		}

		@Override
		protected void onPostExecute(String result) {
			progressDialog.dismiss();

			Uri uri = Uri.parse("file://"
					+ new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/temp1.png")
							.getAbsolutePath());
			Intent shareIntent = new Intent(Intent.ACTION_SEND);
			shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
			shareIntent.setType("image/*");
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
		return connectivityManager.getActiveNetworkInfo() != null
				&& connectivityManager.getActiveNetworkInfo().isConnectedOrConnecting();
	}

	@Override
	public void onBackPressed() {
		HairStyleData.funkyImages.clear();
		HairStyleData.closeupImages.clear();
		HairStyleData.lowTopImages.clear();
		HairStyleData.randomImages.clear();
		HairStyleData.shortImages.clear();
		Intent intent = new Intent(this, BoysHairstyleActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
		finish();
		e_2.a().b();
		super.onBackPressed();
	}
}
