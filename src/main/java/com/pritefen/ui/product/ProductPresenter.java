/*
 * Presenter for the product screen: it turns view requests into calls on RequestHandler and sends
 * each parsed response back to the view as data, a message or an error view. The share list and
 * the material list each keep their own page counter, which is advanced before the request and
 * rolled back on some failures. Share images are downloaded concurrently into a local folder, and
 * each result is counted through the synchronized addCompleteImageSize, which finishes the save
 * once every URL has reported. Group-buy edits are broadcast as an EditgrouponMsg. Every HTTP call
 * except the file downloads passes the view as a tag so that detach can cancel it.
 */
package com.pritefen.ui.product;

import com.pritefen.AppConfig;
import com.pritefen.R;
import com.pritefen.common.event.msg.EditgrouponMsg;
import com.pritefen.common.imageloader.ImageLoaderConfig;
import com.pritefen.common.logger.Logger;
import com.pritefen.engine.InformationStatisticsEngine;
import com.pritefen.engine.LoginEngine;
import com.pritefen.enviroment.Constants;
import com.pritefen.protocol.HttpTaskListener;
import com.pritefen.protocol.RequestHandler;
import com.pritefen.protocol.ResponseStatus;
import com.pritefen.protocol.entity.RespProductDetailEntity;
import com.pritefen.protocol.entity.reqeust.ReqCreategrouponEntity;
import com.pritefen.protocol.entity.reqeust.ReqEditgrouponEntity;
import com.pritefen.protocol.entity.reqeust.ReqGoldAmount;
import com.pritefen.protocol.entity.reqeust.ReqListPCDEntity;
import com.pritefen.protocol.entity.reqeust.ReqProductDetail;
import com.pritefen.protocol.entity.reqeust.ReqProductShareEntity;
import com.pritefen.protocol.entity.reqeust.ReqSellerStoryMaterialEntity;
import com.pritefen.protocol.entity.resp.RespCreategrouponEntity;
import com.pritefen.protocol.entity.resp.RespEditgrouponEntity;
import com.pritefen.protocol.entity.resp.RespPCDEntity;
import com.pritefen.protocol.entity.resp.RespProductDetailPageEntity;
import com.pritefen.protocol.entity.resp.RespProductShareEntity;
import com.pritefen.protocol.entity.resp.RespSellerStoryMaterialEntity;
import com.pritefen.utils.BusinessUtils;
import com.pritefen.utils.GalleryUtils;
import com.pritefen.utils.YHDXUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;
import java.util.List;

import okhttp3.Call;

public class ProductPresenter implements ProductContract.Presenter{
    private ProductContract.View mProductView;
    /**
     * Page number last requested for the share list; it is 0 until the first load and is set back
     * to 1 by a refresh.
     */
    private int mProductSharePageIndex = 0;
    /**
     * Value of data.total from the last successful share response, compared with the page index to
     * decide whether more pages exist.
     */
    private int mProductShareTotalPage = 0;
    /**
     * Holds the material page number being requested, not a total; loadProductMeaterial resets,
     * increments and rolls it back.
     */
    private int mProductMasterialTotalPage = 0;
    /**
     * Folder for saved share images, read once when the presenter is built; it is both the
     * download target and the place checked for existing files.
     */
    private String mDirectory = AppConfig.getInstant().getShareImagePath();
    /**
     * Number of URLs from the current saveShareImage call that have reported, successful or not;
     * reset at the start of each call.
     */
    private int mCompleteImageSize;
    private int mSavedImageSize;
    /**
     * Registers itself with the view right away, so the view can call back into this presenter as
     * soon as construction returns.
     */
    public ProductPresenter(ProductContract.View view){
        mProductView = view;
        mProductView.setPresenter(this);
    }

