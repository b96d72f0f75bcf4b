/*
 * Callback reporting a progress change as a current value and its maximum.
 */
package com.pritefen.view;

public interface OnProgressBarListener {
	public void onProgressChange(int current, int max);
}
