/*
 * Opens a color picker for the main text when text exists and the add-text panel is closed;
 * otherwise it shows a toast. Pressing OK clears any shader on the text paint, sets the chosen
 * color and redraws through setShadowText. Live selection and cancel change nothing. After either
 * branch the blur, size, style and pattern panels are hidden.
 */
package com.welbevex.boysphotoeditor.activity;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.welbevex.boysphotoeditor.R;
import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.OnColorSelectedListener;
import com.flask.colorpicker.builder.ColorPickerClickListener;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;

class TextColorClickListener implements View.OnClickListener {
    final AddTextAndStickerActivity activity;
    /**
     * Called while the user moves over the wheel. It is empty, so the text changes only when OK is
     * pressed.
     */
    class ColorChangeListener implements OnColorSelectedListener {
        ColorChangeListener() {
        }

        @Override
        public void onColorSelected(int intValue) {
        }
    }

    class ColorSelectedListener implements ColorPickerClickListener {
        ColorSelectedListener() {
        }

        @Override
        public void onClick(DialogInterface dialog, int selectedColor, Integer[] values) {
            try {
                Log.d("MYLOG", " selectedColor " + selectedColor);
                // The shader must be cleared first: while a Paint has a shader, it draws with it
                // instead of the plain color set on the next line.
                TextColorClickListener.this.activity.mainText.getPaint().setShader(null);
                TextColorClickListener.this.activity.mainText.setTextColor(selectedColor);
                // Redraws with the stored textContent, textScale, posY and angle, so only the
                // color changes.
                TextColorClickListener.this.activity.setShadowText(TextColorClickListener.this.activity.textContent, TextColorClickListener.this.activity.textScale, TextColorClickListener.this.activity.posY, TextColorClickListener.this.activity.angle);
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

    /**
     * Cancel applies no color to the text.
     */
    class DialogCancelListener implements DialogInterface.OnClickListener {
        DialogCancelListener() {
        }

        public void onClick(DialogInterface dialog, int which) {
        }
    }

    TextColorClickListener(AddTextAndStickerActivity addTextAndStickerActivity) {
        this.activity = addTextAndStickerActivity;
    }

    @Override
    public void onClick(View v) {
        try {
            // The color dialog needs existing text and a closed text input panel.
            if (this.activity.mainText.getText().toString().equalsIgnoreCase("")
                    || this.activity.addTextPanel.getVisibility() != View.GONE) {
                try {
                    Toast.makeText(this.activity.activityContext, R.string.please_add_text_first, Toast.LENGTH_SHORT).show();
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    // The dialog starts at a fixed color and uses the flower wheel with density
                    // 12. It wires the three listeners below; only the OK listener changes the
                    // text.
                    ColorPickerDialogBuilder alertDialog = ColorPickerDialogBuilder.with(this.activity.activityContext, R.style.AppAlertDialog);
                    alertDialog.setTitle("Choose color");
                    alertDialog.initialColor(-2223059);
                    alertDialog.wheelType(ColorPickerView.WHEEL_TYPE.FLOWER);
                    alertDialog.density(12);
                    alertDialog.setOnColorSelectedListener(new ColorChangeListener());
                    alertDialog.setPositiveButton("ok", new ColorSelectedListener());
                    alertDialog.setNegativeButton("cancel", new DialogCancelListener());
                    alertDialog.build().show();
                } catch (Exception e9) {
                    e9.printStackTrace();
                }
            }
            // These run after either branch, so even a rejected tap closes the four other option
            // panels.
            this.activity.blurPanel.setVisibility(View.GONE);
            this.activity.textSizePanel.setVisibility(View.GONE);
            this.activity.stylePanel.setVisibility(View.GONE);
            this.activity.patternPanel.setVisibility(View.GONE);
        } catch (OutOfMemoryError e10) {
            e10.printStackTrace();
        } catch (ArrayIndexOutOfBoundsException e11) {
            e11.printStackTrace();
        } catch (ActivityNotFoundException e12) {
            e12.printStackTrace();
        } catch (Resources.NotFoundException e13) {
            e13.printStackTrace();
        } catch (NullPointerException e14) {
            e14.printStackTrace();
        } catch (StackOverflowError e15) {
            e15.printStackTrace();
        } catch (IllegalArgumentException e16) {
            e16.printStackTrace();
        }
    }
}
