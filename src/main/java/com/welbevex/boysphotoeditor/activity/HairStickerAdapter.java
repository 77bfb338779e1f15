/*
 * Supplies an adapter view with one image cell per hair drawable. The cell count and the image IDs
 * both come from AppState.hairResIds.
 */
package com.welbevex.boysphotoeditor.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.welbevex.boysphotoeditor.R;

public class HairStickerAdapter extends BaseAdapter {
    private Context context;
    private int[] resourceIds;

     public HairStickerAdapter(Context applicationContext, int[] resIds) {

context = applicationContext;
resourceIds = resIds;
    }

    @Override
    public int getCount() {
        // Returns 50, one cell per entry. getView indexes the same array, so every position in
        // 0..49 has an image.
        return AppState.hairResIds.length;
    }

    @Override
    public Object getItem(int i) {
        // No item object and no stable id are given. Click handlers get only the position, and
        // every id is 0.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

      LayoutInflater layoutInflater =(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A null view means there is nothing to recycle, so a new item_sticker layout is inflated.
        // Otherwise the old cell is reused and only its image changes.
        if (view==null){

        View view1 = layoutInflater.inflate(R.layout.item_sticker,null);
        ImageView images = (ImageView) view1.findViewById(R.id.iv_sticker);
        images.setImageResource(AppState.hairResIds[i]);
        return view1;


        }
        else {
        // recycled views must show the sticker of their new position
        ((ImageView) view.findViewById(R.id.iv_sticker)).setImageResource(AppState.hairResIds[i]);
        return view;
        }
    }
}
