/*
 * Handles callbacks from one sticker view to the photo editor, which keeps a list of stickers and
 * a reference to the one in edit mode. Removal, edit focus and ordering all act on that shared
 * state.
 */
package com.welbevex.boysphotoeditor.activity;

import com.welbevex.boysphotoeditor.view.StickerView;

class StickerLayerListener implements StickerView.StickerEventListener{
	final BoysPhotoEditorActivity activity;
	final StickerView sticker;


	StickerLayerListener(BoysPhotoEditorActivity activity, StickerView sticker) {
		this.activity = activity;
		this.sticker = sticker;
	}

	@Override
	public void removeSticker() {
		try {
			// The sticker leaves the list and then the layer, so the list and the layer's children
			// stay matched.
			activity.stickerViews.remove(sticker);
			activity.stickerLayer.removeView(sticker);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	public void setEditingSticker(StickerView stickerview) {
		// currentSticker must already be set. Edit mode moves from it to the new sticker, so only
		// the new sticker is left marked as editing.
		activity.currentSticker.setInEdit(false);
		activity.currentSticker = stickerview;
		activity.currentSticker.setInEdit(true);

	}

	@Override
	public void bringToFront(StickerView stickerview) {
		// Moves the sticker to the end of the list unless it is already last. With an empty list,
		// indexOf gives -1 and size minus 1 is also -1, so nothing moves.
		int n = activity.stickerViews.indexOf(stickerview);
		if(n!=activity.stickerViews.size()-1){
			try {
				StickerView t = (StickerView) activity.stickerViews.remove(n);
				activity.stickerViews.add(activity.stickerViews.size(), t);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

}
