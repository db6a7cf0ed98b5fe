package com.priterio.pyxis.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.Button;

import com.priterio.pyxis.ui.R;

/**
 * Asks the player leaving a random match whether to stay: its button goes back to the match.
 */
public class ExitDialog extends Dialog {

	public ExitDialog(Context context) {
		super(context);
		setTitle(context.getString(R.string.pa_title_random_challenge));
		Button stay = new Button(context);
		stay.setText(R.string.pa_text_btn_other);
		stay.setOnClickListener(new ExitClickListener(this));
		setContentView(stay);
	}
}
