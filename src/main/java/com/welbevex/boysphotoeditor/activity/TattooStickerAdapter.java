/*
 * Grid adapter that shows one sticker image per cell. Both the cell count and each image come from
 * AppState.tattooResIds. getView reuses a recycled cell when the grid passes one in, otherwise
 * inflates item_sticker, and then sets the image for the given position.
 */
package com.welbevex.boysphotoeditor.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.welbevex.boysphotoeditor.R;

public class TattooStickerAdapter extends BaseAdapter
{
    private Context context;
    private int[] stickerIds;

    public TattooStickerAdapter(Context context, int[] stickerIds) {
        this.context = context;
        this.stickerIds = stickerIds;
    }

    @Override
    public int getCount() {
        return AppState.tattooResIds.length;
    }

    @Override
    public Object getItem(int position) {
        // Items carry no object and no id, so callers work from the position alone.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View grid;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (convertView == null) {
            grid = inflater.inflate(R.layout.item_sticker, null);
        } else {
            grid = convertView;
        }
        ImageView imageView = (ImageView)grid.findViewById(R.id.iv_sticker);
        // The position lies in 0 to length-1 of tattooResIds, because getCount bounds the grid's
        // calls by that same array.
        imageView.setImageResource(AppState.tattooResIds[position]);

        return grid;
    }
}
