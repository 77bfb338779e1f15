/*
 * Toggles the turban sticker grid on click, with AppState.offsetY as its open flag (0 closed, 1
 * open). An interstitial is requested first on every click. Opening the grid slides it up and
 * clears the flags the other panel toggles use. The seven other grids are then hidden whichever
 * branch ran.
 */
package com.welbevex.boysphotoeditor.activity;

import android.view.View;

 class TurbanPanelToggleListener implements View.OnClickListener {
    final BoysPhotoEditorActivity activity;

     TurbanPanelToggleListener(BoysPhotoEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        // This runs on every click, for both opening and closing.
        activity.showInterstitialAd();
        // A flag value other than 0 or 1 matches neither branch, so only the other grids are
        // hidden.
        if (AppState.offsetY == 0) {
            activity.turbanGrid.setVisibility(View.VISIBLE);
            activity.turbanGrid.startAnimation(activity.slideUpAnimation);
            AppState.offsetY = 1;

            AppState.canvasHeight = 0;
            AppState.viewX = 0;
            AppState.viewY = 0;
            AppState.offsetX = 0;
            AppState.canvasWidth = 0;
            AppState.rotationValue = 0;
            AppState.stickerCategory = 0;
        } else {
            if (AppState.offsetY == 1) {
                activity.turbanGrid.startAnimation(activity.slideDownAnimation);
                activity.turbanGrid.setVisibility(View.GONE);

                AppState.offsetY = 0;
            }
        }

        activity.moustacheGrid.setVisibility(View.GONE);
        activity.hairGrid.setVisibility(View.GONE);
        activity.capGrid.setVisibility(View.GONE);
        activity.maskGrid.setVisibility(View.GONE);
        activity.beardGrid.setVisibility(View.GONE);
        activity.goggleGrid.setVisibility(View.GONE);
        activity.tattooGrid.setVisibility(View.GONE);
    }
}
