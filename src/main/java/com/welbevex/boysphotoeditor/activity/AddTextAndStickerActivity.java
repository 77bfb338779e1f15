/*
 * Lets the user lay image stickers and text stickers over the edited photo, then saves the result
 * as a JPEG and opens the share screen with its path. onCreate binds the views, makes the photo
 * frame a screen-wide square, wires the sticker and text buttons, and starts loading an
 * interstitial ad. Each new sticker goes into the sticker layer and the stickerViews list, and
 * becomes the current one; setCurrentEdit takes the previous sticker out of edit mode first, so at
 * most one is in edit mode. The Done menu item shows the ad if it has loaded, or else calls
 * saveAndShare. saveAndShare runs SaveImageTask, which captures the frame on the UI thread, writes
 * the file in the background, then hands the path on.
 */
package com.welbevex.boysphotoeditor.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaScannerConnection;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.welbevex.boysphotoeditor.R;
import com.welbevex.boysphotoeditor.adapter.StickerGridAdapter;
import com.welbevex.boysphotoeditor.view.StickerView;
import com.facebook.ads.InterstitialAd;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * Listens for clicks on the sticker button, the text button and the main frame itself. The text
 * dialog's panels and controls are driven by the small listener classes below, which reach back
 * into this activity's fields.
 */
