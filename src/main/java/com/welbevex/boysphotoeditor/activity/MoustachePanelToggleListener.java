/*
 * Toggles the moustache sticker grid, using AppState.canvasHeight as its open flag (0 closed, 1
 * open). Every tap also hides the seven other sticker grids.
 */
package com.welbevex.boysphotoeditor.activity;

import android.view.View;

class MoustachePanelToggleListener implements View.OnClickListener {
    final BoysPhotoEditorActivity activity;
    MoustachePanelToggleListener(BoysPhotoEditorActivity boysPhotoEditorActivity) {
        this.activity = boysPhotoEditorActivity;
    }

    @Override
    public void onClick(View v) {
        if (AppState.canvasHeight == 0) {
            this.activity.moustacheGrid.setVisibility(View.VISIBLE);
            this.activity.moustacheGrid.startAnimation(this.activity.slideUpAnimation);
            // Opening sets canvasHeight to 1 and resets the other seven shared flags to 0, so
            // whichever toggle is tapped next treats its own grid as closed.
            AppState.canvasHeight = 1;
            AppState.canvasWidth = 0;
            AppState.viewX = 0;
            AppState.viewY = 0;
            AppState.offsetX = 0;
            AppState.offsetY = 0;
            AppState.rotationValue = 0;
            AppState.stickerCategory = 0;
        } else if (AppState.canvasHeight == 1) {
            this.activity.moustacheGrid.startAnimation(this.activity.slideDownAnimation);
            this.activity.moustacheGrid.setVisibility(View.GONE);
            AppState.canvasHeight = 0;
        }
        this.activity.beardGrid.setVisibility(View.GONE);
        this.activity.hairGrid.setVisibility(View.GONE);
        this.activity.capGrid.setVisibility(View.GONE);
        this.activity.maskGrid.setVisibility(View.GONE);
        this.activity.turbanGrid.setVisibility(View.GONE);
        this.activity.goggleGrid.setVisibility(View.GONE);
        this.activity.tattooGrid.setVisibility(View.GONE);
    }
}
