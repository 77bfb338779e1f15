/*
 * Drives the photo-picking flow end to end, screen by screen. It launches the start screen, taps
 * through to the gallery picker and answers its pick intent with a file URI. It then follows each
 * started activity into the crop screen and the editor. Bitmaps travel between screens through
 * static AppState fields, which the tests read directly to check that each screen shows the very
 * object the previous one stored. The next helper builds each screen from the exact intent that
 * started it, so extras set by one screen reach the next as they would on a device.
 */
package com.welbevex.boysphotoeditor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.ImageView;

import com.edmodo.cropper.CropImageView;
import com.welbevex.boysphotoeditor.R;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PickAndCropTest {

    /** Asserts that the activity started the given screen, and starts it from that intent. */
    static <T extends Activity> T next(Activity from, Class<T> screen) {
        // getNextStartedActivity pops the oldest queued intent, so each started screen can be
        // taken only once, and a second call returns the following intent or null.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // setup() takes the activity through create, start, post-create, resume and becoming
        // visible, so its views are inflated and listeners are wired before the caller clicks
        // anything.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Returns after the gallery tap, with the pick intent still waiting in the picker's queue for
     * the caller to pop and answer.
     */
    private MyBoysPhotoEditorActivity openPicker() {
        StartActivity start = StartActivityTest.launch();
        start.findViewById(R.id.btnStart).performClick();
        MyBoysPhotoEditorActivity picker = next(start, MyBoysPhotoEditorActivity.class);
        picker.findViewById(R.id.btnGallery).performClick();
        return picker;
    }

    @Test
    public void pickedPhotoIsCroppedSquareAndOpensTheEditor() throws Exception {
        // The photo is written as a real PNG in the cache directory so the picker decodes an
        // actual file.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        // The photo is 300 by 200, not square, so a square result can only come from the crop
        // step.
        Bitmap photo = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        MyBoysPhotoEditorActivity picker = openPicker();
        Intent pick = shadowOf(picker).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals("image/*", pick.getType());
        // receiveResult matches the pick intent to its request code and calls the picker's
        // onActivityResult with RESULT_OK and the file URI.
        shadowOf(picker).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        // Width 300 and height 200 show that the pick stores the decoded photo at full size,
        // without scaling or cropping.
        assertEquals(300, AppState.pickedBitmap.getWidth());
        assertEquals(200, AppState.pickedBitmap.getHeight());

        CropActivity crop = next(picker, CropActivity.class);
        // The crop view's first child is the ImageView it draws into; assertSame requires that
        // exact bitmap object, not an equal copy.
        ImageView shown = (ImageView) ((CropImageView) crop.findViewById(R.id.cropimage)).getChildAt(0);
        assertSame(AppState.pickedBitmap, ((BitmapDrawable) shown.getDrawable()).getBitmap());
        shadowOf(crop).clickMenuItem(R.id.Done);
        Bitmap cropped = AppState.croppedBitmap;
        assertTrue(cropped.getWidth() > 0);
        // Only a non-zero, equal width and height are required; the exact side the crop picks is
        // left open.
        assertEquals(cropped.getWidth(), cropped.getHeight());

        BoysPhotoEditorActivity editor = next(crop, BoysPhotoEditorActivity.class);
        ImageView image3 = (ImageView) editor.findViewById(R.id.image3);
        // The editor's image3 must hold the same object that the crop stored in
        // AppState.croppedBitmap.
        assertSame(cropped, ((BitmapDrawable) image3.getDrawable()).getBitmap());
    }

    @Test
    public void cancelledPickStaysOnThePicker() {
        // Cleared first so the null check below passes only if the cancelled pick stored nothing,
        // whatever an earlier test left there.
        AppState.pickedBitmap = null;
        MyBoysPhotoEditorActivity picker = openPicker();
        Intent pick = shadowOf(picker).getNextStartedActivity();
        // A cancelled pick carries no data intent, so null is passed, as the platform does.
        shadowOf(picker).receiveResult(pick, Activity.RESULT_CANCELED, null);
        assertNull(AppState.pickedBitmap);
        // Nothing is started and the picker stays open after a cancel.
        assertNull(shadowOf(picker).getNextStartedActivity());
        assertFalse(picker.isFinishing());
    }

    /**
     * Native graphics makes BitmapFactory decode the real bytes, so the text file truly fails to
     * decode rather than yielding a placeholder bitmap.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void pictureThatCannotBeOpenedSaysSoAndStaysOnThePicker() throws Exception {
        // one file was removed since it was picked; the other is no picture at all
        File gone = new File(RuntimeEnvironment.getApplication().getCacheDir(), "removed.png");
        // A .png name over text bytes fails at decoding, while the missing file fails at opening;
        // both must lead to the same toast.
        File text = new File(RuntimeEnvironment.getApplication().getCacheDir(), "notes.png");
        Files.write(text.toPath(), "not a picture".getBytes());
        for (File file : new File[]{gone, text}) {
            // Reset each pass so the toast checked belongs to this file and not to the one before.
            ShadowToast.reset();
            MyBoysPhotoEditorActivity picker = openPicker();
            Intent pick = shadowOf(picker).getNextStartedActivity();
            shadowOf(picker).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
            assertEquals("Unable to open the picture", ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(picker).getNextStartedActivity());
        }
    }
}
