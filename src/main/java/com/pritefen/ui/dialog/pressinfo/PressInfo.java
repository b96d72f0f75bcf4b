/*
 * Holds one filter selection: class and item ids, a title, string-list conditions keyed by string
 * in insertion order, and an optional merchTypeIdList.
 */
package com.pritefen.ui.dialog.pressinfo;

import java.util.LinkedHashMap;
import java.util.List;

public class PressInfo {
  public String classId;
  public String itemId;
  public String itemTitle;
  public LinkedHashMap<String, List<String>> condition;
  public List<String> merchTypeIdList;
  
  /**
   * This constructor leaves merchTypeIdList null, so readers must check it before use.
   */
  public PressInfo(String classId, String itemId, String itemTitle,
    LinkedHashMap<String, List<String>> maps) {
    this.classId = classId;
    this.itemId = itemId;
    this.itemTitle = itemTitle;
    this.condition = maps;
  }
  
  public PressInfo(String classId, String itemId, String itemTitle,
    LinkedHashMap<String, List<String>> maps, List<String> merchTypeIdList) {
    this.classId = classId;
    this.itemId = itemId;
    this.itemTitle = itemTitle;
    this.condition = maps;
    this.merchTypeIdList = merchTypeIdList;
  }
  
}
