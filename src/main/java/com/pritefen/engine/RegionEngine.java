package com.pritefen.engine;

import android.text.TextUtils;

import com.pritefen.common.event.msg.RegionMsg;
import com.pritefen.enviroment.Constants;
import com.pritefen.protocol.HttpTaskListener;
import com.pritefen.protocol.RequestHandler;
import com.pritefen.protocol.ResponseStatus;
import com.pritefen.protocol.entity.reqeust.ReqListPCDEntity;
import com.pritefen.protocol.entity.resp.RespPCDEntity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Provinces, cities and districts (LIST_PCD) for the region picker, published as a RegionMsg:
 * the provinces, the cities by province title and the districts by city title. A merchandise id
 * limits them to where it is delivered; "" asks for all. The answer for the last id is kept.
 */
public class RegionEngine {
    /**A region picked or found: name and district id.*/
    public static class Location {
        public String name;
        public String id;
    }

    private String mMerchandiseId;
    private RegionMsg mRegion;
    private volatile static RegionEngine mInstante;

    private RegionEngine() {
    }

    public static RegionEngine getInstante() {
        if (mInstante == null) {
            synchronized (RegionEngine.class) {
                if (mInstante == null) {
                    mInstante = new RegionEngine();
                }
            }
        }
        return mInstante;
    }

    /**
     * Publishes the regions; a failed request publishes a RegionMsg without provinces.
     */
    public void regionPull(final String merchandiseId) {
        if (mRegion != null && TextUtils.equals(merchandiseId, mMerchandiseId)) {
            new RegionMsg(mRegion.mProvinceDatas, mRegion.mCitisDatasMap, mRegion.mDistrictDatasMap).publish();
            return;
        }
        RequestHandler.listPCD(new ReqListPCDEntity(merchandiseId), new HttpTaskListener<RespPCDEntity>(RespPCDEntity.class) {
            @Override
            public void onResponse(RespPCDEntity result, ResponseStatus status) {
                if (!ResponseStatus.isSucceed(status) || result == null || result.code != Constants.COMPLETE
                        || result.data == null || result.data.provinceList == null) {
                    new RegionMsg(null, null, null).publish();
                    return;
                }
                List<RespPCDEntity.Province> provinces = result.data.provinceList;
                Map<String, RespPCDEntity.City[]> cities = new LinkedHashMap<>();
                Map<String, RespPCDEntity.Distinct[]> districts = new LinkedHashMap<>();
                for (RespPCDEntity.Province province : provinces) {
                    if (province.cityList == null) {
                        province.cityList = new ArrayList<>();
                    }
                    cities.put(province.title, province.cityList.toArray(new RespPCDEntity.City[0]));
                    for (RespPCDEntity.City city : province.cityList) {
                        if (city.distinctList == null) {
                            city.distinctList = new ArrayList<>();
                        }
                        districts.put(city.title, city.distinctList.toArray(new RespPCDEntity.Distinct[0]));
                    }
                }
                mMerchandiseId = merchandiseId;
                mRegion = new RegionMsg(provinces.toArray(new RespPCDEntity.Province[0]), cities, districts);
                mRegion.publish();
            }
        }, null);
    }
}
