/*
 * Drives the cart screen from a flat list of rows, mList, rebuilt from each cart response and
 * shown through ShoppingCarAdapter wrapped in a RecyclerView adapter. load fetches the cart,
 * replaces mList, redraws and recomputes the footer in refreshTotal, whose data comes only from
 * mList and mMode. Selecting, changing a count and removing each send one request; selection and
 * count changes edit the local rows only after the server confirms, while a removal reloads the
 * whole list. Checkout validates on the server and opens the order page with a summary of the
 * selected rows. Reloads also follow a CarPushMsg event, a pull, the retry button and the tab
 * being shown again.
 */
package com.pritefen.ui.shoppingcart;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.pritefen.BaseFragment;
import com.pritefen.R;
import com.pritefen.common.event.EventHub;
import com.pritefen.common.event.msg.CarPushMsg;
import com.pritefen.common.toast.ToastUtils;
import com.pritefen.engine.ShoppingCarEngine;
import com.pritefen.enviroment.Constants;
import com.pritefen.protocol.HttpTaskListener;
import com.pritefen.protocol.RequestHandler;
import com.pritefen.protocol.ResponseStatus;
import com.pritefen.protocol.entity.ShoppingCarSelectEntity;
import com.pritefen.protocol.entity.ShoppingCartOrderEntity;
import com.pritefen.protocol.entity.reqeust.ReqShoppingCartSelectEntity;
import com.pritefen.protocol.entity.resp.ReseShoppingCheckSubmitEntity;
import com.pritefen.protocol.entity.resp.ReseShoppingRemoveEntity;
import com.pritefen.protocol.entity.resp.ReseShoppingSelectEntity;
import com.pritefen.protocol.entity.resp.ReseShoppingShowEntity;
import com.pritefen.protocol.entity.resp.ReseShoppingUpdateEntity;
import com.pritefen.ui.order.OrderActivity;
import com.pritefen.ui.shoppingcart.adapter.ShoppingCarAdapter;
import com.pritefen.utils.BigDecimalUtils;
import com.pritefen.utils.BusinessUtils;
import com.pritefen.utils.ShoppingCarUtils;
import com.pritefen.utils.YHDXUtils;
import com.pritefen.view.CommonHeadView;
import com.pritefen.view.LoadingView;
import com.pritefen.view.ShoppingCarSubmitView;
import com.pritefen.view.pulltorefresh.PullToRefreshView;

import java.util.ArrayList;
import java.util.List;

/**
 * 购物车：首页底部的购物车 tab（type 0）和 ShoppingCarActivity（type 1）共用。列表来自 api/cart/show，
 * 勾选、改数量、删除都直接请求后台；管理模式下底部按钮是删除，否则是结算（校验后进入购物车下单页）。
 */
public class ShoppingCarManagerFragment extends BaseFragment implements ShoppingCarAdapter.OnShoppingCarItemListener {
    CommonHeadView mHeadView;
    RecyclerView recyclerView;
    PullToRefreshView pullToRefresh;
    LoadingView mLoadingView;
    ShoppingCarSubmitView mShoppingCarSubmitView;
    View bottom;
    private Unbinder bind;
    private ImageView ivSelectAll;
    private TextView tvTotal;
    private TextView tvSubmit;

    private int mType;
    /**
     * Starts in MODE_MANAGER, so the footer first offers checkout.
     */
    private int mMode = ShoppingCarActivity.MODE_MANAGER;
    /**
     * Replaced as a whole on each successful load; the select and count callbacks edit its
     * Merchtype entries in place.
     */
    private List<ShoppingCartOrderEntity.ShoppingCarMerchEntity> mList = new ArrayList<>();
    private ShoppingCarAdapter mAdapter;
    /**
     * Created in initData; wraps mAdapter so the RecyclerView can show its rows.
     */
    private RecyclerView.Adapter mRecyclerAdapter;

