/*
 * One-method callback that a caller implements to react to a save action.
 */
package com.pritefen.ui.order;

public interface SaveCiclick {
    /**
     * 保存
     */
    void save();
}
