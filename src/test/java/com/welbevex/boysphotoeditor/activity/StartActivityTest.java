/*
 * Launches the app the way the launcher does and checks the start screen's navigation. launch
 * resolves the launch intent from the merged manifest, asserts that it names StartActivity and
 * builds that activity from it; PickAndCropTest reuses it as the entry point of its flow.
 */
package com.welbevex.boysphotoeditor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.welbevex.boysphotoeditor.BoysHairstyleActivity;
import com.welbevex.boysphotoeditor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    /** Starts the app as the launcher does, from its manifest's MAIN/LAUNCHER activity. */
    static StartActivity launch() {
        Application app = RuntimeEnvironment.getApplication();
        // Returns the intent for the manifest's MAIN/LAUNCHER activity; null here would mean no
        // launcher activity is declared.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(StartActivity.class.getName(), launcher.getComponent().getClassName());
        return Robolectric.buildActivity(StartActivity.class, launcher).setup().get();
    }

    @Test
    public void buttonsOpenTheirScreens() {
        StartActivity start = launch();
        start.findViewById(R.id.btnStart).performClick();
        assertEquals(MyBoysPhotoEditorActivity.class.getName(),
                shadowOf(start).getNextStartedActivity().getComponent().getClassName());

        // A fresh instance keeps the second button's intent the only one queued.
        start = launch();
        start.findViewById(R.id.btnHairstyles).performClick();
        assertEquals(BoysHairstyleActivity.class.getName(),
                shadowOf(start).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void rateUsOpensTheStorePageOrSaysNoMarket() {
        StartActivity start = launch();
        start.findViewById(R.id.btnRateUs).performClick();
        Intent view = shadowOf(start).getNextStartedActivity();
        // Rate Us opens AppState.appStoreUrl with ACTION_VIEW.
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(AppState.appStoreUrl, view.getDataString());

        // With activity checking on, startActivity throws ActivityNotFoundException when nothing
        // resolves the intent, which sends the click down its no-market path.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        start.findViewById(R.id.btnRateUs).performClick();
        // On that path nothing is started and a toast says so; the leading space in the expected
        // text is part of the string.
        assertNull(shadowOf(start).getNextStartedActivity());
        assertEquals(" unable to find market app", ShadowToast.getTextOfLatestToast());
    }
}
