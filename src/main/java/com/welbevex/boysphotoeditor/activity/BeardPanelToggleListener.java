/*
 * Toggles the beard sticker grid, using AppState.canvasWidth as its open flag (0 closed, 1 open).
 * Every tap also hides the seven other sticker grids.
 */
package com.welbevex.boysphotoeditor.activity;

import android.view.View;

class BeardPanelToggleListener implements View.OnClickListener {
    final BoysPhotoEditorActivity activity;
    BeardPanelToggleListener(BoysPhotoEditorActivity boysPhotoEditorActivity) {
        this.activity = boysPhotoEditorActivity;
    }

    @Override
    public void onClick(View v) {
        if (AppState.canvasWidth == 0) {
            this.activity.beardGrid.setVisibility(View.VISIBLE);
            this.activity.beardGrid.startAnimation(this.activity.slideUpAnimation);
            // Opening sets this flag to 1 and the other seven shared flags to 0. A toggle tapped
            // next then sees its own grid as closed and opens it in one tap.
            AppState.canvasWidth = 1;
            AppState.canvasHeight = 0;
            AppState.viewX = 0;
            AppState.viewY = 0;
            AppState.offsetX = 0;
            AppState.offsetY = 0;
            AppState.rotationValue = 0;
            AppState.stickerCategory = 0;
        } else if (AppState.canvasWidth == 1) {
            this.activity.beardGrid.startAnimation(this.activity.slideDownAnimation);
            this.activity.beardGrid.setVisibility(View.GONE);
            AppState.canvasWidth = 0;
        }
        this.activity.moustacheGrid.setVisibility(View.GONE);
        this.activity.hairGrid.setVisibility(View.GONE);
        this.activity.capGrid.setVisibility(View.GONE);
        this.activity.maskGrid.setVisibility(View.GONE);
        this.activity.turbanGrid.setVisibility(View.GONE);
        this.activity.goggleGrid.setVisibility(View.GONE);
        this.activity.tattooGrid.setVisibility(View.GONE);
    }
}
