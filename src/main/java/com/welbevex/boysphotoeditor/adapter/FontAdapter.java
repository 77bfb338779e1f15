/*
 * Lists font files as adapter items. Each item is a TextView whose typeface is loaded from assets,
 * using the file name at its position.
 */
package com.welbevex.boysphotoeditor.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

// A sample text in each asset font, in the text screen's font panel
public class FontAdapter extends BaseAdapter {
    private final Context context;
    private final String[] fontFiles;

    public FontAdapter(Context context, String[] fontFiles) {
        this.context = context;
        this.fontFiles = fontFiles;
    }

    @Override
    public int getCount() {
        return fontFiles.length;
    }

    @Override
    public Object getItem(int position) {
        return fontFiles[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) convertView;
        if (view == null) {
            // A new view gets its text, size and padding once; a recycled view already has them,
            // so only the typeface changes on each call.
            view = new TextView(context);
            view.setText("Abc");
            view.setTextSize(20);
            view.setPadding(8, 8, 8, 8);
        }
        // createFromAsset loads the font again each time a cell is shown, scrolling back included.
        view.setTypeface(Typeface.createFromAsset(context.getAssets(), fontFiles[position]));
        return view;
    }
}
