/*
 * Ad callback for the crop screen. The cropped image is returned only after the interstitial is
 * dismissed; error, load, click, display and impression events do nothing here.
 */
package com.welbevex.boysphotoeditor.activity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

class CropAdListener implements InterstitialAdListener {
    final CropActivity activity;
    CropAdListener(CropActivity cropActivity) {
        this.activity = cropActivity;
    }

    public void onInterstitialDismissed(Ad ad) {
        this.activity.returnCroppedImage();
    }

    public void onError(Ad ad, AdError adError) {
    }

    public void onAdLoaded(Ad ad) {
    }

    public void onAdClicked(Ad ad) {
    }

    public void onInterstitialDisplayed(Ad ad) {
    }

    public void onLoggingImpression(Ad ad) {
    }
}
