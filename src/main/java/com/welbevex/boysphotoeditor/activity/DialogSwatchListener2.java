/*
 * Tints the dialog item with this swatch's background colour, inherited unchanged.
 */
package com.welbevex.boysphotoeditor.activity;

class DialogSwatchListener2 extends DialogSwatchListener1 {
    DialogSwatchListener2(BoysPhotoEditorActivity activity) {
        super(activity);
    }
}
