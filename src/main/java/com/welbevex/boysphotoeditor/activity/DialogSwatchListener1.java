package com.welbevex.boysphotoeditor.activity;

import android.graphics.drawable.ColorDrawable;
import android.view.View;

// Tints the dialog's item with the colour its swatch shows; the other swatches' listeners do the same
class DialogSwatchListener1 implements View.OnClickListener {
    final BoysPhotoEditorActivity activity;

    DialogSwatchListener1(BoysPhotoEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The cast needs each swatch's background to be a plain ColorDrawable; any other drawable
        // throws ClassCastException.
        activity.currentColor = ((ColorDrawable) v.getBackground()).getColor();
        activity.dialogImage.setColorFilter(activity.currentColor);
    }
}
