/*
 * Exercises the editor screen that places beard, moustache and hair items on the cropped photo.
 * Native graphics gives real pixels when views are drawn into bitmaps. setUp zeroes the AppState
 * layout, offset, rotation and category fields and supplies a 200 by 200 croppedBitmap before
 * building the activity, which reads them at creation. pick opens a set and taps its first item,
 * and ok confirms the item dialog. touch and drawn are static because TextAndStickerTest reuses
 * them.
 */
package com.welbevex.boysphotoeditor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.SeekBar;

import com.welbevex.boysphotoeditor.R;
import com.welbevex.boysphotoeditor.view.StickerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StickerEditorTest {
    private BoysPhotoEditorActivity editor;
    private FrameLayout layer;

    @Before
    public void setUp() {
        // The editor reads these shared statics while it starts, so each test resets them rather
        // than inherit another test's values.
        AppState.canvasWidth = AppState.canvasHeight = AppState.viewX = AppState.viewY = 0;
        AppState.offsetX = AppState.offsetY = AppState.rotationValue = AppState.stickerCategory = 0;
        AppState.croppedBitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        editor = Robolectric.buildActivity(BoysPhotoEditorActivity.class).setup().get();
        layer = (FrameLayout) editor.findViewById(R.id.flSticker);
    }

    /** Opens a set, picks its first item, and returns the item dialog. */
    private AlertDialog pick(int setButton, int grid) {
        editor.findViewById(setButton).performClick();
        // Tapping a set button reveals that set's grid; it must be visible before an item can be
        // tapped.
        assertEquals(View.VISIBLE, editor.findViewById(grid).getVisibility());
        ((GridView) editor.findViewById(grid)).performItemClick(null, 0, 0);
        // Idling runs the posted work that shows the item dialog, so getLatestAlertDialog returns
        // it.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static void ok(AlertDialog dialog) {
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling after OK lets the sticker be added and laid out before the caller inspects the
        // layer.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static boolean touch(View view, int action, float x, float y) {
        // Down and event time are both now and meta state is 0; a single pointer at (x, y) in the
        // view's own coordinates.
        MotionEvent event = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, y, 0);
        // Returns whether the view, or a child, consumed the event.
        return view.dispatchTouchEvent(event);
    }

    @Test
    public void pickedItemIsPlacedTintedAndFaded() {
        AlertDialog dialog = pick(R.id.beard, R.id.gridview3);
        // The asserts below expect g1 to tint the item red, and seekbar progress 128 of 255 to
        // give alpha near 128.
        dialog.findViewById(R.id.g1).performClick();
        ((SeekBar) dialog.findViewById(R.id.seekbar0)).setProgress(128);
        ok(dialog);

        assertEquals(1, editor.stickerViews.size());
        // The editor's sticker list and the layer hold the same view object.
        assertSame(editor.stickerViews.get(0), layer.getChildAt(0));
        Bitmap drawn = drawn(layer.getChildAt(0));
        // The centre of the layer is sampled because the placed item is centred.
        int pixel = drawn.getPixel(layer.getWidth() / 2, layer.getHeight() / 2);
        // A tolerance of 3 absorbs rounding when alpha is applied and blended.
        assertEquals(128, Color.alpha(pixel), 3);
        assertEquals(255, Color.red(pixel), 3);
        assertEquals(0, Color.green(pixel));
        assertEquals(0, Color.blue(pixel));
    }

    @Test
    public void setsOpenOneAtATime() {
        editor.findViewById(R.id.beard).performClick();
        editor.findViewById(R.id.hair).performClick();
        // Opening the hair set closes the beard grid, and tapping hair again closes its own grid.
        assertEquals(View.GONE, editor.beardGrid.getVisibility());
        assertEquals(View.VISIBLE, editor.hairGrid.getVisibility());
        editor.findViewById(R.id.hair).performClick();
        assertEquals(View.GONE, editor.hairGrid.getVisibility());
    }

    @Test
    public void secondStickerFromAnotherSetAndItsDeleteHandle() {
        ok(pick(R.id.beard, R.id.gridview3));
        ok(pick(R.id.moustache, R.id.gridview31));
        assertEquals(2, layer.getChildCount());
        StickerView second = (StickerView) editor.stickerViews.get(1);
        // The newest sticker becomes the current one.
        assertSame(second, editor.currentSticker);

        // save_layout0 in the last item dialog gives the item's size. With the item centred,
        // (layer - item) / 2 is its top-left corner; for example a 400 layer and a 200 item give
        // 100.
        View saved = ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.save_layout0);
        float corner = (layer.getWidth() - saved.getWidth()) / 2f;
        // A down at that corner is consumed and removes the second sticker from both the layer and
        // the list, leaving one.
        assertTrue(touch(second, MotionEvent.ACTION_DOWN, corner, (layer.getHeight() - saved.getHeight()) / 2f));
        assertEquals(1, layer.getChildCount());
        assertEquals(1, editor.stickerViews.size());
    }

    static Bitmap drawn(View view) {
        // draw() renders the view and its children at their own size and origin, ignoring where
        // the parent places the view.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    @Test
    public void anOpenSetLeavesThePhotoSquareAndTheStickerInPlace() {
        View frame = editor.findViewById(R.id.save_layout3);
        // The side is taken before any set opens, to show that opening and closing a grid never
        // resizes the photo frame.
        int side = frame.getWidth();
        ok(pick(R.id.beard, R.id.gridview3));
        assertEquals(side, frame.getHeight());
        Bitmap placed = drawn(layer.getChildAt(0));

        editor.findViewById(R.id.beard).performClick();
        // Idle so any relayout from closing the grid has finished before the sticker is drawn
        // again.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, editor.beardGrid.getVisibility());
        assertEquals(side, frame.getHeight());
        // sameAs compares every pixel, so the sticker neither moved nor rescaled when the grid
        // closed.
        assertTrue(placed.sameAs(drawn(layer.getChildAt(0))));
    }

    @Test
    public void compareHidesStickersWhileHeld() {
        View compare = editor.findViewById(R.id.compare3);
        touch(compare, MotionEvent.ACTION_DOWN, 1, 1);
        // The sticker layer is hidden only while the compare button is held down.
        assertEquals(View.GONE, layer.getVisibility());
        touch(compare, MotionEvent.ACTION_UP, 1, 1);
        assertEquals(View.VISIBLE, layer.getVisibility());
        // a press the system cancels shows the stickers again too
        touch(compare, MotionEvent.ACTION_DOWN, 1, 1);
        // A cancel, not only an up, must restore the stickers.
        touch(compare, MotionEvent.ACTION_CANCEL, 1, 1);
        assertEquals(View.VISIBLE, layer.getVisibility());
    }

    @Test
    public void doneOpensTheTextScreenWithTheEditedPhoto() {
        // Cleared so the asserts read the bitmap that Done produced, not a leftover one.
        BoysPhotoEditorActivity.editedBitmap = null;
        ok(pick(R.id.beard, R.id.gridview3));
        shadowOf(editor).clickMenuItem(R.id.Done);
        View photo = editor.findViewById(R.id.save_layout3);
        Bitmap edited = BoysPhotoEditorActivity.editedBitmap;
        // The edited bitmap is as wide as the photo frame on screen.
        assertEquals(photo.getWidth(), edited.getWidth());
        // the selected sticker's delete and scale handles stay out of the picture
        for (int y = 0; y < edited.getHeight(); y++) {
            for (int x = 0; x < edited.getWidth(); x++) {
                int pixel = edited.getPixel(x, y);
                // No pixel may be within 11 per channel of either colour, for every pixel of the
                // picture.
                assertFalse(near(pixel, 0xFFE53935) || near(pixel, 0xFF1E88E5));
            }
        }
        assertEquals(AddTextAndStickerActivity.class.getName(),
                shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
    }

    private static boolean near(int pixel, int colour) {
        // Alpha is ignored; only red, green and blue must each differ by less than 12.
        return Math.abs(Color.red(pixel) - Color.red(colour)) < 12 && Math.abs(Color.green(pixel) - Color.green(colour)) < 12
                && Math.abs(Color.blue(pixel) - Color.blue(colour)) < 12;
    }
}
