package com.welbevex.boysphotoeditor.activity;

import android.content.DialogInterface;

// Places the item, tinted and faded as the dialog shows it, on the photo as a sticker
class ItemDialogOkListener implements DialogInterface.OnClickListener {
    final BoysPhotoEditorActivity activity;

    ItemDialogOkListener(BoysPhotoEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The sticker is captured from dialogSaveLayout as it stands at the moment OK is pressed.
        activity.addSticker(AddTextAndStickerActivity.captureView(activity.dialogSaveLayout));
    }
}
