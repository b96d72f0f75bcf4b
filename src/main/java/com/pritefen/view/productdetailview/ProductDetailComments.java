/*
 * Renders a product's comments as a stack of CommentItemView rows inside a LinearLayout. The
 * constructor inflates view_product_detail_comments into this view and binds it with ButterKnife,
 * so rlCommentRoot is ready before setData runs. Each setData call clears the old rows and adds
 * one new row per comment. onDestory empties the container.
 */
package com.pritefen.view.productdetailview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.pritefen.R;
import com.pritefen.protocol.entity.resp.RespProductDetailsComments;
import com.pritefen.ui.product.adapter.ProductDetilsCommentAdapter;
import com.pritefen.view.pagingListView.PagingListView;

public class ProductDetailComments extends RelativeLayout {

    LinearLayout rlCommentRoot;
    private PagingListView mPagingListView;
    private HeaderProductSubTitleView headerProductSubTitleView;
    private ProductDetilsCommentAdapter adapter;
    private Context mContext;
    private String mMerchandiseId;

    public ProductDetailComments(Context context) {
        // All constructors chain to the three-argument one, which runs initView.
        this(context, null);
    }

    public ProductDetailComments(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProductDetailComments(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }


    /**
     * 加载布局并绑定控件
     */
    private void initView() {
        // Passing this as the root attaches the inflated layout directly under this
        // RelativeLayout.
        View view = ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.view_product_detail_comments, this);
        // ButterKnife.bind finds ProductDetailComments_ViewBinding, which fills rlCommentRoot; the
        // returned Unbinder is not kept.
        ButterKnife.bind(this, view);
    }

    public void setData(RespProductDetailsComments mCommentsBean, String merchantId) {
        // Clearing first means a repeated call replaces the rows instead of appending to them. A
        // null response, a null inner list or zero comments leaves the container empty.
        rlCommentRoot.removeAllViews();
        this.mMerchandiseId = merchantId;
        if (mCommentsBean != null && mCommentsBean.data.data != null && mCommentsBean.data.data.size() > 0) {
            for (int i = 0; i < mCommentsBean.data.data.size(); i++) {
                CommentItemView view = new CommentItemView(mContext);
                // Every row receives the same merchantId that is stored in mMerchandiseId.
                view.initView(mCommentsBean.data.data.get(i), merchantId);
                rlCommentRoot.addView(view);
            }
        }
    }

    public void setListener(RespProductDetailsComments mCommentsBean, String merchantId) {
    }

    public View getCommentHeader() {
        return headerProductSubTitleView;
    }

    /**
     * 销毁时移除所有评论视图
     */
    public void onDestory() {
        // The null check lets onDestory run even after the binding has cleared the field.
        if (rlCommentRoot != null) {
            rlCommentRoot.removeAllViews();
        }
    }
}