    @Override
    public void loadProductShare(final boolean isRefresh, String merchandiseid) {
        // A refresh restarts at page 1 and load-more asks for the next page, e.g. refresh gives 1,
        // then two load-mores give 2 and 3.
        if(isRefresh){
            mProductSharePageIndex = 1;
        }
        else{
            mProductSharePageIndex++;
        }
        ReqProductShareEntity entity = new ReqProductShareEntity(merchandiseid,mProductSharePageIndex);
        RequestHandler.shareorders(entity, new HttpTaskListener<RespProductShareEntity>(RespProductShareEntity.class) {
            @Override
            public void onResponse(RespProductShareEntity respObj, ResponseStatus responseStatus) {
                mProductView.hideLoadingView();
                if (ResponseStatus.isSucceed(responseStatus)) {
                    if (respObj != null && respObj.code == Constants.COMPLETE && respObj.data != null) {
                        // The server total is kept so the next comparison can tell whether the
                        // current page is the last one.
                        mProductShareTotalPage = respObj.data.total;
                        // With total 3, pages 1 and 2 report more pages and page 3 reports none;
                        // the first flag tells the view to replace rather than append.
                        mProductView.completeProductShare(mProductSharePageIndex==1,mProductSharePageIndex>=mProductShareTotalPage?false:true,respObj.data);
                    } else {
                        // Undoes the increment so a retried load-more asks for the same page
                        // again, e.g. a failed page 2 drops the index back to 1.
                        if(mProductSharePageIndex>0){
                            mProductSharePageIndex--;
                        }
                        mProductView.showErrorView();
                        mProductView.showMessage(respObj.msg);
                    }
                }
                else {
                    if(mProductSharePageIndex>0){
                        mProductSharePageIndex--;
                    }
                    mProductView.showErrorView();
                    mProductView.showMessage(respObj.msg);
                }
            }
        },mProductView);
    }

