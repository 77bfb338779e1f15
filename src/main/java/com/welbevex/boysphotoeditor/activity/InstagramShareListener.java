/*
 * Shares through Instagram when its package is installed. It sets shareTarget to 4 and runs
 * ImageShareTask on the URL at AppState.hairStyleIndex; otherwise it shows a long toast.
 */
package com.welbevex.boysphotoeditor.activity;

import android.view.View;
import android.widget.Toast;

class InstagramShareListener implements View.OnClickListener {
    final BoysHairStyleFullViewActivity activity;

    InstagramShareListener(BoysHairStyleFullViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.isPackageInstalled("com.instagram.android",
                activity))
        {
            activity.shareTarget = 4;
            // AppState.hairStyleIndex must be a valid index into imageUrls.
            activity.new ImageShareTask(activity).execute(new String[]{BoysHairStyleFullViewActivity.imageUrls[AppState.hairStyleIndex]});
        } else
            Toast.makeText(activity.getApplicationContext(),
                    "Instagram is not Installed", Toast.LENGTH_LONG).show();
    }
}
