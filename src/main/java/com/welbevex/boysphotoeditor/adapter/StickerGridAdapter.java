/*
 * Shows one grid cell per sticker resource id in a list. New cells are inflated from item_sticker
 * and recycled ones are reused, then the picture is set by position.
 */
package com.welbevex.boysphotoeditor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.welbevex.boysphotoeditor.R;

import java.util.ArrayList;

// The stickers of the chosen set, in the text screen's sticker dialog
public class StickerGridAdapter extends BaseAdapter {
    private final Context context;
    /**
     * Only the reference is kept, so later changes to the caller's list show once the adapter is
     * told its data changed.
     */
    private final ArrayList<Integer> stickerIds;

    public StickerGridAdapter(Context context, ArrayList<Integer> stickerIds) {
        this.context = context;
        this.stickerIds = stickerIds;
    }

    @Override
    public int getCount() {
        return stickerIds.size();
    }

    @Override
    public Object getItem(int position) {
        return stickerIds.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            // Passing the parent with attachToRoot false keeps item_sticker's own layout params
            // without adding the view to the grid twice.
            view = LayoutInflater.from(context).inflate(R.layout.item_sticker, parent, false);
        }
        ((ImageView) view.findViewById(R.id.iv_sticker)).setImageResource(stickerIds.get(position));
        return view;
    }
}
