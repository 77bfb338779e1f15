package com.welbevex.boysphotoeditor.activity;

import android.view.View;

class FifthPanelToggleListener implements View.OnClickListener {
    final BoysPhotoEditorActivity activity;

     FifthPanelToggleListener(BoysPhotoEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        activity.showInterstitialAd();
        if (Globals.stickerCategory == 0) {
            activity.tattooGrid.setVisibility(View.VISIBLE);
            activity.tattooGrid.startAnimation(activity.slideUpAnimation);
            Globals.stickerCategory = 1;

            Globals.canvasHeight = 0;
            Globals.viewX = 0;
            Globals.viewY = 0;
            Globals.offsetX = 0;
            Globals.offsetY = 0;
            Globals.rotation = 0;
            Globals.canvasWidth = 0;
        } else {
            if (Globals.stickerCategory == 1) {
                activity.tattooGrid.startAnimation(activity.slideDownAnimation);
                activity.tattooGrid.setVisibility(View.GONE);

                Globals.stickerCategory = 0;
            }
        }

        activity.moustacheGrid.setVisibility(View.GONE);
        activity.hairGrid.setVisibility(View.GONE);
        activity.capGrid.setVisibility(View.GONE);
        activity.maskGrid.setVisibility(View.GONE);
        activity.turbanGrid.setVisibility(View.GONE);
        activity.goggleGrid.setVisibility(View.GONE);
        activity.beardGrid.setVisibility(View.GONE);
    }
}
