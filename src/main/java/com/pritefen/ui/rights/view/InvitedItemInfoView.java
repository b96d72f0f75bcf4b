/*
 * Shows one invitation record row. It inflates its layout into itself and binds the child views
 * with ButterKnife. setData then fills the avatar, nickname, date, invited count, status label and
 * level from a record bean, and makes the row open the detail screen for that record.
 */
package com.pritefen.ui.rights.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.AppContext;
import com.pritefen.R;
import com.pritefen.common.imageloader.ImageLoader;
import com.pritefen.protocol.entity.resp.RespSelectorInternshipRecordEntity;
import com.pritefen.ui.rights.InvitedSelectorDetailActivity;
import com.pritefen.utils.BigDecimalUtils;
import com.pritefen.utils.StringUtils;
import com.pritefen.utils.YHDXUtils;

public class InvitedItemInfoView extends RelativeLayout {
    SimpleDraweeView ivAvatar;
    TextView tvNickname;
    TextView tvDate;
    ImageView ivArrow;
    TextView tvInvitedStatus;
    TextView tvInvitedNum;
    LinearLayout rlRight;
    RelativeLayout rlRoot;
    ImageView ivLevel;
    TextView tvLevel;
    private Context mContext;


    public InvitedItemInfoView(Context context) {
        this(context,null);
    }

    public InvitedItemInfoView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public InvitedItemInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext=context;
        // Passing this as root attaches the inflated layout under this RelativeLayout, which is
        // where the bound ids are found.
        View mRootView= LayoutInflater.from(mContext).inflate(R.layout.item_invited_selector_layout,this);
        // Fills the package-private view fields through InvitedItemInfoView_ViewBinding; the
        // fields are null before this call.
        ButterKnife.bind(this,mRootView);
    }

    public void setData(final RespSelectorInternshipRecordEntity.RecordListBean entity) {
        // Loads the avatar as a circle 41 dp square, with default_icon as placeholder, passing the
        // fixed suffix string through to ImageLoader.
        ImageLoader.loadCircleImageView(StringUtils.getString(entity.avatar), ivAvatar, "!/fw/120", R.drawable.default_icon, YHDXUtils.dip2px(41f), YHDXUtils.dip2px(41f));
        // Empty fields clear their views, so a reused row shows no text left from a previous
        // record.
        if(!TextUtils.isEmpty(entity.nickname)){
            tvNickname.setText(entity.nickname);
        }else{
            tvNickname.setText("");
        }
        if(!TextUtils.isEmpty(entity.date)){
            tvDate.setText(YHDXUtils.getFormatResString(R.string.invited_date,entity.date));
        }else{
            tvDate.setText("");
        }

        if(!TextUtils.isEmpty(entity.internNumber)){
            tvInvitedNum.setText(YHDXUtils.getFormatResString(R.string.already_invited_member_num,entity.internNumber));
        }else{
            tvInvitedNum.setText("");
        }
        // An empty status hides the label here, because setInternShipStatus returns early on empty
        // input without touching visibility.
        if (!TextUtils.isEmpty(entity.internStatus)) {
            InternShipStatusUtils.setInternShipStatus(tvInvitedStatus,entity.internStatus);
        }else{
            tvInvitedStatus.setVisibility(GONE);
        }

        // The level icon and text show only when level is non-empty and BigDecimalUtils does not
        // compare it equal to "-1".
        if(!TextUtils.isEmpty(entity.level) && BigDecimalUtils.compareTo(entity.level,"-1")!=0){
            ivLevel.setVisibility(VISIBLE);
            tvLevel.setVisibility(VISIBLE);
            tvLevel.setText(entity.level);
        }else{
            ivLevel.setVisibility(GONE);
            tvLevel.setVisibility(GONE);
        }

        // Each setData sets a new listener in place of the old one, so a reused row opens the
        // record it now shows.
        rlRoot.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A row with an empty salerInternId does nothing on click.
                if(entity != null && !TextUtils.isEmpty(entity.salerInternId)){
                    // Starts the detail screen from the app's current activity, passing the intern
                    // id and the whole bean.
                    InvitedSelectorDetailActivity.gotoActivity(AppContext.getApp().getcurrentActivity(),entity.salerInternId,entity);
                }
            }
        });



    }
}
