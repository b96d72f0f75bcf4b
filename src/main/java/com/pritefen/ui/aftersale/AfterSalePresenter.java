/*
 * Adds no behaviour; the constructor only passes the view to the parent.
 */
package com.pritefen.ui.aftersale;

/**
 * 售后页面使用的 Presenter，实现都在 AfterSalePresenter_teng 中。
 */
public class AfterSalePresenter extends AfterSalePresenter_teng {

    public AfterSalePresenter(AfterSaleContract.View view) {
        super(view);
    }
}
