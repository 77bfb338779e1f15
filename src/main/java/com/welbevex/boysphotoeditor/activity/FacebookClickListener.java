/*
 * Shares the full view's current picture through one app. If that app's package is installed, the
 * click sets shareTarget to 2 and runs an ImageShareTask on imageUrls at AppState.hairStyleIndex;
 * otherwise it only shows a toast.
 */
package com.welbevex.boysphotoeditor.activity;

import android.view.View;
import android.widget.Toast;

class FacebookClickListener implements View.OnClickListener {
    final BoysHairStyleFullViewActivity activity;

    FacebookClickListener(BoysHairStyleFullViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.isPackageInstalled("com.facebook.katana", activity)) {
            activity.shareTarget = 2;
            activity.new ImageShareTask(activity).execute(BoysHairStyleFullViewActivity.imageUrls[AppState.hairStyleIndex]);
        } else {
            Toast.makeText(activity.getApplicationContext(), "Facebook is not Installed", Toast.LENGTH_LONG).show();
        }
    }
}
