/*
 * Builds the home screen's top bar: a city label, an avatar with a badge, a search box and a cart
 * button. The constructor inflates the layout into itself, looks up the child views, and sends
 * clicks on city, cart and search through onClick to the matching activity. The setters update
 * those views from outside. Clicks on city and cart cast the context to MainActivity, so the view
 * must be hosted by that activity.
 */
package com.pritefen.ui.home.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.R;
import com.pritefen.common.imageloader.ImageLoader;
import com.pritefen.engine.DataStatisticsEngine;
import com.pritefen.engine.UserInfoEngine;
import com.pritefen.ui.MainActivity;
import com.pritefen.ui.home.HomeSearchActivity;
import com.pritefen.ui.location.LocationActivity;
import com.pritefen.ui.shoppingcart.ShoppingCarActivity;
import com.pritefen.utils.BusinessUtils;
import com.pritefen.utils.ResourcesUtil;
import com.pritefen.utils.YHDXUtils;

public class HomeTitleView extends LinearLayout implements View.OnClickListener{
    private SimpleDraweeView imageView;
    private TextView tvSelector;
    private TextView tvCity;
    private RelativeLayout rlCar;
    LinearLayout relativeLayout;

    public HomeTitleView(Context context) {
        this(context, null);
    }

    public HomeTitleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private HomeSearchView searchView;
    private TextView tvCount;
    public HomeTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(R.layout.titile_view_home, this);
        relativeLayout = (LinearLayout) view.findViewById(R.id.relativeLayout);
        imageView = (SimpleDraweeView) view.findViewById(R.id.imageView);
        tvSelector = (TextView) view.findViewById(R.id.tv_selector);
        tvCity = (TextView) view.findViewById(R.id.tv_city);
        searchView = (HomeSearchView) view.findViewById(R.id.searchView);
        rlCar = (RelativeLayout) view.findViewById(R.id.rl_car);
        tvCount = (TextView) view.findViewById(R.id.tv_count);
        // The badge starts hidden and only setImageView can show it.
        tvSelector.setVisibility(GONE);
        tvCity.setOnClickListener(this);
        rlCar.setOnClickListener(this);
        searchView.setOnClickListener(this);
    }
    /**
     * Null or empty input shows a loading placeholder string. Names longer than three characters
     * are cut to three plus an ellipsis, e.g. "Shanghai" becomes "Sha...".
     */
    public void setCity(String str){
        if (TextUtils.isEmpty(str)){
            tvCity.setText(YHDXUtils.getResString(R.string.location_loding));
        }else {
            if (str.length()>3){
                str=str.substring(0,3)+"...";
            }
            tvCity.setText(str);
        }
    }
    public void setBackgrounds(int bg){
        relativeLayout.setBackgroundColor(ResourcesUtil.getResourcesColor(bg));
    }
    /**
     * Loads the avatar as a circle and recomputes the badge. The badge is visible when the user is
     * a selector, or is a VIP whose page entity has a non-empty leader name. A VIP without a
     * leader name who is not a selector gets it hidden.
     */
    public void setImageView(String url){
        ImageLoader.loadCircleImageView(url,imageView,"!/fw/120",R.drawable.default_avatar_icon, 32, 32);
        if (BusinessUtils.isSelector() || BusinessUtils.isUsertypeVip()) {
            if (BusinessUtils.isUsertypeVip() && !TextUtils.isEmpty(UserInfoEngine.getInstante().getMyPageEntity().leaderName)) {
                tvSelector.setVisibility(VISIBLE);
            }else if (BusinessUtils.isSelector()) {
                tvSelector.setVisibility(VISIBLE);
            }else {
                tvSelector.setVisibility(GONE);
            }
        }else {
            tvSelector.setVisibility(GONE);
        }

    }
    public void setSearchView(String searchString){
        // findViewById returns null when the layout lacks the id, which this check covers.
        if (searchView != null) {
            searchView.setTextContent(searchString);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the three views registered in the constructor use this listener, so only their ids
        // arrive here.
        switch (v.getId()){
            case R.id.tv_city:
                LocationActivity.gotoActivity((MainActivity)getContext());
                break;
            case R.id.rl_car:
                /**
                 * 购物车点击数
                 * pageID cartList
                 */
                DataStatisticsEngine.getInstance().clickGotoShopCart("cartList",BusinessUtils.getUserID());
                ShoppingCarActivity.gotoActivity((MainActivity)getContext());
                break;
            case R.id.searchView:
                HomeSearchActivity.gotoActivity(getContext());
                break;
        }
    }
}
