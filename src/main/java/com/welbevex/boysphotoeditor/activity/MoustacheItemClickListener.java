/*
 * Opens the item dialog with the moustacheResIds picture at the clicked position.
 */
package com.welbevex.boysphotoeditor.activity;

class MoustacheItemClickListener extends BeardItemClickListener {
    MoustacheItemClickListener(BoysPhotoEditorActivity activity) {
        super(activity, AppState.moustacheResIds);
    }
}
