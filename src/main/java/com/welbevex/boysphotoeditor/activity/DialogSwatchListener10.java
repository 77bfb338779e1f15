/*
 * Tints the dialog item with this swatch's background colour, inherited unchanged.
 */
package com.welbevex.boysphotoeditor.activity;

class DialogSwatchListener10 extends DialogSwatchListener1 {
    DialogSwatchListener10(BoysPhotoEditorActivity activity) {
        super(activity);
    }
}
