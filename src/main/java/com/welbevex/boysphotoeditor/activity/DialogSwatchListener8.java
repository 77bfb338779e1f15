/*
 * Tints the dialog item with this swatch's background colour, inherited unchanged.
 */
package com.welbevex.boysphotoeditor.activity;

class DialogSwatchListener8 extends DialogSwatchListener1 {
    DialogSwatchListener8(BoysPhotoEditorActivity activity) {
        super(activity);
    }
}
