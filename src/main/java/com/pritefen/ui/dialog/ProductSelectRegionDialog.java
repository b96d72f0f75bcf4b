/*
 * A bottom-sheet dialog for picking a province and then one of its cities from a
 * RespPCDEntity.Entity passed to dialogShow. A single list view and adapter serve both levels.
 * dataList holds the current level's items, and the radio group decides which level is shown.
 * Tapping a province stores it as curProvince, enables the city tab and checks it. That check
 * fires the change listener, which loads the province's cities. Tapping a city reports the
 * province and city names and ids to the listener and dismisses the dialog.
 */
package com.pritefen.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.pritefen.R;
import com.pritefen.protocol.entity.resp.RespPCDEntity;
import com.pritefen.ui.dialog.adapter.RegionAdapter;
import com.pritefen.utils.YHDXUtils;

import java.util.ArrayList;
import java.util.List;

public class ProductSelectRegionDialog extends Dialog {

    private Context context;
    private RegionAdapter regionAdapter;
    /**
     * Created in setContent on the first dialogShow, and reused after that. Both update methods
     * clear and refill it, so they rely on it existing.
     */
    private List<Object> dataList;
    private RespPCDEntity.Entity data;
    /**
     * The province last tapped in the list. The city tab and the city callback both depend on it.
     */
    private RespPCDEntity.Province curProvince;
    RadioButton rbProvince;
    RadioButton rbCity;
    RadioGroup radioGroup;
    ListView listView;
    ImageView ivClose;
    private OnDialogViewClickListener onDialogViewClickListener;

    public ProductSelectRegionDialog(Context context) {
        this(context, R.style.CustomDialogStyle);
    }

    public ProductSelectRegionDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_product_select_region);
        ButterKnife.bind(this);
        initView();
        initListeners();
    }

    private void initListeners() {
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The city tab returns early when no province has been chosen. Once the cities are
                // shown, the city tab is disabled, and only tapping another province enables it
                // again.
                switch (checkedId) {
                    case R.id.rb_city:
                        if (curProvince == null) {
                            return;
                        }
                        rbCity.setEnabled(false);
                        List<RespPCDEntity.City> cityList = curProvince.cityList;
                        cityUpdate(cityList);
                        break;
                    case R.id.rb_province:
                        // Switching back to the province tab reloads the full province list from
                        // the data given to dialogShow.
                        provinceUpdate(data.provinceList);
                        break;
                }
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (regionAdapter == null) {
                    return;
                }
                // The list level is told apart by item type: a Province item moves down a level,
                // and a City item completes the choice.
                Object item = regionAdapter.getItem(position);
                if (item instanceof RespPCDEntity.Province) {
                    curProvince = (RespPCDEntity.Province) item;
                    rbCity.setEnabled(true);
                    // Checking rb_city here fires the radio group listener above, which calls
                    // cityUpdate with curProvince's cities.
                    radioGroup.check(R.id.rb_city);
                } else if (item instanceof RespPCDEntity.City) {
                    // A city can only be reported together with a province, so a city tap with no
                    // stored province is ignored.
                    if (curProvince == null) {
                        return;
                    }
                    String provinceName = curProvince.title;
                    String provinceId = curProvince.districtId;
                    String cityName = ((RespPCDEntity.City) item).title;
                    String cityId = ((RespPCDEntity.City) item).districtId;
                    if (onDialogViewClickListener != null) {
                        onDialogViewClickListener.onDialogViewClick(provinceName, provinceId, cityName, cityId);
                    }
                    dismiss();
                }
            }
        });
    }

    /**
     * Replaces the shared list with the given cities, or with nothing when the list is null, then
     * scrolls to the top.
     */
    private void cityUpdate(List<RespPCDEntity.City> cityList) {
        dataList.clear();
        if (cityList != null) {
            dataList.addAll(cityList);
        }
        regionAdapter.update(dataList);
        listView.setSelection(0);
    }

    private void initView() {
        // The adapter starts with no items and gets its content only through update from the two
        // update methods.
        regionAdapter = new RegionAdapter(context, null);
        listView.setAdapter(regionAdapter);
        listView.setDivider(null);
        listView.setDividerHeight(0);

    }

    public void dialogShow(RespPCDEntity.Entity data) {
        this.data = data;
        show();
        setDialogWindowAttr();
        setContent();
    }


    private void setDialogWindowAttr() {
        Window window = getWindow();
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams lp = window.getAttributes();
        // Pinned to the bottom edge at full width and 300 dp tall, with the dialogAnim window
        // animation.
        lp.gravity = Gravity.BOTTOM;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = YHDXUtils.dip2px(300.0F);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialogAnim);
        window.setAttributes(lp);

    }

    private void setContent() {
        // Each showing starts again at the province level with the city tab disabled. The province
        // list is then loaded directly below, so it is filled whether or not the check fired the
        // listener.
        radioGroup.check(R.id.rb_province);
        rbCity.setEnabled(false);
        List<RespPCDEntity.Province> provinceList = data.provinceList;
        if (dataList == null) {
            dataList = new ArrayList<>();
        }
        provinceUpdate(provinceList);
    }

    private void provinceUpdate(List<RespPCDEntity.Province> provinceList) {
        dataList.clear();
        if (provinceList != null) {
            dataList.addAll(provinceList);
        }
        regionAdapter.update(dataList);
        listView.setSelection(0);
    }

    /**
     * Receives the chosen province and city, names first and then ids, once per completed pick,
     * just before the dialog dismisses.
     */
    public interface OnDialogViewClickListener {
        void onDialogViewClick(String provinceName, String provinceId, String cityName, String cityId);
    }

    public void setOnDialogViewClickListener(OnDialogViewClickListener listener) {
        this.onDialogViewClickListener = listener;
    }
}
