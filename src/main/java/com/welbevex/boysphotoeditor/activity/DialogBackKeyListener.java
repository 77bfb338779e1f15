/*
 * Back-key handler for the text dialog that closes it when an uncancelled back press is released.
 */
package com.welbevex.boysphotoeditor.activity;

import android.content.DialogInterface;
import android.view.KeyEvent;

class DialogBackKeyListener implements DialogInterface.OnKeyListener {
    final AddTextAndStickerActivity activity;

    DialogBackKeyListener(AddTextAndStickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Only the up event acts, so one press closes the dialog once. Any other key returns false
        // and keeps its default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_UP
                && !event.isCanceled()) {
            activity.textDialog.dismiss();
            return true;
        }
        return false;
    }
}
