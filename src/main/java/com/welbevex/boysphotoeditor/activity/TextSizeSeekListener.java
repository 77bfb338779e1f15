/*
 * Seek bar listener that sets the main text's size from the bar's progress and keeps that size on
 * the activity for later use.
 */
package com.welbevex.boysphotoeditor.activity;

import android.widget.SeekBar;

class TextSizeSeekListener implements SeekBar.OnSeekBarChangeListener {
    final AddTextAndStickerActivity activity;

    TextSizeSeekListener(AddTextAndStickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress,
                                  boolean fromUser) {
        // progress is offset so the smallest text size is 30
        activity.textSize = progress + 30;
        // The size is applied in setTextSize's default unit, scaled pixels. For example, progress
        // 20 gives a stored size of 50.
        activity.mainText.setTextSize(activity.textSize);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBa) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
