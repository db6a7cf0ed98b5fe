package com.talriro.androidafun;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.fortumo.android.PaymentActivity;
import com.fortumo.android.PaymentRequest;
import com.fortumo.android.PaymentRequestBuilder;
import com.fortumo.android.PaymentResponse;

/**
 * This is the intermediate Activity class that is started when an In-App 
 * purchase is desired. This class simply starts the Fortumo Payment Activity.
 *
 */
public class FortumoPaymentManager extends PaymentActivity
{	
	/**
	 * Log tag for the errors written in onCreate.
	 */
	public static final String TAG = "FortumoPaymentManager";

	/**
	 * Returned through setResult instead of RESULT_OK or RESULT_CANCELED, so the caller's
	 * onActivityResult must compare against these.
	 */
	public static final int PAYMENT_CANCELLED = 11;
	public static final int PAYMENT_FAILED = 22;
	public static final int PAYMENT_PENDING = 33;
	public static final int PAYMENT_SUCCESS = 44;
	
	private PaymentRequestBuilder builder;
    private PaymentRequest request;
    
    @Override
    public void onCreate(Bundle savedInstanceState)
    {	
    	try
    	{
    		super.onCreate(savedInstanceState);

        	//"Instantiate" the Fortumo PaymentRequestBuilder
    		builder = new PaymentRequestBuilder();
    
    		// Set "Remove Ads" product
           	if(Game.sBuyStoreSelectedItem == 5)
           	{
        		// Item 5 is sold as non-consumable (bought once); item -1 is consumable coins that
        		// can be bought repeatedly.
        		request = builder.setConsumable(false)
        						 .setDisplayString("Jungle Puzzle Blitz")
        						 .setProductName("Noads")
        						 .setService(
        						 "YOUR_NOADS_SERVICE_ID", "YOUR_NOADS_APP_SECRET"
        						 ).build();
           	}
           	// Set "In-App Purchase" product
           	else if(Game.sBuyStoreSelectedItem == -1)
           	{
        		request = builder.setConsumable(true)
						 .setDisplayString("Jungle Puzzle Blitz")
						 .setProductName("Get Coins")
						 .setService(
								 "YOUR_COINS_SERVICE_ID", "YOUR_COINS_APP_SECRET"
								 )
						 .build();  
           	}
        	
			// Any other selected item leaves request null; then no payment starts and this code
			// never calls finish.
			if (request != null)
			{
				
				// Starts Fortumo Payment Activity
				makePayment(request);
			}
			else
			{
				Log.e(TAG, "request is null");
			}
    	}
    	catch(Exception e)
    	{
    		// Any exception, including one from super.onCreate, is only logged; no result is set
    		// and the activity is not finished.
    		Log.e(TAG, "makePayment Exception");
    	}
    }

    @Override
    protected void onPaymentCanceled(PaymentResponse response)
    {
    	// Report the cancelled payment to the caller
    	Intent dataIntent = new Intent();

    	// Each callback sets one result code and then finishes, returning control to the starting
    	// activity.
    	setResult(PAYMENT_CANCELLED, dataIntent);
    	
    	finish();
    }    
    
    @Override
    protected void onPaymentFailed(PaymentResponse response)
    {
    	// Report the failed payment to the caller
    	Intent dataIntent = new Intent();

    	setResult(PAYMENT_FAILED, dataIntent);
    	
    	finish();
    }
    
    @Override
    protected void onPaymentPending(PaymentResponse response)
    {
    	/*
    	 * Report the pending payment and its message id to the caller.
    	 */
    	Intent dataIntent = new Intent();
    	// Pending and success both return the message id under this extra key; the caller must
    	// read the same key.
    	dataIntent.putExtra("com.talriro.androidafun.FortumoPaymentManager.messageId", response.getMessageId());
    	setResult(PAYMENT_PENDING, dataIntent);
    	
    	finish();
    }
    
    @Override
    protected void onPaymentSuccess(PaymentResponse response)
    {
    	// Report the successful payment and its message id to the caller
    	Intent dataIntent = new Intent();
    	dataIntent.putExtra("com.talriro.androidafun.FortumoPaymentManager.messageId", response.getMessageId());
    	setResult(PAYMENT_SUCCESS, dataIntent);
    	
    	finish();
    }			

}
