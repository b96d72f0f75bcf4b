package com.pritefen.view;

/**
 * Agreement of the withdrawal service.
 */
public class WithdrawProtocolDialog {

    /**
     * Told whether the agreement was accepted (1) or refused (0).
     */
    public interface WithdrawProtocolDialogBackcall {
        void agreement(int state);
    }
}
