/*
 * Listens to one image sticker for the activity. Removal drops it from both stickerViews and
 * stickerLayer. Selecting a sticker moves the edit state to it. bringToFront moves a sticker to
 * the end of stickerViews.
 */
package com.welbevex.boysphotoeditor.activity;

import android.content.ActivityNotFoundException;
import android.content.res.Resources;

import com.welbevex.boysphotoeditor.view.StickerView;

class StickerEventHandler implements StickerView.StickerEventListener {
    final AddTextAndStickerActivity activity;
    final StickerView stickerView;
    StickerEventHandler(AddTextAndStickerActivity addTextAndStickerActivity, StickerView stickerView2) {
        this.activity = addTextAndStickerActivity;
        this.stickerView = stickerView2;
    }

    @Override
    public void removeSticker() {
        try {
            // The sticker removed is the one this handler was built for, not a passed-in one, and
            // it leaves the list before the layer.
            this.activity.stickerViews.remove(this.stickerView);
            this.activity.stickerLayer.removeView(this.stickerView);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        } catch (ArrayIndexOutOfBoundsException e) {
            e.printStackTrace();
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (StackOverflowError e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setEditingSticker(StickerView stickerView) {
        try {
            // The edit state is cleared on the old sticker before switching, so only one sticker
            // is in edit at a time. A null currentSticker throws here, and the catch only logs it.
            this.activity.currentSticker.setInEdit(false);
            this.activity.currentSticker = stickerView;
            this.activity.currentSticker.setInEdit(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void bringToFront(StickerView stickerView) {
        int index = this.activity.stickerViews.indexOf(stickerView);
        // Example with [A, B, C] and A: index 0 differs from 2, so A is removed and re-added at
        // the new size 2, giving [B, C, A]. Only stickerViews is reordered by this method.
        if (index != this.activity.stickerViews.size() - 1) {
            try {
                this.activity.stickerViews.add(this.activity.stickerViews.size(), this.activity.stickerViews.remove(index));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
