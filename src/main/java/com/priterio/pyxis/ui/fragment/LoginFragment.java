package com.priterio.pyxis.ui.fragment;

import android.view.View;
import android.widget.CheckBox;

import com.priterio.pyxis.ui.R;
import com.priterio.pyxis.ui.dialog.TelegramLoginDialog;

import org.json.JSONObject;

/**
 * Sign in and sign up (screen 1): e-mail sign-in 201 [email, password], sign-up 202 [email,
 * password, nickname] once the terms are ticked, password reset 203 [email], Facebook 204,
 * Google+ 206, the phone (Telegram) sign-in dialog, the phone sign-in of its own (a code for the
 * phone 211 [phone], or the stored Telegram player signed in again; the code signs in 210
 * [phone, code]), the help page 207, the share screen 205 and the terms 703. Result 2 brings the
 * stored e-mail; steps 4 and 5 and a received code are shown in the message line.
 */
public class LoginFragment extends PAFragment {
	private static final LoginFragment instance = new LoginFragment();

	public static LoginFragment getInstance() {
		return instance;
	}
	private String message = "";

	@Override
	int layout() {
		return R.layout.pa_fr_login;
	}

	@Override
	void bind() {
		// Nobody is signed in: the last player's message and profile go.
		message = "";
		ProfileFragment.getInstance().reset();
		root.findViewById(R.id.pa_login_btn_signin).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				send(201, field(R.id.pa_login_edt_email), field(R.id.pa_login_edt_password));
			}
		});
		root.findViewById(R.id.pa_login_btn_reset).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				send(203, field(R.id.pa_login_edt_email));
			}
		});
		root.findViewById(R.id.pa_login_btn_signup).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (((CheckBox) root.findViewById(R.id.pa_login_chk_terms)).isChecked()) {
					send(202, field(R.id.pa_login_edt_email), field(R.id.pa_login_edt_password), field(R.id.pa_login_edt_nickname));
				} else {
					setMessage(getString(R.string.pa_text_accept_terms));
				}
			}
		});
		root.findViewById(R.id.pa_login_btn_telegram).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				new TelegramLoginDialog(getActivity()).show();
			}
		});
		root.findViewById(R.id.pa_login_btn_code).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				send(211, field(R.id.pa_login_edt_phone));
			}
		});
		root.findViewById(R.id.pa_login_btn_phone).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				send(210, field(R.id.pa_login_edt_phone), field(R.id.pa_login_edt_code));
			}
		});
		onClick(R.id.pa_login_btn_help, 207);
		onClick(R.id.pa_login_btn_share, 205);
		onClick(R.id.pa_login_btn_terms, 703);
		onClick(R.id.pa_login_btn_facebook, 204);
		onClick(R.id.pa_login_btn_google, 206);
	}

	@Override
	void show() {
		JSONObject stored = results.get(2);
		// Filled in once: the next player's form (after a sign-out) starts empty.
		results.remove(2);
		if (stored != null && field(R.id.pa_login_edt_email).length() == 0) {
			text(R.id.pa_login_edt_email).setText(stored.optString("message"));
		}
		text(R.id.pa_login_txt_message).setText(message);
	}

	private String field(int id) {
		return text(id).getText().toString().trim();
	}

	private void setMessage(String text) {
		message = text;
		if (root != null) {
			show();
		}
	}

	/**
	 * Step 4 asks for the phone number, step 5 for the code sent to it.
	 */
	public void showStep(int step) {
		setMessage(getString(step == 5 ? R.string.tg_enter_code : R.string.pa_msg_enterphone));
	}

	public void setCode(String code) {
		setMessage(getString(R.string.pa_text_verification_code) + ": " + code);
	}
}
