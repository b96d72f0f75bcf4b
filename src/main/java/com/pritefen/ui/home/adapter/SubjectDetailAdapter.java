/*
 * Uses ShoppingSubjectAdapter unchanged for the subject detail list and only passes the HomeBean
 * rows to it.
 */
package com.pritefen.ui.home.adapter;

import com.pritefen.protocol.entity.resp.HomeBean;

import java.util.List;

/**
 * 专题详情列表: 与购物专题页同样的条目 (SubjectDetailEntity.combineData 生成), 同样的布局与绑定.
 */
public class SubjectDetailAdapter extends ShoppingSubjectAdapter {

    public SubjectDetailAdapter(List<HomeBean> data) {
        super(data);
    }
}
