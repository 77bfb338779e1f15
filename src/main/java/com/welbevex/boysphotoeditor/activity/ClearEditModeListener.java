/*
 * Takes the currently selected sticker out of edit mode on click. With no sticker selected, the
 * click does nothing.
 */
package com.welbevex.boysphotoeditor.activity;

import android.view.View;

class ClearEditModeListener implements View.OnClickListener {
    final BoysPhotoEditorActivity activity;

     ClearEditModeListener(BoysPhotoEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.currentSticker != null)
                activity.currentSticker.setInEdit(false);
    }
}
