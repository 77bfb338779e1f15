/*
 * Seek bar listener that maps the bar's progress onto the alpha of the activity's dialog image.
 */
package com.welbevex.boysphotoeditor.activity;

import android.widget.SeekBar;

class OpacitySeekListener implements SeekBar.OnSeekBarChangeListener {
	final BoysPhotoEditorActivity activity;


	OpacitySeekListener(BoysPhotoEditorActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
								  boolean fromUser) {
		try {
			// Float division by 255: progress 0 gives fully transparent, 255 gives opaque, and 128
			// gives about 0.50.
			float alpha = ((float) progress / 255);
			activity.dialogImage.setAlpha(alpha);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {

	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {

	}

}
