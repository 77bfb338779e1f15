/*
 * Tints the dialog item with this swatch's background colour, inherited unchanged.
 */
package com.welbevex.boysphotoeditor.activity;

class DialogSwatchListener12 extends DialogSwatchListener1 {
    DialogSwatchListener12(BoysPhotoEditorActivity activity) {
        super(activity);
    }
}
