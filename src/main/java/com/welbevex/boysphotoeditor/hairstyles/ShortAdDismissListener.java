/*
 * Routes interstitial ad events back to ShortHairStyleFragment. Only dismissal does anything: it
 * opens the full-view activity, so a user who sat through the ad still reaches the full view.
 * Load, error, click, display and impression events are ignored.
 */
package com.welbevex.boysphotoeditor.hairstyles;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

class ShortAdDismissListener implements InterstitialAdListener {
    final ShortHairStyleFragment fragment;

    ShortAdDismissListener(ShortHairStyleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onAdLoaded(Ad ad) {
    }

    @Override
    public void onError(Ad ad, AdError error) {
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        fragment.openFullViewActivity();
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
