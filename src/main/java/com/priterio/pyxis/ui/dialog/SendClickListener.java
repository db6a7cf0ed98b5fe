/*
 * Sends the login dialog's input on click: the phone step submits "+", the country code and the
 * trimmed phone, or "" when the phone is blank; the code step also sends the trimmed code.
 */
package com.priterio.pyxis.ui.dialog;

import android.view.View;

class SendClickListener implements View.OnClickListener {
	
	SendClickListener(final TelegramLoginDialog parent) {
		super();
        this.owner = parent;
    }
	
	final TelegramLoginDialog owner;

    @Override
    public void onClick(View v) {
        if (!owner.waitingForCode) {
        	final String phone = this.owner.phoneField.getText().toString().trim();
        	// For example, country code "1" and phone " 5550100 " submit "+15550100".
        	owner.submitPhone(phone.isEmpty() ? "" : "+" + this.owner.countryCodeField.getText().toString() + phone);
        } else {
        	owner.submitCode("+" + this.owner.countryCodeField.getText().toString() + this.owner.phoneField.getText().toString().trim(), this.owner.codeField.getText().toString().trim());
        }
    }
}
