/*
 * Gives LoadRequestTask the ctacheck request: the current player's number and the call-to-action
 * number set at construction.
 */
package com.priterio.pyxis.platformlib;

import com.priterio.pyxis.listener.LoadCallback;
import com.priterio.pyxis.platformlib.data.UserSession;

/**
 * Reads a call-to-action; its content is shown (16).
 */
class CheckCtaTask extends LoadRequestTask {
	private final String ctaNo;

	CheckCtaTask(SocialController owner, String ctaNo, LoadCallback listener) {
		super(owner, true, listener, 16);
		this.ctaNo = ctaNo;
	}

	@Override
	String name() {
		return "ctacheck";
	}

	@Override
	Object[] fields() {
		return new Object[] { "appuserno", UserSession.getAppUserNo(), "ctano", ctaNo };
	}
}
