/*
 * Handles a tap on a RandomHairStyleFragment grid cell. It stores the tapped position and tab
 * number 4 in shared AppState, then calls the fragment's showInterstitialOrOpen.
 */
package com.welbevex.boysphotoeditor.hairstyles;

import android.view.View;
import android.widget.AdapterView;

import com.welbevex.boysphotoeditor.activity.AppState;

class RandomItemClickListener implements AdapterView.OnItemClickListener {

    final RandomHairStyleFragment fragment;

    RandomItemClickListener(RandomHairStyleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        AppState.hairStyleIndex = position;
        AppState.currentTab = 4;
        // Both values are set before this call, so they are already in place whatever the fragment
        // does next.
        fragment.showInterstitialOrOpen();
    }
}
