/*
 * Interface with no members, implemented by ShareProductDetailDialog.
 */
package com.pritefen.ui.dialog;

public interface Shareable {

}
