/*
 * Passes every touch on the view to the given GestureDetector and returns its result, so the view
 * consumes a touch only when the detector handles it.
 */
package com.welbevex.boysphotoeditor.activity;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

class GestureTouchListener implements View.OnTouchListener {
    final AddTextAndStickerActivity activity;
    final GestureDetector detector;
    GestureTouchListener(AddTextAndStickerActivity addTextAndStickerActivity, GestureDetector gestureDetector) {
        this.activity = addTextAndStickerActivity;
        this.detector = gestureDetector;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return this.detector.onTouchEvent(event);
    }
}
