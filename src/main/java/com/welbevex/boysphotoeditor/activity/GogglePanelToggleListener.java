/*
 * Toggles the goggle sticker grid on click, with AppState.rotationValue as its open flag (0
 * closed, 1 open). Opening the grid slides it up and zeroes the flags the other panel toggles use,
 * so only this panel stays marked open. Whichever branch runs, the other seven grids are then
 * hidden.
 */
package com.welbevex.boysphotoeditor.activity;

import android.view.View;

class GogglePanelToggleListener implements View.OnClickListener {
    final BoysPhotoEditorActivity activity;

     GogglePanelToggleListener(BoysPhotoEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        // Any flag value other than 0 or 1 matches neither branch, so the click only hides the
        // other grids.
        if (AppState.rotationValue == 0) {
            activity.goggleGrid.setVisibility(View.VISIBLE);
            activity.goggleGrid.startAnimation(activity.slideUpAnimation);

            AppState.rotationValue = 1;

            AppState.canvasHeight = 0;
            AppState.viewX = 0;
            AppState.viewY = 0;
            AppState.offsetX = 0;
            AppState.offsetY = 0;
            AppState.canvasWidth = 0;
            AppState.stickerCategory = 0;
        } else {
            if (AppState.rotationValue == 1) {
                activity.goggleGrid.startAnimation(activity.slideDownAnimation);
                activity.goggleGrid.setVisibility(View.GONE);

                AppState.rotationValue = 0;
            }
        }

        activity.moustacheGrid.setVisibility(View.GONE);
        activity.hairGrid.setVisibility(View.GONE);
        activity.capGrid.setVisibility(View.GONE);
        activity.maskGrid.setVisibility(View.GONE);
        activity.turbanGrid.setVisibility(View.GONE);
        activity.beardGrid.setVisibility(View.GONE);
        activity.tattooGrid.setVisibility(View.GONE);
    }
}
