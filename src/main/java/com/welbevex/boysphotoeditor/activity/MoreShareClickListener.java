/*
 * On tap, sets the activity's shareTarget to 1 and starts an ImageShareTask on
 * imageUrls[AppState.hairStyleIndex], so that index must lie within the array.
 */
package com.welbevex.boysphotoeditor.activity;

import android.view.View;

class MoreShareClickListener implements View.OnClickListener
{
	final BoysHairStyleFullViewActivity activity;
	
	 MoreShareClickListener(BoysHairStyleFullViewActivity activity) {
		this.activity = activity;
	}

    @Override
    public void onClick(View view) {
        activity.shareTarget = 1;
        BoysHairStyleFullViewActivity.ImageShareTask imgLoadTask = activity.new ImageShareTask(activity);
		imgLoadTask.execute(BoysHairStyleFullViewActivity.imageUrls[AppState.hairStyleIndex]);
    }
}
