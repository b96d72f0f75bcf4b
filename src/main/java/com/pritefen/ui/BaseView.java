/*
 * View contract for presenter type T: accepts its presenter, supplies a Context, and shows
 * messages, loading, errors and alerts.
 */
package com.pritefen.ui;

import android.content.Context;

public interface BaseView<T> {

    void setPresenter(T presenter);

    void detach();

    Context contextView();

    void showMessage(String s);

    void showLoadingView();

    void hideLoadingView();

    void showErrorView();

    void alertMessage(String idtitle, String idmsg, String iOK, String iCancel);
}
