package com.priterio.pyxis.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * ScrollView that reports when scrolling has stopped, so a list inside it can check whether its
 * bottom was reached.
 */
public class PAScrollViewEx extends ScrollView {

	public interface OnScrollStoppedListener {
		void onScrollStopped();
	}

	/** Time the position must stay unchanged before the scroll counts as stopped. */
	private static final int STOP_DELAY_MS = 100;

	private OnScrollStoppedListener onScrollStoppedListener;

	private final Runnable stopCheck = new Runnable() {
		@Override
		public void run() {
			if (onScrollStoppedListener != null) {
				onScrollStoppedListener.onScrollStopped();
			}
		}
	};

	public PAScrollViewEx(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnScrollStoppedListener(OnScrollStoppedListener listener) {
		onScrollStoppedListener = listener;
	}

	/**
	 * Every move, by finger or fling, restarts the wait, so the listener runs once per stop.
	 */
	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		removeCallbacks(stopCheck);
		postDelayed(stopCheck, STOP_DELAY_MS);
	}
}
