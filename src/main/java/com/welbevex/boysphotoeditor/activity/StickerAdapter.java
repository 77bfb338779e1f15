/*
 * Supplies sticker thumbnails to a grid from an array of drawable resource ids, one cell per id.
 * getView reuses the recycled cell when the grid offers one and inflates item_sticker otherwise,
 * then sets the picture for that position.
 */
package com.welbevex.boysphotoeditor.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.welbevex.boysphotoeditor.R;

public class StickerAdapter extends BaseAdapter {
    private Context context;
    private int[] stickerIds;

    public StickerAdapter(Context context, int[] stickerIds) {
        this.context = context;
        this.stickerIds = stickerIds;
    }

    @Override
    public int getCount() {
        // The cell count equals the array length, so an empty array gives an empty grid.
        return stickerIds.length;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View grid = convertView;
        if (grid == null) {
            grid = LayoutInflater.from(context).inflate(R.layout.item_sticker, null);
        }
        ((ImageView) grid.findViewById(R.id.iv_sticker)).setImageResource(stickerIds[position]);
        return grid;
    }
}
