/*
 * Tints the dialog item with this swatch's background colour, inherited unchanged.
 */
package com.welbevex.boysphotoeditor.activity;

class DialogSwatchListener7 extends DialogSwatchListener1 {
    DialogSwatchListener7(BoysPhotoEditorActivity activity) {
        super(activity);
    }
}
