/*
 * Lists drawable resource ids as square ImageViews, reusing recycled views and setting the picture
 * for each position.
 */
package com.welbevex.boysphotoeditor.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

// The pattern thumbnails, in the text screen's pattern panel
public class ImageAdapter extends BaseAdapter {
    private final Context context;
    private final int[] imageIds;

    public ImageAdapter(Context context, int[] imageIds) {
        this.context = context;
        this.imageIds = imageIds;
    }

    @Override
    public int getCount() {
        return imageIds.length;
    }

    @Override
    public Object getItem(int position) {
        // Returns the resource id itself, boxed as an Integer.
        return imageIds[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView view = (ImageView) convertView;
        if (view == null) {
            view = new ImageView(context);
            // Each new cell is 60 by 60 pixels, in the layout-params type of the list or grid that
            // hosts it.
            view.setLayoutParams(new AbsListView.LayoutParams(60, 60));
            // CENTER_CROP fills the square and trims whatever overflows, so pictures of any shape
            // fill the cell without distortion.
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        view.setImageResource(imageIds[position]);
        return view;
    }
}
