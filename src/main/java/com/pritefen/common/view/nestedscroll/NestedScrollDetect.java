/*
 * Lets a view report whether its content has hit an end.
 */
package com.pritefen.common.view.nestedscroll;

public interface NestedScrollDetect {
    /**
     * 内容滑到头
     * @return
     */
    boolean reachEnd();
}
