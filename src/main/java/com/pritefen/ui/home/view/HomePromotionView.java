/*
 * Home-screen promotion strip with one tab per sale round and a horizontal row of up to six
 * product cards. setData turns the response header into one title list in yesterday, today,
 * tomorrow order, tagged with types 0, 1 and 2, and builds one tab per title. The title flagged
 * current fills the row first. Choosing a tab stores its type, round and desc in shared fields,
 * rebuilds currentContentList from bodyBean through getChooseTime, and redraws the row through
 * fillData. Each child of ll_content carries an integer tag, so startCountDown can find the
 * product cards again and refresh their timers.
 */
package com.pritefen.ui.home.view;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.R;
import com.pritefen.common.imageloader.ImageLoader;
import com.pritefen.engine.DataStatisticsEngine;
import com.pritefen.engine.LoginEngine;
import com.pritefen.protocol.entity.HomePromotionTitleBean;
import com.pritefen.protocol.entity.resp.HomeBean;
import com.pritefen.protocol.entity.resp.HomeProductBean;
import com.pritefen.protocol.entity.resp.RespPromotionEntity;
import com.pritefen.ui.home.HomePriceUtils;
import com.pritefen.ui.home.HomeUtils;
import com.pritefen.ui.home.PromotionActivity;
import com.pritefen.ui.product.third.ProductDetailThirdActivity;
import com.pritefen.utils.ResourcesUtil;
import com.pritefen.utils.StringUtils;
import com.pritefen.utils.YHDXUtils;
import com.pritefen.view.HomeCountDownView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HomePromotionView extends LinearLayout {
    private List<HomePromotionTitleBean> titleList;
    private TabLayout tabLayout;
    private LinearLayout ll_content;
    private HorizontalScrollView scroll_view;
    private RespPromotionEntity.BodyBean bodyBean;


    /**
     * Products for the selected title. startCountDown reads it by index, in step with the rendered
     * cards, so its order must match the render order.
     */
    private List<HomeBean> currentContentList = new ArrayList<>();
    private Context mContext;
    /**
     * Tags for the children of ll_content. Only PRODUCT_TAG is read back, by getValidChildCount
     * and startCountDown, so dividers and the trailing text are never treated as cards.
     */
    private final int DATE_TAG = 1;
    private final int PRODUCT_TAG = 2;
    private final int PRODUCT_LINE_TAG = 3;
    private final int PRODUCT_MORE_TAG = 4;
    private final int mHorizontalWidth = (YHDXUtils.m_widthPixels - YHDXUtils.dip2px(24) - YHDXUtils.dip2px(20)) / 2;
    /**
     * 表示当前选中的类型 0: 昨日 1 ： 今天 2 ： 明日
     */
    private int mSelectType;
    /**
     * 点击更多选中的时刻 round
     */
    private String clickDesc;
    /*** 标记选中types中的时刻  */
    private String mSelectDesc;
    /**
     * 处理更多
     */
    private TextView tv_more;

    public HomePromotionView(final Context mContext, AttributeSet attrs, int defStyle) {
        super(mContext, attrs, defStyle);
        this.setOrientation(LinearLayout.VERTICAL);
        this.mContext = mContext;
        titleList = new ArrayList<>();
        LayoutInflater infalter = LayoutInflater.from(getContext());
        // Inflated with this view as the root, so the header becomes this view's child and the ids
        // below are found inside it.
        View view = infalter.inflate(R.layout.promotion_head, this);
        tv_more = (TextView) view.findViewById(R.id.tv_more);
        tabLayout = (TabLayout) view.findViewById(R.id.tabLayout);
        ll_content = (LinearLayout) view.findViewById(R.id.ll_content);
        scroll_view = (HorizontalScrollView) view.findViewById(R.id.scroll_view);

        tv_more.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                PromotionActivity.gotoActivity(getContext());
            }
        });

        // Registered before any tab exists. A tab later added with selected set to true fires
        // onTabSelected, so building the tabs also fills the row.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab == null) return;
                //将选中的tab设置为选中样式
                getCustomViewByTab(tab, true);
                //通过tab的Positon在获取titleList中的对应位置
                int position = tab.getPosition();
                // The tab position indexes titleList directly, because generateTabView removes all
                // tabs and then adds them in titleList order.
                HomePromotionTitleBean titleBean = titleList.get(position);
                //设置全局变量选中的类型
                mSelectType = titleBean.getType();
                // clickDesc goes to PromotionActivity from the trailing text, and mSelectDesc is
                // compared with "抢购中" in startCountDown.
                clickDesc = titleBean.round;
                mSelectDesc = titleBean.desc;
                //防止服务端没有返回数据
                if (titleBean == null) return;
                // The list is rebuilt, then rendered, then scrolled back to its first card;
                // fillData depends on the list being rebuilt first.
                getChooseTime(titleBean);
                fillData();
                moveTop();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // The previous tab's time text goes back to normal weight with no background.
                getCustomViewByTab(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    public HomePromotionView(Context mContext) {
        // All inflation and listener setup happens in the three-argument constructor this chain
        // ends in.
        this(mContext, null);
        this.mContext = mContext;
    }

    public HomePromotionView(Context mContext, AttributeSet attrs) {
        this(mContext, attrs, 0);
        this.mContext = mContext;
    }

    /**
     * A null dataBean, header or body returns early and leaves the existing tabs and cards in
     * place. bodyBean is assigned before that check, so a null body still replaces the stored body
     * with null.
     */
    public void setData(RespPromotionEntity.DataBean dataBean) {
        if (dataBean == null) return;
        RespPromotionEntity.HeaderBean headerBean = dataBean.header;
        bodyBean = dataBean.body;
        if (headerBean == null || bodyBean == null)
            return;
        titleList.clear();
        addToTitleList(headerBean.yesterday, 0);
        addToTitleList(headerBean.today, 1);
        addToTitleList(headerBean.tomorrow, 2);

        generateTabView();
        // Renders the title flagged current. If no title has the flag, the row keeps its previous
        // children.
        fromTitleGetChooseTime();
        moveTop();
    }

    /**
     * 每次加载一行默认时显示scrollView中的头部
     */
    public void moveTop() {
        scroll_view.scrollTo(0,0);
    }

    /**
     * Only the first title with current set is used; the loop breaks after it.
     */
    private void fromTitleGetChooseTime() {
        if (titleList == null) return;
        for (int i = 0; i < titleList.size(); i++) {
            HomePromotionTitleBean titleBean = titleList.get(i);
            if (titleBean.current) {
                getChooseTime(titleBean);
                fillData();
                //第一个默认选中的是当前时间点
                break;

            }
        }
    }

    /**
     * For yesterday (0) and today (1) the round is the key into the matching body map, and a
     * missing key leaves the list empty. For tomorrow (2) the round is ignored: every round in
     * tomorrowBody is merged, each product is stamped with its round key, and the total is capped
     * at six. For example, rounds holding 4 and 5 products give the first 4 plus 2 of the next, in
     * the map's key order.
     */
    private void getChooseTime(HomePromotionTitleBean titleBean) {
        if (bodyBean == null) return;
        // Cleared first, so a title with no data renders an empty row and not stale products.
        currentContentList.clear();
        int type = titleBean.getType();
        String round = titleBean.round;
        String desc = titleBean.desc;
        switch (type) {
            case 0:
                List<HomeProductBean> yesterday = bodyBean.yesterdayBody.get(round);
                if (yesterday != null) {
                    currentContentList.addAll(yesterday);
                }
                break;
            case 1:
                List<HomeProductBean> today = bodyBean.todayBody.get(round);
                if (today != null) {
                    currentContentList.addAll(today);
                }
                break;
            case 2:
                Map<String, List<HomeProductBean>> tomorrowBody = bodyBean.tomorrowBody;
                // tomorrowBody has to be non-null here, because it is iterated without a check.
                for (String key : tomorrowBody.keySet()) {
                    List<HomeProductBean> homeProductBeen = tomorrowBody.get(key);
                    HomePromotionTitleBean tomorrowTitle = new HomePromotionTitleBean(key);
                    tomorrowTitle.setType(type);
                    if (homeProductBeen != null) {
                        setTomorrowBody(key, homeProductBeen);
                        addContenList(homeProductBeen);
                    }
                }
                break;
        }
    }

    /**
     * Appends in order until currentContentList holds six entries. A call made when the list is
     * already full adds nothing.
     */
    private void addContenList(List<HomeProductBean> homeProductBeen) {
        if (currentContentList.size() >= 6) return;
        for (int i = 0; i < homeProductBeen.size(); i++) {
            HomeProductBean homeProductBean = homeProductBeen.get(i);
            if (currentContentList.size() < 6) {
                currentContentList.add(homeProductBean);
            }
        }
    }

    /**
     * Writes the round key onto each bean, which are the same objects held in bodyBean.
     * fillHorizontalProductItem later shows it in the countdown view for tomorrow's products.
     */
    public void setTomorrowBody(String tomorrowBody,List<HomeProductBean> homeProductBeen) {
        for (HomeProductBean homeProductBean : homeProductBeen) {
            homeProductBean.tomorrowBody = tomorrowBody;
        }
    }

    /**
     * The header lists do not carry the day, so each title is given type i. Null or empty lists
     * add nothing.
     */
    private void addToTitleList(List<HomePromotionTitleBean> headerTitleList, int i) {
        if (headerTitleList != null && !headerTitleList.isEmpty()) {
            for (HomePromotionTitleBean promotionTitleBean : headerTitleList) {
                promotionTitleBean.setType(i);
                titleList.add(promotionTitleBean);
            }
        }
    }

    /**
     * Clears the row, cancelling its timers, then adds at most six products. Each product becomes
     * a card followed by a divider, and the row ends with a "查看更多" text. Six products give 13
     * children. A HomePromotionTitleBean in the list changes mSelectType instead of adding a view.
     */
    private void fillData() {
        if (currentContentList == null) return;
        if (ll_content == null) return;
        clearViewAndCancel();
        int count = 0;

        for (HomeBean homeBean : currentContentList) {
            if (homeBean instanceof HomePromotionTitleBean) {
                mSelectType = ((HomePromotionTitleBean) homeBean).getType();

            } else if (homeBean instanceof HomeProductBean) {
                //控制处理更多填充6个固定的商品
                if (count < 6) {
                    count++;
                    fillHorizontalProductItem((HomeProductBean) homeBean);
                }
            }
        }

        // The trailing text is 135dp tall and aligned to the bottom. setEms(1) makes it one
        // character wide, so the label wraps into a column.
        TextView tv = new TextView(mContext);
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, YHDXUtils.dip2px(135));
        tv.setLayoutParams(lp);
        tv.setGravity(Gravity.BOTTOM);
        tv.setTextColor(ResourcesUtil.getResourcesColor(R.color.color_ff999999));
        tv.setText("查看更多");
        tv.setTextSize(13);
        tv.setEms(1);
        tv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // clickDesc and mSelectType are read when the text is clicked, so they reflect the
                // tab selected at that moment.
                PromotionActivity.gotoActivity(mContext, clickDesc,mSelectType);
            }
        });

        tv.setTag(PRODUCT_MORE_TAG);
        ll_content.addView(tv);
    }

    private void fillDateItem(HomePromotionTitleBean promotionTitleBean) {
        LayoutInflater infalter = LayoutInflater.from(getContext());
        View view = infalter.inflate(R.layout.item_date_promotion, null);
        ((TextView) view.findViewById(R.id.textView)).setText(promotionTitleBean.round + "场");
        view.setTag(DATE_TAG);
        ll_content.addView(view);
    }

    /**
     * Builds one 130dp card plus a divider and appends both to ll_content. When promote_info is
     * present, its status drives the sold-out label; otherwise only the soldout flag does.
     */
    private void fillHorizontalProductItem(final HomeProductBean homeProductBean) {
        LayoutInflater infalter = LayoutInflater.from(getContext());
        View view = infalter.inflate(R.layout.item_horizontal_product, null);
        LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.layout);
        SimpleDraweeView imageView = (SimpleDraweeView) view.findViewById(R.id.imageView);
        TextView tv_sold_out = (TextView) view.findViewById(R.id.tv_sold_out);
        TextView soldOutView = (TextView) view.findViewById(R.id.tv_return);
        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        HomePriceView homePriceView = (HomePriceView) view.findViewById(R.id.ll_price);
        ImageView ivBuy = (ImageView) view.findViewById(R.id.ivBuy);
        HomeCountDownView homeCountDownView = (HomeCountDownView) view.findViewById(R.id.homeCountDownView);
        HomeTagsView homeTagsView = (HomeTagsView) view.findViewById(R.id.ll_label);
        ImageLoader.loadRoundImageView(homeProductBean.squareCoverImage, imageView, YHDXUtils.dip2px(2), "!/fw/220", R.drawable.default_product_home, 108, 108);
        final int soldout = homeProductBean.soldout;
        final String brokerageAmount;
        if (homeProductBean.promote_info != null) {
            HomeUtils.getInstance().showNone(tv_sold_out, homeProductBean.promote_info.status, soldout);
        } else {
            HomeUtils.getInstance().showSaleOut(tv_sold_out, soldout);
        }
        brokerageAmount = StringUtils.getString(homeProductBean.brokerageAmount);
        HomeUtils.getInstance().fillReturnView(soldOutView, brokerageAmount);
        tv_title.setText(StringUtils.getString(homeProductBean.abbreviation));


        final String merchandiseId = homeProductBean.merchandiseId;
        final String merchTypeId = homeProductBean.merchTypeId;
        final long endTime = homeProductBean.endTime;

        String ratePrice = StringUtils.getString(homeProductBean.price);
        String actuallyRatePrice = StringUtils.getString(homeProductBean.vipPrice);

        HomePriceUtils.setThirdPriceByIdentity(homePriceView, ratePrice, actuallyRatePrice);
        // svipDiscount is overwritten on the bean itself before the bean is passed to
        // fillLabelView. The change stays on the bean held in bodyBean.
        homeProductBean.svipDiscount = "";
        HomeUtils.getInstance().fillLabelView(homeTagsView, homeProductBean,false);

        linearLayout.setTag(PRODUCT_TAG);
        ll_content.addView(linearLayout);
        // Layout params are read after addView, when the card already has params from its parent
        // or its XML; its width is then fixed at 139 - 9 = 130dp.
        ViewGroup.LayoutParams productLayoutParams = linearLayout.getLayoutParams();
        productLayoutParams.width = YHDXUtils.dip2px(139 - 9);
        linearLayout.setLayoutParams(productLayoutParams);
        // Divider: a 20dp-wide centered container holding a 1dp full-height line. It is tagged
        // PRODUCT_LINE_TAG so getValidChildCount skips it even though it is a LinearLayout.
        final LinearLayout lineLayout = new LinearLayout(mContext);
        lineLayout.setGravity(Gravity.CENTER);
        ViewGroup.LayoutParams lineLp = new ViewGroup.LayoutParams(YHDXUtils.dip2px(20), ViewGroup.LayoutParams.MATCH_PARENT);
        lineLayout.setOrientation(VERTICAL);
        lineLayout.setLayoutParams(lineLp);
        lineLayout.setTag(PRODUCT_LINE_TAG);
        View line = new View(mContext);
        ViewGroup.LayoutParams lineParam = new ViewGroup.LayoutParams(YHDXUtils.dip2px(1), ViewGroup.LayoutParams.MATCH_PARENT);
        line.setLayoutParams(lineParam);
        line.setBackgroundColor(ResourcesUtil.getResourcesColor(R.color.f4f4f4));
        lineLayout.addView(line);
        ll_content.addView(lineLayout);

        linearLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Records the click with the product id and the logged-in user's id, then opens
                // the detail screen.
                DataStatisticsEngine.getInstance().clickHomePromotionDetail(merchandiseId, "" + LoginEngine.getUser().userid);
                ProductDetailThirdActivity.gotoActivity(getContext(), merchandiseId, merchTypeId, 4);
            }
        });
        // Chosen by mSelectType at render time, using isStartTime, which is true while the start
        // is still ahead. Yesterday: buy icon shown, and a countdown only once started. Today: if
        // not yet started, the buy icon is hidden and setText is called; if started, the icon and
        // a countdown to endTime are shown. Tomorrow: no buy icon, and the countdown shows the
        // round key.
        switch (mSelectType) {
            case 0:
                ivBuy.setVisibility(View.VISIBLE);
                if (!isStartTime(homeProductBean.startTime)) {
                    homeCountDownView.setVisibility(VISIBLE);
                    // endTime is in seconds; for example, an end 90 s from now gives 90000 ms.
                    homeCountDownView.setData(diffTime(endTime));
                }
                break;
            case 1:
                if (isStartTime(homeProductBean.startTime)) {
                    ivBuy.setVisibility(View.GONE);
                    homeCountDownView.setText();
                } else {
                    ivBuy.setVisibility(View.VISIBLE);
                    homeCountDownView.setVisibility(VISIBLE);
                    homeCountDownView.setData(diffTime(endTime));
                }
                break;
            case 2:
                ivBuy.setVisibility(View.GONE);
                homeCountDownView.setVisibility(VISIBLE);
                String tomorrowBody = homeProductBean.tomorrowBody;
                homeCountDownView.setTomorrow(tomorrowBody);
                break;
        }
    }

    private void fillProductItem(final HomeProductBean homeProductBean) {
        LayoutInflater infalter = LayoutInflater.from(getContext());
        View view = infalter.inflate(R.layout.item_promotion_home, null);
        SimpleDraweeView imageView = (SimpleDraweeView) view.findViewById(R.id.imageView);
        TextView tv_sold_out = (TextView) view.findViewById(R.id.tv_sold_out);
        TextView soldOutView = (TextView) view.findViewById(R.id.tv_return);
        HomeCountDownView homeCountDownView = (HomeCountDownView) view.findViewById(R.id.homeCountDownView);
        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);//标题
        HomeLabelView homeLabelView = (HomeLabelView) view.findViewById(R.id.homeLabelView);
        HomePriceView homePriceView = (HomePriceView) view.findViewById(R.id.ll_price);
        HomePriceView lineHomePriceView = (HomePriceView) view.findViewById(R.id.ll_price_line);
        TextView tv_purchase = (TextView) view.findViewById(R.id.tv_purchase);
        final String merchandiseId = homeProductBean.merchandiseId;
        final String merchTypeId = homeProductBean.merchTypeId;
        String squareCoverImage = homeProductBean.squareCoverImage;
        final int soldout = homeProductBean.soldout;
        final String brokerageAmount = homeProductBean.brokerageAmount;
        final String ratePrice = StringUtils.getString(homeProductBean.price);
        final String actuallyRatePrice = StringUtils.getString(homeProductBean.vipPrice);
        ImageLoader.loadRoundImageView(squareCoverImage, imageView, YHDXUtils.dip2px(2), "!/fw/280", R.drawable.default_product_home, 108, 108);
        HomeUtils.getInstance().showSaleOut(tv_sold_out, soldout);
        HomeUtils.getInstance().fillReturnView(soldOutView, brokerageAmount);

        final long endTime = homeProductBean.endTime;

        view.setTag(PRODUCT_TAG);
        ll_content.addView(view);
        HomeUtils.getInstance().setTitleContent(homeProductBean, tv_title);
        HomeUtils.getInstance().fillLabelView(homeLabelView, homeProductBean,false);
        HomePriceUtils.setPriceByIdentity(homePriceView, ratePrice, actuallyRatePrice);
        HomePriceUtils.setLinePriceByIdentity(lineHomePriceView, ratePrice, actuallyRatePrice);
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                DataStatisticsEngine.getInstance().clickHomePromotionDetail(merchandiseId, "" + LoginEngine.getUser().userid);
                ProductDetailThirdActivity.gotoActivity(getContext(), merchandiseId, merchTypeId, 4);
            }
        });
    }

    /**
     * 开始时间和当前时间进行比较
     *
     * @param startTime
     * @return true 表示还未到开始时间
     */
    public boolean isStartTime(long startTime) {
        // startTime is in seconds and is scaled to milliseconds before the comparison. For
        // example, a startTime 60 s ahead of the clock returns true, and a startTime equal to or
        // before the clock returns false.
        boolean flag = false;
        long l = startTime * 1000;
        if (l > System.currentTimeMillis()) {
            flag = true;
        }

        return flag;
    }

    /**
     * 修改宽度
     *
     * @param dip2px
     * @param view
     */
    private void changeRelativeLayout(int dip2px, View view) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
        layoutParams.width = YHDXUtils.dip2px(139 - 4);
        view.setLayoutParams(layoutParams);
    }

    /**
     * Milliseconds left until endTime, given in seconds. The result is negative once the end has
     * passed; for example, an endTime 5 s ago gives about -5000.
     */
    public long diffTime(long endTime) {
        return endTime * 1000 - System.currentTimeMillis();
    }


    /**
     * Tabs are rebuilt from titleList in order. The mode is only ever switched to scrollable, when
     * there are more than five titles; with five or fewer, the mode is left as it was.
     */
    private void generateTabView() {
        if (tabLayout == null) return;
        tabLayout.removeAllTabs();
        if (titleList.size() > 5) {//当标题数量超过5个是采用scrollow
            tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
            tabLayout.setTabGravity(TabLayout.GRAVITY_CENTER);
        }
        for (int i = 0; i < titleList.size(); i++) {
            TabLayout.Tab tab = tabLayout.newTab();
            // Every tab uses the same custom layout, which changeCustomViewStatus and
            // getCustomViewByTab look into by id.
            tab.setCustomView(R.layout.item_home_promotion_tablayout);
            changeCustomViewStatus(titleList.get(i), tab);
        }
    }


    /**
     * Fills the tab's custom view, then adds the tab. Adding it with true selects it and fires
     * onTabSelected, so the current title's content is loaded as the tabs are built.
     */
    private void changeCustomViewStatus(HomePromotionTitleBean headerTitle, TabLayout.Tab tab) {
        View customView = tab.getCustomView();
        String round = StringUtils.getString(headerTitle.round);
        boolean current = headerTitle.current;
        String desc = StringUtils.getString(headerTitle.desc);
        if (customView != null) {
            TextView tv_time = (TextView) customView.findViewById(R.id.tv_time);
            TextView tv_status = (TextView) customView.findViewById(R.id.tv_status);

            int widthPixels = YHDXUtils.m_widthPixels;
            tv_time.setText(transformRound(round));
            LinearLayout.LayoutParams textParams = (LinearLayout.LayoutParams) tv_status.getLayoutParams();
            // The status text takes one fifth of the screen width, so five tabs span the width; on
            // a 1080px screen that is 216px.
            textParams.width = widthPixels / 5;
            textParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            tv_status.setLayoutParams(textParams);
            tv_status.setText(desc);
            changeTimeBackGround(tv_time, current);
        }
        //如果是默认选中的
        if (current) {
            tabLayout.addTab(tab, true);
        } else {
            tabLayout.addTab(tab, false);
        }
    }

    /**
     * Turns the literal rounds "tomorrow" and "yesterday" into display labels; any other round,
     * such as a clock time, is returned unchanged.
     */
    private String transformRound(String round) {
        if ("tomorrow".equals(round)) {
            round = "明日";
        } else if ("yesterday".equals(round)) {
            round = "昨日";
        }
        return round;
    }

    /**
     * 改变时间背景
     *
     * @param tv_time
     * @param current
     */
    private void changeTimeBackGround(TextView tv_time, boolean current) {
        // The selected time gets bold text and the highlight shape; any other time gets normal
        // text and no background.
        if (current) {
            //设置当前时间为加粗字体
            tv_time.getPaint().setFakeBoldText(true);
            tv_time.setBackground(getResources().getDrawable(R.drawable.shape_choose_home_promotion));

        } else {
            //设置其它字体正常
            tv_time.getPaint().setFakeBoldText(false);
            tv_time.setBackground(null);
        }
    }


    /**
     * 根据tab获取自定义的CustomView
     *
     * @param tab
     * @param isCurrent
     */
    private void getCustomViewByTab(TabLayout.Tab tab, boolean isCurrent) {
        View customView = tab.getCustomView();
        // A tab with no custom view is left unstyled.
        if (customView == null) return;
        //获取customView中的tv_time控件
        TextView tv_time = (TextView) customView.findViewById(R.id.tv_time);
        changeTimeBackGround(tv_time, isCurrent);

    }

    /**
     * Timers are destroyed before the views are removed, so no countdown keeps running on a
     * detached card. An empty row is skipped.
     */
    public void clearViewAndCancel() {
        if (ll_content.getChildCount() > 0) {
            cancelCountDown();
            ll_content.removeAllViews();
        }
    }

    /**
     * 取消倒计时
     */
    public void cancelCountDown() {
        // Searches every child, dividers and the trailing text included. Only children that
        // contain a countdown view are affected.
        for (int i = 0; i < ll_content.getChildCount(); i++) {
            View childAt = ll_content.getChildAt(i);
            HomeCountDownView homeCountDownView = (HomeCountDownView) childAt.findViewById(R.id.homeCountDownView);
            if (homeCountDownView != null) {
                homeCountDownView.destroy();
            }
        }

    }

    /**
     * Refreshes the card timers without re-rendering when the card count matches what fillData
     * would draw, which is min(list size, 6); for example, 8 products expect 6 cards. On a
     * mismatch, the row is rebuilt from the title flagged current, not from the selected tab.
     */
    public void startCountDown() {
        if (ll_content == null) return;
        List<View> validChildCount = getValidChildCount();
        int size = validChildCount.size();
        //如果子view的长度和过滤的不一样就重新拉去数据
        if (currentContentList == null || size != Math.min(currentContentList.size(), 6)) {
            fromTitleGetChooseTime();
        } else {
            for (int i = 0; i < size; i++) {
                // The i-th card pairs with the i-th list entry, because fillData renders the list
                // in order and only product entries become cards.
                View childAt = validChildCount.get(i);
                HomeCountDownView homeCountDownView = (HomeCountDownView) childAt.findViewById(R.id.homeCountDownView);
                HomeBean homeBean = currentContentList.get(i);
                if (homeCountDownView != null && ((Integer) childAt.getTag()) == PRODUCT_TAG) {
                    if (homeBean instanceof HomeProductBean) {
                        // These return statements leave the whole loop. No timer is refreshed for
                        // tomorrow, or for today unless the selected round's desc is "抢购中".
                        if (mSelectType == 2) return;
                        HomeProductBean homeProductBean = (HomeProductBean) homeBean;
                        long endTime = homeProductBean.endTime;
                        if (mSelectType == 1) {
                            //如果是当前，只有mSelectDesc是抢购中才刷新，否则无需刷新
                            if (!TextUtils.equals(mSelectDesc, "抢购中")) {
                                return;
                            }
                        }
                        homeCountDownView.setData(diffTime(endTime));
                    }
                }
            }
        }
    }


    /**
     * 获取有效的子View
     *
     * @return
     */
    public List<View> getValidChildCount() {
        // Collects only the product cards: LinearLayout children tagged PRODUCT_TAG. Dividers are
        // LinearLayouts with another tag, and the trailing text is not a LinearLayout, so both are
        // skipped. The tag cast relies on every LinearLayout child having an Integer tag.
        List<View> validViewList = new ArrayList<>();
        for (int i = 0; i < ll_content.getChildCount(); i++) {
            View childView = ll_content.getChildAt(i);
            if (childView instanceof LinearLayout) {
                if (((Integer) childView.getTag()) == PRODUCT_TAG) {
                    validViewList.add(childView);
                }
            }
        }
        return validViewList;

    }

}
