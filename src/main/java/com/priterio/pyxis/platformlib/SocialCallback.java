package com.priterio.pyxis.platformlib;

/**
 * The UI side of the library (UiController): the dispatcher forms plus the two push entries.
 */
public interface SocialCallback extends EventDispatcher {
	void onChallengeFriend(String appUserNo);

	void onVerificationCode(String code);
}
