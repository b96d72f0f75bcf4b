/*
 * Declares a class with no fields and no methods.
 */
package com.pritefen.ui.wallet;

public class TaskRevenuePresenter {

}
