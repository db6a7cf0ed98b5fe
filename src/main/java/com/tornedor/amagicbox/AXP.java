/*
 * A full-screen dialog that shows a popup built entirely in code: an optional bold caption, an
 * image, and a row of two gradient buttons. One button starts an AXPTask and the other closes the
 * popup. The caption, image, button labels and colours are all read from static AXPProperty
 * getters while onCreate builds the view tree. displayPopup is the entry point: it stores the
 * timeout, calls AXPProperty.intialize, and on a non-null result starts an AXPTask with flag 1 and
 * that string. The close button clears the flag that isDisplayed reports.
 */
package com.tornedor.amagicbox;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;

public class AXP extends Dialog {

	/**
	 * Shared by both buttons. The close button is recognised by CLOSE_BUTTON_ID; the other button
	 * has no id set, so it falls to the else branch and starts an AXPTask with flag 2.
	 */
	private View.OnClickListener clickListener = new View.OnClickListener() {
		public void onClick(View v) { 
			if (v.getId() == CLOSE_BUTTON_ID) {

				AXP.this.dismiss();
				// Cleared after dismissing so that isDisplayed returns false once the popup is
				// closed.
				AXPProperty.setDispFlag(false);

			} else {
				AXPTask task = new AXPTask();
				task.setProcessFlag(2);
				task.execute();
			}
		}
	};

	private static final int CLOSE_BUTTON_ID = 10;

	public AXP(Context context) {
		super(context, android.R.style.Theme_NoTitleBar_Fullscreen);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		LinearLayout mCntnr = new LinearLayout(getContext());
		mCntnr.setOrientation(LinearLayout.VERTICAL);
		mCntnr.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
		// The child weights below are fractions of this sum: 0.05 for the caption, 0.80 for the
		// image and 0.15 for the button row. Without a caption, only 0.95 is used.
		mCntnr.setWeightSum(1.00f);

		// A relative name resolves against this class's package; a missing resource leaves the
		// default background instead of failing.
		InputStream is = this.getClass().getResourceAsStream("back_img.png");
		if (is == null) {
			Log.e("aXP", "Error in loading the background image file for popup. So, not using image for background.");
		} else {
			Bitmap bmp = BitmapFactory.decodeStream(is);
			try {
				is.close();
			} catch (IOException e) {
				Log.e("aXP", "Error in closing the background image file for popup.");
			}
			BitmapDrawable bitmapDrawable = new BitmapDrawable(bmp);
			// Tiling in both directions lets a small image cover the whole screen.
			bitmapDrawable.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
			mCntnr.setBackgroundDrawable(bitmapDrawable);
		}

		ImageView iv = new ImageView(getContext());
		String str = AXPProperty.getTxtStr();
		if (!str.equals("")) {
			TextView tv = new TextView(getContext());
			tv.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT, 0.05f));
			tv.setText(str);
			tv.setTypeface(null, Typeface.BOLD);
			tv.setTextColor(Color.WHITE);
			tv.setGravity(Gravity.CENTER);
			tv.setTypeface(Typeface.create("", Typeface.BOLD));
			tv.setClickable(false);
			tv.setFocusable(false);
			tv.setFocusableInTouchMode(false);
			tv.setInputType(0);
			tv.setCursorVisible(false);
			mCntnr.addView(tv);

