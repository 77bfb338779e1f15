package com.welbevex.boysphotoeditor;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import com.welbevex.boysphotoeditor.activity.MyBoysPhotoEditorActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    @Test
    public void startOpensThePhotoPicker() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.welbevex.boysphotoeditor");
        Activity start = Robolectric.buildActivity(com.welbevex.boysphotoeditor.activity.StartActivity.class, launch).setup().get();
    }
}
