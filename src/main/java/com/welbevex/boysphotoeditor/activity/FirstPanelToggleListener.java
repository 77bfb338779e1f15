package com.welbevex.boysphotoeditor.activity;

import android.view.View;

class   FirstPanelToggleListener implements View.OnClickListener {
    final BoysPhotoEditorActivity activity;

     FirstPanelToggleListener(BoysPhotoEditorActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        if (Globals.viewY == 0) {
            activity.capGrid.setVisibility(View.VISIBLE);
            activity.capGrid.startAnimation(activity.slideUpAnimation);
            Globals.viewY = 1;

            Globals.canvasHeight = 0;
            Globals.viewX = 0;
            Globals.canvasWidth = 0;
            Globals.offsetX = 0;
            Globals.offsetY = 0;
            Globals.rotation = 0;
            Globals.stickerCategory = 0;
        } else {
            if (Globals.viewY == 1) {
                activity.capGrid.startAnimation(activity.slideDownAnimation);
                activity.capGrid.setVisibility(View.GONE);

                Globals.viewY = 0;
            }
        }

        activity.moustacheGrid.setVisibility(View.GONE);
        activity.hairGrid.setVisibility(View.GONE);
        activity.beardGrid.setVisibility(View.GONE);
        activity.maskGrid.setVisibility(View.GONE);
        activity.turbanGrid.setVisibility(View.GONE);
        activity.goggleGrid.setVisibility(View.GONE);
        activity.tattooGrid.setVisibility(View.GONE);
    }
}
