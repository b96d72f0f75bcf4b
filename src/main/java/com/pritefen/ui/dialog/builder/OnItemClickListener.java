/*
 * Receives a dialog click as an action string, an object and an index.
 */
package com.pritefen.ui.dialog.builder;

public interface OnItemClickListener {
    void onItemClick(String action, Object object, int position);
}
