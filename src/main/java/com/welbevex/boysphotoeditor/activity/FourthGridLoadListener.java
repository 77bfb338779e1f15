/*
 * Click handler for one sticker category. It empties the activity's shared sticker id list,
 * refills it through loadWeddingStickers, and binds the given grid to a new adapter over that
 * list.
 */
package com.welbevex.boysphotoeditor.activity;

import android.content.ActivityNotFoundException;
import android.content.res.Resources;
import android.view.View;
import android.widget.GridView;

import com.welbevex.boysphotoeditor.adapter.StickerGridAdapter;

class FourthGridLoadListener implements View.OnClickListener {
    final AddTextAndStickerActivity activity;
    /**
     * Grid to rebind, supplied by whoever builds this listener.
     */
    final GridView gridView;

    FourthGridLoadListener(AddTextAndStickerActivity activity, GridView gridView) {
        this.activity = activity;
        this.gridView = gridView;
    }

    @Override
    public void onClick(View v) {
        try {
            // Clearing first means the list holds only what this loader adds, not the earlier
            // category's ids.
            activity.stickerIds.clear();
            activity.loadWeddingStickers();
            // The adapter is stored on the activity as well as set on the grid, replacing the
            // earlier one.
            activity.stickerAdapter = new StickerGridAdapter(activity.getApplicationContext(), activity.stickerIds);
            gridView.setAdapter(activity.stickerAdapter);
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
