package com.talriro.androidafun;

/**
 * A request to buy a store product.
 */
public class PurchaseRequest
{
}
