/*
 * Dialog button listener that holds the editor activity but takes no action of its own when
 * clicked.
 */
package com.welbevex.boysphotoeditor.activity;

import android.content.DialogInterface;

class EmptyDialogClickListener implements DialogInterface.OnClickListener {
	final BoysPhotoEditorActivity activity;


	EmptyDialogClickListener(BoysPhotoEditorActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}
