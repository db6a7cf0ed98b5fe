package com.priterio.pyxis.platformlib;

/**
 * A job that holds the controller; the Telegram code request (AsyncLoginTask) is one.
 */
abstract class ControllerHolder {
	final SocialController controller;

	ControllerHolder(SocialController controller) {
		this.controller = controller;
	}
}
