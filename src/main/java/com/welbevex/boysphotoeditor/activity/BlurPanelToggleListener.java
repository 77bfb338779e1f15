/*
 * Toggles the blur options panel of the text editor with a slide animation, but only after text
 * has been entered and the add-text panel is hidden. Each toggle also hides the text size, pattern
 * and style panels. After a click, at most one of these four option panels is left showing.
 */
package com.welbevex.boysphotoeditor.activity;

import android.content.res.Resources;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import com.welbevex.boysphotoeditor.R;

class BlurPanelToggleListener implements View.OnClickListener {
    final AddTextAndStickerActivity activity;

    BlurPanelToggleListener(AddTextAndStickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Empty text or a visible add-text panel means the text is not ready, so the user gets a
        // short hint and the click stops there.
        if (activity.mainText.getText().toString().equalsIgnoreCase("") || activity.addTextPanel.getVisibility() != View.GONE) {
            try {
                Toast.makeText(activity.activityContext, R.string.please_add_text_first, Toast.LENGTH_SHORT).show();
                return;
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
            }
        }

        // Visibility is read once, before anything changes. GONE leads to showing the panel, and
        // any other state, VISIBLE or INVISIBLE, leads to hiding it.
        int blurPaneVisibility = activity.blurPanel.getVisibility();
        try {
            // Opening uses the out animation followed by the in animation, and closing uses the
            // reverse order.
            if (blurPaneVisibility == View.GONE) {
                Animation blurPanelAnimation = AnimationUtils.loadAnimation(
                        activity.getApplicationContext(), R.anim.push_up_out);
                Animation blurPanelAnimation2 = AnimationUtils.loadAnimation(
                        activity.getApplicationContext(), R.anim.push_up_in);
                activity.blurPanel.startAnimation(blurPanelAnimation);
                activity.blurPanel.startAnimation(blurPanelAnimation2);
                activity.blurPanel.setVisibility(View.VISIBLE);
            } else {
                Animation blurPanelAnimation = AnimationUtils.loadAnimation(
                        activity.getApplicationContext(), R.anim.push_up_in);
                Animation blurPanelAnimation2 = AnimationUtils.loadAnimation(
                        activity.getApplicationContext(), R.anim.push_up_out);
                activity.blurPanel.startAnimation(blurPanelAnimation);
                activity.blurPanel.startAnimation(blurPanelAnimation2);
                activity.blurPanel.setVisibility(View.GONE);
            }
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }

        // The sibling panels are hidden after the toggle, whichever way it went, so opening blur
        // never leaves another option panel on screen.
        activity.textSizePanel.setVisibility(View.GONE);
        activity.patternPanel.setVisibility(View.GONE);
        activity.stylePanel.setVisibility(View.GONE);
    }

}
