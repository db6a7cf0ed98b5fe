package com.priterio.pyxis.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView used for the mini game title in CtaSection. No font file is named by the code, so it
 * draws with the system typeface.
 */
public class TypefaceTextView extends TextView {

	public TypefaceTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
