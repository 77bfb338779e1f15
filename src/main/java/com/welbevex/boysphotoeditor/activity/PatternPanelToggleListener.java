/*
 * Toggles the text pattern panel with the same readiness check and slide animation as the other
 * option panels. It then fills the pattern grid with thumbnails and attaches a selection handler.
 * Picking a thumbnail puts a repeating bitmap shader from the matching pattern onto the main
 * text's paint. It then passes the stored text content, scale, Y position and angle back to
 * setShadowText. The thumbnail array feeds the grid, and a parallel pattern array, indexed by the
 * same position, supplies the image that is applied.
 */
package com.welbevex.boysphotoeditor.activity;

import android.content.ActivityNotFoundException;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Shader;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Toast;

import com.welbevex.boysphotoeditor.R;
import com.welbevex.boysphotoeditor.adapter.ImageAdapter;

class PatternPanelToggleListener implements View.OnClickListener {
    final AddTextAndStickerActivity activity;

    PatternPanelToggleListener(AddTextAndStickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Empty text or a showing add-text panel stops the click after a short hint.
        if(activity.mainText.getText().toString().equalsIgnoreCase("") || activity.addTextPanel.getVisibility() != View.GONE){
            try {
                Toast.makeText(activity.activityContext, R.string.please_add_text_first, Toast.LENGTH_SHORT).show();
                return;
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            } catch (ArrayIndexOutOfBoundsException e) {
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

        // Read once before any change: GONE opens the panel, and any other state closes it.
        int patternPanelVisibility = activity.patternPanel.getVisibility();
        try {
            if (patternPanelVisibility == View.GONE) {
                // Opening plays the out animation and then the in animation, and closing uses the
                // reverse order.
                Animation pattenPanelAnimation = AnimationUtils.loadAnimation(
                        activity.getApplicationContext(), R.anim.push_up_out);
                Animation pattenPanelAnimation2 = AnimationUtils.loadAnimation(
                        activity.getApplicationContext(), R.anim.push_up_in);
                activity.patternPanel.startAnimation(pattenPanelAnimation);
                activity.patternPanel.startAnimation(pattenPanelAnimation2);
                activity.patternPanel.setVisibility(View.VISIBLE);
            } else {
                Animation pattenPanelAnimation = AnimationUtils.loadAnimation(
                        activity.getApplicationContext(), R.anim.push_up_in);
                Animation pattenPanelAnimation2 = AnimationUtils.loadAnimation(
                        activity.getApplicationContext(), R.anim.push_up_out);
                activity.patternPanel.startAnimation(pattenPanelAnimation);
                activity.patternPanel.startAnimation(pattenPanelAnimation2);
                activity.patternPanel.setVisibility(View.GONE);
            }
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        } catch (ArrayIndexOutOfBoundsException e) {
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

        // The other three option panels are hidden whether the pattern panel opened or closed.
        activity.blurPanel.setVisibility(View.GONE);
        activity.textSizePanel.setVisibility(View.GONE);
        activity.stylePanel.setVisibility(View.GONE);

        // The grid gets a new adapter and a new click handler on every click, including one that
        // closes the panel. Grid positions must line up with patternIds, because a picked position
        // indexes that array directly.
        activity.textPatternGrid.setAdapter(new ImageAdapter(activity, activity.patternThumbIds));
        activity.textPatternGrid.setOnItemClickListener(new TextPatternSelectListener());
    }

    /**
     * Inner class, so it reaches the activity through the enclosing listener's field.
     */
    class TextPatternSelectListener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
            try {
                // REPEAT in both directions tiles the pattern across the whole text. A position
                // past the end of patternIds throws ArrayIndexOutOfBoundsException, which is
                // caught and printed, and the shader stays unchanged.
                activity.mainText.getPaint().setShader(new BitmapShader(BitmapFactory.decodeResource(activity.getResources(),
                        activity.patternIds[position]), Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
                // Runs only after the shader is set, so the redraw uses the new pattern paint
                // along with the activity's stored text state.
                activity.setShadowText(activity.textContent, activity.textScale, activity.posY, activity.angle);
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

}
