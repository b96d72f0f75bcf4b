/*
 * Holds a discount option's title, whether it is selected, and a count that starts at zero.
 */
package com.pritefen.ui.discount.bean;

public class DiscountBeanEntity {
    public String title;
    public boolean isSelected;
    public int totalNum;
    public DiscountBeanEntity(String title,boolean isSelected) {
        this.title = title;
        this.isSelected = isSelected;
    }
}
