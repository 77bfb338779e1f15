// Stand-in for the Facebook Audience Network SDK: the ad service is not rebuilt here; no ad ever loads.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

/** A banner that never loads: it stays an empty view. */
public class AdView extends View implements Ad {
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    public void loadAd() {
        // The ad service is not rebuilt: nothing is loaded.
    }
}
