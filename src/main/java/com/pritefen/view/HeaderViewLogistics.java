/*
 * Header for a logistics page that shows the shipped merchandise in a horizontal list, together
 * with the courier company, tracking number and delivery status of one order. The constructor
 * inflates header_logistics and lets ButterKnife fill the package-private view fields through
 * HeaderViewLogistics_ViewBinding. It then attaches the adapter. fillData must run after
 * construction and can be called again with new data.
 */
package com.pritefen.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pritefen.R;
import com.pritefen.protocol.entity.resp.LogisticsInfoEntity;
import com.pritefen.ui.logistics.adapter.HorizontalLogisticsAdapter;
import com.pritefen.utils.StringUtils;

import java.util.List;

public class HeaderViewLogistics extends LinearLayout {

    /**
     * Package-private so the generated binding can assign it; it is null until ButterKnife.bind
     * runs.
     */
    RecyclerView recyclerView;
    TextView tvCompany;
    TextView tvNum;
    TextView tvCompanyName;
    TextView tvLogisticsNum;
    TextView tvStatus;

    private HorizontalLogisticsAdapter horizontalLogisticsAdapter;

    public HeaderViewLogistics(Context context) {
        this(context, null);
    }

    public HeaderViewLogistics(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public HeaderViewLogistics(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView();

        initRecyclerView();
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.header_logistics, this);
        // ButterKnife.bind uses the generated binding class, which throws if a required view id is
        // missing from the layout.
        ButterKnife.bind(this, view);
    }

    private void initRecyclerView() {
        // Horizontal, non-reversed layout, so the merchandise scrolls sideways in list order.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);

        horizontalLogisticsAdapter = new HorizontalLogisticsAdapter();
        recyclerView.setAdapter(horizontalLogisticsAdapter);
    }

    /**
     * Requires a non-null entity with a non-null express bean, since both are dereferenced without
     * checks.
     */
    public void fillData(LogisticsInfoEntity logisticsInfoEntity) {

        List<LogisticsInfoEntity.MerchandiseListBean> merchandiseList = logisticsInfoEntity.merchandiseList;

        LogisticsInfoEntity.ExpressBean expressBean = logisticsInfoEntity.express;

        int expressStatus = logisticsInfoEntity.expressStatus;

        horizontalLogisticsAdapter.setDataList(merchandiseList);

        String company = expressBean.company;
        String expressNo = expressBean.expressNo;

        tvCompanyName.setText(StringUtils.getString(company));
        tvLogisticsNum.setText(StringUtils.getString(expressNo));

        //这里会出现配送完成的逻辑
        switch (expressStatus) {
            // Status codes 1 to 4 map to the unshipped, shipped, confirmed and signed texts. Any
            // other code leaves tvStatus showing whatever it held before.
            case 1:
                tvStatus.setText(getResources().getString(R.string.logistics_un_shipped));
                break;
            case 2:
                tvStatus.setText(getResources().getString(R.string.logistics_shipped));
                break;
            case 3:
                tvStatus.setText(getResources().getString(R.string.logistics_confirm));
                break;
            case 4:
                tvStatus.setText(getResources().getString(R.string.logistics_signed));
                break;
        }
    }
}
