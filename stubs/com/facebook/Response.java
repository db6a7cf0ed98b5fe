package com.facebook;

/**
 * Stand-in for the Facebook SDK 3.x (sign-in service): the answer to a Graph request. The
 * stand-in reaches no server, so an answer never carries a user.
 */
public class Response {
	Response() {
	}
}
