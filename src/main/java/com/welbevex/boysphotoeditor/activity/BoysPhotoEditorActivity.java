/*
 * Runs the sticker-editing screen: it shows AppState.croppedBitmap in a square frame, fills eight
 * grids from AppState resource-id arrays, and adds each picked image as a StickerView on
 * stickerLayer. addSticker and setCurrentSticker keep exactly one sticker, currentSticker, in edit
 * mode at a time. Background and frame taps go to ClearEditModeListener. The Done menu item takes
 * the current sticker out of edit mode, captures saveFrame into the static editedBitmap, and
 * starts AddTextAndStickerActivity. Ads are created in onCreate and destroyed in onDestroy, and
 * both the home button and the back key return to StartActivity with CLEAR_TOP.
 */
package com.welbevex.boysphotoeditor.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.welbevex.boysphotoeditor.R;
import com.welbevex.boysphotoeditor.view.StickerView;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;

import java.util.ArrayList;

import yuku.ambilwarna.AmbilWarnaDialog;

public class BoysPhotoEditorActivity extends AppCompatActivity {
	private Context activityContext;
	private Resources resources;
	/**
	 * Default display of the window manager, read once in onCreate to get the screen width.
	 */
	private Display display;
	/**
	 * Frame whose drawing cache becomes the output image on Done, so only what it draws ends up in
	 * editedBitmap.
	 */
	private FrameLayout saveFrame;
	/**
	 * Display width in pixels, used as both the width and the height of saveFrame, so a
	 * 1080-pixel-wide screen gives a 1080×1080 frame.
	 */
	int screenWidth;
	/**
	 * Final alias of this, fixed at construction, unlike activityContext, which is only assigned
	 * in onCreate.
	 */
	final Context context = this;
	RelativeLayout mainLayout;
	ImageView previewImage, compareImage, dialogImage, colorSwatch1,
			colorSwatch2, colorSwatch3, colorSwatch4, colorSwatch5,
			colorSwatch6, colorSwatch7, colorSwatch8, colorSwatch9,
			colorSwatch10, colorSwatch11, colorSwatch12;
	/**
	 * Every new StickerView is added here with MATCH_PARENT in both directions.
	 */
	FrameLayout stickerLayer;
	/**
	 * Sticker currently in edit mode; null until the first addSticker call, which is why Done
	 * checks it before use.
	 */
	StickerView currentSticker;
	private InterstitialAd interstitialAd;
	/**
	 * Every sticker passed to addSticker, in the order added.
	 */
	ArrayList<View> stickerViews;
	RelativeLayout beardLayout, moustacheLayout, hairLayout, capLayout,
			maskLayout, turbanLayout, goggleLayout, tattooLayout,
			dialogSaveLayout;
	GridView beardGrid, moustacheGrid, hairGrid, capGrid, maskGrid,
			turbanGrid, goggleGrid, tattooGrid;
	private AdView bannerAd;
	Animation slideUpAnimation, slideDownAnimation;
	/**
	 * Twenty-seven drawable ids in order, so index i holds google(i + 1); onCreate feeds the
	 * goggle grid from AppState.goggleResIds, not from this array.
	 */
	public static int[] goggleDrawableIds = { R.drawable.google1, R.drawable.google2,
			R.drawable.google3, R.drawable.google4, R.drawable.google5,
			R.drawable.google6, R.drawable.google7, R.drawable.google8,
			R.drawable.google9, R.drawable.google10, R.drawable.google11,R.drawable.google12, R.drawable.google13,
			R.drawable.google14, R.drawable.google15, R.drawable.google16,
			R.drawable.google17, R.drawable.google18, R.drawable.google19,
			R.drawable.google20, R.drawable.google21, R.drawable.google22,
			R.drawable.google23, R.drawable.google24, R.drawable.google25,
			R.drawable.google26, R.drawable.google27 };
	/**
	 * Reassigned by each showItemDialog call, so it and the swatch and dialog fields always refer
	 * to the most recently inflated dialog.
	 */
	SeekBar opacitySeekBar;
	/**
	 * Seed colour for the colour picker; it starts at 0 by Java default.
	 */
	int currentColor;
	/**
	 * Static hand-off of the Done snapshot; it outlives this activity until it is overwritten.
	 */
	public static Bitmap editedBitmap;

