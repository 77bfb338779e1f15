/*
 * Hides the style panel by starting push_up_in and then push_up_out on it, then setting it GONE.
 * Each listed error or exception is caught and printed, and the handler ends without rethrowing.
 */
package com.welbevex.boysphotoeditor.activity;

import android.content.ActivityNotFoundException;
import android.content.res.Resources;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.welbevex.boysphotoeditor.R;

class HideStylePanelListener implements View.OnClickListener {
    final AddTextAndStickerActivity activity;
    HideStylePanelListener(AddTextAndStickerActivity addTextAndStickerActivity) {
        this.activity = addTextAndStickerActivity;
    }

    @Override
    public void onClick(View v) {
        // Errors like OutOfMemoryError are caught along with runtime exceptions, so the tap never
        // surfaces them.
        try {
            this.activity.stylePanel.startAnimation(AnimationUtils.loadAnimation(this.activity.getApplicationContext(), R.anim.push_up_in));
            this.activity.stylePanel.startAnimation(AnimationUtils.loadAnimation(this.activity.getApplicationContext(), R.anim.push_up_out));
            // This is reached only when both animation loads succeed. If one throws, the catch
            // below runs and the panel keeps its current visibility.
            this.activity.stylePanel.setVisibility(View.GONE);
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
