/*
 * Opens the item dialog with the goggleResIds picture at the clicked position.
 */
package com.welbevex.boysphotoeditor.activity;

class GoggleItemClickListener extends BeardItemClickListener {
    GoggleItemClickListener(BoysPhotoEditorActivity activity) {
        super(activity, AppState.goggleResIds);
    }
}
