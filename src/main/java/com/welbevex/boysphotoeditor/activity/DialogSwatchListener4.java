/*
 * Tints the dialog item with this swatch's background colour, inherited unchanged.
 */
package com.welbevex.boysphotoeditor.activity;

class DialogSwatchListener4 extends DialogSwatchListener1 {
    DialogSwatchListener4(BoysPhotoEditorActivity activity) {
        super(activity);
    }
}
