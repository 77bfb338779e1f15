/*
 * Tints the dialog item with this swatch's background colour, inherited unchanged.
 */
package com.welbevex.boysphotoeditor.activity;

class DialogSwatchListener6 extends DialogSwatchListener1 {
    DialogSwatchListener6(BoysPhotoEditorActivity activity) {
        super(activity);
    }
}
