package com.priterio.pyxis.platformlib;

/**
 * A job that moves the login screens to their code step (LoadingToggleTask).
 */
abstract class LoadingStateTask extends ControllerHolder {
	final SocialController owner;

	LoadingStateTask(SocialController owner) {
		super(owner);
		this.owner = owner;
	}
}
