/*
 * Holds a single total value, kept as a string.
 */
package com.pritefen.protocol.entity;

public class ShoppingCarRemoveEntity {
	public String total;
}
