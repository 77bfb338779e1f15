package com.welbevex.boysphotoeditor.activity;

import android.support.v4.view.ViewPager;

class  StickerPageSelectionListener implements ViewPager.f {
    final BoysHairStyleFullViewActivity activity;

     StickerPageSelectionListener(BoysHairStyleFullViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(int state) {
    }

    @Override
    public void a(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void b(int position) {
        if (Globals.currentTab == 1 ||
                Globals.currentTab == 2 ||
                Globals.currentTab == 3 ||
                Globals.currentTab == 4 ||
                Globals.currentTab == 5) {

            Globals.hairStyleIndex = position;
        }
    }
}
