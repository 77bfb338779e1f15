/*
 * Text view that switches to the font in the AVENIRLTSTD-MEDIUM.OTF asset when it is built with
 * XML attributes. The one-argument constructor passes null, so views created in code keep the
 * default typeface.
 */
package com.welbevex.boysphotoeditor.activity;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

public class MetaFont extends android.support.v7.widget.AppCompatTextView {

	private static final int[] ATTRIBUTES = new int[] {
			android.R.attr.textSize, android.R.attr.text,
			android.R.attr.textColor };

	public MetaFont(Context context) {
		super(context);
		applyFont(null);
	}

	public MetaFont(Context context, AttributeSet attrs) {
		super(context, attrs);
		applyFont(attrs);
	}

	public MetaFont(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		applyFont(attrs);
	}

	private void applyFont(AttributeSet attrs) {

		 if(attrs != null)
	        {
			 TypedArray a = getContext().obtainStyledAttributes(attrs, ATTRIBUTES);
	            // The asset is loaded again for each view. If the asset is missing,
	            // createFromAsset throws.
	            Typeface tf = Typeface.createFromAsset(getContext().getAssets(), "AVENIRLTSTD-MEDIUM.OTF");
	            setTypeface(tf);
	            a.recycle();
	        }
	}

}
