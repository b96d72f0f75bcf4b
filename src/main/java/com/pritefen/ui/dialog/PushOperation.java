/*
 * Lets a receiver add or subtract a given count.
 */
package com.pritefen.ui.dialog;

public interface PushOperation {
    void add(int count);

    void sub(int count);
}
