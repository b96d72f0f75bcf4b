package com.pritefen.engine;

import android.text.TextUtils;

import com.pritefen.enviroment.Constants;
import com.pritefen.protocol.HttpTaskListener;
import com.pritefen.protocol.RequestHandler;
import com.pritefen.protocol.ResponseStatus;
import com.pritefen.protocol.entity.reqeust.ReqAddressCategoryEntity;
import com.pritefen.protocol.entity.resp.RespAddressCategoryEntity;
import com.pritefen.protocol.entity.resp.RespAddressListEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Singleton holding the address tags (家, 公司, 学校…) from ADDRESS_TAG.
 */
public class AddressCategoryEngine {
    /**
     * Never null; empty until pullAddress has succeeded. A new pull replaces the list object.
     */
    public List<RespAddressCategoryEntity.Categpry> categoryList = new ArrayList<>();
    private volatile static AddressCategoryEngine mInstante;

    private AddressCategoryEngine() {
    }

    public static AddressCategoryEngine getInstante() {
        if (mInstante == null) {
            synchronized (AddressCategoryEngine.class) {
                if (mInstante == null) {
                    mInstante = new AddressCategoryEngine();
                }
            }
        }
        return mInstante;
    }

    /**
     * 拉取地址标签. A failed pull keeps the earlier list.
     */
    public void pullAddress() {
        RequestHandler.categoryAddress(new ReqAddressCategoryEntity(),
                new HttpTaskListener<RespAddressCategoryEntity>(RespAddressCategoryEntity.class) {
                    @Override
                    public void onResponse(RespAddressCategoryEntity result, ResponseStatus status) {
                        if (ResponseStatus.isSucceed(status) && result != null && result.code == Constants.COMPLETE
                                && result.data != null && result.data.categoryList != null) {
                            categoryList = result.data.categoryList;
                        }
                    }
                }, null);
    }

    /**
     * Fills each address's typeName with the title of the tag whose categoryId equals its type.
     * Addresses whose type matches no tag keep their typeName.
     */
    public void builderTagName(List<RespAddressListEntity.AddressEntity> addresses) {
        if (addresses == null) {
            return;
        }
        for (RespAddressListEntity.AddressEntity address : addresses) {
            for (RespAddressCategoryEntity.Categpry categpry : categoryList) {
                if (TextUtils.equals(categpry.categoryId, address.type)) {
                    address.typeName = categpry.title;
                    break;
                }
            }
        }
    }
}
