/*
 * Makes a frame layout square by setting its height to its current width. It is posted from
 * ShareImageActivity.initViews, so it runs once the frame has been measured.
 */
package com.welbevex.boysphotoeditor.activity;

import android.view.ViewGroup;
import android.widget.FrameLayout;

class LayoutSquareRunnable implements Runnable {
    final ShareImageActivity activity;
    final FrameLayout layout;

    LayoutSquareRunnable(ShareImageActivity shareImageActivity, FrameLayout layout) {
        this.activity = shareImageActivity;
        this.layout = layout;
    }

    @Override
    public void run() {
        int width = layout.getWidth();
        ViewGroup.LayoutParams params = layout.getLayoutParams();

        // For example, a measured width of 1080 px gives a height of 1080 px.
        params.height = width;
        layout.setLayoutParams(params);
    }
}
