/*
 * Toolbar that shows either a single create button or an edit layout and forwards button clicks to
 * a CreateListener set by the host. The generated binding calls onClick for the three buttons
 * after ButterKnife.bind in initView, and refreshStatus picks which group is visible.
 */
package com.pritefen.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.pritefen.R;
import com.pritefen.utils.BusinessUtils;

/**
 * 创建转采选择toolbar
 */
public class CreateSelectToolBar extends LinearLayout {

    private Context mContext;
    private AttributeSet mAttrs;
    Button mCreateBtn;
    Button mUpdateBtn;
    Button mCloseBtn;

    LinearLayout mCreateEditLayout;

    /**
     * Receives create, edit and close; while it is null, onClick ignores every click.
     */
    private CreateListener mCreateListener;

    public void setCreateListener(CreateListener createListener) {
        mCreateListener = createListener;
    }

    public CreateSelectToolBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mAttrs = attrs;
        mContext = context;
        initView();
    }

    public CreateSelectToolBar(Context context, AttributeSet attrs,
                               int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        mAttrs = attrs;
        initView();
    }

    private void initView() {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_create_select_bar, this);
        ButterKnife.bind(this);

    }

    /**
     * 刷新按钮状态
     */
    public void refreshStatus(boolean isCreate) {
        // true shows only the create button; false hides it and shows the edit layout.
        if (isCreate) {
            mCreateBtn.setVisibility(View.VISIBLE);
            mCreateEditLayout.setVisibility(View.GONE);
        } else {
            mCreateBtn.setVisibility(View.GONE);
            mCreateEditLayout.setVisibility(View.VISIBLE);
        }
    }

    public void onClick(View v) {
        //传递点击事件到监听器
        if (mCreateListener == null) {
            return;
        }
        // Ids not listed fall through with no action.
        switch (v.getId()) {
            case R.id.create_btn:
                //只有采买卖可以转采
                if (BusinessUtils.checkSelectIdentity()) {
                    mCreateListener.create();
                } else if (BusinessUtils.checkSeekIdentity()) {
                    BusinessUtils.seekShareTips(mContext);
                }
                break;
            case R.id.update_btn:
                mCreateListener.edit();
                break;
            case R.id.close_btn:
                mCreateListener.close();
                break;

        }
    }

    /**
     * Callbacks for the toolbar, each called from onClick on the main thread.
     */
    public interface CreateListener {
        void create();

        void edit();

        void close();
    }
}
