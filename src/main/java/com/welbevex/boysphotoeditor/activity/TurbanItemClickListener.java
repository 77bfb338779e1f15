/*
 * Opens the item dialog with the turbanResIds picture at the clicked position.
 */
package com.welbevex.boysphotoeditor.activity;

class TurbanItemClickListener extends BeardItemClickListener {
    TurbanItemClickListener(BoysPhotoEditorActivity activity) {
        super(activity, AppState.turbanResIds);
    }
}
