/*
 * Callback telling a receiver whether the status changed because of an exception.
 */
package com.pritefen.ui.dialog;

public interface PushStatusCallBack {
    public void change(boolean isException);
}
