/*
 * Runs a two-step phone login dialog. The phone number is sent first as action 213, and then a
 * code is sent together with that number as action 214. showPhoneStep and showCodeStep switch the
 * inputs between the steps and set waitingForCode. Callers can reach the live dialog through the
 * static getInstance to call onCodeEntered or showCodeStep. The constructor sets the AppState
 * dialog flag to false, and the close paths set it back to true.
 */
package com.priterio.pyxis.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.priterio.pyxis.core.AppState;
import com.priterio.pyxis.ui.Alerts;
import com.priterio.pyxis.ui.R;
import com.priterio.pyxis.ui.UiController;
import com.priterio.pyxis.ui.adapter.CountryAdapter;

import java.util.ArrayList;

public class TelegramLoginDialog extends Dialog  implements DialogInterface.OnCancelListener, DialogInterface.OnDismissListener {
	
    private  Spinner countrySpinner;
	private Button signInButton;
	EditText phoneField;
	EditText codeField;
	EditText countryCodeField;
	/**
	 * Holds the last value passed to submitPhone, even an empty one. onCodeEntered sends it along
	 * with the code.
	 */
	private String phoneNumber = "";	
	private static TelegramLoginDialog instance = null;
	/**
	 * True while the code step is shown. The constructor checks it to choose the starting step.
	 */
	public boolean waitingForCode = false;
	
	public TelegramLoginDialog(Context context) {
		super(context);
		// Holds the most recently constructed dialog. onDismiss clears it.
		instance = this;
		
		AppState.setDialogOpen(false);
		this.setOnDismissListener(this);
		
		// Has to run before setContentView below.
		getWindow().requestFeature( Window.FEATURE_NO_TITLE );
		getWindow().setBackgroundDrawable(new ColorDrawable(0));
		
		// Uses the same landscape sizing as the event dialog: frame width times the scale factor,
		// and 90% of the frame height.
		if (UiController.getOrientation()==Configuration.ORIENTATION_LANDSCAPE )	        
		{ 
			Rect displayRectangle = new Rect();
			Window window = getWindow();
			window.getDecorView().getWindowVisibleDisplayFrame(displayRectangle);
			getWindow().setLayout((int)(displayRectangle.width() * UiController.getScaleFactor()), (int)(displayRectangle.height()*0.9f));
		}
		
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		View v = inflater.inflate(R.layout.pa_dialog_login_telegram,null);
		
		this.setContentView(v);
		
		// In portrait the inflated view gets the screen width minus 20 px. For example, a 1080 px
		// wide screen gives a 1060 px wide view.
		if(UiController.getOrientation()==Configuration.ORIENTATION_PORTRAIT)
		{			
			WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
			Display display = wm.getDefaultDisplay();
			int swidth = display.getWidth();
			int width =  (swidth - 20);
			v.setLayoutParams(new FrameLayout.LayoutParams(width, FrameLayout.LayoutParams.WRAP_CONTENT));
	        v.requestLayout();
		}	
		
		LinearLayout btnCancel=(LinearLayout) findViewById(R.id.popup_findfriend_btn_close);

		btnCancel.setOnClickListener(new LoginCancelClickListener(this));
		
		phoneField = (EditText) findViewById(R.id.cpn_signin_edt_phone);		
		
	    countryCodeField=(EditText) findViewById(R.id.cpn_country_code);	
		codeField = (EditText) findViewById(R.id.TypefaceEditTextCode);	
		
		codeField.setVisibility(View.GONE);
        signInButton = (Button) findViewById(R.id.cpn_signin_btn_signin);		
		signInButton.setOnClickListener(new SendClickListener(this));

       
        countrySpinner = (Spinner) findViewById(R.id.spinnerCountry);
		CountryAdapter countryAdapter = new CountryAdapter(getContext(),	android.R.layout.simple_spinner_item);
		countrySpinner.setOnItemSelectedListener(new CountrySelectedListener(this, countryAdapter));
		countrySpinner.setAdapter(countryAdapter);
        
		// waitingForCode is false on a new instance, so construction shows the phone step.
		if(!waitingForCode)
			showPhoneStep();
		else
			showCodeStep();
	}

	public static TelegramLoginDialog getInstance() {
		
		return instance;
	}


	@Override
	public void onCancel(DialogInterface dialog) {
		
		// dont send anything here ...
		AppState.setDialogOpen(true);		
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		AppState.setDialogOpen(true);
		// Clears only when this is still the tracked dialog, so dismissing an older dialog after a
		// newer one was built keeps the newer reference.
		if (instance == this)
			instance = null;
	}
	
	/**
	 * Sends action 214 with the phone number followed by the code. A null or empty callingCodeData
	 * shows a notice and sends nothing. The phone number is not checked here; for example, a code
	 * of "12345" sends [phoneNumber, "12345"].
	 */
	final void submitCode(String phonenumberData, String callingCodeData) {
		if (callingCodeData != null && !TextUtils.isEmpty(callingCodeData)) 
		{
			ArrayList<String> msg = new  ArrayList<String>();    msg.add(phonenumberData);   msg.add(callingCodeData);
			UiController.getInstance().onAction(214, msg);
		}
		else  {
		
			Alerts.showMessage(this.getContext(),this.getContext().getString(R.string.pa_title_notice) ,this.getContext().getString(R.string.tg_enter_code));
		}
	}
	
	/**
	 * Sends action 213 with only the number when it is non-empty, and shows a notice for null or
	 * empty input.
	 */
	final void submitPhone(String phonenumberData) {
		
		// Stored before the check, so even an empty entry overwrites the saved number.
		phoneNumber = phonenumberData;
		
		if (phonenumberData != null && !TextUtils.isEmpty(phonenumberData)) {
		
			ArrayList<String> msg = new  ArrayList<String>();    msg.add(phonenumberData);
			UiController.getInstance().onAction(213, msg);
		
		}
		else{
			
			Alerts.showMessage(this.getContext(),this.getContext().getString(R.string.pa_title_notice) ,this.getContext().getString(R.string.pa_msg_enterphone));
		}
		
	}



	
	/**
	 * Puts the code into the visible field, then submits it with the number saved by submitPhone.
	 * An empty code only shows the notice.
	 */
	public void onCodeEntered(String code) {
		
		codeField.setText(code);
	
		submitCode(phoneNumber,code);
	}
	
	/**
	 * Locks the phone, country code and country inputs and reveals the code field. showPhoneStep
	 * reverses each of these.
	 */
	public void showCodeStep(){

		waitingForCode = true;
		phoneField.setEnabled(false);
		countryCodeField.setEnabled(false);
		countrySpinner.setEnabled(false);
		codeField.setVisibility(View.VISIBLE);
		signInButton.setText(R.string.pa_text_signin_title);
	}
	
	/**
	 * The button text differs per step: send-code text here, sign-in text in showCodeStep.
	 */
	public void showPhoneStep(){
		
		waitingForCode = false;
		phoneField.setEnabled(true);
		countryCodeField.setEnabled(true);
		countrySpinner.setEnabled(true);
		codeField.setVisibility(View.GONE);	
		signInButton.setText(R.string.tg_send_active_code);
	}

}
