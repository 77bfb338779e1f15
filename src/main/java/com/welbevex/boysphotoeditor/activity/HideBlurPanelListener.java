/*
 * Hides the blur panel by starting the push_up_in and then the push_up_out animation on it, then
 * setting it GONE. Each listed error or exception is caught and only printed.
 */
package com.welbevex.boysphotoeditor.activity;

import android.content.ActivityNotFoundException;
import android.content.res.Resources;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.welbevex.boysphotoeditor.R;

class HideBlurPanelListener implements View.OnClickListener {
    final AddTextAndStickerActivity activity;
    HideBlurPanelListener(AddTextAndStickerActivity addTextAndStickerActivity) {
        this.activity = addTextAndStickerActivity;
    }

    @Override
    public void onClick(View v) {
        // The catch list covers errors such as OutOfMemoryError and StackOverflowError as well as
        // runtime exceptions, so none of these leave the click handler.
        try {
            this.activity.blurPanel.startAnimation(AnimationUtils.loadAnimation(this.activity.getApplicationContext(), R.anim.push_up_in));
            this.activity.blurPanel.startAnimation(AnimationUtils.loadAnimation(this.activity.getApplicationContext(), R.anim.push_up_out));
            // This runs after both animations load. A missing animation resource throws first, and
            // the panel stays visible.
            this.activity.blurPanel.setVisibility(View.GONE);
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
