/*
 * Shows up to three tappable square tiles in a horizontal row, each with a title, a subtitle and
 * an image from a list entry. setData rebuilds the row and sizes every tile to a third of the
 * screen width, less fixed margins. Each tile stores its index as its tag. onClick uses that index
 * to pick the matching list entry, log a click event and open the subject page.
 */
package com.pritefen.ui.home.view;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.R;
import com.pritefen.common.imageloader.ImageLoader;
import com.pritefen.engine.DataStatisticsEngine;
import com.pritefen.protocol.entity.resp.HomeHeadBean;
import com.pritefen.ui.home.ShoppingSubjectActivity;
import com.pritefen.utils.StringUtils;
import com.pritefen.utils.YHDXUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeThreeView extends LinearLayout implements View.OnClickListener{

    private List<HomeHeadBean> operations;
    /**
     * Upper bound on tiles; list entries past the third are never shown.
     */
    private final int ITEM_COUNT= 3;

    public HomeThreeView(Context context) {
        this(context, null);
    }

    public HomeThreeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeThreeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.setOrientation(HORIZONTAL);
        views = new ArrayList<>();
        dp12 = YHDXUtils.dip2px(12);
        dp5 = YHDXUtils.dip2px(5);
        // The 34dp removed equals the margins set in changeLayoutParams: 12 + 5 on the first tile,
        // 5 on the second and 12 on the third. Example: with a 1080px screen where 34dp converts
        // to 102px, each tile is (1080 - 102) / 3 = 326px square.
        remind = (YHDXUtils.m_widthPixels - YHDXUtils.dip2px(34)) / 3;
    }

    public void setData(List<HomeHeadBean> lists){
        // The list is stored even when it is null or empty. In that case the old tiles stay on
        // screen, while onClick checks clicks against the new list.
        this.operations = lists;
        if (lists != null && !lists.isEmpty()) {
            if (!views.isEmpty()){
                views.clear();
            }
            // Clearing the cache and the old children before inflating leaves exactly one tile per
            // index.
            this.removeAllViews();
            int item_count = Math.min(lists.size(), ITEM_COUNT);
            for (int i = 0; i < item_count; i++) {
                View inflate = LayoutInflater.from(getContext()).inflate(R.layout.item_home_three, null);
                this.addView(inflate);
                // The boxed Integer index is read back by onClick with an int cast.
                inflate.setTag(i);
                LinearLayout linearLayout = (LinearLayout) inflate.findViewById(R.id.linearLayout);
                TextView tvTitle = (TextView) inflate.findViewById(R.id.tv_title);
                TextView tvDesc = (TextView) inflate.findViewById(R.id.tv_desc);
                SimpleDraweeView imageView= (SimpleDraweeView) inflate.findViewById(R.id.imageView);
                changeLayoutParams(linearLayout, i);
                inflate.setOnClickListener(this);
                HomeHeadBean homeHeadBean = lists.get(i);
                String image = homeHeadBean.image;
                tvTitle.setText(StringUtils.getString(homeHeadBean.title));
                tvDesc.setText(StringUtils.getString(homeHeadBean.subTitle));
                ImageLoader.loadImageView(image, imageView, "!/fw/360", R.drawable.default_major_home, 114, 114);
                views.add(inflate);
            }
        }
    }

    private int dp12,dp5;
    private int remind ;
    List<View> views;
    private void changeLayoutParams(LinearLayout linearLayout, int i) {
        ViewGroup.LayoutParams linearParams =  linearLayout.getLayoutParams(); //取控件当前的布局参数
        linearParams.height = remind;// 控件的高设成三等分宽度
        linearParams.width = remind;// 控件的宽设成三等分宽度

        // The first and last tiles get the 12dp outer margin, and the first two get a 5dp gap on
        // their right; the else branch covers index 2, the last possible tile.
        if (i == 0 ){
            ((LayoutParams)linearParams).setMargins(dp12,0,dp5,0);
        }else if (i == 1){
            ((LayoutParams)linearParams).setMargins(0,0,dp5,0);
        }else {
            ((LayoutParams)linearParams).setMargins(0,0,dp12,0);
        }

        linearLayout.setLayoutParams(linearParams);//使设置好的布局参数应用到控件
    }

    @Override
    public void onClick(View v) {
        // The bounds check covers the case where operations was later set to null or empty while
        // the old tiles remained.
        int position = (int) v.getTag();
        if (operations != null && position < operations.size()) {
            String title = "";
            // The column title and the statistics event depend only on the tile's position, not on
            // the entry's own title.
            if (position == 0) {
                title="每日新品";
                DataStatisticsEngine.getInstance().clickDayNewThird();
            }else if (position == 1){
                title="热销爆款";
                DataStatisticsEngine.getInstance().clickHotSaleThird();
            }else{
                title="自家好物";
                DataStatisticsEngine.getInstance().clickSelfThird();
            }
            Bundle bundle = new Bundle();
            bundle.putString("specialTopicId",operations.get(position).specialTopicId);
            bundle.putString("columnType",title);
            bundle.putBoolean("isNormalSubject",true);
            ShoppingSubjectActivity.gotoActivity(getContext(),bundle);
        }
    }
}