    /**
     * 加入购物车、下单支付后刷新列表
     */
    private EventHub.Subscriber<CarPushMsg> mCarPushMsg = new EventHub.Subscriber<CarPushMsg>() {
        @Override
        public void onPublish(CarPushMsg msg) {
            // mAdapter is set in initData, so a non-null value means the views are ready.
            if (isAdded() && mAdapter != null) {
                load();
            }
        }
    }.subsribe();

    /**
     * The type goes into the arguments under "type"; initData reads it back, treating missing
     * arguments as 0.
     */
    public static ShoppingCarManagerFragment newInstance(int type) {
        ShoppingCarManagerFragment fragment = new ShoppingCarManagerFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shoppingcar_manager_layout, container, false);
        bind = ButterKnife.bind(this, view);
        initData();
        return view;
    }

    @Override
    public void initData() {
        super.initData();
        mType = getArguments() == null ? 0 : getArguments().getInt("type");
        mHeadView.setTitle(R.string.main_task_shoppingcar);
        mHeadView.setLeftBtnVisibility(mType == 1 ? View.VISIBLE : View.GONE);
        mHeadView.setOnLeftBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only reachable in type 1, the only type that shows the back button.
                getActivity().finish();
            }
        });
        mHeadView.setRightBtnText(R.string.shoppingcar_mode_manager);
        mHeadView.setOnRightBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles between the two modes.
                setShoppingCarSubmitMode(mMode == ShoppingCarActivity.MODE_MANAGER ? ShoppingCarActivity.MODE_COMPLETE : ShoppingCarActivity.MODE_MANAGER);
            }
        });
        // tab 页的底部占位：activity_main 已把本页放在导航栏之上，占位不占高度
        bottom.setVisibility(mType == 0 ? View.VISIBLE : View.GONE);
        ivSelectAll = (ImageView) mShoppingCarSubmitView.findViewById(R.id.ivSelectAll);
        tvTotal = (TextView) mShoppingCarSubmitView.findViewById(R.id.tvTotal);
        tvSubmit = (TextView) mShoppingCarSubmitView.findViewById(R.id.tvSubmit);
        ivSelectAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectAll();
            }
        });
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In browsing mode the button checks out; in managing mode it deletes the selected
                // valid rows, leaving invalid ones to onClearInvalid.
                if (mMode == ShoppingCarActivity.MODE_MANAGER) {
                    checkout();
                } else {
                    remove(selectedMerchtypes(true));
                }
            }
        });

        // Built with the current, empty mList; later lists reach it through update.
        mAdapter = new ShoppingCarAdapter(getActivity(), mList, null, 0);
        mAdapter.setOnShoppingCarItemListener(this);
        // 行的渲染交给 ShoppingCarAdapter，这里只做 RecyclerView 的壳
        mRecyclerAdapter = new RecyclerView.Adapter() {
            @Override
            public int getItemViewType(int position) {
                return mAdapter.getItemViewType(position);
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // View type 1 is an item row; any other type gets the header layout.
                int layout = viewType == 1 ? R.layout.item_shoppingcar_merchtype_layout : R.layout.item_shoppingcar_header_layout;
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                // Binding calls the list adapter's getView with the holder's view as convertView
                // and ignores the return value, so this works only while getView fills the view it
                // is given.
                mAdapter.getView(position, holder.itemView, recyclerView);
            }

            @Override
            public int getItemCount() {
                return mAdapter.getCount();
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(mRecyclerAdapter);

        // Pull-to-refresh only; the cart is fetched in one piece, with no paging.
        pullToRefresh.setEnableLoadmore(false);
        pullToRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                load();
            }
        });
        mLoadingView.setActionOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retries only when the action shows the refresh text.
                if (TextUtils.equals(mLoadingView.getActionText(), getString(R.string.common_refresh_btn_text))) {
                    mLoadingView.prepareLoading().show();
                    load();
                }
            }
        });
        // First fetch, with the full-area loading view shown until the response.
        mLoadingView.prepareLoading().show();
        load();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // 切回购物车 tab 时刷新
        if (!hidden && mAdapter != null) {
            // mAdapter is null until initData, so a show before the view exists sends no request.
            load();
        }
    }

    /**
     * MODE_MANAGER：正常浏览，底部为结算；MODE_COMPLETE：管理中，底部为删除。
     */
    public void setShoppingCarSubmitMode(int mode) {
        mMode = mode;
        mHeadView.setRightBtnText(mode == ShoppingCarActivity.MODE_MANAGER ? R.string.shoppingcar_mode_manager : R.string.shoppingcar_mode_complete);
        // Footer text and total visibility depend on the mode.
        refreshTotal();
    }

    /**
     * Fetches the cart and replaces the screen's list on success.
     */
    private void load() {
        RequestHandler.shoppingcartShow(ShoppingCarUtils.buiderShoppingCarShowEntity(0), new HttpTaskListener<ReseShoppingShowEntity>(ReseShoppingShowEntity.class) {
            @Override
            public void onResponse(ReseShoppingShowEntity entity, ResponseStatus status) {
                // The reply may come after the fragment leaves its activity; then nothing is
                // touched.
                if (!isAdded()) {
                    return;
                }
                // Ends the pull indicator whatever the result.
                pullToRefresh.finishRefreshing();
                // Success needs transport success, the COMPLETE code and non-null data.
                if (ResponseStatus.isSucceed(status) && entity.code == Constants.COMPLETE && entity.data != null) {
                    mList = ShoppingCartOrderEntity.builder(entity.data);
                    mAdapter.update(mList);
                    mRecyclerAdapter.notifyDataSetChanged();
                    refreshTotal();
                    // 底部导航的购物车角标
                    ShoppingCarEngine.getInstante().getShoppingCarCount();
                    // An empty cart shows the empty prompt; refreshTotal has already hidden the
                    // footer.
                    if (mList.isEmpty()) {
                        mLoadingView.prepareEmptyPrompt().show();
                    } else {
                        mLoadingView.hide();
                    }
                } else if (mList.isEmpty()) {
                    mLoadingView.prepareIOErrPrompt().show();
                } else {
                    ToastUtils.showToast(entity.msg);
                }
            }
        }, this);
    }

    /**
     * 规格行。onlyValid 只取有效商品，onlySelected 只取勾选的。
     */
    private List<ShoppingCartOrderEntity.Merchtype> merchtypes(boolean onlyValid, boolean onlySelected) {
        List<ShoppingCartOrderEntity.Merchtype> list = new ArrayList<>();
        for (ShoppingCartOrderEntity.ShoppingCarMerchEntity entity : mList) {
            if (entity instanceof ShoppingCartOrderEntity.Merchtype) {
                ShoppingCartOrderEntity.Merchtype merchtype = (ShoppingCartOrderEntity.Merchtype) entity;
                // itemtype 3 marks an invalid row, as onClearInvalid also uses. The filters
                // combine: with both true only valid, selected rows remain; with both false every
                // Merchtype row does. Rows of other types are never included.
                if ((onlyValid && merchtype.itemtype == 3) || (onlySelected && !BusinessUtils.isShoppingCarSelected(merchtype.selected))) {
                    continue;
                }
                list.add(merchtype);
            }
        }
        return list;
    }

    /**
     * Merchandise-type ids of the selected rows, limited to valid ones when asked.
     */
    private List<String> selectedMerchtypes(boolean onlyValid) {
        List<String> ids = new ArrayList<>();
        for (ShoppingCartOrderEntity.Merchtype merchtype : merchtypes(onlyValid, true)) {
            ids.add(merchtype.merchtypeid);
        }
        return ids;
    }

    /**
     * 底部合计：勾选的有效商品 单价 × 数量 之和。
     */
    private void refreshTotal() {
        String total = "0.00";
        int count = 0;
        List<ShoppingCartOrderEntity.Merchtype> selected = merchtypes(true, true);
        for (ShoppingCartOrderEntity.Merchtype merchtype : selected) {
            // Example: rows at 12.50 × 2 and 3.00 × 1 total 28, and count reaches 3 items.
            total = BigDecimalUtils.add(total, BigDecimalUtils.muls(merchtype.price, String.valueOf(merchtype.num)));
            count += merchtype.num;
        }
        // Select-all lights only when at least one valid row exists and all valid rows are
        // selected; an empty cart shows it off.
        boolean allSelected = !selected.isEmpty() && selected.size() == merchtypes(true, false).size();
        ivSelectAll.setImageResource(allSelected ? R.drawable.vip_agree_s : R.drawable.vip_agree_n);
        tvTotal.setText("合计：" + YHDXUtils.getFormatResString(R.string.price_unit, total));
        // In managing mode the total is hidden but keeps its space, and the button reads delete.
        tvTotal.setVisibility(mMode == ShoppingCarActivity.MODE_MANAGER ? View.VISIBLE : View.INVISIBLE);
        tvSubmit.setText(mMode == ShoppingCarActivity.MODE_MANAGER ? "结算(" + count + ")" : "删除");
        // The whole footer disappears when the list is empty.
        mShoppingCarSubmitView.setVisibility(mList.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onSelect(final ShoppingCartOrderEntity.Merchtype merchtype) {
        // Sends the opposite state: "0" when the row is selected now, "1" otherwise.
        final String status = BusinessUtils.isShoppingCarSelected(merchtype.selected) ? "0" : "1";
        List<ShoppingCartOrderEntity.Merchtype> list = new ArrayList<>();
        list.add(merchtype);
        select(list, status);
    }

    private void selectAll() {
        List<ShoppingCartOrderEntity.Merchtype> valid = merchtypes(true, false);
        // No valid rows, no request.
        if (valid.isEmpty()) {
            return;
        }
        // When every valid row is selected, all are cleared; otherwise all are selected. Example:
        // 3 valid rows with 2 selected sends "1" for all 3.
        select(valid, valid.size() == merchtypes(true, true).size() ? "0" : "1");
    }

    private void select(final List<ShoppingCartOrderEntity.Merchtype> list, final String status) {
        // Copied into a list of the base row type that builderIDs takes.
        List<ShoppingCartOrderEntity.ShoppingCarMerchEntity> items = new ArrayList<ShoppingCartOrderEntity.ShoppingCarMerchEntity>(list);
        RequestHandler.shoppingcartSelect(ShoppingCarUtils.buiderShoppingCarSKUSelect(ReqShoppingCartSelectEntity.builderIDs(items), status),
                new HttpTaskListener<ReseShoppingSelectEntity>(ReseShoppingSelectEntity.class) {
                    @Override
                    public void onResponse(ReseShoppingSelectEntity entity, ResponseStatus responseStatus) {
                        // Rows change only after the server confirms, and take the status that was
                        // sent.
                        if (ResponseStatus.isSucceed(responseStatus) && entity.code == Constants.COMPLETE) {
                            for (ShoppingCartOrderEntity.Merchtype merchtype : list) {
                                merchtype.selected = status;
                            }
                            mRecyclerAdapter.notifyDataSetChanged();
                            refreshTotal();
                        } else {
                            ToastUtils.showToast(entity.msg);
                        }
                    }
                }, this);
    }

    @Override
    public void onCountChange(final ShoppingCartOrderEntity.Merchtype merchtype, final int count) {
        // A count of 0 or less removes the row instead of updating it.
        if (count <= 0) {
            List<String> ids = new ArrayList<>();
            ids.add(merchtype.merchtypeid);
            remove(ids);
            return;
        }
        RequestHandler.shoppingcartUpdate(ShoppingCarUtils.buiderShoppingCarUpdate(merchtype.merchtypeid, count),
                new HttpTaskListener<ReseShoppingUpdateEntity>(ReseShoppingUpdateEntity.class) {
                    @Override
                    public void onResponse(ReseShoppingUpdateEntity entity, ResponseStatus status) {
                        if (ResponseStatus.isSucceed(status) && entity.code == Constants.COMPLETE) {
                            // The new count is kept only on success; the redraw below runs either
                            // way, so on failure the row shows its old count again.
                            merchtype.num = count;
                            // Updates the cart badge count.
                            ShoppingCarEngine.getInstante().getShoppingCarCount();
                        } else {
                            ToastUtils.showToast(entity.msg);
                        }
                        mRecyclerAdapter.notifyDataSetChanged();
                        refreshTotal();
                    }
                }, this);
    }

    @Override
    public void onClearInvalid() {
        List<String> ids = new ArrayList<>();
        for (ShoppingCartOrderEntity.Merchtype merchtype : merchtypes(false, false)) {
            // Only invalid rows, itemtype 3, whether selected or not.
            if (merchtype.itemtype == 3) {
                ids.add(merchtype.merchtypeid);
            }
        }
        remove(ids);
    }

    private void remove(List<String> ids) {
        // No ids, no request: the user is asked to choose goods.
        if (ids.isEmpty()) {
            ToastUtils.showToast("请选择商品");
            return;
        }
        RequestHandler.shoppingcartRemove(ShoppingCarUtils.buiderShoppingCarRemove(ids), new HttpTaskListener<ReseShoppingRemoveEntity>(ReseShoppingRemoveEntity.class) {
            @Override
            public void onResponse(ReseShoppingRemoveEntity entity, ResponseStatus status) {
                if (ResponseStatus.isSucceed(status) && entity.code == Constants.COMPLETE) {
                    // Reloads rather than removing locally, which also refreshes totals, badge and
                    // empty state.
                    load();
                } else {
                    ToastUtils.showToast(entity.msg);
                }
            }
        }, this);
    }

    /**
     * 结算：向后台校验勾选的商品，回复（金额以分返回，含收货地址和按标签分组的商品合计）即购物车下单页的订单。
     */
    private void checkout() {
        // Needs at least one selected valid row.
        if (merchtypes(true, true).isEmpty()) {
            ToastUtils.showToast("请选择商品");
            return;
        }
        getLoadingDialog().show();
        // The check request is built without passing any row ids.
        RequestHandler.shoppingcartCheckSubmit(ShoppingCarUtils.buiderShoppingCarCheck(), new HttpTaskListener<ReseShoppingCheckSubmitEntity>(ReseShoppingCheckSubmitEntity.class) {
            @Override
            public void onResponse(ReseShoppingCheckSubmitEntity entity, ResponseStatus status) {
                // The dialog closes on every reply.
                getLoadingDialog().hide();
                if (ResponseStatus.isSucceed(status) && entity.code == Constants.COMPLETE) {
                    gotoOrder(entity.data);
                } else {
                    ToastUtils.showToast(entity.msg);
                }
            }
        }, this);
    }

    private void gotoOrder(ShoppingCartOrderEntity order) {
        ShoppingCarSelectEntity select = new ShoppingCarSelectEntity();
        // The summary lists the selected valid rows and adds up their counts. Example: 5 rows with
        // 4 valid gives validNum 4 and invalidNum 1.
        for (ShoppingCartOrderEntity.Merchtype merchtype : merchtypes(true, true)) {
            select.merchtypeids.add(merchtype);
            select.checkedNum += merchtype.num;
        }
        // The total comes from the server's reply, not from refreshTotal.
        select.total = order.total_price;
        select.validNum = merchtypes(true, false).size();
        select.invalidNum = merchtypes(false, false).size() - select.validNum;
        select.checkOrderEntity = order;
        OrderActivity.gotoActivity(getActivity(), 3, select);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // All requests here passed this fragment as their tag and are cancelled by it before the
        // views are unbound.
        RequestHandler.cancalTag(this);
        bind.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventHub.deactivate(this);
    }
}
