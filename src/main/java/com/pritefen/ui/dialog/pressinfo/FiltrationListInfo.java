/*
 * Holds a class id and an item id pair in public mutable fields.
 */
package com.pritefen.ui.dialog.pressinfo;

public class FiltrationListInfo {
  public String classId;
  public String itemId;
  
  public FiltrationListInfo(String classId, String itemId) {
    this.classId = classId;
    this.itemId = itemId;
  }
}
