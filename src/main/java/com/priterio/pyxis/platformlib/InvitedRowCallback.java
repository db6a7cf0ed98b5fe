package com.priterio.pyxis.platformlib;

import com.priterio.pyxis.ResponseFormatter;
import com.priterio.pyxis.ResultCallback;

import org.json.JSONObject;

/**
 * A find-friend row's invitation was sent: the row is marked invited (136 {message: row}).
 */
class InvitedRowCallback implements ResultCallback {
	final SocialController owner;
	private final String row;

	InvitedRowCallback(SocialController owner, String row) {
		this.owner = owner;
		this.row = row;
	}

	@Override
	public void onResult(int status, JSONObject response) {
		if (status == 1) {
			owner.callback.onResult(136, ResponseFormatter.format(1, row));
		}
	}
}
