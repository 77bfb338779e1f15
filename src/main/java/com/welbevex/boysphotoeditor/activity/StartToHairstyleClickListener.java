/*
 * On click, leaves the start screen for BoysHairstyleActivity. CLEAR_TOP drops activities above an
 * existing instance, and finish removes the start screen, so back does not return to it.
 */
package com.welbevex.boysphotoeditor.activity;

import android.content.Intent;
import android.view.View;

import com.welbevex.boysphotoeditor.BoysHairstyleActivity;

     class StartToHairstyleClickListener implements View.OnClickListener {
     final StartActivity activity;

     StartToHairstyleClickListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, BoysHairstyleActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        activity.finish();
    }
}
