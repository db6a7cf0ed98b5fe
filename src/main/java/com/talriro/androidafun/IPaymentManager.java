/*
 * In-app payment service that also joins the host's frame loop through doDraw, logicUpdate and key
 * and pointer events. Purchases, restores and product queries start here, and IPaymentListener
 * declares callbacks for purchase and product-list results.
 */
package com.talriro.androidafun;

import javax.microedition.lcdui.Graphics;

public abstract interface IPaymentManager
{

  public abstract boolean isInAppPaymentSupported();
  public abstract void restoreCompletedTransactions();
  public abstract void purchaseProduct(PurchaseRequest purchaseRequest);

  // 2. Event methods
  public abstract void doDraw( Graphics g);
  public abstract int logicUpdate( int deltaTimeMs);

  public abstract void setPaymentListener(IPaymentListener listener);
  public abstract void requestAvailableProducts();
  public abstract void keyEventOccurred(int eventType, int keyCode);
  public abstract void pointerEventOccurred(int eventType, int x, int y);

  // 3. Constants
  public static int STATE_NOT_FINISHED = 0;
  public static int STATE_DONE = 1;

}
