/*
 * Shows a seller's slogan, nickname and avatar on the product detail page. The constructor
 * inflates view_product_seeker_slog into this view and binds the four child fields; setData fills
 * them from the entity's seller, and destory releases the bindings, after which setData must not
 * be called.
 */
package com.pritefen.view.productdetailview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.R;
import com.pritefen.common.imageloader.ImageLoader;
import com.pritefen.protocol.entity.resp.RespProductDetailBasicEntity;
import com.pritefen.utils.YHDXUtils;

public class ProductDetailSeekSlogView extends RelativeLayout {
    SimpleDraweeView ivSeekerAvatar;
    TextView tvSeekerNickname;
    TextView tvSeekerSlogan;
    RelativeLayout seekerRoot;
    private Unbinder bind;
    private Context mContext;

    public ProductDetailSeekSlogView(Context context) {
        this(context, null);
    }

    public ProductDetailSeekSlogView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProductDetailSeekSlogView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        // The Unbinder is kept so destory can release the fields later.
        bind = ButterKnife.bind(this, LayoutInflater.from(mContext).inflate(R.layout.view_product_seeker_slog, this));
        initView();
    }

    private void initView() {
    }

    /**
     * A null entity changes nothing; a non-null one must carry a non-null seller, which is read
     * without a check.
     */
    public void setData(RespProductDetailBasicEntity.ProductDetailBasicEntity detailBasicEntity) {
        if (detailBasicEntity != null) {
            if (!TextUtils.isEmpty(detailBasicEntity.seller.slogan)) {
                tvSeekerSlogan.setText(detailBasicEntity.seller.slogan);
                // The slogan block appears only when a slogan exists and is hidden otherwise;
                // nickname and avatar are filled either way.
                seekerRoot.setVisibility(View.VISIBLE);
                // Over 50 characters switches to 12dp text and 50dp left, top and right margins; a
                // 51-character slogan gets this, a 50-character one keeps the layout's defaults.
                // Nothing reverts it for a later shorter slogan.
                if (detailBasicEntity.seller.slogan.length() > 50) {
                    tvSeekerSlogan.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12.0F);
                    //设置边距
                    LayoutParams params = (LayoutParams) tvSeekerSlogan.getLayoutParams();
                    params.setMargins(YHDXUtils.dipToPixels(50), YHDXUtils.dip2px(50.0F), YHDXUtils.dip2px(50.0F), 0);
                    tvSeekerSlogan.setLayoutParams(params);
                }
            } else {
                seekerRoot.setVisibility(View.GONE);
            }
            // An empty avatar or nickname leaves whatever the view already shows.
            if (!TextUtils.isEmpty(detailBasicEntity.seller.avatar)) {
                loadImage(detailBasicEntity.seller.avatar);
            }
            if (!TextUtils.isEmpty(detailBasicEntity.seller.nickname)) {
                tvSeekerNickname.setText(detailBasicEntity.seller.nickname);
            }
        }

    }

    private void loadImage(String avatar) {
        ImageLoader.loadCircleImageView(avatar, ivSeekerAvatar, "!/fw/120", R.drawable.default_icon, 38, 38);
    }

    /**
     * A repeated call throws IllegalStateException from unbind.
     */
    public void destory() {
        bind.unbind();
    }
}
