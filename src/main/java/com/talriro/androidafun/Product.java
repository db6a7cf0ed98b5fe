package com.talriro.androidafun;

/**
 * A product of the store.
 */
public class Product
{
}
