/*
 * Callbacks that receive a completed purchase transaction and the list of available products.
 */
package com.talriro.androidafun;

public abstract interface IPaymentListener
{

  public abstract void productPurchased(PaymentTransaction transaction);
  public abstract void availableProductsReceived(ProductResponse productResponse);

}
