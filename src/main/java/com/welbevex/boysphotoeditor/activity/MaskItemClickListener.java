/*
 * Opens the item dialog with the maskResIds picture at the clicked position.
 */
package com.welbevex.boysphotoeditor.activity;

class MaskItemClickListener extends BeardItemClickListener {
    MaskItemClickListener(BoysPhotoEditorActivity activity) {
        super(activity, AppState.maskResIds);
    }
}
