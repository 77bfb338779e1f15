/*
 * Handles a tap in the sticker picker dialog. The tapped position is looked up in the activity's
 * stickerIds, stored as selectedIndex and passed to addSticker, and then the dialog is dismissed.
 */
package com.welbevex.boysphotoeditor.activity;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.res.Resources;
import android.view.View;
import android.widget.AdapterView;

class PickerItemClickListener implements AdapterView.OnItemClickListener {
    final AddTextAndStickerActivity activity;
    final Dialog dialog;
    PickerItemClickListener(AddTextAndStickerActivity addTextAndStickerActivity, Dialog dialog2) {
        this.activity = addTextAndStickerActivity;
        this.dialog = dialog2;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        try {
            // position indexes stickerIds directly, so that list must be in the same order as the
            // grid's items.
            this.activity.selectedIndex = this.activity.stickerIds.get(position);
            this.activity.addSticker(this.activity.selectedIndex);
            // Reached only when addSticker returns normally; after a caught error the dialog stays
            // open for another choice.
            this.dialog.dismiss();
            return;
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        } catch (ArrayIndexOutOfBoundsException e) {
            e.printStackTrace();
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (StackOverflowError e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }
}
