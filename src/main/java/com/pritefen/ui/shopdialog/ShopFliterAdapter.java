/*
 * Keeps one chosen tag per size group in mSelected and turns a full choice into a spec. Every
 * change goes through refresh, which redraws the rows, asks currentItem for the spec matching the
 * choice, and pushes that spec, or null, to the header and, when set, to the bottom callback along
 * with the choices and the spec list. initData must come before setIntgMerchanList, because the
 * defaults are matched against the groups already in getData().
 */
package com.pritefen.ui.shopdialog;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pritefen.R;
import com.pritefen.protocol.entity.resp.RespProductSpecifyType;
import com.pritefen.ui.shopdialog.bean.PressCurrentEntity;
import com.pritefen.ui.shopdialog.callback.UpdateShopItem;
import com.pritefen.ui.shopdialog.view.ShopMultItemHeaderView;
import com.pritefen.utils.ResourcesUtil;
import com.pritefen.view.flowlayout.FlowLayout;
import com.pritefen.view.flowlayout.TagAdapter;
import com.pritefen.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 多规格选择：每行一个尺码分组（classTitle + 标签），每组单选。各组都选定后按 merchTypeCondition
 * 找到对应规格，通知头部和底栏。
 */
public class ShopFliterAdapter extends BaseQuickAdapter<RespProductSpecifyType.SizeMapInfoBean, BaseViewHolder> {
    /**
     * Called in every refresh without a null check, so the constructor needs a real header.
     */
    private ShopMultItemHeaderView mHeader;
    private UpdateShopItem mBottom;
    /**
     * Never null after setIntgMerchanList: a null list is replaced with an empty one.
     */
    private List<RespProductSpecifyType.IntgMerchTypeListBean> mIntgList = new ArrayList<>();
    // classId -> 选中的标签
    private LinkedHashMap<String, PressCurrentEntity> mSelected = new LinkedHashMap<>();

    public ShopFliterAdapter(int layoutResId, List<RespProductSpecifyType.SizeMapInfoBean> data, ShopMultItemHeaderView header) {
        super(layoutResId, data);
        this.mHeader = header;
    }

    public void setDialogBottomCallBack(UpdateShopItem bottom) {
        this.mBottom = bottom;
    }

    public void initData(List<RespProductSpecifyType.SizeMapInfoBean> sizeMapInfo) {
        // Old choices are dropped before new groups arrive, so they cannot count toward the full
        // choice currentItem needs.
        mSelected.clear();
        setNewData(sizeMapInfo);
    }

    /**
     * 默认选中 isDefault 的规格（没有则第一个）对应的各组标签。
     */
    public void setIntgMerchanList(List<RespProductSpecifyType.IntgMerchTypeListBean> list) {
        mIntgList = list == null ? new ArrayList<RespProductSpecifyType.IntgMerchTypeListBean>() : list;
        RespProductSpecifyType.IntgMerchTypeListBean def = null;
        for (RespProductSpecifyType.IntgMerchTypeListBean bean : mIntgList) {
            // Takes the first spec, then any spec with isDefault 1, so when several are default
            // the last one wins. Example: A(0), B(1), C(1) ends with C.
            if (def == null || bean.isDefault == 1) {
                def = bean;
            }
        }
        // merchTypeCondition maps classId to itemId; in each group the tag with the default's
        // itemId is chosen, and groups with no such tag keep whatever choice they had.
        if (def != null && def.merchTypeCondition != null) {
            for (RespProductSpecifyType.SizeMapInfoBean size : getData()) {
                for (RespProductSpecifyType.SizeMapInfoBean.ItemListBean item : size.itemList) {
                    if (TextUtils.equals(item.itemId, def.merchTypeCondition.get(size.classId))) {
                        mSelected.put(size.classId, new PressCurrentEntity(size.classId, item.itemId, item.itemTitle));
                    }
                }
            }
        }
        refresh();
    }

    @Override
    protected void convert(BaseViewHolder helper, final RespProductSpecifyType.SizeMapInfoBean item, int position) {
        helper.setText(R.id.tvTitle, item.classTitle);
        TagFlowLayout flowLayout = helper.getView(R.id.selectFlowLayout);
        flowLayout.setAdapter(new TagAdapter<RespProductSpecifyType.SizeMapInfoBean.ItemListBean>(item.itemList) {
            @Override
            public View getView(FlowLayout parent, int index, RespProductSpecifyType.SizeMapInfoBean.ItemListBean tag) {
                // A fresh view is inflated per tag on every redraw; the chosen tag in this group
                // uses color_F23030, the others color_333333.
                TextView view = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_search_history, null);
                view.setText(tag.itemTitle);
                PressCurrentEntity selected = mSelected.get(item.classId);
                boolean isSelected = selected != null && TextUtils.equals(selected.itemId, tag.itemId);
                view.setTextColor(ResourcesUtil.getResourcesColor(isSelected ? R.color.color_F23030 : R.color.color_333333));
                return view;
            }
        });
        flowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, View tagView, int index, FlowLayout parent) {
                RespProductSpecifyType.SizeMapInfoBean.ItemListBean tag = item.itemList.get(index);
                PressCurrentEntity selected = mSelected.get(item.classId);
                // Tapping the chosen tag again clears the group; tapping another replaces it,
                // keeping one choice per group.
                if (selected != null && TextUtils.equals(selected.itemId, tag.itemId)) {
                    mSelected.remove(item.classId);
                } else {
                    mSelected.put(item.classId, new PressCurrentEntity(item.classId, tag.itemId, tag.itemTitle));
                }
                refresh();
                // Returning true marks the click as handled.
                return true;
            }
        });
    }

    /**
     * 各组都已选定时返回对应的规格，否则 null。
     */
    private RespProductSpecifyType.IntgMerchTypeListBean currentItem() {
        // Every group needs a choice: with groups colour and size and only colour chosen, size 1
        // does not equal 2 and the result is null.
        if (mSelected.size() != getData().size()) {
            return null;
        }
        for (RespProductSpecifyType.IntgMerchTypeListBean bean : mIntgList) {
            if (bean.merchTypeCondition == null) {
                continue;
            }
            boolean match = true;
            for (Map.Entry<String, PressCurrentEntity> entry : mSelected.entrySet()) {
                // A spec matches only when every chosen group's itemId equals its condition for
                // that classId; the first matching spec in list order is returned. Example:
                // choices colour c1 and size s2 match a spec whose condition holds those two
                // pairs.
                match &= TextUtils.equals(bean.merchTypeCondition.get(entry.getKey()), entry.getValue().itemId);
            }
            if (match) {
                return bean;
            }
        }
        return null;
    }

    private void refresh() {
        notifyDataSetChanged();
        RespProductSpecifyType.IntgMerchTypeListBean current = currentItem();
        // LinkedHashMap values come in first-insertion order; replacing a group's choice keeps its
        // place, while clearing and choosing again moves it to the end.
        List<PressCurrentEntity> selected = new ArrayList<>(mSelected.values());
        mHeader.updateItem(current);
        if (mBottom != null) {
            // The bottom gets the same spec, null while the choice is incomplete or matches none.
            mBottom.updateItem(current);
            mBottom.updateSelectedItem(selected, getData());
            mBottom.updateIntgList(mIntgList);
        }
    }
}
