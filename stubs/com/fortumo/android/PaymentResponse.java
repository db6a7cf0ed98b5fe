package com.fortumo.android;

/**
 * Stand-in for Fortumo's PaymentResponse (carrier billing service): the outcome of one payment,
 * named by its message id.
 */
public class PaymentResponse {
	private final long messageId;

	PaymentResponse(long messageId) {
		this.messageId = messageId;
	}

	public long getMessageId() {
		return messageId;
	}
}
