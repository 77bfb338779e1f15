/*
 * Listens to one text sticker. Removal drops it from stickerViews and stickerLayer, selecting a
 * sticker moves the edit state to it, and bringToFront moves a sticker to the end of stickerViews.
 */
package com.welbevex.boysphotoeditor.activity;

import com.welbevex.boysphotoeditor.view.StickerView;

class TextStickerEventHandler implements StickerView.StickerEventListener {
    final AddTextAndStickerActivity activity;
    final StickerView stickerView;
    TextStickerEventHandler(AddTextAndStickerActivity addTextAndStickerActivity, StickerView stickerView2) {
        this.activity = addTextAndStickerActivity;
        this.stickerView = stickerView2;
    }

    @Override
    public void removeSticker() {
        try {
            this.activity.stickerViews.remove(this.stickerView);
            this.activity.stickerLayer.removeView(this.stickerView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setEditingSticker(StickerView stickerView) {
        // This method has no catch, unlike removal, so a null currentSticker throws a
        // NullPointerException out to the caller.
        this.activity.currentSticker.setInEdit(false);
        this.activity.currentSticker = stickerView;
        this.activity.currentSticker.setInEdit(true);
    }

    @Override
    public void bringToFront(StickerView stickerView) {
        int index = this.activity.stickerViews.indexOf(stickerView);
        // A sticker already last is left alone; any other is removed and appended. For example,
        // [X, Y] with X becomes [Y, X].
        if (index != this.activity.stickerViews.size() - 1) {
            try {
                this.activity.stickerViews.add(this.activity.stickerViews.size(), this.activity.stickerViews.remove(index));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
