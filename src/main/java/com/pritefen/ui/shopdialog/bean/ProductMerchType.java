/*
 * Empty serializable type with no fields or methods.
 */
package com.pritefen.ui.shopdialog.bean;

import java.io.Serializable;

public class ProductMerchType implements Serializable {
}