	/**
	 * Wraps bmp in a StickerView, binds a listener that knows both this activity and that sticker,
	 * adds the view to stickerLayer and to stickerViews, then makes it current so the previous
	 * sticker leaves edit mode.
	 */
	void addSticker(Bitmap bmp) {
		final StickerView sticker = new StickerView(this);
		sticker.setBitmap(bmp);
		sticker.setOperationListener(new StickerLayerListener(this, sticker));
		stickerLayer.addView(sticker, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
		stickerViews.add(sticker);
		setCurrentSticker(sticker);
	}

	/**
	 * paramStickerView must be non-null because setInEdit(true) is called on it directly. A
	 * failure while switching off the old sticker is only printed, so the new one still becomes
	 * current.
	 */
	private void setCurrentSticker(StickerView paramStickerView) {
		if (this.currentSticker != null)
			try {
				currentSticker.setInEdit(false);
			} catch (Exception e) {
				e.printStackTrace();
			}
		currentSticker = paramStickerView;
		currentSticker.setInEdit(true);
	}

	/**
	 * Opens AmbilWarnaDialog starting at currentColor; hasAlpha decides whether the dialog offers
	 * an alpha control, and the chosen colour goes to ColorPickerListener.
	 */
	void openColorPicker(boolean hasAlpha) {
		new AmbilWarnaDialog(this, currentColor, hasAlpha,
				new ColorPickerListener(this)).show();
	}

	/**
	 * Requires interstitialAd to exist, so it may only run after onCreate has built it. A new load
	 * starts only when no ad is already loaded.
	 */
	final void loadInterstitialAd() {
		if (!interstitialAd.isAdLoaded()) {
			interstitialAd.loadAd();
		}
	}

	@SuppressLint("InflateParams")
	final void showItemDialog() {
		View localView = LayoutInflater.from(this).inflate(
				R.layout.dialog1, null);
		final RelativeLayout colorView = (RelativeLayout)
				localView.findViewById(R.id.color0);
		dialogImage = (ImageView) localView.findViewById(R.id.image0);
		opacitySeekBar = (SeekBar) localView.findViewById(R.id.seekbar0);
		dialogSaveLayout = (RelativeLayout) localView
				.findViewById(R.id.save_layout0);
		colorSwatch1 = (ImageView) localView.findViewById(R.id.g1);
		colorSwatch2 = (ImageView) localView.findViewById(R.id.g2);
		colorSwatch3 = (ImageView) localView.findViewById(R.id.g3);
		colorSwatch4 = (ImageView) localView.findViewById(R.id.g4);
		colorSwatch5 = (ImageView) localView.findViewById(R.id.g5);
		colorSwatch6 = (ImageView) localView.findViewById(R.id.g6);
		colorSwatch7 = (ImageView) localView.findViewById(R.id.g7);
		colorSwatch8 = (ImageView) localView.findViewById(R.id.g8);
		colorSwatch9 = (ImageView) localView.findViewById(R.id.g9);
		colorSwatch10 = (ImageView) localView.findViewById(R.id.g10);
		colorSwatch11 = (ImageView) localView.findViewById(R.id.g11);
		colorSwatch12 = (ImageView) localView.findViewById(R.id.g12);
		colorSwatch1.setOnClickListener(new DialogSwatchListener1(this));
		colorSwatch12.setOnClickListener(new DialogSwatchListener12(this));
		colorSwatch11.setOnClickListener(new DialogSwatchListener11(this));
		colorSwatch10.setOnClickListener(new DialogSwatchListener10(this));
		colorSwatch9.setOnClickListener(new DialogSwatchListener9(this));
		colorSwatch2.setOnClickListener(new DialogSwatchListener2(this));
		colorSwatch3.setOnClickListener(new DialogSwatchListener3(this));
		colorSwatch4.setOnClickListener(new DialogSwatchListener4(this));
		colorSwatch5.setOnClickListener(new DialogSwatchListener5(this));
		colorSwatch6.setOnClickListener(new DialogSwatchListener6(this));
		colorSwatch7.setOnClickListener(new DialogSwatchListener7(this));
		colorSwatch8.setOnClickListener(new DialogSwatchListener8(this));
		opacitySeekBar.setOnSeekBarChangeListener(new OpacitySeekListener(this));
		AlertDialog.Builder localBuilder = new AlertDialog.Builder(this);
		localBuilder.setTitle("Add Text");
		localBuilder.setView(localView);
		localBuilder.create();
		colorView.setOnClickListener(new ApplyClickListener(this));
		localBuilder.setPositiveButton("OK",
				new ItemDialogOkListener(this));
		localBuilder.setNegativeButton("Cancel",
				new EmptyDialogClickListener(this));
		// show() builds the dialog from the builder as configured so far, including both buttons,
		// and displays it.
		localBuilder.show();
	}

	/**
	 * Does nothing when the ad is missing or not yet loaded, so the caller cannot rely on an ad
	 * appearing.
	 */
	final void showInterstitialAd() {
		if ((interstitialAd != null) && (interstitialAd.isAdLoaded()))
			interstitialAd.show();
	}

	/**
	 * getActiveNetworkInfo returns null when there is no active network, so the null test must
	 * come first; it returns true for connected or connecting.
	 */
	public boolean isNetworkAvailable() {
		ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(
				CONNECTIVITY_SERVICE);
		return (connectivityManager.getActiveNetworkInfo() != null)
				&& (connectivityManager.getActiveNetworkInfo().isConnectedOrConnecting());
	}

	/**
	 * super.onBackPressed runs first, then StartActivity is started with CLEAR_TOP and this
	 * activity is finished; any throwable listed below is printed and swallowed.
	 */
	public void onBackPressed() {
		super.onBackPressed();
		try {
		Intent localIntent = new Intent(getApplicationContext(),
				StartActivity.class);
		localIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(localIntent);
		finish();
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
	}

	/**
	 * AppState.fontTypeface and AppState.croppedBitmap are read here, so they should be set before
	 * this activity starts. Views are looked up before listeners and adapters are attached to
	 * them.
	 */
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.activity_edit);
		Toolbar toolbar = (Toolbar)
				findViewById(R.id.toolbar);
		TextView view = (TextView)
				toolbar.findViewById(R.id.toolbar_title);
		view.setText("Boys Photo Editor");
		view.setTypeface(AppState.fontTypeface);
		setSupportActionBar(toolbar);
		ActionBar actionBar = getSupportActionBar();
		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.setDisplayShowTitleEnabled(false);
		activityContext = this;
		resources = activityContext.getResources();
		display = getWindowManager().getDefaultDisplay();
		// Display.getWidth gives the width in pixels.
		screenWidth = display.getWidth();
		stickerViews = new ArrayList<View>();
		saveFrame = (FrameLayout)
				findViewById(R.id.save_layout3);
		saveFrame.setOnClickListener(new ClearEditModeListener(this));
		// Keep the editing area square, as wide as the screen.
		RelativeLayout.LayoutParams l = (RelativeLayout.LayoutParams)
				saveFrame.getLayoutParams();
		l.height = screenWidth;
		l.width = screenWidth;
		saveFrame.setLayoutParams(l);
		slideUpAnimation = AnimationUtils.loadAnimation(
				getApplicationContext(), R.anim.slide_up_animation);
		slideDownAnimation = AnimationUtils
				.loadAnimation(getApplicationContext(),
						R.anim.slide_down_animation);
		beardLayout = (RelativeLayout)
				findViewById(R.id.beard);
		moustacheLayout = (RelativeLayout)
				findViewById(R.id.moustache);
		hairLayout = (RelativeLayout)
				findViewById(R.id.hair);
		capLayout = (RelativeLayout)
				findViewById(R.id.cap);
		maskLayout = (RelativeLayout)
				findViewById(R.id.mask);
		turbanLayout = (RelativeLayout)
				findViewById(R.id.Turban);
		goggleLayout = (RelativeLayout)
				findViewById(R.id.goggle);
		tattooLayout = (RelativeLayout)
				findViewById(R.id.tattoo);
		compareImage = (ImageView)
				findViewById(R.id.compare3);
		previewImage = (ImageView)
				findViewById(R.id.image3);
		mainLayout = (RelativeLayout)
				findViewById(R.id.layout_main3);
		beardGrid = (GridView)
				findViewById(R.id.gridview3);
		moustacheGrid = (GridView)
				findViewById(R.id.gridview31);
		hairGrid = (GridView) findViewById(R.id.gridview32);
		capGrid = (GridView)
				findViewById(R.id.gridview33);
		maskGrid = (GridView)
				findViewById(R.id.gridview34);
		turbanGrid = (GridView)
				findViewById(R.id.gridview35);
		goggleGrid = (GridView)
				findViewById(R.id.gridview36);
		tattooGrid = (GridView) findViewById(R.id.gridview37);
		stickerLayer = (FrameLayout) findViewById(R.id.flSticker);
		// Touches on the compare image go to CompareTouchListener.
		compareImage.setOnTouchListener(new CompareTouchListener(this));
		try {
		// croppedBitmap is set by CropActivity.returnCroppedImage just before it starts this
		// activity.
		previewImage.setImageBitmap(AppState.croppedBitmap);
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
		mainLayout.setOnClickListener(new ClearEditModeListener(this));
		try {
		// Each grid's adapter is built inside its own try, so one failing category leaves the
		// others working; the click listeners after each block are attached even if the adapter
		// failed.
		BeardStickerAdapter beardAdapter = new BeardStickerAdapter(
				getApplicationContext(), AppState.beardResIds);
		beardGrid.setAdapter(beardAdapter);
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
		// A tap on a grid item goes to that category's item listener, and a tap on the category's
		// panel goes to its toggle listener; the same pattern repeats for all eight categories.
		beardGrid.setOnItemClickListener(new BeardItemClickListener(this));
		beardLayout.setOnClickListener(new BeardPanelToggleListener(this));
		try {
		StickerAdapter moustacheAdapter = new StickerAdapter(
				getApplicationContext(), AppState.moustacheResIds);
		moustacheGrid.setAdapter(moustacheAdapter);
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
		moustacheGrid.setOnItemClickListener(new MoustacheItemClickListener(this));
		moustacheLayout.setOnClickListener(new MoustachePanelToggleListener(this));
		try {
		HairStickerAdapter hairAdapter = new HairStickerAdapter(
				getApplicationContext(), AppState.hairResIds);
		hairGrid.setAdapter(hairAdapter);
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
		hairGrid.setOnItemClickListener(new HairItemClickListener(this));
		hairLayout.setOnClickListener(new HairPanelToggleListener(this));
		try {
		// Only Exception is caught here, so an Error such as OutOfMemoryError from the cap adapter
		// propagates, unlike in the other blocks.
		CapStickerAdapter capAdapter = new CapStickerAdapter(
				getApplicationContext(), AppState.capResIds);
		capGrid.setAdapter(capAdapter);
		} catch (Exception e) {
		e.printStackTrace();
		}
		capGrid.setOnItemClickListener(new CapItemClickListener(this));
		capLayout.setOnClickListener(new CapPanelToggleListener(this));
		try {
		MaskStickerAdapter maskAdapter = new MaskStickerAdapter(
				getApplicationContext(), AppState.maskResIds);
		maskGrid.setAdapter(maskAdapter);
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
		maskGrid.setOnItemClickListener(new MaskItemClickListener(this));
		maskLayout.setOnClickListener(new MaskPanelToggleListener(this));
		try {
		TurbanStickerAdapter turbanAdapter = new TurbanStickerAdapter(
				getApplicationContext(), AppState.turbanResIds);
		turbanGrid.setAdapter(turbanAdapter);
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
		turbanGrid.setOnItemClickListener(new TurbanItemClickListener(this));
		turbanLayout.setOnClickListener(new TurbanPanelToggleListener(this));
		try {
		GoggleStickerAdapter goggleAdapter = new GoggleStickerAdapter(getApplicationContext(),AppState.goggleResIds);
		goggleGrid.setAdapter(goggleAdapter);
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
		goggleGrid.setOnItemClickListener(new GoggleItemClickListener(this));
		goggleLayout.setOnClickListener(new GogglePanelToggleListener(this));
		try {
		TattooStickerAdapter tattooAdapter = new TattooStickerAdapter(
				getApplicationContext(), AppState.tattooResIds);
		tattooGrid.setAdapter(tattooAdapter);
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
		tattooGrid.setOnItemClickListener(new TattooItemClickListener(this));
		tattooLayout
				.setOnClickListener(new TattooPanelToggleListener(this));
		RelativeLayout bannerContainer = (RelativeLayout) findViewById(R.id.banner_container);
		// A 320×50 banner whose placement id comes from a string resource; loadAd runs whatever
		// the network state.
		bannerAd = new AdView(this, getString(R.string.BANNER_PLACEMENT_ID),
				AdSize.BANNER_320_50);
		bannerContainer.addView(bannerAd);
		bannerAd.loadAd();
		// The container is hidden with GONE when there is no network at creation time; it is not
		// rechecked later.
		int visibility = isNetworkAvailable() ? View.VISIBLE : View.GONE;
		bannerContainer.setVisibility(visibility);
		// The interstitial is created, given InterstitialAdDismissListener, and a load starts at
		// once so it may be ready by the time it is shown.
		interstitialAd = new InterstitialAd(this, getString(R.string.INTERSTITIAL_PLACEMENT_ID));
		interstitialAd.setAdListener(new InterstitialAdDismissListener(this));
		loadInterstitialAd();
	}

	@Override
	protected void onDestroy() {
		// Both ad objects are released before super; they exist only if onCreate got that far.
		bannerAd.destroy();
		interstitialAd.destroy();
		super.onDestroy();
	}

	/**
	 * Uses the same menu_picker menu as CropActivity, which supplies the Done item.
	 */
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
		if (paramMenuItem.getItemId() == R.id.Done) {
			// Edit mode is switched off before the frame is drawn into its cache.
			if (currentSticker != null)
				currentSticker.setInEdit(false);
			saveFrame.setDrawingCacheEnabled(true);
			// Enabling the drawing cache and then reading it renders saveFrame and its children
			// into a bitmap, and createBitmap builds the result from that cache.
			Bitmap bitmap = Bitmap.createBitmap(saveFrame.getDrawingCache());
			// Bitmap.setConfig exists from API 19 on, so older devices keep the cache's own
			// config; exceptions here are printed and the bitmap is still used.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
				try {
					bitmap.setConfig(Bitmap.Config.ARGB_8888);
				} catch (Exception localException) {
					localException.printStackTrace();
				}
			// The cache is turned off after the capture, before the activity is started.
			saveFrame.setDrawingCacheEnabled(false);
			editedBitmap = bitmap;
			try {
			Intent nextIntent = new Intent(getApplicationContext(),
					AddTextAndStickerActivity.class);
			startActivity(nextIntent);
			} catch (NullPointerException  e) {
			e.printStackTrace();
			} catch (OutOfMemoryError  e) {
			e.printStackTrace();
			} catch (ClassCastException  e) {
			e.printStackTrace();
			} catch (Exception  e) {
			e.printStackTrace();
			}
		}
		// Done also falls through to super, which reports whether the item was handled.
		return super.onOptionsItemSelected(paramMenuItem);
	}
}
