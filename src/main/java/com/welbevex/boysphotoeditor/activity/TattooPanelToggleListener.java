/*
 * Toggles the tattoo sticker grid on click, with AppState.stickerCategory as its open flag (0
 * closed, 1 open). An interstitial is requested first on every click. Opening the grid slides it
 * up and zeroes the flags the other panel toggles use. Either way, the seven other grids are
 * hidden afterwards.
 */
package com.welbevex.boysphotoeditor.activity;

import android.view.View;

class TattooPanelToggleListener implements View.OnClickListener {
    final BoysPhotoEditorActivity activity;

     TattooPanelToggleListener(BoysPhotoEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        // This runs before the toggle on every click, whether the click opens or closes the grid.
        activity.showInterstitialAd();
        // A flag value other than 0 or 1 matches neither branch, leaving this grid unchanged.
        if (AppState.stickerCategory == 0) {
            activity.tattooGrid.setVisibility(View.VISIBLE);
            activity.tattooGrid.startAnimation(activity.slideUpAnimation);
            AppState.stickerCategory = 1;

            AppState.canvasHeight = 0;
            AppState.viewX = 0;
            AppState.viewY = 0;
            AppState.offsetX = 0;
            AppState.offsetY = 0;
            AppState.rotationValue = 0;
            AppState.canvasWidth = 0;
        } else {
            if (AppState.stickerCategory == 1) {
                activity.tattooGrid.startAnimation(activity.slideDownAnimation);
                activity.tattooGrid.setVisibility(View.GONE);

                AppState.stickerCategory = 0;
            }
        }

        activity.moustacheGrid.setVisibility(View.GONE);
        activity.hairGrid.setVisibility(View.GONE);
        activity.capGrid.setVisibility(View.GONE);
        activity.maskGrid.setVisibility(View.GONE);
        activity.turbanGrid.setVisibility(View.GONE);
        activity.goggleGrid.setVisibility(View.GONE);
        activity.beardGrid.setVisibility(View.GONE);
    }
}
