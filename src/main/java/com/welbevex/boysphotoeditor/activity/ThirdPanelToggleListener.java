package com.welbevex.boysphotoeditor.activity;

import android.view.View;

 class ThirdPanelToggleListener implements View.OnClickListener {
    final BoysPhotoEditorActivity activity;

     ThirdPanelToggleListener(BoysPhotoEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        activity.showInterstitialAd();
        if (Globals.offsetY == 0) {
            activity.turbanGrid.setVisibility(View.VISIBLE);
            activity.turbanGrid.startAnimation(activity.slideUpAnimation);
            Globals.offsetY = 1;

            Globals.canvasHeight = 0;
            Globals.viewX = 0;
            Globals.viewY = 0;
            Globals.offsetX = 0;
            Globals.canvasWidth = 0;
            Globals.rotation = 0;
            Globals.stickerCategory = 0;
        } else {
            if (Globals.offsetY == 1) {
                activity.turbanGrid.startAnimation(activity.slideDownAnimation);
                activity.turbanGrid.setVisibility(View.GONE);

                Globals.offsetY = 0;
            }
        }

        activity.moustacheGrid.setVisibility(View.GONE);
        activity.hairGrid.setVisibility(View.GONE);
        activity.capGrid.setVisibility(View.GONE);
        activity.maskGrid.setVisibility(View.GONE);
        activity.beardGrid.setVisibility(View.GONE);
        activity.goggleGrid.setVisibility(View.GONE);
        activity.tattooGrid.setVisibility(View.GONE);
    }
}
