package com.priterio.pyxis.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.priterio.pyxis.ui.R;
import com.priterio.pyxis.ui.UiController;

/**
 * Asks the player leaving the random match of the game's round whether to stay: Back goes back
 * to the match (113), Back to game declines the round back to the game (805).
 */
public class ExitDialog extends Dialog {

	public ExitDialog(Context context) {
		super(context);
		setTitle(context.getString(R.string.pa_title_random_challenge));
		LinearLayout buttons = new LinearLayout(context);
		buttons.setOrientation(LinearLayout.VERTICAL);
		TextView message = new TextView(context);
		message.setText(R.string.pa_msg_leave_random);
		message.setPadding(32, 16, 32, 16);
		buttons.addView(message);
		Button stay = new Button(context);
		stay.setText(R.string.pa_text_btn_back);
		stay.setOnClickListener(new ExitClickListener(this));
		buttons.addView(stay);
		Button leave = new Button(context);
		leave.setText(R.string.pa_text_btn_exit);
		leave.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				cancel();
				UiController.getInstance().onAction(805, null);
			}
		});
		buttons.addView(leave);
		setContentView(buttons);
	}
}
