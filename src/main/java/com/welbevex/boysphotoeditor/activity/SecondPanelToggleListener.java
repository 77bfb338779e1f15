package com.welbevex.boysphotoeditor.activity;

import android.view.View;

class SecondPanelToggleListener implements View.OnClickListener {
    final BoysPhotoEditorActivity activity;

     SecondPanelToggleListener(BoysPhotoEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (Globals.offsetX == 0) {
            activity.maskGrid.setVisibility(View.VISIBLE);
            activity.maskGrid.startAnimation(activity.slideUpAnimation);
            Globals.offsetX = 1;

            Globals.canvasHeight = 0;
            Globals.viewX = 0;
            Globals.viewY = 0;
            Globals.canvasWidth = 0;
            Globals.offsetY = 0;
            Globals.rotation = 0;
            Globals.stickerCategory = 0;
        } else {
            if (Globals.offsetX == 1) {
                activity.maskGrid.startAnimation(activity.slideDownAnimation);
                activity.maskGrid.setVisibility(View.GONE);

                Globals.offsetX = 0;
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
