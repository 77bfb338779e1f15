/*
 * Passes the interstitial ad's events back to RandomHairStyleFragment. The only event it acts on
 * is dismissal, which calls the fragment's openFullViewActivity. Load, error, click, display and
 * impression events have empty bodies.
 */
package com.welbevex.boysphotoeditor.hairstyles;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

class RandomAdDismissListener implements InterstitialAdListener {

    final RandomHairStyleFragment fragment;

    RandomAdDismissListener(RandomHairStyleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAdLoaded(Ad ad) {
    }

    @Override
    public void onError(Ad ad, AdError adError) {
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // Navigation after a shown ad continues only from here.
        fragment.openFullViewActivity();
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
