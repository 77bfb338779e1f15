/*
 * Toggles the mask sticker grid on click, with AppState.offsetX as its open flag (0 closed, 1
 * open). Opening the grid slides it up and resets the flags the other panel toggles rely on, so at
 * most this panel is marked open. After either branch, the remaining seven grids are hidden.
 */
package com.welbevex.boysphotoeditor.activity;

import android.view.View;

class MaskPanelToggleListener implements View.OnClickListener {
    final BoysPhotoEditorActivity activity;

     MaskPanelToggleListener(BoysPhotoEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // A flag value other than 0 or 1 matches neither branch, so this grid is left unchanged.
        if (AppState.offsetX == 0) {
            activity.maskGrid.setVisibility(View.VISIBLE);
            activity.maskGrid.startAnimation(activity.slideUpAnimation);
            AppState.offsetX = 1;

            AppState.canvasHeight = 0;
            AppState.viewX = 0;
            AppState.viewY = 0;
            AppState.canvasWidth = 0;
            AppState.offsetY = 0;
            AppState.rotationValue = 0;
            AppState.stickerCategory = 0;
        } else {
            if (AppState.offsetX == 1) {
                activity.maskGrid.startAnimation(activity.slideDownAnimation);
                activity.maskGrid.setVisibility(View.GONE);

                AppState.offsetX = 0;
            }
        }

        activity.moustacheGrid.setVisibility(View.GONE);
        activity.hairGrid.setVisibility(View.GONE);
        activity.capGrid.setVisibility(View.GONE);
        activity.beardGrid.setVisibility(View.GONE);
        activity.turbanGrid.setVisibility(View.GONE);
        activity.goggleGrid.setVisibility(View.GONE);
        activity.tattooGrid.setVisibility(View.GONE);
    }
}
