/*
 * Toggles the hair sticker grid, using AppState.viewX as its open flag (0 closed, 1 open). Every
 * tap also hides the seven other sticker grids.
 */
package com.welbevex.boysphotoeditor.activity;

import android.view.View;

class HairPanelToggleListener implements View.OnClickListener {
    final BoysPhotoEditorActivity activity;
    HairPanelToggleListener(BoysPhotoEditorActivity boysPhotoEditorActivity) {
        this.activity = boysPhotoEditorActivity;
    }

    @Override
    public void onClick(View v) {
        // The interstitial request runs on every tap, before the grid opens or closes.
        this.activity.showInterstitialAd();
        if (AppState.viewX == 0) {
            this.activity.hairGrid.setVisibility(View.VISIBLE);
            this.activity.hairGrid.startAnimation(this.activity.slideUpAnimation);
            // Opening sets viewX to 1 and resets the other seven shared flags to 0, so the next
            // toggle tapped finds its own grid marked closed.
            AppState.viewX = 1;
            AppState.canvasWidth = 0;
            AppState.canvasHeight = 0;
            AppState.viewY = 0;
            AppState.offsetX = 0;
            AppState.offsetY = 0;
            AppState.rotationValue = 0;
            AppState.stickerCategory = 0;
        } else if (AppState.viewX == 1) {
            this.activity.hairGrid.startAnimation(this.activity.slideDownAnimation);
            this.activity.hairGrid.setVisibility(View.GONE);
            AppState.viewX = 0;
        }
        this.activity.moustacheGrid.setVisibility(View.GONE);
        this.activity.beardGrid.setVisibility(View.GONE);
        this.activity.capGrid.setVisibility(View.GONE);
        this.activity.maskGrid.setVisibility(View.GONE);
        this.activity.turbanGrid.setVisibility(View.GONE);
        this.activity.goggleGrid.setVisibility(View.GONE);
        this.activity.tattooGrid.setVisibility(View.GONE);
    }
}
