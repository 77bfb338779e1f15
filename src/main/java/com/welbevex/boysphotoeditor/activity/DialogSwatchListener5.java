/*
 * Tints the dialog item with this swatch's background colour, inherited unchanged.
 */
package com.welbevex.boysphotoeditor.activity;

class DialogSwatchListener5 extends DialogSwatchListener1 {
    DialogSwatchListener5(BoysPhotoEditorActivity activity) {
        super(activity);
    }
}
