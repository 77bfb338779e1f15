/*
 * Checks the share screen against a real JPEG saved where the app saves its pictures. setUp writes
 * the file, sets AppState.selectedPosition and passes the file's absolute path as the "uri" extra.
 * It then idles the main looper so work the activity posts during layout has run before any view
 * is measured. The sent helper taps a button and unwraps the ACTION_SEND that the chooser intent
 * carries in EXTRA_INTENT.
 */
package com.welbevex.boysphotoeditor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import com.welbevex.boysphotoeditor.R;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ShareImageTest {
    private ShareImageActivity share;
    private File saved;

    @Before
    public void setUp() throws Exception {
        // Same folder under external storage that TextAndStickerTest expects a saved JPEG to land
        // in.
        File dir = new File(Environment.getExternalStorageDirectory(), "Boys Photo Editor");
        dir.mkdirs();
        saved = new File(dir, "Boys Photo Editor_20261210_10_00_00.jpg");
        try (FileOutputStream out = new FileOutputStream(saved)) {
            // A plain 40 by 40 bitmap is enough; the screen only needs a decodable JPEG at that
            // path.
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, out);
        }
        AppState.selectedPosition = 1;
        Intent intent = new Intent().putExtra("uri", saved.getAbsolutePath());
        share = Robolectric.buildActivity(ShareImageActivity.class, intent).setup().get();
        // Runs the runnables the activity posted, such as sizing the image frame, before the tests
        // read view sizes.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The ACTION_SEND inside the chooser that the button started. */
    private Intent sent(int button) {
        share.findViewById(button).performClick();
        Intent chooser = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real share intent; a failing cast or null here means the button
        // built no chooser.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        return send;
    }

    @Test
    public void sharesTheSavedPictureToAnyAppOrAnInstalledOne() {
        View frame = share.findViewById(R.id.image_frame);
        // The frame's height is set from its measured width, so the preview area is square.
        assertEquals(frame.getWidth(), frame.getLayoutParams().height);
        Intent send = sent(R.id.share_btn);
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The file goes out as a content URI from the app's provider authority, not as a file URI;
        // its last segment is the file's name.
        assertEquals("content", stream.getScheme());
        assertEquals("com.welbevex.boysphotoeditor.provider", stream.getAuthority());
        assertEquals(saved.getName(), stream.getLastPathSegment());
        // No package means the chooser may offer every app that accepts ACTION_SEND.
        assertNull(send.getPackage());

        // FileProvider keeps its roots for the whole run, so the one provider test goes on here
        share.findViewById(R.id.btn_whatsapp).performClick();
        // With the target package not installed, the button starts nothing and shows the
        // app_not_found string instead.
        assertNull(shadowOf(share).getNextStartedActivity());
        assertEquals(share.getString(R.string.app_not_found), ShadowToast.getTextOfLatestToast());

        // Registers a minimal package entry so the package manager reports that package as
        // installed.
        PackageInfo whatsapp = new PackageInfo();
        whatsapp.packageName = "com.whatsapp";
        whatsapp.applicationInfo = new ApplicationInfo();
        whatsapp.applicationInfo.packageName = "com.whatsapp";
        shadowOf(share.getPackageManager()).installPackage(whatsapp);
        // Once installed, the same button targets that package directly.
        assertEquals("com.whatsapp", sent(R.id.btn_whatsapp).getPackage());
    }

    @Test
    public void backReturnsToTheTextScreen() {
        // Back starts the text screen explicitly rather than only finishing this one.
        share.onBackPressed();
        assertEquals(AddTextAndStickerActivity.class.getName(),
                shadowOf(share).getNextStartedActivity().getComponent().getClassName());
    }
}
