/*
 * Tests the screen that adds stickers and styled text over the edited photo, and its save. setUp
 * stores a 320 by 320 green bitmap in BoysPhotoEditorActivity.editedBitmap before building the
 * activity, so the screen starts from a known picture. The text tests work inside the activity's
 * textDialog through inText and click, which idles after each tap so posted changes land before
 * the asserts. The save tests follow Done to a JPEG on external storage and to the share screen,
 * or to a failure toast. They either capture the background work and run it on a real thread, or
 * poll the main looper until a result appears.
 */
package com.welbevex.boysphotoeditor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Typeface;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.welbevex.boysphotoeditor.R;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TextAndStickerTest {
    private AddTextAndStickerActivity screen;
    private FrameLayout layer;

    @Before
    public void setUp() {
        BoysPhotoEditorActivity.editedBitmap = Bitmap.createBitmap(320, 320, Bitmap.Config.ARGB_8888);
        BoysPhotoEditorActivity.editedBitmap.eraseColor(Color.GREEN);
        // Built after editedBitmap is set, since the screen reads it while it starts.
        screen = Robolectric.buildActivity(AddTextAndStickerActivity.class).setup().get();
        layer = (FrameLayout) screen.findViewById(R.id.flSticker);
    }

    private static void idle() {
        // Runs every task queued on the paused main looper, including dialog and layout work that
        // clicks post.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private View inText(int id) {
        return screen.textDialog.findViewById(id);
    }

    private void click(int id) {
        inText(id).performClick();
        idle();
    }

    @Test
    public void stickerSetsShowTheirStickersAndAPickPlacesOne() {
        // The sticker button opens a dialog whose grid starts on a set of 17 stickers.
        screen.findViewById(R.id.btnSticker).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        GridView grid = (GridView) dialog.findViewById(R.id.gvStickerList);
        assertEquals(17, grid.getAdapter().getCount());
        // Each set button swaps the grid's adapter; the counts pair with the buttons by index, for
        // example imgC3 gives 26.
        int[] sets = {R.id.imgC2, R.id.imgC3, R.id.imgC4, R.id.imgC5, R.id.imgC6};
        int[] sizes = {15, 26, 15, 15, 12};
        for (int i = 0; i < sets.length; i++) {
            dialog.findViewById(sets[i]).performClick();
            assertEquals(sizes[i], grid.getAdapter().getCount());
        }
        // Picking item 3 adds one sticker to both the layer and the list, and closes the dialog.
        grid.performItemClick(null, 3, 3);
        assertEquals(1, layer.getChildCount());
        assertEquals(1, screen.stickerViews.size());
        assertTrue(shadowOf(dialog).hasBeenDismissed());

        // the new sticker is dragged by a touch at its middle, not deleted by its handle
        idle();
        // Idled first so the new sticker has a laid-out size before it is touched.
        View sticker = layer.getChildAt(0);
        Point before = inkCorner(sticker);
        float x = sticker.getWidth() / 2f, y = sticker.getHeight() / 2f;
        StickerEditorTest.touch(sticker, MotionEvent.ACTION_DOWN, x, y);
        StickerEditorTest.touch(sticker, MotionEvent.ACTION_MOVE, x + 30, y + 20);
        StickerEditorTest.touch(sticker, MotionEvent.ACTION_UP, x + 30, y + 20);
        assertEquals(1, layer.getChildCount());
        // Dragging from the middle by (30, 20) moves the drawn content by exactly that much and
        // keeps the sticker.
        assertEquals(new Point(before.x + 30, before.y + 20), inkCorner(sticker));
    }

    /** The top-left corner of what the view draws. */
    private static Point inkCorner(View view) {
        Bitmap b = StickerEditorTest.drawn(view);
        // Starts at (width, height) so any inked pixel lowers it; a fully transparent view returns
        // that starting point.
        Point corner = new Point(b.getWidth(), b.getHeight());
        for (int y = 0; y < b.getHeight(); y++) {
            for (int x = 0; x < b.getWidth(); x++) {
                if (Color.alpha(b.getPixel(x, y)) > 0) {
                    // Keeps the smallest x and the smallest y separately, so the corner can
                    // combine values from two different pixels.
                    corner.set(Math.min(corner.x, x), Math.min(corner.y, y));
                }
            }
        }
        return corner;
    }

    @Test
    public void emptyTextIsRefusedAndChangesNothing() {
        screen.findViewById(R.id.btnText).performClick();
        // Done with an empty field shows this literal toast and leaves the main text empty.
        click(R.id.imgBtnAddTextDone);
        assertEquals("add text first", ShadowToast.getTextOfLatestToast());
        assertEquals("", screen.mainText.getText().toString());
        // The size panel refuses to open without text and stays hidden.
        click(R.id.llTextSize);
        assertEquals(screen.getString(R.string.please_add_text_first), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, inText(R.id.rlTextSize).getVisibility());
        // Save with no text shows a third message, adds no sticker and keeps the dialog open.
        click(R.id.imgSave);
        assertEquals(screen.getString(R.string.add_text_first_to_continue), ShadowToast.getTextOfLatestToast());
        assertEquals(0, layer.getChildCount());
        assertTrue(screen.textDialog.isShowing());
    }

    @Test
    public void styledTextIsPlacedAsASticker() {
        screen.findViewById(R.id.btnText).performClick();
        ((EditText) inText(R.id.edtText)).setText("Hi");
        // Done copies the typed text into the activity's mainText and hides the typing panel.
        click(R.id.imgBtnAddTextDone);
        TextView text = screen.mainText;
        assertEquals("Hi", text.getText().toString());
        assertEquals(View.GONE, inText(R.id.rlAddText).getVisibility());

        click(R.id.llTextSize);
        assertEquals(View.VISIBLE, inText(R.id.rlTextSize).getVisibility());
        ((SeekBar) inText(R.id.skbTextSize)).setProgress(20);
        // Dividing the size in pixels by scaledDensity gives sp; progress 20 must map to 50 sp.
        assertEquals(50f, text.getTextSize() / screen.getResources().getDisplayMetrics().scaledDensity, 0.01);

        click(R.id.llTextStyle);
        Typeface before = text.getTypeface();
        ((GridView) inText(R.id.gvFontstyle)).performItemClick(null, 1, 1);
        // Font item 1 must give a typeface different from the default one.
        assertNotEquals(before, text.getTypeface());

        click(R.id.llTextPattern);
        ((GridView) inText(R.id.gvTextPattern)).performItemClick(null, 2, 2);
        // Pattern item 2 fills the text through a BitmapShader on its paint.
        assertTrue(text.getPaint().getShader() instanceof BitmapShader);

        click(R.id.llTextColor);
        AlertDialog colours = ShadowAlertDialog.getLatestAlertDialog();
        // The colour dialog's custom view; the first child of its first child is the swatch
        // expected to give red.
        ViewGroup wheel = (ViewGroup) shadowOf(colours).getView();
        ((ViewGroup) wheel.getChildAt(0)).getChildAt(0).performClick();
        colours.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // Picking a colour removes the pattern shader and sets a solid red text colour.
        assertNull(text.getPaint().getShader());
        assertEquals(Color.RED, text.getCurrentTextColor());

        click(R.id.llTextBlur);
        ((RadioGroup) inText(R.id.rg)).check(R.id.rbNormal);
        // Normal blur sets a mask filter on the paint, and None removes it.
        assertNotNull(text.getPaint().getMaskFilter());
        ((RadioGroup) inText(R.id.rg)).check(R.id.rbNone);
        assertNull(text.getPaint().getMaskFilter());

        // Save adds the text as one sticker to the layer and closes the dialog.
        click(R.id.imgSave);
        assertEquals(1, layer.getChildCount());
        assertFalse(screen.textDialog.isShowing());
        Bitmap ink = AddTextAndStickerActivity.previewBitmap;
        // previewBitmap is trimmed to the text's ink: smaller than the TextView in both
        // directions, with something drawn on each of its four edges, so no blank margin is left.
        assertTrue(ink.getWidth() < text.getWidth() && ink.getHeight() < text.getHeight());
        int w = ink.getWidth() - 1, h = ink.getHeight() - 1;
        assertTrue(inked(ink, 0, 0, 0, h) && inked(ink, w, 0, w, h) && inked(ink, 0, 0, w, 0) && inked(ink, 0, h, w, h));
        boolean red = false;
        // Some pixel on the middle row must be exactly red, showing that the chosen colour
        // survived the trim.
        for (int x = 0; x <= w; x++) {
            red |= ink.getPixel(x, ink.getHeight() / 2) == Color.RED;
        }
        assertTrue(red);
    }

    /** Whether a pixel on the line from (x0, y0) to (x1, y1), a row or a column, is not transparent. */
    private static boolean inked(Bitmap b, int x0, int y0, int x1, int y1) {
        // With x0 equal to x1 this scans a column, and with y0 equal to y1 a row; it stops at the
        // first non-transparent pixel.
        for (int x = x0; x <= x1; x++) {
            for (int y = y0; y <= y1; y++) {
                if (Color.alpha(b.getPixel(x, y)) > 0) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void doneSavesAJpegAndOpensShare() throws Exception {
        // the picture is taken on the main thread as Done is tapped; only the file is written in the background
        List<Runnable> background = new ArrayList<>();
        // The executor only collects the task and does not run it, so the merged bitmap must
        // already exist when Done returns, before any background work.
        ShadowPausedAsyncTask.overrideExecutor(background::add);
        AddTextAndStickerActivity.mergedBitmap = null;
        shadowOf(screen).clickMenuItem(R.id.Done);
        assertNotNull(AddTextAndStickerActivity.mergedBitmap);
        // Runs the collected save on a real thread so file writing happens off the main looper, as
        // on a device.
        new Thread(background.get(0)).start();
        Intent share = null;
        // Polls up to 500 times every 20 ms, about ten seconds, idling the main looper so the
        // task's result callback can start the share screen.
        for (int i = 0; i < 500 && share == null; i++) {
            Thread.sleep(20);
            idle();
            share = shadowOf(screen).getNextStartedActivity();
        }
        assertEquals(ShareImageActivity.class.getName(), share.getComponent().getClassName());
        // The "uri" extra is a plain file path, not a URI string.
        File saved = new File(share.getStringExtra("uri"));
        assertEquals(new File(Environment.getExternalStorageDirectory(), "Boys Photo Editor"), saved.getParentFile());
        byte[] bytes = Files.readAllBytes(saved.toPath());
        // FF D8 is the JPEG start-of-image marker, so the saved file is a JPEG and not a PNG.
        assertEquals(0xFF, bytes[0] & 0xFF);
        assertEquals(0xD8, bytes[1] & 0xFF);
        // The saved file is handed to the media scanner once, typed image/jpeg.
        assertEquals(Collections.singleton("image/jpeg"), ShadowMediaScannerConnection.getSavedMimeTypes());
        // the picture fills the saved JPEG: square, and no black band above or below it
        Bitmap jpeg = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        // The decoded JPEG is square.
        assertEquals(jpeg.getWidth(), jpeg.getHeight());
        for (int y : new int[]{0, jpeg.getHeight() - 1}) {
            int pixel = jpeg.getPixel(jpeg.getWidth() / 2, y);
            // Loose thresholds absorb JPEG compression; the top and bottom rows must still be
            // mostly green, not dark.
            assertTrue(Color.green(pixel) > 200 && Color.red(pixel) < 60 && Color.blue(pixel) < 60);
        }
        // and the Sticker/Text bar stays at the bottom of the screen, below the square picture
        View bar = (View) screen.findViewById(R.id.btnSticker).getParent();
        // The bar's bottom equals its parent's height, so the bar sits at the bottom edge.
        assertEquals(((View) bar.getParent()).getHeight(), bar.getBottom());
        // The sticker button's bottom equals the bar's height, so it reaches the bar's lower edge.
        assertEquals(bar.getHeight(), screen.findViewById(R.id.btnSticker).getBottom());
        assertEquals(1, AppState.selectedPosition);
    }

    @Test
    public void aSaveThatFailsSaysSoAndOpensNoShare() throws Exception {
        // a plain file stands where the picture's folder would be made, so the JPEG cannot be written
        File folder = new File(Environment.getExternalStorageDirectory(), "Boys Photo Editor");
        // Only the parent is created; the folder's own path is then taken by a plain file.
        folder.getParentFile().mkdirs();
        // createNewFile must succeed, proving nothing was already at that path.
        assertTrue(folder.createNewFile());
        shadowOf(screen).clickMenuItem(R.id.Done);
        // peekNextStartedActivity leaves the intent queued, so the assert below can still see one
        // if the save started a screen.
        for (int i = 0; i < 500 && ShadowToast.getTextOfLatestToast() == null
                && shadowOf(screen).peekNextStartedActivity() == null; i++) {
            Thread.sleep(20);
            idle();
        }
        // A failed write shows this toast and starts no share screen.
        assertEquals("Unable to save image", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }
}
