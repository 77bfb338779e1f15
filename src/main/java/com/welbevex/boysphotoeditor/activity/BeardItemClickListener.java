package com.welbevex.boysphotoeditor.activity;

import android.view.View;
import android.widget.AdapterView;

// Opens the item dialog with the clicked item of a set; the other sets' listeners pass their own items
class BeardItemClickListener implements AdapterView.OnItemClickListener {
    final BoysPhotoEditorActivity activity;
    final int[] resIds;

    /**
     * The one-argument form uses the beard set; subclasses pass their own.
     */
    BeardItemClickListener(BoysPhotoEditorActivity activity) {
        this(activity, AppState.beardResIds);
    }

    BeardItemClickListener(BoysPhotoEditorActivity activity, int[] resIds) {
        this.activity = activity;
        this.resIds = resIds;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes resIds, so the grid's adapter must list the same array in the same
        // order.
        activity.showItemDialog();
        activity.dialogImage.setImageResource(resIds[position]);
    }
}
