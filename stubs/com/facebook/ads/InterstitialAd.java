// Stand-in for the Facebook Audience Network SDK: the ad service is not rebuilt here; no ad ever loads.
package com.facebook.ads;

import android.content.Context;

/** An interstitial that never loads, so it is never shown and no callback fires. */
public class InterstitialAd implements Ad {
    private InterstitialAdListener listener;

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        // The ad service is not rebuilt: nothing is loaded.
    }

    /**
     * Always false in this stub, unlike the SDK.
     */
    public boolean isAdLoaded() {
        return false;
    }

    public boolean show() {
        return false;
    }

    @Override
    public void destroy() {
        listener = null;
    }
}
