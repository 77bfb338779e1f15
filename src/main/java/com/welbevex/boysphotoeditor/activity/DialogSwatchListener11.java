/*
 * Tints the dialog item with this swatch's background colour, inherited unchanged.
 */
package com.welbevex.boysphotoeditor.activity;

class DialogSwatchListener11 extends DialogSwatchListener1 {
    DialogSwatchListener11(BoysPhotoEditorActivity activity) {
        super(activity);
    }
}
