/*
 * Tints the dialog item with this swatch's background colour, inherited unchanged.
 */
package com.welbevex.boysphotoeditor.activity;

class DialogSwatchListener3 extends DialogSwatchListener1 {
    DialogSwatchListener3(BoysPhotoEditorActivity activity) {
        super(activity);
    }
}
