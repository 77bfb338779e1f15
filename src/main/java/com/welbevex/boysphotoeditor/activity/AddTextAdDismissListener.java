/*
 * Interstitial ad callback for the add-text screen. It ignores every ad event except dismissal.
 */
package com.welbevex.boysphotoeditor.activity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

class AddTextAdDismissListener implements InterstitialAdListener {
    final AddTextAndStickerActivity activity;

    AddTextAdDismissListener(AddTextAndStickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Ad ad, AdError adError) {

    }

    @Override
    public void onAdLoaded(Ad ad) {
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // Saving waits until the ad has closed, so the share step starts only after the user has
        // left the ad.
        activity.saveAndShare();
    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }

}
