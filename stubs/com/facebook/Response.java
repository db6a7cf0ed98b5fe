package com.facebook;

/**
 * Stand-in for the Facebook SDK 3.x (sign-in service): the answer to a Graph request. The
 * stand-in reaches no server; the user comes with it (Request), nothing else is read.
 */
public class Response {
	Response() {
	}
}
