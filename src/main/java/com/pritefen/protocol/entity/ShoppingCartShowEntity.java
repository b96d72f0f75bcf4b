/*
 * Empty class with no fields or methods.
 */
package com.pritefen.protocol.entity;

public class ShoppingCartShowEntity {

}
