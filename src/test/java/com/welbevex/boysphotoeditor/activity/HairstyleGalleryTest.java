/*
 * Robolectric tests of the hairstyle gallery and its full-picture screen, driven through their
 * views. They check each tab's title and picture count against the shared AppState URL lists. They
 * check that leaving and re-entering, or recreating, the gallery keeps each list at one copy of
 * its pictures. They check that clicking a picture opens the full view at that position and that
 * Back from there empties the lists. Sharing must write the downloaded bytes to a file, and a
 * failed download must only show a toast. Two tests serve pictures from a local HTTP server.
 */
package com.welbevex.boysphotoeditor.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;
import com.welbevex.boysphotoeditor.BoysHairstyleActivity;
import com.welbevex.boysphotoeditor.R;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HairstyleGalleryTest {
    /**
     * The five static URL lists in tab order; they outlive each test, so setUp empties them before
     * every one.
     */
    private final List<ArrayList<String>> tabs = Arrays.asList(AppState.closeupUrls, AppState.funkyUrls,
            AppState.lowTopUrls, AppState.randomUrls, AppState.shortUrls);
    /**
     * Expected picture count for each list in the same order, checked both on the grid adapters
     * and on the lists themselves.
     */
    private static final int[] SIZES = {51, 41, 46, 97, 39};

    @Before
    public void setUp() {
        for (ArrayList<String> tab : tabs) {
            // Every test then starts from empty lists, whatever ran before it.
            tab.clear();
        }
    }

    private static void idle() {
        // Runs every task waiting on the main looper, so posted UI work and finished background
        // results are delivered before the checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private BoysHairstyleActivity openGallery() {
        StartActivity start = StartActivityTest.launch();
        start.findViewById(R.id.btnHairstyles).performClick();
        return PickAndCropTest.next(start, BoysHairstyleActivity.class);
    }

    private GridView grid(BoysHairstyleActivity gallery, ViewPager pager, int tab) {
        // Selecting the page and then idling lets the pager create and attach that page's fragment
        // before it is looked up.
        pager.setCurrentItem(tab);
        idle();
        // FragmentPagerAdapter tags each page fragment with android:switcher:, the pager id and
        // the position, so this tag finds the fragment for the tab.
        Fragment shown = gallery.getSupportFragmentManager().findFragmentByTag("android:switcher:" + pager.getId() + ":" + tab);
        return (GridView) shown.getView().findViewById(R.id.grid);
    }

    @Test
    public void fiveTabsHoldTheirPictures() throws Exception {
        BoysHairstyleActivity gallery = openGallery();
        ViewPager pager = (ViewPager) gallery.findViewById(R.id.hairstylePager);
        String[] titles = {"Closeup", "Funky", "Low top", "Random", "Short"};
        for (int tab = 0; tab < 5; tab++) {
            assertEquals(titles[tab], pager.getAdapter().getPageTitle(tab));
            // Each tab's grid must show as many cells as its list holds, and the list must hold
            // the expected count.
            assertEquals(SIZES[tab], grid(gallery, pager, tab).getAdapter().getCount());
            assertEquals(SIZES[tab], tabs.get(tab).size());
        }
        assertEquals("http://hairstyle-images.example/BoysHairstyle/Closeup/c1.jpg", AppState.closeupUrls.get(0));
        // the image server is not reached here: a cell shows ic_error and hides its progress
        View cell = grid(gallery, pager, 4).getChildAt(0);
        // Polls for up to 500 rounds of 20 ms, about 10 seconds, for the background load to finish
        // and hide the progress bar.
        for (int i = 0; i < 500 && cell.findViewById(R.id.progress).getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(20);
            idle();
        }
        assertEquals(View.GONE, cell.findViewById(R.id.progress).getVisibility());
        ImageView image = (ImageView) cell.findViewById(R.id.image);
        assertEquals(R.drawable.ic_error, shadowOf(image.getDrawable()).getCreatedFromResId());
        assertEquals("http://hairstyles.example/BoysHairstyle/Short/h39.jpg", AppState.shortUrls.get(38));

        // back to the first tab, then out with Back and in again from Start: each tab's pictures once
        assertEquals(51, grid(gallery, pager, 0).getAdapter().getCount());
        gallery.onBackPressed();
        assertEquals(StartActivity.class.getName(),
                shadowOf(gallery).getNextStartedActivity().getComponent().getClassName());
        gallery = openGallery();
        pager = (ViewPager) gallery.findViewById(R.id.hairstylePager);
        // After a fresh gallery is opened, the first two tabs must still show 51 and 41 pictures,
        // not twice as many.
        assertEquals(51, grid(gallery, pager, 0).getAdapter().getCount());
        assertEquals(41, grid(gallery, pager, 1).getAdapter().getCount());
    }

    @Test
    public void aTurnedGalleryHoldsEachPictureOnce() {
        // Calling recreate after setup runs the destroy and re-create that a rotation causes, and
        // the pager's fragments are restored from saved state.
        BoysHairstyleActivity gallery = Robolectric.buildActivity(BoysHairstyleActivity.class).setup().recreate().get();
        ViewPager pager = (ViewPager) gallery.findViewById(R.id.hairstylePager);
        for (int tab = 0; tab < 5; tab++) {
            assertEquals(SIZES[tab], grid(gallery, pager, tab).getAdapter().getCount());
            assertEquals(SIZES[tab], tabs.get(tab).size());
        }
    }

    @Test
    public void pictureOpensTheFullViewWhichPagesAndGoesBack() {
        BoysHairstyleActivity gallery = openGallery();
        ViewPager tabsPager = (ViewPager) gallery.findViewById(R.id.hairstylePager);
        grid(gallery, tabsPager, 1).performItemClick(null, 3, 3);
        BoysHairStyleFullViewActivity full = PickAndCropTest.next(gallery, BoysHairStyleFullViewActivity.class);
        assertEquals("Funky", ((TextView) full.findViewById(R.id.toolbar_title)).getText().toString());
        assertEquals(3, full.viewPager.getCurrentItem());
        // Paging in the full view must update AppState.hairStyleIndex to the new page.
        full.viewPager.setCurrentItem(5);
        assertEquals(5, AppState.hairStyleIndex);

        full.onBackPressed();
        for (ArrayList<String> tab : tabs) {
            assertTrue(tab.isEmpty());
        }
        assertEquals(BoysHairstyleActivity.class.getName(),
                shadowOf(full).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void moreSharesTheShownPictureAndMissingAppsSaySo() throws Exception {
        // A fixed seven-byte body; the test compares the shared file with it byte for byte.
        byte[] picture = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3};
        // Port 0 lets the system choose a free port, which is read back through getAddress.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, picture.length);
            exchange.getResponseBody().write(picture);
            exchange.close();
        });
        server.start();
        try {
            for (int i = 1; i <= 3; i++) {
                AppState.closeupUrls.add("http://127.0.0.1:" + server.getAddress().getPort() + "/c" + i + ".jpg");
            }
            AppState.currentTab = 1;
            // Picture index 1 is the second of the three URLs added above.
            AppState.hairStyleIndex = 1;
            BoysHairStyleFullViewActivity full = Robolectric.buildActivity(BoysHairStyleFullViewActivity.class).setup().get();

            full.findViewById(R.id.ivInsta).performClick();
            // No other app is installed under Robolectric, so both app buttons only show a toast
            // and start no activity.
            assertEquals("Instagram is not Installed", ShadowToast.getTextOfLatestToast());
            full.findViewById(R.id.ivFacebook).performClick();
            assertEquals("Facebook is not Installed", ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(full).getNextStartedActivity());

            full.findViewById(R.id.ivMore).performClick();
            Intent chooser = null;
            // Waits up to about 10 seconds for the background download to finish and start the
            // chooser.
            for (int i = 0; i < 500 && chooser == null; i++) {
                Thread.sleep(20);
                idle();
                chooser = shadowOf(full).getNextStartedActivity();
            }
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
            assertEquals("temp1.png", stream.getLastPathSegment());
            // The stream must be a file whose contents equal the served body.
            assertArrayEquals(picture, Files.readAllBytes(new File(stream.getPath()).toPath()));
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void aDownloadThatFailsSaysSoAndSharesNothing() throws Exception {
        // the first picture is missing on the server; the second breaks off after a few of its bytes
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            if (exchange.getRequestURI().getPath().equals("/c1.jpg")) {
                // A length of -1 means the 404 is sent with no body.
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
            }
            // A length of 0 starts a chunked body of unknown size; the exception thrown below then
            // cuts the connection after four bytes.
            exchange.sendResponseHeaders(200, 0);
            exchange.getResponseBody().write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
            exchange.getResponseBody().flush();
            throw new IOException("connection lost");
        });
        server.start();
        try {
            for (int i = 1; i <= 2; i++) {
                AppState.closeupUrls.add("http://127.0.0.1:" + server.getAddress().getPort() + "/c" + i + ".jpg");
            }
            AppState.currentTab = 1;
            AppState.hairStyleIndex = 0;
            BoysHairStyleFullViewActivity full = Robolectric.buildActivity(BoysHairStyleFullViewActivity.class).setup().get();
            File temp = new File(Environment.getExternalStorageDirectory(), "temp1.png");
            for (int page = 0; page < 2; page++) {
                full.viewPager.setCurrentItem(page);
                // Reset on each page, so the first page's toast cannot satisfy the wait for the
                // second page.
                ShadowToast.reset();
                full.findViewById(R.id.ivMore).performClick();
                // The wait ends on either a toast or a started activity; peek leaves any started
                // activity in place for the check below.
                for (int i = 0; i < 500 && ShadowToast.getTextOfLatestToast() == null
                        && shadowOf(full).peekNextStartedActivity() == null; i++) {
                    Thread.sleep(20);
                    idle();
                }
                assertEquals("Unable to download image", ShadowToast.getTextOfLatestToast());
                assertNull(shadowOf(full).getNextStartedActivity());
                // A failed download must not leave a partial temp1.png in external storage.
                assertFalse(temp.exists());
            }
        } finally {
            server.stop(0);
        }
    }
}
