/*
 * Tints the dialog item with this swatch's background colour, inherited unchanged.
 */
package com.welbevex.boysphotoeditor.activity;

class DialogSwatchListener9 extends DialogSwatchListener1 {
    DialogSwatchListener9(BoysPhotoEditorActivity activity) {
        super(activity);
    }
}
