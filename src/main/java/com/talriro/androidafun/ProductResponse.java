package com.talriro.androidafun;

/**
 * Read-only pairing of a product array, stored as passed, with a success flag.
 */
public class ProductResponse {

	private Product[] products;
	private boolean success;
	
	public ProductResponse(Product[] products,
			boolean success) {
		super();
		this.products=products;
		this.success = success;
	}
	
	public Product[] getProducts(){
		return this.products;
	}
	
	public boolean isSuccess(){
		return this.success;
	}
}
