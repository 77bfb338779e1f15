/*
 * Press-and-hold compare control. While a finger is down, the sticker layer is hidden and the
 * button shows its pressed icon. Lifting the finger or a cancel restores both.
 */
package com.welbevex.boysphotoeditor.activity;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import com.welbevex.boysphotoeditor.R;

class CompareTouchListener implements View.OnTouchListener{
	final BoysPhotoEditorActivity activity;

	CompareTouchListener(BoysPhotoEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
	public boolean onTouch(View v, MotionEvent me) {
        switch (me.getAction()) {

        case MotionEvent.ACTION_DOWN:
            activity.stickerLayer.setVisibility(View.GONE);
            activity.compareImage.setBackgroundResource(R.drawable.compare1);
            break;

        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_CANCEL:
            activity.stickerLayer.setVisibility(View.VISIBLE);
            activity.compareImage.setBackgroundResource(R.drawable.compare);
            break;

        default:
            break;
        }
        // Returning true consumes every event, including the down, so this view goes on to receive
        // the matching up or cancel.
        return true;
    }
}
