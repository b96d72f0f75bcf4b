/*
 * Declares the rights calculator contract: the presenter's single fetch call is answered through
 * one of four view callbacks (data, empty, error or message).
 */
package com.pritefen.ui.rightsandinterests;

import com.pritefen.protocol.entity.resp.RespRightsCalculatorEntity;

/**
 * 权益计算器接口
 */
public class RightsCalculatorContract {
    interface View{
        void completeRightsCalculatorData(RespRightsCalculatorEntity.RightsCalculatorBean mData);

        void showEmptyView();

        void showErrorView();

        void showMessage(String message);
    }
    interface Presenter{
        void getRightsCalculator();
    }
}
