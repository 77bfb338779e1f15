/*
 * The tests drive a StickerView with synthetic MotionEvents and check it in two ways: through the
 * return value of onTouchEvent and the listener callbacks, and by drawing the view into a bitmap
 * and locating its pure red pixels. setUp gives each test a view measured and laid out at 400x400,
 * holding the red bitmap, with a listener that logs every callback as a string. The tests then
 * compare that log with an expected list, so the order of callbacks counts too.
 */
package com.welbevex.boysphotoeditor.view;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** View 400x400 with a 100x100 red sticker: it is centred at (150,150)-(250,250). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StickerViewTest {

    private StickerView view;
    /**
     * Callbacks in arrival order. JUnit builds a new test instance per test, so each test starts
     * with an empty list.
     */
    private final List<String> calls = new ArrayList<>();

    @Before
    public void setUp() {
        view = new StickerView(RuntimeEnvironment.getApplication());
        view.setOperationListener(new StickerView.StickerEventListener() {
            @Override
            public void removeSticker() {
                calls.add("remove");
            }

            @Override
            public void setEditingSticker(StickerView stickerView) {
                calls.add(stickerView == view ? "edit:this" : "edit:other");
            }

            @Override
            public void bringToFront(StickerView stickerView) {
                calls.add(stickerView == view ? "front:this" : "front:other");
            }
        });
        view.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 400, 400);
        Bitmap red = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        view.setBitmap(red);
    }

    @Test
    public void touchOnDeleteHandleRemovesSticker() {
        view.setInEdit(true);
        // (152,148) lies 2 px right of and 2 px above the top-left corner (150,150). A delete
        // touch must report remove alone, with no edit or front callback.
        assertTrue(touch(MotionEvent.ACTION_DOWN, 152, 148));
        assertEquals(List.of("remove"), calls);
    }

    @Test
    public void draggingBodySelectsStickerAndMovesIt() {
        assertArrayEquals(new int[] {150, 150}, topLeftOfRed(render()));
        // The drag starts on the centre (200,200) and ends at (250,230), a net offset of
        // (+50,+30). That moves the red top-left from (150,150) to (200,180).
        assertTrue(touch(MotionEvent.ACTION_DOWN, 200, 200));
        assertTrue(touch(MotionEvent.ACTION_MOVE, 230, 210));
        assertTrue(touch(MotionEvent.ACTION_MOVE, 250, 230));
        assertTrue(touch(MotionEvent.ACTION_UP, 250, 230));
        // A body touch with edit mode off reports edit first and then bring-to-front, both for
        // this view.
        assertEquals(List.of("edit:this", "front:this"), calls);
        assertArrayEquals(new int[] {200, 180}, topLeftOfRed(render()));
    }

    @Test
    public void draggingScaleHandleAwayFromCentreEnlargesSticker() {
        int before = countRed(render());
        view.setInEdit(true);
        // (250,250) is the bottom-right corner. Its distance from the centre (200,200) goes from
        // about 70.7 px to 141.4 px at (300,300), a factor of 2. Twice the side gives four times
        // the red area, so asking for more than three times leaves a margin.
        assertTrue(touch(MotionEvent.ACTION_DOWN, 250, 250));
        assertTrue(touch(MotionEvent.ACTION_MOVE, 280, 280));
        assertTrue(touch(MotionEvent.ACTION_MOVE, 300, 300));
        assertTrue(touch(MotionEvent.ACTION_UP, 300, 300));
        // Edit mode is off again, so both renders are taken in the same mode.
        view.setInEdit(false);
        int after = countRed(render());
        assertTrue("before=" + before + " after=" + after, after > 3 * before);
        assertTrue(calls.isEmpty());
    }

    @Test
    public void touchOutsideBitmapIsNotConsumed() {
        view.setInEdit(true);
        // Both points lie outside the 150..250 box; (380,200) is on the sticker's row but to its
        // right.
        assertFalse(touch(MotionEvent.ACTION_DOWN, 20, 20));
        assertFalse(touch(MotionEvent.ACTION_DOWN, 380, 200));
        assertTrue(calls.isEmpty());
    }

    private boolean touch(int action, float x, float y) {
        // downTime and eventTime are 0 and metaState is 0. The finally block recycles the pooled
        // event even if onTouchEvent throws.
        MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
        try {
            return view.onTouchEvent(event);
        } finally {
            event.recycle();
        }
    }

    private Bitmap render() {
        Bitmap out = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(out));
        return out;
    }

    private static int countRed(Bitmap bitmap) {
        int count = 0;
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                // Only an exact opaque red match counts, so blended edge pixels are left out.
                if (bitmap.getPixel(x, y) == Color.RED) {
                    count++;
                }
            }
        }
        return count;
    }

    /** Smallest x and smallest y of the pure red pixels. */
    private static int[] topLeftOfRed(Bitmap bitmap) {
        // With no red pixel the result stays {MAX_VALUE, MAX_VALUE}, which fails any coordinate
        // assertion.
        int minX = Integer.MAX_VALUE;
        int minY = Integer.MAX_VALUE;
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                if (bitmap.getPixel(x, y) == Color.RED) {
                    minX = Math.min(minX, x);
                    minY = Math.min(minY, y);
                }
            }
        }
        return new int[] {minX, minY};
    }
}
