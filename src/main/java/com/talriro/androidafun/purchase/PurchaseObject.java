/*
 * Holds one in-app purchase record. collectPurchaseInfo stores the order id, item id and quantity,
 * looks up a fixed price and name for the item id, and multiplies the price by the quantity.
 * clearPurchaseInfo resets every field to an empty string or zero.
 */
package com.talriro.androidafun.purchase;

public class PurchaseObject {
	
	public  String orderId;
	public  String itemId;
	public  double itemPrice;
	public  long   quantity;
	public  String itemName;
	public  double totalCost;
	
	public PurchaseObject()
	{
	}
	
	/**
	 * The total is derived from the qty argument. For example, the second item id at 11.99 with
	 * qty 3 gives about 35.97, subject to double rounding. A null item id throws
	 * NullPointerException in the lookups.
	 */
	public void collectPurchaseInfo(String oId, String iId, int qty)
	{
		// orderId, productId, quantity
		setOrderId(oId);
		setItemId(iId);
		setQuantity(qty); 
		itemPrice = getItemPriceByItemId(iId);
		itemName = getItemNameByItemId(iId);
		totalCost = itemPrice*(double)qty; 
	}
	
	public void clearPurchaseInfo()
	{
		orderId = "";
		itemId = "";
		quantity = 0;
		itemPrice = 0.0;
		itemName = "";
		totalCost = 0.0;
	}
	
	public void setOrderId(String oId)
	{
		orderId = oId;
	}
	
	public void setItemId(String iId)
	{
		itemId = iId;
	}
	
	public void setQuantity(int qty)
	{
		quantity = qty;
	}
	
	public String getOrderId()
	{
		return orderId;
	}
	
	public double getTotalCost()
	{
		return totalCost;
	}
	
	public String getItemId()
	{
		return itemId;
	}
	
	public double getItemPrice()
	{
		return itemPrice;
	}
	
	public long getQuantity()
	{
		return quantity;
	}
	
	public String getItemName()
	{
		return itemName;
	}
	
	/**
	 * Unknown ids fall through to 0.0, so their totalCost is 0 whatever the quantity.
	 */
	private double getItemPriceByItemId(String iId)
	{
		double price = 0.0;
		
		if(iId.equals("com.talriro.androidafun.purchase1")){
			price = 4.99;
		}else if(iId.equals("com.talriro.androidafun.purchase2")){
			price = 11.99;
		}else if(iId.equals("com.talriro.androidafun.purchase3")){
			price = 29.99;
		}else if(iId.equals("com.talriro.androidafun.purchase4")){
			price = 59.99;
		}else if(iId.equals("com.talriro.androidafun.purchase5")){
			price = 99.99;
		}
		
		return price;
	}
	
	/**
	 * Unknown ids yield an empty name, the same value clearPurchaseInfo sets.
	 */
	private String getItemNameByItemId(String iId)
	{
		String name = "";
		
		if(iId.equals("com.talriro.androidafun.purchase1")){
			name = "purchase1";
		}else if(iId.equals("com.talriro.androidafun.purchase2")){
			name = "purchase2";
		}else if(iId.equals("com.talriro.androidafun.purchase3")){
			name = "purchase3";
		}else if(iId.equals("com.talriro.androidafun.purchase4")){
			name = "purchase4";
		}else if(iId.equals("com.talriro.androidafun.purchase5")){
			name = "purchase5";
		}
		return name;
	}
}
