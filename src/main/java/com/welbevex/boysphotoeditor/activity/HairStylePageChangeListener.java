/*
 * Keeps AppState.hairStyleIndex in step with the page shown in the full-view pager. The share
 * listeners read that index to pick which image URL to send.
 */
package com.welbevex.boysphotoeditor.activity;

import android.support.v4.view.ViewPager;

class  HairStylePageChangeListener implements ViewPager.OnPageChangeListener {
    final BoysHairStyleFullViewActivity activity;

     HairStylePageChangeListener(BoysHairStyleFullViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Only tabs 1 to 5 update the index. On any other tab, the selection is ignored and the
        // previous index stays.
        if (AppState.currentTab == 1 ||
                AppState.currentTab == 2 ||
                AppState.currentTab == 3 ||
                AppState.currentTab == 4 ||
                AppState.currentTab == 5) {

            AppState.hairStyleIndex = position;
        }
    }
}
