package com.fortumo.android;

/**
 * Stand-in for Fortumo's PaymentRequestBuilder (carrier billing service). The stand-in charges
 * nothing, so of all the settings it keeps only the product name.
 */
public class PaymentRequestBuilder {
	private String productName;

	public PaymentRequestBuilder setConsumable(boolean consumable) {
		return this;
	}

	public PaymentRequestBuilder setDisplayString(String displayString) {
		return this;
	}

	public PaymentRequestBuilder setProductName(String productName) {
		this.productName = productName;
		return this;
	}

	public PaymentRequestBuilder setService(String serviceId, String appSecret) {
		return this;
	}

	public PaymentRequest build() {
		return new PaymentRequest(productName);
	}
}
