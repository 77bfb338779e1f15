/*
 * Receives the colour picker's result: OK stores the chosen colour as the editor's current colour
 * and tints the dialog item with it, while cancel changes nothing.
 */
package com.welbevex.boysphotoeditor.activity;

import yuku.ambilwarna.AmbilWarnaDialog;

class ColorPickerListener implements AmbilWarnaDialog.OnAmbilWarnaListener {
    final BoysPhotoEditorActivity activity;

    ColorPickerListener(BoysPhotoEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOk(AmbilWarnaDialog dialog, int color) {
        activity.currentColor = color;
        activity.dialogImage.setColorFilter(color);
    }

    @Override
    public void onCancel(AmbilWarnaDialog dialog) {
    }
}
