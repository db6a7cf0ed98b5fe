package com.priterio.pyxis.ui;

import android.content.DialogInterface;

/**
 * OK on a pushed notice (140): the home screen is read again, since notices change its list.
 */
class NoticeListener implements DialogInterface.OnClickListener {
	final UiController controller;

	NoticeListener(UiController controller) {
		this.controller = controller;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		controller.onAction(500, null);
	}
}
