package com.talriro.androidafun;

/**
 * A finished store purchase.
 */
public class PaymentTransaction
{
}
