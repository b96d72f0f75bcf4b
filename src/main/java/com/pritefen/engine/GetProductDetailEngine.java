/*
 * Looks up one product by id. When the server answers with complete data, it turns the reply into
 * a buy-now Product and opens OrderActivity with it. Nothing is cached, and every failure ends
 * silently.
 */
package com.pritefen.engine;

import com.pritefen.AppContext;
import com.pritefen.enviroment.Constants;
import com.pritefen.protocol.HttpTaskListener;
import com.pritefen.protocol.RequestHandler;
import com.pritefen.protocol.ResponseStatus;
import com.pritefen.protocol.entity.Product;
import com.pritefen.protocol.entity.reqeust.ReqProductDetails;
import com.pritefen.protocol.entity.resp.RespProductSpecifyType;
import com.pritefen.ui.order.OrderActivity;

/**
 * @description check the product real data
 */

public class GetProductDetailEngine {
    private volatile static GetProductDetailEngine mInstance;

    private GetProductDetailEngine() {
    }

    public static GetProductDetailEngine getInstance() {
        if (mInstance == null) {
            synchronized (GetProductDetailEngine.class) {
                if (mInstance == null) {
                    mInstance = new GetProductDetailEngine();
                }
            }
        }
        return mInstance;
    }

    public void getProductDetailById(String productId){
        ReqProductDetails entityWithSpcifyType = new ReqProductDetails(productId);
        RequestHandler.getProductDetailCacheSpcifyType(entityWithSpcifyType, new HttpTaskListener<RespProductSpecifyType>(RespProductSpecifyType.class) {
            @Override
            public void onResponse(RespProductSpecifyType entity, ResponseStatus status) {
                // A failed status returns with no toast or callback, so the caller gets no signal
                // that nothing opened.
                if(!ResponseStatus.isSucceed(status)){

                    return;
                }

                if(Constants.COMPLETE == entity.code && entity.data != null){

                    //need to get product detail
                    Product product = new Product().buildForBuyRightNow(entity);

                    if (product.intgMerchTypeList != null && !product.intgMerchTypeList.isEmpty()) {
                        // The first spec entry gets an editCount of 1 before the order screen
                        // opens; a null or empty list is left as built.
                        product.intgMerchTypeList.get(0).editCount = 1;

                    }

                    // The activity is started from the application context, not from an Activity.
                    OrderActivity.gotoActivity(AppContext.getApp() , 2 , product, "", 5 );
                }
            }
        } , null);
    }

}
