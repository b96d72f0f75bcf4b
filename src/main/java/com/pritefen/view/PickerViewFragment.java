/*
 * Builds a three-level province, city and district picker from RespPCDEntity data. newInstance
 * stores the data and posts MSG_LOAD_DATA. The handler starts a worker thread running initData,
 * which fills options1Items, cityItems and areaItems and posts MSG_LOAD_SUCCESS. The handler then
 * shows an OptionsPickerView. On selection, the chosen indices are turned back into names and ids
 * and passed to SelectDialogListener, so the name lists must stay in the same order as
 * mProvinceDatas and its cityList and distinctList.
 */
package com.pritefen.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.pritefen.protocol.entity.resp.RespPCDEntity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PickerViewFragment implements View.OnClickListener {

    private Context mContext;
    protected RespPCDEntity.Province[] mProvinceDatas;
    /**
     * Level-one names, one per province, in mProvinceDatas order.
     */
    private List<String> options1Items = new ArrayList<>();
    private ArrayList<String> provinceItem = new ArrayList<>();
    /**
     * cityItems.get(i) holds the city names of province i.
     */
    private ArrayList<ArrayList<String>> cityItems = new ArrayList<>();
    /**
     * areaItems.get(i).get(c) holds the district names of city c in province i.
     */
    private ArrayList<ArrayList<ArrayList<String>>> areaItems = new ArrayList<>();
    /**
     * The worker thread; at most one is created per instance.
     */
    private Thread thread;
    protected Map<String, RespPCDEntity.City[]> mCitisDatasMap = new LinkedHashMap<>();
    protected Map<String, RespPCDEntity.Distinct[]> mDistrictDatasMap = new LinkedHashMap<>();

    private static final int MSG_LOAD_DATA = 0x0001;
    private static final int MSG_LOAD_SUCCESS = 0x0002;
    private static final int MSG_LOAD_FAILED = 0x0003;

    SelectDialogListener mSelectDialogListener;

    /**
     * Static, so one flag is shared by every instance; it is set after a picker has been shown.
     */
    private static boolean isLoaded = false;

    /**
     * The no-argument Handler binds to the Looper of the thread that builds this object, so
     * instances must be created on a thread that has one.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOAD_DATA:
                    // Guards against starting a second loading thread if MSG_LOAD_DATA arrives
                    // again.
                    if (thread == null) {//如果已创建就不再重新创建子线程了
                        thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                initData();
                            }
                        });
                        thread.start();
                    }
                    break;
                case MSG_LOAD_SUCCESS:
                    // Runs on the handler's thread, not the worker, so the picker UI is built
                    // there.
                    showPickerView();
                    isLoaded = true;
                    break;
            }
        }
    };

    public PickerViewFragment() {
    }

    public static PickerViewFragment newInstance(Context context, RespPCDEntity.Province[] provinceDatas, Map<String, RespPCDEntity.City[]> citisDatasMap, Map<String, RespPCDEntity.Distinct[]> districtDatasMap,
                                                 String tag, SelectDialogListener mSelectDialogListener) {
        PickerViewFragment fragment = new PickerViewFragment();
        Bundle args = new Bundle();
        fragment.mContext = context;
        args.putCharSequence("tag", tag);
        fragment.mProvinceDatas = provinceDatas;
        fragment.mCitisDatasMap = citisDatasMap;
        fragment.mDistrictDatasMap = districtDatasMap;
        fragment.mSelectDialogListener = mSelectDialogListener;
        // Loading starts as soon as the instance exists, and the picker shows by itself when
        // loading finishes.
        fragment.mHandler.sendEmptyMessage(MSG_LOAD_DATA);
        return fragment;
    }


    @Override
    public void onClick(View view) {

    }

    private void showPickerView() {// 弹出选择器

        OptionsPickerView pvOptions = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String provinceName = "";
                String provinceId = "";
                // Example: with options1=2, option2=0 and options3=1, the names come from
                // mProvinceDatas[2], cityItems.get(2).get(0) and areaItems.get(2).get(0).get(1),
                // and the ids from mProvinceDatas[2], its cityList.get(0), and that city's
                // distinctList.get(1). A province with no cities yields "" for both the city name
                // and id.
                if (mProvinceDatas != null && mProvinceDatas.length > 0) {
                    provinceName = mProvinceDatas[options1].title;
                    provinceId = mProvinceDatas[options1].districtId;
                }
                String cityName = "";
                String cityId = "";
                if (cityItems != null && cityItems.size() > 0) {
                    cityName = cityItems != null && cityItems.size() > 0 && cityItems.get(options1).size() > 0 ? cityItems.get(options1).get(option2) : "";
                    cityId = cityItems.get(options1).size() > 0 ? mProvinceDatas[options1].cityList.get(option2).districtId : "";
                }
                String areaName = "";
                String areaId = "";
                if (cityItems != null && cityItems.size() > 0 && areaItems != null && areaItems.size() > 0) {
                    areaName = cityItems != null && cityItems.size() > 0 && areaItems.get(options1).size() > 0 && areaItems.get(options1).get(option2).size() > 0 ? areaItems.get(options1).get(option2).get(options3) : "";
                    areaId = areaItems.get(options1).size() > 0 && areaItems.get(options1).get(option2).size() > 0 ? mProvinceDatas[options1].cityList.get(option2).distinctList.get(options3).districtId : "";
                }
                String[] selectNames = {provinceName, cityName, areaName};
                String[] ids = {provinceId, cityId, areaId};
                if (mSelectDialogListener != null) {
                    // The tag is passed as an empty string, not the tag given to newInstance.
                    mSelectDialogListener.onDialogSelectClick("", selectNames, ids);
                }
            }
        }).setTitleText("城市选择")
                .setOutSideCancelable(false)
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(18)
                .build();

        // The three lists given here must line up by index so the picker's columns match.
        pvOptions.setPicker(options1Items, cityItems, areaItems);//三级选择器
        pvOptions.show();

    }

    private void initData() {
        // Runs on the worker thread. It fills lists that the handler reads only after
        // MSG_LOAD_SUCCESS.
        for (int i = 0; i < mProvinceDatas.length; i++) {// 遍历省份
            ArrayList<String> cityList = new ArrayList<>();// 该省的城市列表（第二级）
            ArrayList<ArrayList<String>> areaList = new ArrayList<>();// 该省的所有地区列表（第三极）
            options1Items.add(mProvinceDatas[i].title);
            for (int c = 0; c < mProvinceDatas[i].cityList.size(); c++) {// 遍历该省份的所有城市


                String cityName = mProvinceDatas[i].cityList.get(c).title;
                cityList.add(cityName);// 添加城市
                ArrayList<String> city_AreaList = new ArrayList<>();// 该城市的所有地区列表

                // Districts are looked up by city title, so every city title must be a key in
                // mDistrictDatasMap, and cities with the same title share one list.
                RespPCDEntity.Distinct[] distinct = mDistrictDatasMap.get(cityName);
                for (int i1 = 0; i1 < distinct.length; i1++) {
                    city_AreaList.add(distinct[i1].title);
                }
                areaList.add(city_AreaList);// 添加该省所有地区数据
            }
            cityItems.add(cityList);
            areaItems.add(areaList);
        }
        // Success is posted back through the handler so the picker is shown on that handler's
        // thread.
        mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);
    }

    /**
     * Names and ids arrive as three-element arrays in province, city, district order.
     */
    public interface SelectDialogListener {
        void onDialogSelectClick(CharSequence tag, String[] selectedNames, String[] selectedIds);
    }
}
