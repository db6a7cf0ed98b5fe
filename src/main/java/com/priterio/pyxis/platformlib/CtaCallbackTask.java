package com.priterio.pyxis.platformlib;

import com.priterio.pyxis.listener.LoadCallback;
import com.priterio.pyxis.platformlib.data.UserSession;

/**
 * Reports that the player did a call-to-action; the server's message is shown (141).
 */
class CtaCallbackTask extends LoadRequestTask {
	private final String ctaNo;

	CtaCallbackTask(SocialController owner, String ctaNo, LoadCallback listener) {
		super(owner, true, listener, 141);
		this.ctaNo = ctaNo;
	}

	@Override
	String name() {
		return "ctacallback";
	}

	@Override
	Object[] fields() {
		return new Object[] { "appuserno", UserSession.getAppUserNo(), "ctano", ctaNo };
	}
}
