/*
 * Presenter contract with two calls, start and detach, defined by implementers.
 */
package com.pritefen.ui;

public interface BasePresenter {

    void start();

    void detach();
}