public class AddTextAndStickerActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Static, so the last bitmap and canvas made by captureView are shared by every instance and
     * are replaced on each call.
     */
    private static Bitmap bmp;
    private static Canvas bitmapCanvas;
    /**
     * Set by loadBitmapFromView to the most recent capture of the main frame; it stays set after
     * the save finishes.
     */
    public static Bitmap mergedBitmap;
    public static Bitmap previewBitmap;
    /**
     * Written by SaveImageTask before the JPEG is written, so it holds the target path even if
     * that write then fails.
     */
    public static String savedFilePath;
    FrameLayout stickerLayer;
    GridView fontStyleGrid;
    GridView textPatternGrid;
    ImageView addTextImage;
    ImageView mainBack;
    ImageView addTextDoneButton;
    ImageView imgEditStickerText;
    ImageView mainSave;
    private RelativeLayout btnSticker;
    private RelativeLayout btnText;
    LinearLayout allDrawTextPanel;
    LinearLayout textShadowLayout;
    LinearLayout shadowStyleLayout;
    LinearLayout patternBackgroundLayout;
    LinearLayout fontSizeLayout;
    LinearLayout fontStyleLayout;
    /**
     * The sticker in edit mode, or null before any sticker has been added; it is changed only
     * through setCurrentEdit.
     */
    StickerView currentSticker;
    Dialog textDialog;
    RadioGroup styleRadioGroup;
    /**
     * Every sticker added to the layer, in the order added; it is created in onCreate, so adding a
     * sticker before that would fail.
     */
    ArrayList<View> stickerViews;
    RelativeLayout addTextPanel;
    RelativeLayout drawTextPanel;
    RelativeLayout blurPanel;
    RelativeLayout patternPanel;
    RelativeLayout textSizePanel;
    RelativeLayout stylePanel;
    SeekBar mainSeekBarFontSize;
    StickerGridAdapter stickerAdapter;
    int selectedIndex;
    ArrayList<Integer> stickerIds;
    TextView tvBlurDone;
    TextView tvFontStyleDone;
    TextView tvPatternDone;
    TextView tvTextDone;
    TextView mainText;
    Typeface fontTypeface;
    private InterstitialAd interstitialAd;
    String savedImagePath;
    EditText textInput;
    private FrameLayout mainFrame;
    float posX = 0;
    final Context activityContext = this;
    float posY = 0;
    float angle = 0;
    /**
     * Fourteen font asset names. The case of each extension is kept exactly, since asset lookup
     * matches names by case.
     */
    String[] fontFiles = {"font1.ttf", "font2.ttf", "font3.ttf", "font4.TTF", "font5.ttf", "font6.TTF", "font7.ttf",
            "font8.ttf", "font9.ttf", "font10.TTF", "font11.ttf", "font12.ttf", "font14.TTF", "font16.TTF"};
    /**
     * Eleven pattern drawables, the same length as patternThumbIds, so an index valid in one is
     * valid in the other.
     */
    int[] patternIds = new int[]{R.drawable.plain, R.drawable.pattern_01, R.drawable.pattern_02, R.drawable.pattern_03, R.drawable.pattern_04, R.drawable.pattern_05, R.drawable.pattern_06, R.drawable.pattern_07, R.drawable.pattern_08, R.drawable.pattern_09, R.drawable.pattern_10};
    float textScale = 0;
    String textContent = "";
    /**
     * Also used as the shadow color in setShadowText, so the shadow always takes the current text
     * color.
     */
    private int textColor = Color.BLACK;
    int textSize = 0;
    /**
     * Thumbnails shown for pattern choice; entry 0 pairs with entry 0 of patternIds.
     */
    int[] patternThumbIds = new int[]{R.drawable.ic_panel_none, R.drawable.thumb_pattern_01, R.drawable.thumb_pattern_02, R.drawable.thumb_pattern_03, R.drawable.thumb_pattern_04, R.drawable.thumb_pattern_05, R.drawable.thumb_pattern_06, R.drawable.thumb_pattern_07, R.drawable.thumb_pattern_08, R.drawable.thumb_pattern_09, R.drawable.thumb_pattern_10};

    // Renders the view into a new bitmap, measuring and laying it out first if it has not been measured yet
    public static Bitmap captureView(View view) {
        // A view that has never been measured reports height 0. It is measured here and laid out
        // at the origin with that measured size, so it can be drawn off-screen.
        if (view.getMeasuredHeight() <= 0) {
            view.measure(-2, -2);
            // A view that measures to zero width or height makes createBitmap throw
            // IllegalArgumentException, so the view must have some content to capture.
            bmp = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
            bitmapCanvas = new Canvas(bmp);
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        } else {
            // An attached, measured view keeps its current bounds. Re-laying it out at the same
            // left, top, right and bottom leaves its position on screen unchanged.
            bmp = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            bitmapCanvas = new Canvas(bmp);
            view.layout(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
        }
        // Draws the view's whole tree into the ARGB_8888 bitmap, so transparent areas keep zero
        // alpha.
        view.draw(bitmapCanvas);
        return bmp;
    }

    /**
     * Gives the text a blur whose radius scales with its size, for example 40px text gets a radius
     * of 4px. The view is switched to a software layer because mask filters take effect only on
     * software rendering.
     */
    void applyBlur(TextView tv, BlurMaskFilter.Blur blur) {
        BlurMaskFilter filtr = new BlurMaskFilter(tv.getTextSize() / 10.0f, blur);
        tv.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        tv.getPaint().setMaskFilter(filtr);
    }

    /**
     * Makes the given sticker the only one in edit mode. Errors from clearing the previous sticker
     * are only logged, so the new sticker is still selected; a null argument throws when it is put
     * into edit mode.
     */
    private void setCurrentEdit(StickerView sv) {
        StickerView previous = this.currentSticker;
        if (previous != null) {
            try {
                previous.setInEdit(false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        this.currentSticker = sv;
        sv.setInEdit(true);
    }

    /**
     * Sets the preview text and gives it a shadow with the given blur radius and x and y offsets,
     * drawn in the current text color.
     */
    void setShadowText(String text, float radius, float dx, float dy) {
        this.mainText.setText(text);
        this.mainText.setShadowLayer(radius, dx, dy, this.textColor);
    }

    /**
     * Adds a sticker built from a drawable resource. It sets up that sticker's own event handler,
     * lets it fill the sticker layer, records it, and selects it for editing.
     */
    void addSticker(int id) {
        StickerView sv = new StickerView(this);
        sv.setImageResource(id);
        sv.setOperationListener(new StickerEventHandler(this, sv));
        // The sticker view spans the whole layer; where it draws and how it is moved or scaled is
        // up to StickerView itself.
        this.stickerLayer.addView(sv, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        this.stickerViews.add(sv);
        setCurrentEdit(sv);
    }

    /**
     * Same flow as addSticker, but the image is a ready-made bitmap of the styled text, and a
     * text-specific handler gets its events.
     */
    void addTextSticker(Bitmap textBitmap) {
        StickerView sv = new StickerView(this);
        sv.setBitmap(textBitmap);
        sv.setOperationListener(new TextStickerEventHandler(this, sv));
        this.stickerLayer.addView(sv, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        this.stickerViews.add(sv);
        setCurrentEdit(sv);
    }

    /**
     * Hides the soft keyboard for the view's window after 100 ms, rather than at once, via a
     * posted HideKeyboardRunnable.
     */
    public static void closeInput(View tv) {
        tv.postDelayed(new HideKeyboardRunnable(tv), 100L);
    }

    /**
     * Starts a load only when no ad is ready yet, so an ad that has already loaded is not fetched
     * again.
     */
    private void loadAdIfNeeded() {
        if (!interstitialAd.isAdLoaded()) {
            // Load ads into Interstitial Ads
            interstitialAd.loadAd();
        }
    }

    /**
     * Prepares the canvas and starts saving. The current sticker leaves edit mode before the task
     * runs, because the capture in onPreExecute draws the frame as it looks at that moment.
     */
    final void saveAndShare() {
        // Shared selection state is reset to 1 on every save.
        AppState.selectedPosition = 1;
        StickerView sticker = this.currentSticker;
        if (sticker != null) {
            try {
                sticker.setInEdit(false);
            } catch (OutOfMemoryError ex) {
                ex.printStackTrace();
            } catch (ArrayIndexOutOfBoundsException ex2) {
                ex2.printStackTrace();
            } catch (ActivityNotFoundException ex3) {
                ex3.printStackTrace();
            } catch (Resources.NotFoundException ex4) {
                ex4.printStackTrace();
            } catch (NullPointerException ex5) {
                ex5.printStackTrace();
            } catch (StackOverflowError ex6) {
                ex6.printStackTrace();
            } catch (IllegalArgumentException ex7) {
                ex7.printStackTrace();
            }
        }
        // A new task object is needed each time, because an AsyncTask instance can be executed
        // only once.
        new SaveImageTask().execute();
    }

    /**
     * The activity itself handles all three clicks; onClick tells them apart by view id.
     */
    private void setClickListeners() {
        this.btnSticker.setOnClickListener(this);
        this.btnText.setOnClickListener(this);
        this.mainFrame.setOnClickListener(this);
    }

    /**
     * Binds the main views and shows the edited photo taken from the editor activity's static
     * field, so that field must be set before this screen opens.
     */
    private void findViews() {
        this.imgEditStickerText = (ImageView) findViewById(R.id.imgEditStickerText);
        this.imgEditStickerText.setImageBitmap(BoysPhotoEditorActivity.editedBitmap);
        this.btnSticker = (RelativeLayout) findViewById(R.id.btnSticker);
        this.btnText = (RelativeLayout) findViewById(R.id.btnText);
        this.stickerLayer = (FrameLayout) findViewById(R.id.flSticker);
        this.mainFrame = (FrameLayout) findViewById(R.id.flMain);
        // Keep the picture square, as wide as the screen, so the saved image is the picture alone.
        int screenWidth = getWindowManager().getDefaultDisplay().getWidth();
        // The cast assumes the frame's parent is a LinearLayout; any other parent type throws
        // ClassCastException here.
        LinearLayout.LayoutParams l = (LinearLayout.LayoutParams) this.mainFrame.getLayoutParams();
        l.width = screenWidth;
        l.height = screenWidth;
        // A weight of 0 stops the LinearLayout from stretching the frame with leftover space, so
        // the fixed square size holds.
        l.weight = 0;
        this.mainFrame.setLayoutParams(l);
    }

    /**
     * Captures the main frame, with the photo and every sticker, through the view drawing cache.
     * It must run on the UI thread, as SaveImageTask's onPreExecute does.
     */
    @SuppressLint({"NewApi"})
    private Bitmap loadBitmapFromView() {
        this.mainFrame.setDrawingCacheEnabled(true);
        // The drawing cache is built from the frame's current state; a frame that cannot be drawn,
        // such as one of zero size, gives a null cache.
        Bitmap temp = Bitmap.createBitmap(this.mainFrame.getDrawingCache());
        // setConfig exists only from KitKat on, so older devices keep whatever config the cache
        // bitmap already has; any failure in changing it is only logged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                temp.setConfig(Bitmap.Config.ARGB_8888);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        // Turning the cache off again keeps later redraws of the frame from maintaining it.
        this.mainFrame.setDrawingCacheEnabled(false);
        // The capture is also published through the static field as well as returned.
        mergedBitmap = temp;
        return temp;
    }

    /**
     * Gives the activity an empty sticker list. onCreate calls it before any sticker can be added.
     */
    private void initStickerList() {
        this.stickerViews = new ArrayList<>();
    }

    /**
     * Each loader appends its resource ids to stickerIds and never clears the list, so a caller
     * wanting only one set must empty the list first.
     */
    final void loadStickersA() {
        this.stickerIds.add(R.drawable.a4);
        this.stickerIds.add(R.drawable.a2);
        this.stickerIds.add(R.drawable.a3);
        this.stickerIds.add(R.drawable.a6);
        this.stickerIds.add(R.drawable.a9);
        this.stickerIds.add(R.drawable.a7);
        this.stickerIds.add(R.drawable.a1);
        this.stickerIds.add(R.drawable.a10);
        this.stickerIds.add(R.drawable.a16);
        this.stickerIds.add(R.drawable.a8);
        this.stickerIds.add(R.drawable.a14);
        this.stickerIds.add(R.drawable.a15);
        this.stickerIds.add(R.drawable.a12);
        this.stickerIds.add(R.drawable.a18);

        this.stickerIds.add(R.drawable.a19);
        this.stickerIds.add(R.drawable.a20);
        this.stickerIds.add(R.drawable.a17);
    }

    /**
     * Appends fifteen drawable ids in a fixed display order that differs from the numbering in
     * their names.
     */
    final void loadMonsterStickers() {
        this.stickerIds.add(R.drawable.monster_02);
        this.stickerIds.add(R.drawable.monster_07);
        this.stickerIds.add(R.drawable.monster_01);
        this.stickerIds.add(R.drawable.monster_04);
        this.stickerIds.add(R.drawable.monster_05);
        this.stickerIds.add(R.drawable.monster_03);
        this.stickerIds.add(R.drawable.monster_11);
        this.stickerIds.add(R.drawable.monster_08);
        this.stickerIds.add(R.drawable.monster_06);
        this.stickerIds.add(R.drawable.monster_10);
        this.stickerIds.add(R.drawable.monster_14);
        this.stickerIds.add(R.drawable.monster_12);
        this.stickerIds.add(R.drawable.monster_13);
        this.stickerIds.add(R.drawable.monster_15);
        this.stickerIds.add(R.drawable.monster_09);
    }

    /**
     * Appends fourteen l-prefixed drawables and then twelve cm_sticker drawables as one combined
     * set of twenty-six.
     */
    final void loadStickersL() {
        this.stickerIds.add(R.drawable.l15);
        this.stickerIds.add(R.drawable.l8);
        this.stickerIds.add(R.drawable.l9);
        this.stickerIds.add(R.drawable.l10);
        this.stickerIds.add(R.drawable.l7);
        this.stickerIds.add(R.drawable.l12);
        this.stickerIds.add(R.drawable.l13);
        this.stickerIds.add(R.drawable.l11);
        this.stickerIds.add(R.drawable.l17);
        this.stickerIds.add(R.drawable.l16);
        this.stickerIds.add(R.drawable.l14);
        this.stickerIds.add(R.drawable.l19);
        this.stickerIds.add(R.drawable.l18);
        this.stickerIds.add(R.drawable.l20);

        // The second group follows straight after the first in the same list, so the grid shows
        // them as one run.
        this.stickerIds.add(R.drawable.cm_sticker_11);
        this.stickerIds.add(R.drawable.cm_sticker_15);
        this.stickerIds.add(R.drawable.cm_sticker_12);
        this.stickerIds.add(R.drawable.cm_sticker_13);
        this.stickerIds.add(R.drawable.cm_sticker_10);
        this.stickerIds.add(R.drawable.cm_sticker_14);
        this.stickerIds.add(R.drawable.cm_sticker_16);
        this.stickerIds.add(R.drawable.cm_sticker_17);
        this.stickerIds.add(R.drawable.cm_sticker_21);
        this.stickerIds.add(R.drawable.cm_sticker_19);
        this.stickerIds.add(R.drawable.cm_sticker_20);
        this.stickerIds.add(R.drawable.cm_sticker_18);
    }

    /**
     * Appends fifteen drawable ids; the grid shows them in this order, not in numeric order.
     */
    final void loadWeddingStickers() {
        this.stickerIds.add(R.drawable.wedding06);
        this.stickerIds.add(R.drawable.wedding02);
        this.stickerIds.add(R.drawable.wedding03);
        this.stickerIds.add(R.drawable.wedding01);
        this.stickerIds.add(R.drawable.wedding05);
        this.stickerIds.add(R.drawable.wedding12);
        this.stickerIds.add(R.drawable.wedding04);
        this.stickerIds.add(R.drawable.wedding08);
        this.stickerIds.add(R.drawable.wedding09);
        this.stickerIds.add(R.drawable.wedding10);
        this.stickerIds.add(R.drawable.wedding11);
        this.stickerIds.add(R.drawable.wedding13);
        this.stickerIds.add(R.drawable.wedding14);
        this.stickerIds.add(R.drawable.wedding07);
        this.stickerIds.add(R.drawable.wedding15);
    }

    /**
     * Appends fifteen drawable ids in a hand-picked order.
     */
    final void loadStickersS() {
        this.stickerIds.add(R.drawable.s3);
        this.stickerIds.add(R.drawable.s2);
        this.stickerIds.add(R.drawable.s8);
        this.stickerIds.add(R.drawable.s1);
        this.stickerIds.add(R.drawable.s5);
        this.stickerIds.add(R.drawable.s6);
        this.stickerIds.add(R.drawable.s4);
        this.stickerIds.add(R.drawable.s7);
        this.stickerIds.add(R.drawable.s9);
        this.stickerIds.add(R.drawable.s13);
        this.stickerIds.add(R.drawable.s10);
        this.stickerIds.add(R.drawable.s12);
        this.stickerIds.add(R.drawable.s14);
        this.stickerIds.add(R.drawable.s11);
        this.stickerIds.add(R.drawable.s15);
    }

    /**
     * Appends twelve drawable ids; the numbers skipped in the names are not added.
     */
    final void loadStickersB() {
        this.stickerIds.add(R.drawable.b3);
        this.stickerIds.add(R.drawable.b2);
        this.stickerIds.add(R.drawable.b7);
        this.stickerIds.add(R.drawable.b1);
        this.stickerIds.add(R.drawable.b6);
        this.stickerIds.add(R.drawable.b8);
        this.stickerIds.add(R.drawable.b9);
        this.stickerIds.add(R.drawable.b10);
        this.stickerIds.add(R.drawable.b12);
        this.stickerIds.add(R.drawable.b4);
        this.stickerIds.add(R.drawable.b15);
        this.stickerIds.add(R.drawable.b14);
    }

    /**
     * Chooses between showing the interstitial and saving at once. When the ad is missing or not
     * yet loaded, saveAndShare runs straight away, so the user is never stuck waiting on an ad.
     */
    private void showAdOrSave() {
        InterstitialAd ad = this.interstitialAd;
        if (ad != null && ad.isAdLoaded()) {
            this.interstitialAd.show();
        } else {
            saveAndShare();
        }
    }

    // Crops the bitmap to the bounds of its non-transparent pixels; returns null if every pixel is transparent
    Bitmap cropToContent(Bitmap source) {
        // The min bounds start past the last pixel and the max bounds start at -1, so the first
        // opaque pixel found sets all four at once.
        int firstX = source.getWidth();
        int firstY = source.getHeight();
        int lastX = -1;
        int lastY = -1;
        for (int y = 0; y < source.getHeight(); y++) {
            for (int x = 0; x < source.getWidth(); x++) {
                // Shifting by 24 and masking with 255 reads the alpha byte of the ARGB pixel, so
                // any pixel with alpha above 0 counts as content, however faint.
                if (((source.getPixel(x, y) >> 24) & 255) > 0) {
                    if (x < firstX) {
                        firstX = x;
                    }
                    if (x > lastX) {
                        lastX = x;
                    }
                    if (y < firstY) {
                        firstY = y;
                    }
                    if (y > lastY) {
                        lastY = y;
                    }
                }
            }
        }
        // For example, in a 10x10 bitmap with opaque pixels only at (2,3) and (5,7), firstX=2,
        // lastX=5, firstY=3 and lastY=7. The crop then starts at (2,3) and is 4 wide and 5 high.
        if (lastX >= firstX && lastY >= firstY) {
            return Bitmap.createBitmap(source, firstX, firstY, (lastX - firstX) + 1, (lastY - firstY) + 1);
        }
        // A fully transparent bitmap, or one of zero size, leaves lastX at -1, which is below
        // firstX, so callers get null and must check for it.
        return null;
    }

    /**
     * Builds a fresh full-screen text editor dialog on every call and rebinds all the dialog
     * fields to the new dialog's views. Listeners that read those fields therefore always act on
     * the latest dialog.
     */
    protected void showTextDialog() {
        // The app theme with a transparent window background makes the dialog cover the screen
        // instead of floating as a small box. ADJUST_PAN shifts the content so the keyboard does
        // not cover the field that has focus.
        this.textDialog = new Dialog(this, R.style.AppTheme);
        this.textDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.textDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.textDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        this.textDialog.setContentView(R.layout.dialog_text);
        ((TextView) this.textDialog.findViewById(R.id.tvNavText)).setTypeface(AppState.fontTypeface);
        this.mainText = (TextView) this.textDialog.findViewById(R.id.tvMainText);
        this.styleRadioGroup = (RadioGroup) this.textDialog.findViewById(R.id.rg);
        // Each new dialog starts with the no-blur option checked, whatever was chosen in an
        // earlier dialog.
        this.styleRadioGroup.check(R.id.rbNone);
        this.addTextImage = (ImageView) this.textDialog.findViewById(R.id.imgAddText);
        this.addTextImage.setImageResource(R.drawable.btn_add_text);
        this.tvTextDone = (TextView) this.textDialog.findViewById(R.id.tvBtnTextDone);
        this.tvBlurDone = (TextView) this.textDialog.findViewById(R.id.tvBtnBlurDone);
        this.tvPatternDone = (TextView) this.textDialog.findViewById(R.id.tvBtnPatternDone);
        this.tvFontStyleDone = (TextView) this.textDialog.findViewById(R.id.tvBtnFontStyleDone);
        this.addTextDoneButton = (ImageView) this.textDialog.findViewById(R.id.imgBtnAddTextDone);
        this.drawTextPanel = (RelativeLayout) this.textDialog.findViewById(R.id.rlAllDrawText);
        this.textSizePanel = (RelativeLayout) this.textDialog.findViewById(R.id.rlTextSize);
        this.blurPanel = (RelativeLayout) this.textDialog.findViewById(R.id.rlTextBlur);
        this.patternPanel = (RelativeLayout) this.textDialog.findViewById(R.id.rlTextPattern);
        this.stylePanel = (RelativeLayout) this.textDialog.findViewById(R.id.rlTextStyle);
        this.addTextPanel = (RelativeLayout) this.textDialog.findViewById(R.id.rlAddText);
        this.allDrawTextPanel = (LinearLayout) this.textDialog.findViewById(R.id.llAddText);
        this.fontSizeLayout = (LinearLayout) this.textDialog.findViewById(R.id.llTextSize);
        this.shadowStyleLayout = (LinearLayout) this.textDialog.findViewById(R.id.llTextColor);
        this.patternBackgroundLayout = (LinearLayout) this.textDialog.findViewById(R.id.llTextPattern);
        this.fontStyleLayout = (LinearLayout) this.textDialog.findViewById(R.id.llTextStyle);
        this.textShadowLayout = (LinearLayout) this.textDialog.findViewById(R.id.llTextBlur);
        this.mainBack = (ImageView) this.textDialog.findViewById(R.id.imgBack);
        this.mainSave = (ImageView) this.textDialog.findViewById(R.id.imgSave);
        this.mainSeekBarFontSize = (SeekBar) this.textDialog.findViewById(R.id.skbTextSize);
        this.textPatternGrid = (GridView) this.textDialog.findViewById(R.id.gvTextPattern);
        this.fontStyleGrid = (GridView) this.textDialog.findViewById(R.id.gvFontstyle);
        this.textInput = (EditText) this.textDialog.findViewById(R.id.edtText);
        this.mainBack.setOnClickListener(new DismissTextDialogListener());
        this.allDrawTextPanel.setOnClickListener(new ShowTextPanelListener());
        // mainText's touch events are passed through a gesture detector whose listener consumes
        // double taps.
        GestureDetector gd = new GestureDetector(new IgnoreDoubleTapListener());
        this.mainText.setOnTouchListener(new GestureTouchListener(this, gd));
        this.tvTextDone.setOnClickListener(new HideTextSizePanelListener());
        this.tvPatternDone.setOnClickListener(new HidePatternPanelListener());
        this.tvFontStyleDone.setOnClickListener(new HideStylePanelListener(this));
        this.tvFontStyleDone.setOnClickListener(new HideViewClickListener(this));
        this.tvBlurDone.setOnClickListener(new HideBlurPanelListener(this));
        this.addTextDoneButton.setOnClickListener(new AddTextClickListener(this));
        this.shadowStyleLayout.setOnClickListener(new TextColorClickListener(this));
        this.fontStyleLayout.setOnClickListener(new FontStylePanelToggleListener(this));
        this.patternBackgroundLayout.setOnClickListener(new PatternPanelToggleListener(this));
        this.fontSizeLayout.setOnClickListener(new TextSizePanelToggleListener(this));
        this.textShadowLayout.setOnClickListener(new BlurPanelToggleListener(this));
        this.styleRadioGroup.setOnCheckedChangeListener(new BlurStyleChangeListener(this));
        // The initial progress is set before the change listener is attached, so this value does
        // not fire the listener.
        this.mainSeekBarFontSize.setProgress(10);
        this.mainSeekBarFontSize.setOnSeekBarChangeListener(new TextSizeSeekListener(this));
        // Keeping a drawing cache on the preview text allows it to be captured as a bitmap when
        // the text is confirmed.
        this.mainText.setDrawingCacheEnabled(true);
        this.mainSave.setOnClickListener(new TextStickerConfirmListener(this));
        // The key listener is attached after show and handles the back key while the dialog is
        // open.
        this.textDialog.show();
        this.textDialog.setOnKeyListener(new DialogBackKeyListener(this));
    }

    /**
     * Opens the sticker picker. The first set is already in the grid, six category images have
     * listeners that reload the same grid, and a tap on an item is handled with a reference to
     * this dialog.
     */
    public void showStickerDialog() {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_sticker);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // A tap outside the dialog closes it without adding a sticker.
        dialog.setCanceledOnTouchOutside(true);
        ImageView imgC1 = (ImageView) dialog.findViewById(R.id.imgC1);
        ImageView imgC2 = (ImageView) dialog.findViewById(R.id.imgC2);
        ImageView imgC3 = (ImageView) dialog.findViewById(R.id.imgC3);
        ImageView imgC4 = (ImageView) dialog.findViewById(R.id.imgC4);
        ImageView imgC5 = (ImageView) dialog.findViewById(R.id.imgC5);
        ImageView imgC6 = (ImageView) dialog.findViewById(R.id.imgC6);
        // A new list on each opening, so stickers from an earlier picker do not pile up.
        this.stickerIds = new ArrayList<>();
        GridView gvSticker = (GridView) dialog.findViewById(R.id.gvStickerList);
        // Fills the list before the adapter is made, so the first category shows as soon as the
        // dialog opens.
        loadStickersA();
        this.stickerAdapter = new StickerGridAdapter(getApplicationContext(), this.stickerIds);
        gvSticker.setAdapter(this.stickerAdapter);
        imgC1.setOnClickListener(new FirstGridLoadListener(this, gvSticker));
        imgC2.setOnClickListener(new SecondGridLoadListener(this, gvSticker));
        imgC3.setOnClickListener(new ThirdGridLoadListener(this, gvSticker));
        imgC4.setOnClickListener(new FourthGridLoadListener(this, gvSticker));
        imgC5.setOnClickListener(new FifthGridLoadListener(this, gvSticker));
        imgC6.setOnClickListener(new SixthGridLoadListener(this, gvSticker));
        // The item listener gets the dialog so it can close the picker once a sticker has been
        // picked.
        gvSticker.setOnItemClickListener(new PickerItemClickListener(this, dialog));
        dialog.show();
    }

    /**
     * Back always leads to the start screen. The listed errors from starting it are only logged,
     * and finish runs in every case, so this screen closes even if the launch fails.
     */
    @Override
    public void onBackPressed() {
        try {
            Intent intent = new Intent(this, StartActivity.class);
            startActivity(intent);
        } catch (OutOfMemoryError ex) {
            ex.printStackTrace();
        } catch (ArrayIndexOutOfBoundsException ex2) {
            ex2.printStackTrace();
        } catch (ActivityNotFoundException ex3) {
            ex3.printStackTrace();
        } catch (Resources.NotFoundException ex4) {
            ex4.printStackTrace();
        } catch (NullPointerException ex5) {
            ex5.printStackTrace();
        } catch (StackOverflowError ex6) {
            ex6.printStackTrace();
        } catch (IllegalArgumentException ex7) {
            ex7.printStackTrace();
        }
        finish();
    }

    /**
     * Both buttons open their dialogs; a tap on the main frame outside a sticker takes the current
     * sticker out of edit mode, if there is one. Other ids are ignored.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnSticker:
                this.showStickerDialog();
                return;
            case R.id.btnText:
                this.showTextDialog();
                return;
            case R.id.flMain:
                StickerView sticker = this.currentSticker;
                if (sticker != null) {
                    sticker.setInEdit(false);
                }
                return;
            default:
                return;
        }
    }

    /**
     * Order matters here: findViews must bind the views before setClickListeners uses them, and
     * the sticker list must exist before any dialog can add a sticker.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.addtextandstickeractivity);
        //actionbar
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        TextView apptitle = toolbar.findViewById(R.id.toolbar_title);
        apptitle.setText("Add Text Sticker");
        apptitle.setTypeface(AppState.fontTypeface);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowTitleEnabled(false);
        //Find View
        findViews();
        // Creates stickerViews, which addSticker and addTextSticker need.
        initStickerList();
        setClickListeners();

        // Instantiate an InterstitialAd object
        interstitialAd = new InterstitialAd(this, getString(R.string.INTERSTITIAL_PLACEMENT_ID));
        // The ad listener is attached before loading begins, so no ad event is missed.
        interstitialAd.setAdListener(new AddTextAdDismissListener(this));
        // Load a new interstitial ad
        loadAdIfNeeded();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        //Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_picker, menu);
        return true;
    }

    @Override
    public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        return super.onCreateView(parent, name, context, attrs);
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        return super.onCreateView(name, context, attrs);
    }

    /**
     * Up returns to the start screen with CLEAR_TOP, which removes activities stacked above an
     * existing start screen, and closes this one. Done leads to the ad or the save.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            Intent intent = new Intent(this, StartActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
            return true;
        }
        // After Done is handled, control still falls through to the superclass call, and its
        // result is returned.
        if (item.getItemId() == R.id.Done) {
            showAdOrSave();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * The ad is destroyed before the activity's own teardown, so it keeps no resources after the
     * activity is gone.
     */
    @Override
    protected void onDestroy() {
        interstitialAd.destroy();
        super.onDestroy();
    }

    /**
     * Saves the captured frame as a JPEG. onPreExecute captures and shows progress on the UI
     * thread, doInBackground writes the file off the UI thread, and onPostExecute reports the
     * outcome back on the UI thread.
     */
    public class SaveImageTask extends AsyncTask<Void, Void, Void> {
        private ProgressDialog progressDialog;
        private Bitmap bitmap;

        /**
         * A null savedImagePath at the end marks failure for onPostExecute.
         */
        @Override
        protected Void doInBackground(Void... voids) {
            // The folder sits at the root of external storage and is named after the app's name
            // string; the result of mkdirs is not checked.
            String dirPath = Environment.getExternalStorageDirectory() + "/" + getResources().getString(R.string.app_name);
            File dir = new File(dirPath);
            if (!dir.exists()) {
                try {
                    dir.mkdirs();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The file name is the app name, an underscore, a timestamp to the second, and ".jpg".
            // Two saves within the same second therefore resolve to the same file.
            File file = new File(dir, new StringBuilder(String.valueOf(getResources().getString(R.string.app_name))).append("_").append(new SimpleDateFormat("yyyyMMdd_HH_mm_ss").format(new Date())).append(".jpg").toString());

            AddTextAndStickerActivity.savedFilePath = file.toString();
            savedImagePath = file.getAbsolutePath();
            // Deletes any file already at that name, so a save in the same second replaces the
            // earlier image.
            if (file.exists()) {
                try {
                    file.delete();
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
            try {
                FileOutputStream outputStream = new FileOutputStream(file);
                // Quality 80 out of 100 trades some detail for a smaller file. JPEG has no alpha,
                // so any transparent area of the capture comes out opaque.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, outputStream);
                outputStream.flush();
                outputStream.close();
                // Asks the media scanner to index the new file as image/jpeg so gallery apps can
                // find it.
                MediaScannerConnection.scanFile(AddTextAndStickerActivity.this, new String[]{savedImagePath}, new String[]{"image/jpeg"}, null);
            } catch (Exception e22) {
                // On any failure the partial file is removed and the path is cleared, which sends
                // onPostExecute into its error branch.
                e22.printStackTrace();
                file.delete();
                savedImagePath = null;
            }
            return null;
        }

        /**
         * Closes the progress dialog, logging any error from doing so. It then shows a toast on
         * failure or opens the share screen with the saved path.
         */
        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            try {
                this.progressDialog.dismiss();
                this.progressDialog = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (savedImagePath == null) {
                Toast.makeText(AddTextAndStickerActivity.this, "Unable to save image", Toast.LENGTH_LONG).show();
                return;
            }

            Intent intent = new Intent(AddTextAndStickerActivity.this, ShareImageActivity.class);
            intent.putExtra("uri", savedImagePath);
            // Started for a result with request code 3; handling that result is left to the
            // activity's result callback.
            startActivityForResult(intent, 3);
        }

        /**
         * Runs on the UI thread before the background work. The capture has to happen here,
         * because views may be touched only from the UI thread.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Grabbed before the progress dialog is shown, and the dialog is a separate window
            // anyway, so it is not drawn into the captured frame.
            this.bitmap = loadBitmapFromView();
            this.progressDialog = new ProgressDialog(AddTextAndStickerActivity.this, R.style.AppAlertDialog);
            this.progressDialog.setMessage("Saving image");
            this.progressDialog.setIndeterminate(true);
            this.progressDialog.setCancelable(false);
            // Not cancelable, so the user cannot dismiss it while the file is written;
            // onPostExecute closes it.
            this.progressDialog.show();
        }
    }

    /**
     * Done button of the pattern panel. It animates the panel out and hides it; the listed errors
     * are only logged.
     */
    class HidePatternPanelListener implements View.OnClickListener {
        HidePatternPanelListener() {
        }

        @Override
        public void onClick(View v) {
            try {
                AddTextAndStickerActivity.this.patternPanel.startAnimation(AnimationUtils.loadAnimation(AddTextAndStickerActivity.this.getApplicationContext(), R.anim.push_up_in));
                AddTextAndStickerActivity.this.patternPanel.startAnimation(AnimationUtils.loadAnimation(AddTextAndStickerActivity.this.getApplicationContext(), R.anim.push_up_out));
                // GONE removes the panel from layout entirely, so the views around it take its
                // space back.
                AddTextAndStickerActivity.this.patternPanel.setVisibility(View.GONE);
            } catch (OutOfMemoryError ex) {
                ex.printStackTrace();
            } catch (ArrayIndexOutOfBoundsException ex2) {
                ex2.printStackTrace();
            } catch (ActivityNotFoundException ex3) {
                ex3.printStackTrace();
            } catch (Resources.NotFoundException ex4) {
                ex4.printStackTrace();
            } catch (NullPointerException ex5) {
                ex5.printStackTrace();
            } catch (StackOverflowError ex6) {
                ex6.printStackTrace();
            } catch (IllegalArgumentException ex7) {
                ex7.printStackTrace();
            }
        }
    }

    /**
     * Done button of the text size panel. It hides that panel the same way as the pattern panel,
     * and errors are logged rather than thrown.
     */
    class HideTextSizePanelListener implements View.OnClickListener {
        HideTextSizePanelListener() {
        }

        @Override
        @SuppressLint("WrongConstant")
        public void onClick(View v) {
            try {
                AddTextAndStickerActivity.this.textSizePanel.startAnimation(AnimationUtils.loadAnimation(AddTextAndStickerActivity.this.getApplicationContext(), R.anim.push_up_in));
                AddTextAndStickerActivity.this.textSizePanel.startAnimation(AnimationUtils.loadAnimation(AddTextAndStickerActivity.this.getApplicationContext(), R.anim.push_up_out));
                AddTextAndStickerActivity.this.textSizePanel.setVisibility(View.GONE);
            } catch (OutOfMemoryError ex) {
                ex.printStackTrace();
            } catch (ArrayIndexOutOfBoundsException ex2) {
                ex2.printStackTrace();
            } catch (ActivityNotFoundException ex3) {
                ex3.printStackTrace();
            } catch (Resources.NotFoundException ex4) {
                ex4.printStackTrace();
            } catch (NullPointerException ex5) {
                ex5.printStackTrace();
            } catch (StackOverflowError ex6) {
                ex6.printStackTrace();
            } catch (IllegalArgumentException ex7) {
                ex7.printStackTrace();
            }
        }
    }

    /**
     * Returning true from onDoubleTap marks a double tap on the preview text as handled, so it
     * goes no further.
     */
    class IgnoreDoubleTapListener extends GestureDetector.SimpleOnGestureListener {
        IgnoreDoubleTapListener() {
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            return true;
        }
    }

    /**
     * Opens the add-text panel only while it is hidden, so a second tap while it is open does
     * nothing.
     */
    class ShowTextPanelListener implements View.OnClickListener {
        ShowTextPanelListener() {
        }

        @Override
        @SuppressLint("WrongConstant")
        public void onClick(View v) {
            if (AddTextAndStickerActivity.this.addTextPanel.getVisibility() == View.GONE) {
                try {
                    AddTextAndStickerActivity.this.addTextPanel.startAnimation(AnimationUtils.loadAnimation(AddTextAndStickerActivity.this.getApplicationContext(), R.anim.push_up_out));
                    AddTextAndStickerActivity.this.addTextPanel.startAnimation(AnimationUtils.loadAnimation(AddTextAndStickerActivity.this.getApplicationContext(), R.anim.push_up_in));
                    AddTextAndStickerActivity.this.addTextPanel.setVisibility(View.VISIBLE);
                    // Copies the current preview text into the input field, so editing starts from
                    // what is already shown.
                    AddTextAndStickerActivity.this.textInput.setText(AddTextAndStickerActivity.this.mainText.getText());
                    // Hides the other four panels, so only the add-text panel is open at a time.
                    AddTextAndStickerActivity.this.blurPanel.setVisibility(View.GONE);
                    AddTextAndStickerActivity.this.textSizePanel.setVisibility(View.GONE);
                    AddTextAndStickerActivity.this.patternPanel.setVisibility(View.GONE);
                    AddTextAndStickerActivity.this.stylePanel.setVisibility(View.GONE);
                } catch (OutOfMemoryError ex) {
                    ex.printStackTrace();
                } catch (ArrayIndexOutOfBoundsException ex2) {
                    ex2.printStackTrace();
                } catch (ActivityNotFoundException ex3) {
                    ex3.printStackTrace();
                } catch (Resources.NotFoundException ex4) {
                    ex4.printStackTrace();
                } catch (NullPointerException ex5) {
                    ex5.printStackTrace();
                } catch (StackOverflowError ex6) {
                    ex6.printStackTrace();
                } catch (IllegalArgumentException ex7) {
                    ex7.printStackTrace();
                }
            }
        }
    }

    /**
     * Back arrow of the text dialog. It dismisses the dialog without adding a text sticker; errors
     * are only logged.
     */
    class DismissTextDialogListener implements View.OnClickListener {
        DismissTextDialogListener() {
        }

        @Override
        public void onClick(View v) {
            try {
                AddTextAndStickerActivity.this.textDialog.dismiss();
            } catch (OutOfMemoryError ex) {
                ex.printStackTrace();
            } catch (ArrayIndexOutOfBoundsException ex2) {
                ex2.printStackTrace();
            } catch (ActivityNotFoundException ex3) {
                ex3.printStackTrace();
            } catch (Resources.NotFoundException ex4) {
                ex4.printStackTrace();
            } catch (NullPointerException ex5) {
                ex5.printStackTrace();
            } catch (StackOverflowError ex6) {
                ex6.printStackTrace();
            } catch (IllegalArgumentException ex7) {
                ex7.printStackTrace();
            }
        }
    }

    /**
     * A static nested class, so it holds no reference to the activity, only to the view it was
     * given.
     */
    static class HideKeyboardRunnable implements Runnable {
        private final View view;

        HideKeyboardRunnable(View view) {
            this.view = view;
        }

        @Override
        @SuppressLint({"WrongConstant"})
        public void run() {
            // Reaches the keyboard service through the view's own context, so it works for views
            // inside dialogs as well.
            InputMethodManager imm = (InputMethodManager) this.view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            // The window token ties the request to the window showing the view. HIDE_NOT_ALWAYS
            // leaves a keyboard that was forced open by the user still showing.
            imm.hideSoftInputFromWindow(this.view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

}