    @Override
    public void saveShareImage(List<String> imageUrls) {
        mCompleteImageSize = 0;
        mSavedImageSize = 0;
        mProductView.showLoadingView();
        // The number of URLs is the count of results addCompleteImageSize waits for before
        // finishing.
        final int limit = imageUrls.size();
        for(String url:imageUrls){
            try{
                // The file name is the hash of the URL as passed in, computed before it is
                // rewritten below, so a previously saved image is found under the same name.
                File file = new File(mDirectory,String.valueOf(url.hashCode())+".jpg");
                if(!file.exists()){
                    // The URL is rewritten only for the download request; the local file name
                    // stays based on the original URL.
                    url = ImageLoaderConfig.originalWatermarkUnification(url);
                    // This download carries no view tag, so detach does not cancel it, and its
                    // callbacks still reach the shared counter.
                    RequestHandler.donwloadFile(url, new FileCallBack(mDirectory, file.getName()) {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            addCompleteImageSize(false, limit);
                        }

                        @Override
                        public void onResponse(File response, int id) {
                            // The new file is added to the media store and the folder is rescanned
                            // so the image appears in the gallery.
                            GalleryUtils.insertMedia(mDirectory + "/" + response.getName(),response.getName());
                            GalleryUtils.refreshGallery(mDirectory);
                            addCompleteImageSize(true,limit);
                        }
                    });
                }
                else{
                    // An image already on disk counts as saved without downloading it again.
                    addCompleteImageSize(true, limit);
                }
            }
            catch (Exception e){
                Logger.exception(e);
            }
        }
    }

    @Override
    public void editgroupon(String grouponid, String name) {
        ReqEditgrouponEntity entitys=new ReqEditgrouponEntity(grouponid,name);
        RequestHandler.editgroupon(entitys,new HttpTaskListener<RespEditgrouponEntity>(RespEditgrouponEntity.class) {
            @Override
            public void onResponse(RespEditgrouponEntity respObj, ResponseStatus responseStatus) {
                if (ResponseStatus.isSucceed(responseStatus)) {
                    // The default message signals success, while EditgrouponMsg(false) signals
                    // failure, so listeners can react either way.
                    if (respObj.code== Constants.COMPLETE) {
                        EditgrouponMsg msg = new EditgrouponMsg();
                        msg.publish();
                    } else {
                        new EditgrouponMsg(false).publish();
                        mProductView.showMessage(respObj.msg);
                    }
                } else {
                    new EditgrouponMsg(false).publish();
                    mProductView.showMessage(respObj.msg);
                }
            }
        },mProductView);
    }

    @Override
    public void start() {

    }

    @Override
    public void loadProductMeaterial(final boolean isRefresh, String merchandiseid) {
        if(isRefresh){
            // As with the share list, refresh restarts at page 1 and load-more moves to the next
            // page before the request goes out.
            mProductMasterialTotalPage = 1;
        }
        else{
            mProductMasterialTotalPage++;
        }
        RequestHandler.userSellerStoryMaterial(new ReqSellerStoryMaterialEntity(merchandiseid, mProductMasterialTotalPage), new HttpTaskListener<RespSellerStoryMaterialEntity>(RespSellerStoryMaterialEntity.class) {
            @Override
            public void onResponse(RespSellerStoryMaterialEntity respObj, ResponseStatus responseStatus) {
                if(ResponseStatus.isSucceed(responseStatus)){
                    if(respObj!=null&&respObj.code==Constants.COMPLETE) {
                        if(respObj.data != null){
                            // More pages remain while the requested page is below data.total, e.g.
                            // page 2 of total 3 allows another load.
                            mProductView.completeLoadProductMaterial(isRefresh,mProductMasterialTotalPage<respObj.data.total,respObj.data);
                        }
                        else{
                            // A completed response without data ends paging with no items instead
                            // of showing an error.
                            mProductView.completeLoadProductMaterial(isRefresh,false,null);
                        }
                    }
                    else{
                        if(isRefresh) {
                            // On refresh, server code 210014 is passed to the view as a completed
                            // empty load, and the page counter is kept at 1.
                            if(respObj.code == 210014){
                                mProductView.completeLoadProductMaterial(isRefresh,false,null);
                            }
                            else{
                                // Other refresh failures undo the increment and show the error
                                // view, because no list is on screen yet.
                                mProductMasterialTotalPage--;
                                mProductView.showMessage(respObj.msg);
                                //没有数据显示空视图
                                mProductView.showErrorView();
                            }
                        }else {
                            // A load-more failure only shows the message; the list already shown
                            // stays, and the counter is not rolled back here.
                            mProductView.showMessage(respObj.msg);
                        }
                    }
                }
                else{
                    // A failed request status rolls back the page and shows the error view whether
                    // or not this was a refresh.
                    mProductMasterialTotalPage--;
                    mProductView.showMessage(respObj.msg);
                    //没有数据显示空视图
                    mProductView.showErrorView();
                }
            }
        },mProductView);
    }
    @Override
    public void loadDeliverRegion(String gpsagentid){
        ReqListPCDEntity entitys=new ReqListPCDEntity(gpsagentid);
        // The loading view is shown before the request and hidden on each response path below.
        mProductView.showLoadingView();
        RequestHandler.listPCD(entitys, new HttpTaskListener<RespPCDEntity>(RespPCDEntity.class) {
            @Override
            public void onResponse(RespPCDEntity respObj, ResponseStatus responseStatus) {
                if (ResponseStatus.isSucceed(responseStatus)) {
                    if (respObj.code == Constants.COMPLETE) {
                        mProductView.completeDeliverRegion(respObj);
                    } else {
                        mProductView.showMessage(respObj.msg);
                    }
                    mProductView.hideLoadingView();
                } else {
                    mProductView.showMessage(respObj.msg);
                    mProductView.hideLoadingView();
                }
            }
        },mProductView);
    }

    @Override
    public void loadProductDetailInfo(String merchandiseId) {
        ReqProductDetail requestBody = new ReqProductDetail(merchandiseId);
        RequestHandler.getProductDetail(requestBody, new HttpTaskListener<RespProductDetailEntity>(RespProductDetailEntity.class) {
            @Override
            public void onResponse(RespProductDetailEntity respObj, ResponseStatus responseStatus) {
                if (ResponseStatus.isSucceed(responseStatus)) {
                    // Detail data reaches the view only when both the status and the response code
                    // succeed and data is present; every other case shows the message and the
                    // error view.
                    if (respObj.code == Constants.COMPLETE) {
                        if (respObj.data != null) {
                            //数据回调
                            mProductView.completeloadProductDetailInfo(respObj);

                        } else {
                            //没有数据显示空视图
                            mProductView.showMessage(respObj.msg);
                            mProductView.showErrorView();
                        }
                    } else {
                        mProductView.showMessage(respObj.msg);
                        mProductView.showErrorView();
                    }
                } else {
                    mProductView.showMessage(respObj.msg);
                    mProductView.showErrorView();
                }
            }
        },mProductView);
    }
    @Override
    public void loadProductDetailUrl(final String id) {
        ReqGoldAmount reqGoldAmount= new ReqGoldAmount();
        // The product id is passed along with a new, unfilled ReqGoldAmount as the body.
        RequestHandler.productDetailPage(id,reqGoldAmount, new HttpTaskListener<RespProductDetailPageEntity>(RespProductDetailPageEntity.class) {
            @Override
            public void onResponse(RespProductDetailPageEntity respObj, ResponseStatus responseStatus) {
                // The branches match loadProductDetailInfo, except that success calls the view's
                // loadProductDetailUrl.
                if (ResponseStatus.isSucceed(responseStatus)) {
                    if (respObj.code == Constants.COMPLETE) {
                        if (respObj.data != null) {
                            //数据回调
                            mProductView.loadProductDetailUrl(respObj);

                        } else {
                            //没有数据显示空视图
                            mProductView.showMessage(respObj.msg);
                            mProductView.showErrorView();
                        }
                    } else {
                        mProductView.showMessage(respObj.msg);
                        mProductView.showErrorView();
                    }
                } else {
                    mProductView.showMessage(respObj.msg);
                    mProductView.showErrorView();
                }
            }
        },mProductView);
    }
    /**
     * This is synchronized so that concurrent download callbacks cannot lose an increment. Failed
     * downloads count toward the limit too, so completion fires once all URLs have reported.
     * Success and its tracking are shown only when at least one image was saved (isAdd).
     */
    public synchronized void addCompleteImageSize(boolean isAdd,int limit){
        mCompleteImageSize++;
        if(isAdd){
            mSavedImageSize++;
        }
        // With three URLs where one fails, the third report makes the complete count 3 and the
        // saved count 2, so success is shown; if all three fail, the saved count is 0 and only the
        // failure message is shown.
        if(mCompleteImageSize>=limit){
            mProductView.hideLoadingView();
            mProductView.completeSaveShareImage();
            if(mSavedImageSize==0){
                mProductView.showMessage(YHDXUtils.getResString(R.string.product_save_fail));
                return;
            }
            mProductView.showMessage(YHDXUtils.getResString(R.string.product_save_succeed));
            // Tracking is sent only when BusinessUtils.checkSelectIdentity returns true, with the
            // logged-in user's id as a string.
            if(BusinessUtils.checkSelectIdentity()) {
                InformationStatisticsEngine.getInstante().goodsDetailsTrack(YHDXUtils.getResString(R.string.track_goodsdetails_saveimage_click_name), String.valueOf(LoginEngine.getUser().userid));
            }
        }
    }

    @Override
    public void detach() {
        // Cancels the requests that were tagged with the view; the image downloads are untagged
        // and keep running.
        RequestHandler.cancalTag(mProductView);
    }

    public void creategroupon(String merchandisepic, String activitymode,final String merchandiseid) {
        mProductView.showLoadingView();
        ReqCreategrouponEntity reqCreategrouponEntity=new ReqCreategrouponEntity(activitymode,merchandiseid);
        RequestHandler.creategroupon(reqCreategrouponEntity, new HttpTaskListener<RespCreategrouponEntity>(RespCreategrouponEntity.class) {
            @Override
            public void onResponse(RespCreategrouponEntity respObj, ResponseStatus responseStatus) {
                // Loading is hidden before the result is checked, so it is cleared on every
                // response path.
                mProductView.hideLoadingView();
                if (ResponseStatus.isSucceed(responseStatus)) {
                    if (respObj.code==Constants.COMPLETE){
                        // The returned group-buy id and copy URL are passed to the view together
                        // with the merchandise id captured from the call.
                        if(respObj != null && respObj.data != null){
                            mProductView.completeCreategroupon(respObj.data.grouponid,merchandiseid,respObj.data.copyurl);
                        }else{
                            BusinessUtils.optionFailToast(respObj.msg);
                        }

                    }else{
                        // A non-complete code and a failed status both end in the same failure
                        // toast carrying the server message.
                        BusinessUtils.optionFailToast(respObj.msg);
                    }
                }else{
                    BusinessUtils.optionFailToast(respObj.msg);
                }

            }
        },mProductView);
    }

}
