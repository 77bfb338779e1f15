// Small working replacement for the QuadFlask colour picker (not served): only what the app calls.
package com.flask.colorpicker.builder;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.LinearLayout;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.OnColorSelectedListener;

// Dialog content: a vertical LinearLayout of horizontal rows (4 per row) of clickable square Views
// with ColorDrawable backgrounds, n hues evenly spaced; clicking one makes it the picked colour.
public class ColorPickerDialogBuilder {
    private static final int COLUMNS = 4;
    private final AlertDialog.Builder builder;
    private int pickedColor;
    private int density = 10;
    private OnColorSelectedListener colorSelectedListener;

    private ColorPickerDialogBuilder(Context context, int theme) {
        this.builder = new AlertDialog.Builder(context, theme);
    }

    public static ColorPickerDialogBuilder with(Context context, int theme) {
        return new ColorPickerDialogBuilder(context, theme);
    }

    public ColorPickerDialogBuilder setTitle(String title) {
        builder.setTitle(title);
        return this;
    }

    public ColorPickerDialogBuilder initialColor(int color) {
        pickedColor = color;
        return this;
    }

    /**
     * In this stub the wheel type is ignored and every dialog shows the same swatch grid, unlike
     * the QuadFlask library, which uses it to choose how the colour wheel is drawn.
     */
    public ColorPickerDialogBuilder wheelType(ColorPickerView.WHEEL_TYPE type) {
        return this;
    }

    /**
     * Here density is the number of swatches, at least 1, and not the density of a drawn colour
     * wheel as in the QuadFlask library.
     */
    public ColorPickerDialogBuilder density(int n) {
        density = Math.max(1, n);
        return this;
    }

    public ColorPickerDialogBuilder setOnColorSelectedListener(OnColorSelectedListener listener) {
        colorSelectedListener = listener;
        return this;
    }

    public ColorPickerDialogBuilder setPositiveButton(String text, ColorPickerClickListener listener) {
        builder.setPositiveButton(text, (dialog, which) -> listener.onClick(dialog, pickedColor, colors()));
        return this;
    }

    public ColorPickerDialogBuilder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
        builder.setNegativeButton(text, listener);
        return this;
    }

    public AlertDialog build() {
        Context context = builder.getContext();
        int size = (int) (48 * context.getResources().getDisplayMetrics().density);
        LinearLayout grid = new LinearLayout(context);
        grid.setOrientation(LinearLayout.VERTICAL);
        LinearLayout row = null;
        for (int color : colors()) {
            if (row == null || row.getChildCount() == COLUMNS) {
                row = new LinearLayout(context);
                row.setOrientation(LinearLayout.HORIZONTAL);
                grid.addView(row);
            }
            View swatch = new View(context);
            swatch.setBackground(new ColorDrawable(color));
            swatch.setClickable(true);
            swatch.setOnClickListener(v -> pick(color));
            row.addView(swatch, new LinearLayout.LayoutParams(size, size));
        }
        builder.setView(grid);
        return builder.create();
    }

    private void pick(int color) {
        pickedColor = color;
        if (colorSelectedListener != null) {
            colorSelectedListener.onColorSelected(color);
        }
    }

    private Integer[] colors() {
        Integer[] colors = new Integer[density];
        for (int i = 0; i < density; i++) {
            colors[i] = Color.HSVToColor(new float[] {360f * i / density, 1f, 1f});
        }
        return colors;
    }
}