			// With a caption above it, the image gets no top padding; otherwise it gets 5 px on
			// every side.
			iv.setPadding(5, 0, 5, 5);
		} else {
			iv.setPadding(5, 5, 5, 5);
		}

		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT, 0.80f);
		lp.gravity = Gravity.CENTER_HORIZONTAL;
		iv.setLayoutParams(lp);
		iv.setAdjustViewBounds(true);
		iv.setClickable(false);
		iv.setFocusable(false);
		// FIT_XY stretches the bitmap to the view bounds without keeping its aspect ratio.
		iv.setScaleType(ScaleType.FIT_XY);
		iv.setImageBitmap(AXPProperty.getImgData());

		LinearLayout btnCntnr = new LinearLayout(getContext());
		btnCntnr.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT, 0.15f));
		btnCntnr.setWeightSum(1.00f);

		Button btn = new Button(getContext());
		LinearLayout.LayoutParams btnlayout = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,
																			LayoutParams.FILL_PARENT,
																			0.50f);
		// This LayoutParams object is reused for the close button, so both buttons share the 0.50
		// weight and the 10 px left and 5 px right margins.
		btnlayout.setMargins(10, 0, 5, 0);

		btn.setLayoutParams(btnlayout);
		btn.setTextColor(Color.WHITE);
		btn.setText(AXPProperty.getInBtnTxt());
		btn.setGravity(Gravity.CENTER);
		// The text size scales with screen width: 720 px wide at scaledDensity 2.0 gives 720 / 36
		// = 20, which setTextSize takes as sp.
		int scale = (int)(getContext().getResources().getDisplayMetrics().widthPixels/(18 * getContext().getResources().getDisplayMetrics().scaledDensity));
		btn.setTextSize(scale);

		btn.setShadowLayer(2, 2, 2, Color.LTGRAY);

		// Eight radii, an x and y pair for each of the four corners; the null inset arguments give
		// a solid rounded rectangle.
		float[] roundedCorner = {10,10,10,10,10,10,10,10};
		RoundRectShape roundRect = new RoundRectShape(roundedCorner , null, null);

		LinearGradient lg = new LinearGradient(0, 0, 0, btn.getHeight() , AXPProperty.getUrlBtnNormalColorStart(), AXPProperty.getUrlBtnNormalColorEnd(), Shader.TileMode.REPEAT);
		AMBShapeDrawable installBtnShape = new AMBShapeDrawable(roundRect);
		installBtnShape.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
		installBtnShape.getPaint().setShader(lg);

		LinearGradient lg1 = new LinearGradient(0, 0, 0, btn.getHeight() , AXPProperty.getUrlBtnHoverColorStart(), AXPProperty.getUrlBtnHoverColorEnd(), Shader.TileMode.REPEAT);
		AMBShapeDrawable installBtnShape_H = new AMBShapeDrawable(roundRect);
		installBtnShape_H.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
		installBtnShape_H.getPaint().setShader(lg1);

		StateListDrawable states = new StateListDrawable();
		// StateListDrawable uses the first matching entry, so the empty state set must stay last
		// as the fallback; the selected, pressed and focused states all show the hover gradient.
		states.addState(new int[] {android.R.attr.state_selected}, installBtnShape_H);
		states.addState(new int[] {android.R.attr.state_pressed}, installBtnShape_H);
		states.addState(new int[] {android.R.attr.state_focused}, installBtnShape_H);
		states.addState(new int[] {}, installBtnShape);

		btn.setBackgroundDrawable(states);
		btn.setOnClickListener(clickListener);
		btnCntnr.addView(btn);

		Button btn1 = new Button(getContext());
		btn1.setLayoutParams(btnlayout);
		btn1.setTextColor(Color.WHITE);
		btn1.setText(AXPProperty.getClBtnTxt());
		btn1.setGravity(Gravity.CENTER);
		btn1.setTextSize(scale);
		btn1.setShadowLayer(2, 2, 2, Color.LTGRAY);
		btn1.setId(CLOSE_BUTTON_ID);

		LinearGradient rg = new LinearGradient(0, 0, 0, btn1.getHeight() , AXPProperty.getCloseBtnNormalColorStart(), AXPProperty.getCloseBtnNormalColorEnd(), Shader.TileMode.REPEAT);
		AMBShapeDrawable closeBtnShape = new AMBShapeDrawable(roundRect);
		closeBtnShape.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
		closeBtnShape.getPaint().setShader(rg);

		LinearGradient lg2 = new LinearGradient(0, 0, 0, btn1.getHeight() , AXPProperty.getCloseBtnHoverColorStart(), AXPProperty.getCloseBtnHoverColorEnd(), Shader.TileMode.REPEAT);
		AMBShapeDrawable closeBtnShape_H = new AMBShapeDrawable(roundRect);
		closeBtnShape_H.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
		closeBtnShape_H.getPaint().setShader(lg2);

		StateListDrawable states2 = new StateListDrawable();
		states2.addState(new int[] {android.R.attr.state_selected}, closeBtnShape_H);
		states2.addState(new int[] {android.R.attr.state_pressed}, closeBtnShape_H);
		states2.addState(new int[] {android.R.attr.state_focused}, closeBtnShape_H);
		states2.addState(new int[] {}, closeBtnShape);

		btn1.setBackgroundDrawable(states2);
		btn1.setOnClickListener(clickListener);
		btnCntnr.addView(btn1);

		mCntnr.addView(iv);
		mCntnr.addView(btnCntnr);
		setContentView(mCntnr);
	}

	public static boolean isDisplayed() {
		return(AXPProperty.getDispFlag());
	}

	public static void displayPopup(Context cont, String gameID, int orientation) {
		// Uses a timeout of 3 when the caller gives none.
		displayPopup(cont, gameID, orientation, 3);
	}

	public static void displayPopup(Context cont, String gameID, int orientation, int timeOut) {
		
		Log.i("aXP", "Initializing aXP version 1.1");
		AXPProperty.setTimeOut(timeOut);

		String str = AXPProperty.intialize(cont, gameID, orientation);

		// A null result from initialization skips the task, so no popup work starts.
		if (str == null) {
			Log.e("aXP", "Initialization of aXP failed.");
		} else {
			AXPTask task = new AXPTask();
			task.setProcessFlag(1);
			task.execute(str);
		}
	}
}
