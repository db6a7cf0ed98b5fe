package com.fortumo.android;

/**
 * Stand-in for Fortumo's PaymentRequest (carrier billing service): what is to be bought.
 */
public class PaymentRequest {
	final String productName;

	PaymentRequest(String productName) {
		this.productName = productName;
	}
}
