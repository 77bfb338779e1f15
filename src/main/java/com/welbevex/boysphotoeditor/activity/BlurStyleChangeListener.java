/*
 * Applies the checked blur style radio button to the main text's paint. The none option clears the
 * mask filter, and each of the other four passes one BlurMaskFilter style to the activity's
 * applyBlur. Each branch catches and prints its own errors, and an id that matches no option
 * changes nothing.
 */
package com.welbevex.boysphotoeditor.activity;

import android.graphics.BlurMaskFilter.Blur;
import android.view.View;
import android.widget.RadioGroup;

import com.welbevex.boysphotoeditor.R;

class BlurStyleChangeListener implements RadioGroup.OnCheckedChangeListener {
    final AddTextAndStickerActivity activity;

    BlurStyleChangeListener(AddTextAndStickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.rbNone) {
            try {
                // The software layer is set before the filter is cleared, since mask filters are
                // drawn only when the view is not hardware accelerated.
                activity.mainText.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                activity.mainText.getPaint().setMaskFilter(null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The checks are separate ifs rather than else-ifs, but ids are distinct, so at most one
        // branch runs per change.
        if (checkedId == R.id.rbInner) {
            try {
                activity.applyBlur(activity.mainText, Blur.INNER);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (checkedId == R.id.rbNormal) {
            try {
                activity.applyBlur(activity.mainText, Blur.NORMAL);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (checkedId == R.id.rbOuter) {
            try {
                activity.applyBlur(activity.mainText, Blur.OUTER);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (checkedId == R.id.rbSolid) {
            try {
                activity.applyBlur(activity.mainText, Blur.SOLID);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
