/*
 * Pairs an integer status with a PressInfo that the constructor leaves null.
 */
package com.pritefen.ui.dialog.pressinfo;

public class ItemStatus {
  public int status;
  public PressInfo info;
  
  public ItemStatus(int status) {
    this.status = status;
  }
}
