/*
 * Click handler that opens the editor's color picker with the flag set to true. Any exception from
 * the picker is printed and not rethrown.
 */
package com.welbevex.boysphotoeditor.activity;

import android.view.View;

class ApplyClickListener implements View.OnClickListener {
	final BoysPhotoEditorActivity activity;

	ApplyClickListener(BoysPhotoEditorActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		try {
			activity.openColorPicker(true);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
