/*
 * ShoppingCarListEditAdapter calls renewal, with a new Entity, whenever a row's count changes.
 */
package com.pritefen.ui.dialog;

import com.pritefen.ui.dialog.adapter.ShoppingCarListEditAdapter;

/**
 * 购物车规格编辑列表的回调：数量变化、清空、加入购物车、立即购买。
 */
public interface ShoppingCarRefreshStatus {
    /**
     * @param isClear 该规格数量减到 0 已从列表移除
     */
    void renewal(boolean isClear, ShoppingCarListEditAdapter.Entity entity);

    void clear();

    void push();

    void buy();
}
