/*
 * Shares the selected hair style image to one messaging app, found by its package name. If the
 * package is installed, it sets shareTarget to 5 and starts an ImageShareTask with the URL at
 * AppState.hairStyleIndex. Otherwise, a toast reports that the app is missing.
 */
package com.welbevex.boysphotoeditor.activity;

import android.view.View;
import android.widget.Toast;

class WhatsAppShareClickListener implements View.OnClickListener {
    final BoysHairStyleFullViewActivity activity;

    WhatsAppShareClickListener(BoysHairStyleFullViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.isPackageInstalled("com.whatsapp", activity)) {
            activity.shareTarget = 5;
            activity.new ImageShareTask(activity).execute(BoysHairStyleFullViewActivity.imageUrls[AppState.hairStyleIndex]);
        } else {
            Toast.makeText(activity.getApplicationContext(), "WhatsApp is not Installed", Toast.LENGTH_LONG).show();
        }
    }
}
