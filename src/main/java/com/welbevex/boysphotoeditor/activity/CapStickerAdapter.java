/*
 * Supplies sticker tiles for a grid. For each position it inflates item_sticker when no recycled
 * view is given, then shows the cap image at that position.
 */
package com.welbevex.boysphotoeditor.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.welbevex.boysphotoeditor.R;

public class CapStickerAdapter extends BaseAdapter {
    private Context context;
    private int[] stickerIds;

    public int getCount() {
        // The count comes from AppState.capResIds, the same array getView indexes, so every
        // position it is asked for is in range.
        return AppState.capResIds.length;
    }

    public Object getItem(int i) {
        // No item object or id is given; the grid uses only the views.
        return null;
    }

    public long getItemId(int i) {
        return 0;
    }

    public CapStickerAdapter(Context c, int[] ids) {
        this.context = c;
        this.stickerIds = ids;
    }

    public View getView(final int position, View convertView, ViewGroup viewgroup) {
        View mView = convertView;
        final LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (convertView == null) {
            mView = inflater.inflate(R.layout.item_sticker, null);
        }
        // A recycled view must also show the sticker of its new position.
        ((ImageView) mView.findViewById(R.id.iv_sticker)).setImageResource(AppState.capResIds[position]);
        return mView;
    }
}
