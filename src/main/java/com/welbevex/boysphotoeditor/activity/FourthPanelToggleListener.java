package com.welbevex.boysphotoeditor.activity;

import android.view.View;

class FourthPanelToggleListener implements View.OnClickListener {
    final BoysPhotoEditorActivity activity;

     FourthPanelToggleListener(BoysPhotoEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        if (Globals.rotation == 0) {
            activity.goggleGrid.setVisibility(View.VISIBLE);
            activity.goggleGrid.startAnimation(activity.slideUpAnimation);

            Globals.rotation = 1;

            Globals.canvasHeight = 0;
            Globals.viewX = 0;
            Globals.viewY = 0;
            Globals.offsetX = 0;
            Globals.offsetY = 0;
            Globals.canvasWidth = 0;
            Globals.stickerCategory = 0;
        } else {
            if (Globals.rotation == 1) {
                activity.goggleGrid.startAnimation(activity.slideDownAnimation);
                activity.goggleGrid.setVisibility(View.GONE);

                Globals.rotation = 0;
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
