/*
 * Handles a tap on a funky grid cell. It stores the tapped position and tab number 2 in shared
 * AppState, then hands off to the fragment's ad-or-open step.
 */
package com.welbevex.boysphotoeditor.hairstyles;

import android.view.View;
import android.widget.AdapterView;

import com.welbevex.boysphotoeditor.activity.AppState;

class FunkyItemClickListener implements AdapterView.OnItemClickListener {

    final FunkyFragment fragment;

    FunkyItemClickListener(FunkyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        AppState.hairStyleIndex = position;
        AppState.currentTab = 2;

        // Both values are set before this call, so they are in place whether the next screen opens
        // now or after the ad closes.
        fragment.showAdOrOpen();
    }
}
