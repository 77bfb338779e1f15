/*
 * Applies the text typed in the add-text panel. First closeInput runs on the done button. Empty
 * input only raises a toast; any other input is stored as textContent, drawn by setShadowText, and
 * the panel is hidden. The input field is cleared on both paths.
 */
package com.welbevex.boysphotoeditor.activity;

import android.content.ActivityNotFoundException;
import android.content.res.Resources;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import com.welbevex.boysphotoeditor.R;

class AddTextClickListener implements View.OnClickListener {
    final AddTextAndStickerActivity activity;
    AddTextClickListener(AddTextAndStickerActivity addTextAndStickerActivity) {
        this.activity = addTextAndStickerActivity;
    }

    @Override
    public void onClick(View v) {
        AddTextAndStickerActivity.closeInput(this.activity.addTextDoneButton);
        // Only the exact empty string is rejected; text made only of spaces passes and is drawn.
        if (this.activity.textInput.getText().toString().equals("")) {
            try {
                Toast.makeText(this.activity.activityContext, "add text first", Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                // Stored before the call below, because setShadowText is given this field here and
                // the color picker later redraws from the same field.
                this.activity.textContent = this.activity.textInput.getText().toString();
                this.activity.setShadowText(this.activity.textContent, this.activity.textScale, this.activity.posY, this.activity.angle);
                // The panel is hidden before the animations load, so a missing animation resource
                // still leaves it gone; caught errors are only logged.
                this.activity.addTextPanel.setVisibility(View.GONE);
                this.activity.addTextPanel.startAnimation(AnimationUtils.loadAnimation(this.activity.getApplicationContext(), R.anim.push_up_in));
                this.activity.addTextPanel.startAnimation(AnimationUtils.loadAnimation(this.activity.getApplicationContext(), R.anim.push_up_out));
            } catch (OutOfMemoryError e2) {
                e2.printStackTrace();
            } catch (ArrayIndexOutOfBoundsException e3) {
                e3.printStackTrace();
            } catch (ActivityNotFoundException e4) {
                e4.printStackTrace();
            } catch (Resources.NotFoundException e5) {
                e5.printStackTrace();
            } catch (NullPointerException e6) {
                e6.printStackTrace();
            } catch (StackOverflowError e7) {
                e7.printStackTrace();
            } catch (IllegalArgumentException e8) {
                e8.printStackTrace();
            }
        }
        // Runs after either branch, so the field is empty for the next entry.
        this.activity.textInput.setText("");
    }
}
