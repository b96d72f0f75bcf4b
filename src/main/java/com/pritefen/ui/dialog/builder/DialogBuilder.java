/*
 * Base for concrete dialogs: createProduct builds a DialogProduct that calls back into this
 * builder, the subclass picks its layout in buildContentView, and once the dialog is created it
 * runs initView, initData and initListener in that order. The options cancelAble, isFullScreen and
 * setData must be set before createProduct, or at the latest before the dialog first shows,
 * because they are read only at those points.
 */
package com.pritefen.ui.dialog.builder;

import android.content.Context;

/**
 * @实现dialog里边布局的实例化和监听设置
 */
public abstract class DialogBuilder implements DialogProduct.OnDialogCreateListener {
    protected DialogProduct dialog;
    protected Context context;
    private boolean cancelAble = true;
    private boolean isFullScreen = false;
    protected Object data;
    /**
     * @details 用于设置自定义的监听
     */
    protected OnItemClickListener mListener;

    public DialogBuilder setClickListener(OnItemClickListener listener) {
        this.mListener = listener;
        return this;
    }

    /**
     * @details 用于实例化dialog
     */
    public DialogProduct createProduct(Context context) {
        // Both flags are read during this call, so changing them afterwards has no effect on the
        // dialog already built.
        this.context = context;
        if (isFullScreen) {
            dialog = new DialogProduct(context, true, this);
        } else {
            dialog = new DialogProduct(context, this);
        }
        buildContentView();
        dialog.setCancelable(cancelAble);
        return dialog;
    }

    /**
     * @details dialog是否可以取消
     */
    public DialogBuilder cancelAble(boolean cancelAble) {
        this.cancelAble = cancelAble;
        return this;
    }

    /**
     * @details dialog的layout，宽高设置为全屏
     */
    public DialogBuilder isFullScreen(boolean fullScreen) {
        isFullScreen = fullScreen;
        return this;
    }

    public DialogBuilder setData(Object data) {
        this.data = data;
        return this;
    }

    /**
     * @details 设置布局
     */
    public abstract void buildContentView();

    public abstract void initView();

    public abstract void initData();

    public abstract void initListener();

    @Override
    public void dialogCreated() {
        initView();
        initData();
        initListener();
    }
}
