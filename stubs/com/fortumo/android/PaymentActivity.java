package com.fortumo.android;

import android.app.Activity;
import android.util.Log;

/**
 * Stand-in for Fortumo's PaymentActivity (carrier billing service, not served as a jar). Nothing
 * is ever charged: makePayment answers onPaymentFailed at once, so the purchase stays unpaid.
 */
public class PaymentActivity extends Activity {
	/**
	 * Only tests set this: then makePayment answers onPaymentSuccess instead.
	 */
	public static boolean paidInTests = false;

	private static long lastMessageId = 0;

	protected void makePayment(PaymentRequest request) {
		PaymentResponse response = new PaymentResponse(++lastMessageId);
		if (paidInTests) {
			onPaymentSuccess(response);
		} else {
			Log.i("FortumoStandIn", "Payment for " + request.productName + " failed: billing is not available");
			onPaymentFailed(response);
		}
	}

	protected void onPaymentCanceled(PaymentResponse response) {
	}

	protected void onPaymentFailed(PaymentResponse response) {
	}

	protected void onPaymentPending(PaymentResponse response) {
	}

	protected void onPaymentSuccess(PaymentResponse response) {
	}
}
