/*
 * Shows one product's evaluation inside the product detail screen: its images in a three-column
 * grid, the comment, the avatar, the user name, the date and a count label. Each constructor
 * chains to the three-argument one, which inflates the layout into this view, binds the child
 * fields, creates the grid adapter and hooks up the arrow click. Callers then pass a Product to
 * setData, which fills the views and switches between the detail block and the no-info text.
 * Clicks on the arrow text go to a listener set from outside through setOnGotoClickListener.
 */
package com.pritefen.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.R;
import com.pritefen.common.imageloader.ImageLoader;
import com.pritefen.protocol.entity.Product;
import com.pritefen.ui.product.adapter.OrderToShareAdapter;

public class ProductDetailMiddleView extends RelativeLayout {

    View viewDetailMiddle;
    ImageView ivProductShareArrow;
    RelativeLayout rlProductMidTop;
    SimpleDraweeView ivProductOrderShareAvatar;
    TextView tvProductOrderShareName;
    TextView tvProductOrderShareIntro;
    RelativeLayout rlProductMidDetail;
    View viewDetailMidBottom;
    RelativeLayout rlDetailMidBottom;
    MyGridView myGridView;
    TextView tvProductOrderDate;
    TextView tvProductShareCount;
    TextView tvProductShareArrow;
    TextView tvNoInfo;
    private Context mContext;
    OrderToShareAdapter mOrderShareAdapter;
    public OnGotoClickListener onGotoClickListener;
    private Product mProduct;

    public ProductDetailMiddleView(Context context) {
        this(context, null);
    }

    public ProductDetailMiddleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProductDetailMiddleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    private void initView() {
        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.view_product_detail_middle,
                this);
        // Binding must follow inflation, since it looks up the children under the inflated view.
        // The two calls after it use the bound fields, so they must come last.
        ButterKnife.bind(this, view);
        initData();
        setListener();
    }

    private void initData() {
        // The adapter starts with no list. The images are supplied later by setData through
        // initData.
        mOrderShareAdapter = new OrderToShareAdapter(mContext,null,"product_detail");
        myGridView.setAdapter(mOrderShareAdapter);
        myGridView.setNumColumns(3);
    }

    /**
     * The product must be non-null, since it is read without a check. A blank string field leaves
     * that view's earlier text or image unchanged rather than clearing it.
     */
    public void setData(Product product) {
        mProduct = product;
        if (product.evaluation != null) {
            // The grid is refilled only for a non-empty list. For a null or empty list the adapter
            // keeps whatever it last held.
            if (mOrderShareAdapter != null && product.evaluation.imageList != null &&
                    product.evaluation.imageList.size() > 0) {
                mOrderShareAdapter.initData(product.evaluation.imageList);
            }
            if (!TextUtils.isEmpty(product.evaluation.comment))
                tvProductOrderShareIntro.setText(product.evaluation.comment);

            if (!TextUtils.isEmpty(product.evaluation.portrait)) {
                ImageLoader.loadCircleImageView(mProduct.evaluation.portrait, ivProductOrderShareAvatar, "!/fw/120", R.drawable.default_icon,40,40);
            }
            if (!TextUtils.isEmpty(product.evaluation.username))
                tvProductOrderShareName.setText(product.evaluation.username);
            if (!TextUtils.isEmpty(product.evaluation.date))
                tvProductOrderDate.setText(product.evaluation.date);

            // Appending an empty string always gives a non-empty string, so this label is
            // rewritten whenever an evaluation exists. For example, a count of 5 gives the label
            // followed by (5).
            if (!TextUtils.isEmpty(product.evaluation.count + ""))
                tvProductShareCount.setText("晒单（" + product.evaluation.count + ")");
        }

        // These views are hidden when there is no evaluation or image list and shown again
        // otherwise. An empty but non-null image list keeps the detail block
        // visible without refilling the grid.
        if (product.evaluation == null || product.evaluation.imageList == null) {
            ivProductShareArrow.setVisibility(GONE);
            tvProductShareArrow.setVisibility(GONE);
            rlProductMidDetail.setVisibility(GONE);
            tvNoInfo.setVisibility(VISIBLE);
            // This replaces any count label set above, covering the case where an evaluation
            // exists but its image list is null.
            tvProductShareCount.setText("晒单");
        } else {
            ivProductShareArrow.setVisibility(VISIBLE);
            tvProductShareArrow.setVisibility(VISIBLE);
            rlProductMidDetail.setVisibility(VISIBLE);
            tvNoInfo.setVisibility(GONE);
        }
    }

    private void setListener() {
        tvProductShareArrow.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called without a null check, so setOnGotoClickListener is
                // expected to run before the arrow text can be clicked.
                onGotoClickListener.onTagClickListener(v);
            }
        });
    }

    public void setOnGotoClickListener(
            OnGotoClickListener onGotoClickListener) {
        this.onGotoClickListener = onGotoClickListener;
    }

    /**
     * A single callback receives the clicked arrow view, leaving navigation to the owner of this
     * view.
     */
    public interface OnGotoClickListener {
        void onTagClickListener(View v);

    }
}
