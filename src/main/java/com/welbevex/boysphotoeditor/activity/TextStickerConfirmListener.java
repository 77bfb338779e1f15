/*
 * Turns the typed text into a sticker. It snapshots the main text view into a bitmap, crops it,
 * hands it to the activity, and then closes the text dialog.
 */
package com.welbevex.boysphotoeditor.activity;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.welbevex.boysphotoeditor.R;

class TextStickerConfirmListener implements View.OnClickListener {
	final AddTextAndStickerActivity activity;


	TextStickerConfirmListener(AddTextAndStickerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Empty text shows a hint and stops before any bitmap work.
		if (activity.mainText.getText().toString().equals("")) {
			try {
				Toast.makeText(activity.activityContext, R.string.add_text_first_to_continue,Toast.LENGTH_SHORT).show();
				return;
			} catch (Resources.NotFoundException e) {
				e.printStackTrace();
			}
		}
		ImageView textImage = new ImageView(activity.getApplicationContext());

		// Building the cache first makes getDrawingCache return the text's current pixels.
		activity.mainText.buildDrawingCache();
		textImage.setImageBitmap(activity.mainText.getDrawingCache());
		textImage.setVisibility(View.GONE);

		// The snapshot goes into the activity's static previewBitmap. It is captured and then
		// cropped, in that order, before being added as a sticker.
		AddTextAndStickerActivity.previewBitmap = AddTextAndStickerActivity.captureView(textImage);
		AddTextAndStickerActivity.previewBitmap = activity.cropToContent(AddTextAndStickerActivity.previewBitmap);
		activity.addTextSticker(AddTextAndStickerActivity.previewBitmap);
		activity.textDialog.dismiss();
	}
}
