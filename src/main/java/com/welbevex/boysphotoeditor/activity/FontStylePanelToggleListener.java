/*
 * Handles a tap that toggles the font style panel of AddTextAndStickerActivity, acting directly on
 * that activity's fields. Once text has been entered and the add-text panel is gone, it switches
 * stylePanel between shown and gone with slide animations. It also hides the blur, size and
 * pattern panels and fills fontStyleGrid with a new FontAdapter over fontFiles. Picking a grid
 * cell loads the matching font from the app's assets, applies it to mainText and redraws the
 * shadow text from the activity's current values.
 */
package com.welbevex.boysphotoeditor.activity;

import android.content.res.Resources;
import android.graphics.Typeface;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Toast;

import com.welbevex.boysphotoeditor.R;
import com.welbevex.boysphotoeditor.adapter.FontAdapter;

class FontStylePanelToggleListener implements View.OnClickListener {
    final AddTextAndStickerActivity activity;

    FontStylePanelToggleListener(AddTextAndStickerActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        // The panel is blocked until there is text and the add-text panel is closed. Any
        // visibility other than GONE, including INVISIBLE, counts as open.
        if (activity.mainText.getText()
                .toString()
                .equalsIgnoreCase("") || activity.addTextPanel.getVisibility() != View.GONE) {
            // The return is inside the try. If showing the toast throws one of the caught errors,
            // the method does not return and goes on to toggle the panel anyway.
            try {
                Toast.makeText(activity.activityContext,
                        R.string.please_add_text_first, Toast.LENGTH_SHORT)
                        .show();
                return;
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            } catch (ArrayIndexOutOfBoundsException e) {
                e.printStackTrace();
            }catch (NullPointerException e) {
                e.printStackTrace();
            }catch (StackOverflowError e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }catch (Resources.NotFoundException e) {
                e.printStackTrace();
            }
        }
        // VISIBLE and INVISIBLE both fall into default and hide the panel. Only GONE shows it.
        switch (activity.stylePanel.getVisibility()) {
            default:
                try {
                    // Two animations are started back to back. The second startAnimation call
                    // replaces the first, so push_up_out is the one applied before the panel is
                    // set to GONE.
                    Animation slide_out_down = AnimationUtils.loadAnimation(
                            activity.getApplicationContext(), R.anim.push_up_in);
                    activity.stylePanel.startAnimation(slide_out_down);
                    slide_out_down = AnimationUtils.loadAnimation(
                            activity.getApplicationContext(), R.anim.push_up_out);
                    activity.stylePanel.startAnimation(slide_out_down);
                    activity.stylePanel.setVisibility(View.GONE);
                } catch (OutOfMemoryError e) {
                    e.printStackTrace();
                } catch (ArrayIndexOutOfBoundsException e) {
                    e.printStackTrace();
                }catch (NullPointerException e) {
                    e.printStackTrace();
                }catch (StackOverflowError e) {
                    e.printStackTrace();
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                }
                break;
            case View.GONE:
                try{
                    // Mirror of the hide branch: push_up_in replaces push_up_out and is applied as
                    // the panel becomes VISIBLE.
                    Animation slide_out_down = AnimationUtils.loadAnimation(
                            activity.getApplicationContext(), R.anim.push_up_out);
                    activity.stylePanel.startAnimation(slide_out_down);
                    slide_out_down = AnimationUtils.loadAnimation(
                            activity.getApplicationContext(), R.anim.push_up_in);
                    activity.stylePanel.startAnimation(slide_out_down);
                    activity.stylePanel.setVisibility(View.VISIBLE);
                } catch (OutOfMemoryError e) {
                    e.printStackTrace();
                } catch (ArrayIndexOutOfBoundsException e) {
                    e.printStackTrace();
                }catch (NullPointerException e) {
                    e.printStackTrace();
                }catch (StackOverflowError e) {
                    e.printStackTrace();
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                }
                break;
        }
        // Runs after either branch, so of these four panels only the style panel can stay open.
        // The grid adapter and its listener are rebuilt on every tap, even one that hides the
        // panel.
        activity.blurPanel.setVisibility(View.GONE);
        activity.textSizePanel.setVisibility(View.GONE);
        activity.patternPanel.setVisibility(View.GONE);
        FontAdapter fontAdapter = new FontAdapter(activity,
                activity.fontFiles);
        activity.fontStyleGrid.setAdapter(fontAdapter);
        activity.fontStyleGrid.setOnItemClickListener(new FontItemClickListener());
    }

    class FontItemClickListener implements AdapterView.OnItemClickListener {
        public void onItemClick(AdapterView<?> adapterView, View view,
                int position, long id) {
            // If loading fails with one of the caught errors, the assignment and setTypeface are
            // skipped, so fontTypeface and mainText keep the previous font. The error is only
            // printed.
            try {
                // position indexes fontFiles directly, matching the FontAdapter built over the
                // same array. The new typeface is stored on the activity before it is applied.
                activity.fontTypeface = Typeface.createFromAsset(activity.getAssets(),
                        activity.fontFiles[position]);
                activity.mainText.setTypeface(activity.fontTypeface);
                activity.setShadowText(activity.textContent, activity.textScale,activity. posY,activity.angle);
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            } catch (ArrayIndexOutOfBoundsException e) {
                e.printStackTrace();
            }catch (NullPointerException e) {
                e.printStackTrace();
            }catch (StackOverflowError e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }catch (Resources.NotFoundException e) {
                e.printStackTrace();
            }
           
        }
    }
}
