/*
 * Handles a tap on the short-hairstyle grid. It saves the tapped position and a tab value of 5 in
 * shared AppState fields, then passes control to the fragment's ad-or-open step.
 */
package com.welbevex.boysphotoeditor.hairstyles;

import android.view.View;
import android.widget.AdapterView;

import com.welbevex.boysphotoeditor.activity.AppState;

class ShortItemClickListener implements AdapterView.OnItemClickListener
{
    final ShortHairStyleFragment fragment;

    ShortItemClickListener(ShortHairStyleFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l)
    {
        // Both values are set before navigating, so they are already in place whether the full
        // view opens directly or after the ad is dismissed.
        AppState.hairStyleIndex = i;
        AppState.currentTab = 5;
        fragment.showInterstitialOrOpen();
    }
}
