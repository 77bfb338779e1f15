/*
 * Opens the item dialog with the tattooResIds picture at the clicked position.
 */
package com.welbevex.boysphotoeditor.activity;

class TattooItemClickListener extends BeardItemClickListener {
    TattooItemClickListener(BoysPhotoEditorActivity activity) {
        super(activity, AppState.tattooResIds);
    }
}
