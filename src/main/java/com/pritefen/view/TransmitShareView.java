/*
 * Turns a share panel layout into a compound view that forwards row taps to a caller-supplied
 * listener. Construction inflates the layout into this LinearLayout and binds the child fields
 * through ButterKnife. The generated binding attaches click listeners that call onViewClicked.
 * That method picks the callback by view id and does nothing while no listener has been
 * registered.
 */
package com.pritefen.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pritefen.R;

public class TransmitShareView extends LinearLayout {

   /**
    * Stays null until transmitShareViewClick is called; every dispatch in onViewClicked checks for
    * null first, so clicks before registration are dropped.
    */
   private TransmitShareViewClick mTransmitShareViewClick;

   private Context mContext;
    TextView selectBannerTv;
   TextView shareQrcodeTv;
   LinearLayout shareQrcodeLayout;
    TextView shareCircleTv;
    LinearLayout shareCircleLayout;
    TextView shareWechatTv;
    LinearLayout shareWechatLayout;
    TextView shareCopyTv;
    LinearLayout shareCopyLayout;

    public TransmitShareView(Context context) {
        super(context);
        mContext=context;
        initView();
    }

    public TransmitShareView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext=context;
        initView();

    }

    private void initView() {
        // Inflating with this as the root attaches the layout's children directly under this
        // LinearLayout. ButterKnife.bind must run after inflation because it looks the ids up in
        // that tree.
        LayoutInflater mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = mLayoutInflater.inflate(R.layout.transmit_share_layout, this);
        ButterKnife.bind(this, view);
    }

    /**
     * Replaces any earlier listener; passing null turns click dispatch off again.
     */
    public void transmitShareViewClick(TransmitShareViewClick transmitShareViewClick) {
        this.mTransmitShareViewClick = transmitShareViewClick;
    }

    public interface TransmitShareViewClick {
        void imageClick();
        void circleClick();
        void wechatClick();
    }

    /**
     * Invoked by the debounced listeners set up in the generated binding; an id not matched by any
     * case falls through with no effect.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.share_copy_layout:
                if (mTransmitShareViewClick != null) {
                    mTransmitShareViewClick.imageClick();
                }
                break;
            case R.id.share_circle_layout:
                if (mTransmitShareViewClick != null) {
                    mTransmitShareViewClick.circleClick();
                }
                break;
            case R.id.share_wechat_layout:
                if (mTransmitShareViewClick != null) {
                    mTransmitShareViewClick.wechatClick();
                }
                break;
        }
    }
}
