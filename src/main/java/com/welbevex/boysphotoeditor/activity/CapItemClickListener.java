/*
 * Opens the item dialog with the capResIds picture at the clicked position.
 */
package com.welbevex.boysphotoeditor.activity;

class CapItemClickListener extends BeardItemClickListener {
    CapItemClickListener(BoysPhotoEditorActivity activity) {
        super(activity, AppState.capResIds);
    }
}
