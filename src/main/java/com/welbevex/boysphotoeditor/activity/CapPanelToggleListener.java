/*
 * Toggles the cap sticker grid of the photo editor on click, with AppState.viewY as its open flag
 * (0 closed, 1 open). Opening the grid slides it up and clears the flags used by the other panel
 * toggles, so only one panel counts as open. On every click, the seven other grids are hidden.
 */
package com.welbevex.boysphotoeditor.activity;

import android.view.View;

class   CapPanelToggleListener implements View.OnClickListener {
    final BoysPhotoEditorActivity activity;

     CapPanelToggleListener(BoysPhotoEditorActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        // A flag value other than 0 or 1 skips both branches and leaves this grid as it is, though
        // the other grids are still hidden below.
        if (AppState.viewY == 0) {
            activity.capGrid.setVisibility(View.VISIBLE);
            activity.capGrid.startAnimation(activity.slideUpAnimation);
            AppState.viewY = 1;

            AppState.canvasHeight = 0;
            AppState.viewX = 0;
            AppState.canvasWidth = 0;
            AppState.offsetX = 0;
            AppState.offsetY = 0;
            AppState.rotationValue = 0;
            AppState.stickerCategory = 0;
        } else {
            if (AppState.viewY == 1) {
                activity.capGrid.startAnimation(activity.slideDownAnimation);
                activity.capGrid.setVisibility(View.GONE);

                AppState.viewY = 0;
            }
        }

        // These lines run after either branch, so no other grid is left showing beside this one.
        activity.moustacheGrid.setVisibility(View.GONE);
        activity.hairGrid.setVisibility(View.GONE);
        activity.beardGrid.setVisibility(View.GONE);
        activity.maskGrid.setVisibility(View.GONE);
        activity.turbanGrid.setVisibility(View.GONE);
        activity.goggleGrid.setVisibility(View.GONE);
        activity.tattooGrid.setVisibility(View.GONE);
    }
}
