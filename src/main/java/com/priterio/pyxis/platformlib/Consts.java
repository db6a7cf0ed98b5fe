package com.priterio.pyxis.platformlib;

/**
 * Values read once at start: the GCM sender id from the gcm_sender_id resource.
 */
public class Consts {
	public static String senderId = "";
}
