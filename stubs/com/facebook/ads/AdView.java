// Stand-in for the Facebook Audience Network SDK: the ad service is not rebuilt here; no ad ever loads.
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

/** A banner that never loads: it stays an empty view, with no size. */
public class AdView extends FrameLayout implements Ad {
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    public void loadAd() {
        // The ad service is not rebuilt: nothing is loaded.
    }

    @Override
    public void destroy() {
        // Nothing was loaded, so nothing is held.
    }
}
