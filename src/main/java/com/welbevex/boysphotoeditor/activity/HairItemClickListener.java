/*
 * Opens the item dialog with the hairResIds picture at the clicked position.
 */
package com.welbevex.boysphotoeditor.activity;

class HairItemClickListener extends BeardItemClickListener {
    HairItemClickListener(BoysPhotoEditorActivity activity) {
        super(activity, AppState.hairResIds);
    }
}
