/*
 * Runs the after-sale application screen. It uploads each chosen local image to cloud storage and
 * keeps each image's hosted URL in a map keyed by local path. Once enough uploads have succeeded,
 * it joins the URLs with commas and submits the application using the form fields that commitInfo
 * stored. Upload callbacks are posted to a main-looper handler, so the map, the counter and the
 * view are only touched on the UI thread. It also fetches pay reasons, after-sale info and
 * compensation status, and sends non-success statuses and non-COMPLETE codes to showMessage.
 */
package com.pritefen.ui.aftersale;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlProgressListener;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.pritefen.common.logger.Logger;
import com.pritefen.common.qcloud.YHDXQCloudUtils;
import com.pritefen.enviroment.Constants;
import com.pritefen.protocol.HttpTaskListener;
import com.pritefen.protocol.RequestHandler;
import com.pritefen.protocol.ResponseStatus;
import com.pritefen.protocol.entity.reqeust.ReqAfterSaleApplyEntity;
import com.pritefen.protocol.entity.reqeust.ReqCompensateStatusEntity;
import com.pritefen.protocol.entity.reqeust.ReqPayReasonEntity;
import com.pritefen.protocol.entity.resp.RespAfterSaleInfoEntity;
import com.pritefen.protocol.entity.resp.RespCommitAfterSaleEntity;
import com.pritefen.protocol.entity.resp.RespPayReasonEntity;
import com.pritefen.utils.BusinessUtils;
import com.pritefen.utils.StringUtils;

import java.util.LinkedHashMap;
import java.util.List;

public class AfterSalePresenter_teng implements AfterSaleContract.Presenter {
    /**
     * Counts successful uploads since the last reset. It rises only in completeAlbumUpload, which
     * runs only after an upload succeeds.
     */
    private int mCompleteUploadSize = 0;
    private AfterSaleContract.View mAfterSaleView;
    private String TAG = AfterSalePresenter_teng.class.getSimpleName();
    /**
     * Maps local file path to hosted URL. Insertion order is kept, but getUpLoadUrl orders its
     * output by urlList instead.
     */
    private final LinkedHashMap<String, String> mUpyunEntitys;
    /**
     * Form fields saved by commitInfo and read later by commitInfoReq, once the asynchronous
     * uploads have finished.
     */
    private String suborderId;
    private String count;
    private String phone;
    private String reason;
    private String desc;
    private List<String> urlList;
    /**
     * Bound to the main looper so storage callbacks can hand results back to the UI thread.
     */
    private Handler handler;

    public AfterSalePresenter_teng(AfterSaleContract.View mAfterSaleView) {
        this.mAfterSaleView = mAfterSaleView;
        this.handler = new Handler(Looper.getMainLooper());
        // Hands this presenter back to the view, so the view can call into it as soon as
        // construction ends.
        this.mAfterSaleView.setPresenter(this);
        mUpyunEntitys = new LinkedHashMap<>();
    }

    @Override
    public void detach() {
        // Cancels in-flight requests tagged with the view. Every RequestHandler call here passes
        // mAfterSaleView as its last argument.
        RequestHandler.cancalTag(mAfterSaleView);
    }

    @Override
    public void commitInfo(String suborderId, String count, String phone, String reason, String desc, List<String> urlList) {
        this.suborderId = suborderId;
        this.count = count;
        this.phone = phone;
        this.reason = reason;
        this.desc = desc;
        this.urlList = urlList;
        // Clears the map and counter before uploading, so completion counting starts at zero for
        // this attempt.
        reset();
        //先上传图片
        uploadPictures(urlList);
    }

    public void reset() {
        mUpyunEntitys.clear();
        mCompleteUploadSize = 0;
    }

    /**
     * Starts one upload per path that has no stored URL. If the list is empty, nothing is uploaded
     * and no application is submitted. A duplicated path is uploaded once per occurrence, but the
     * map keeps a single entry for it.
     */
    private void uploadPictures(final List<String> mDataList) {
        for (String filePath : mDataList) {
            String url = mUpyunEntitys.get(filePath);
            // 已上传的图片跳过
            if (TextUtils.isEmpty(url)) {
                uploadImage(filePath);
            }
        }
    }

    private void uploadImage(final String filePath) {
        // The loading view is shown for each image. It is hidden only when an upload fails or when
        // the submit response arrives.
        mAfterSaleView.showLoadingView();

        // The same cosPath is reused in upLoadSuccess to build the hosted URL. It is built from
        // suborderId and the file's last name segment.
        final String cosPath = YHDXQCloudUtils.builderAfterSaleImagePath(suborderId, StringUtils.getLastName(filePath));
        YHDXQCloudUtils.uploadAfterSaleImage(cosPath, filePath, new CosXmlProgressListener() {
            @Override
            public void onProgress(long complete, long target) {
            }
        }, new CosXmlResultListener() {
            @Override
            public void onSuccess(CosXmlRequest request, final CosXmlResult result) {
                Logger.e(TAG, "filePath：：：" + filePath + "，，，accessUrl::" + result.accessUrl);
                // Storage callbacks may not arrive on the main thread, so the result is handed to
                // the handler before any state or view is touched.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        upLoadSuccess(cosPath, filePath, result);
                    }
                });
            }

            @Override
            public void onFail(CosXmlRequest request, CosXmlClientException clientException, CosXmlServiceException serviceException) {
                Logger.e(TAG, "filePath：：：" + filePath + "，，，clientException::" + clientException + "，，，serviceException::" + serviceException);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        mAfterSaleView.hideLoadingView();
                        // A failed upload does not raise the counter, so this attempt stops here
                        // and no submit is made.
                        BusinessUtils.optionFailToast("上传失败");
                    }
                });
            }
        });
    }

    private void upLoadSuccess(String cosPath, String filePath, CosXmlResult result) {
        int httpCode = result.httpCode;
        String accessUrl = result.accessUrl;

        // The stored URL is the configured host plus cosPath, not result.accessUrl. accessUrl is
        // only logged and passed to the success check.
        final String qCloudUrl = Constants.qCloudHost + cosPath;
        Logger.e(TAG, "accessUrl::" + accessUrl);
        if (YHDXQCloudUtils.upLoadSuccess(httpCode, accessUrl)) {
            mUpyunEntitys.put(filePath, qCloudUrl);
            completeAlbumUpload();
        } else {
            mAfterSaleView.hideLoadingView();
            BusinessUtils.optionFailToast("上传失败");
        }
    }

    private void completeAlbumUpload() {
        mCompleteUploadSize++;
        int datasize = urlList.size();
        // Submits when either the counter or the map size reaches the list size. For example, with
        // three images the third success makes the counter 3, 3 >= 3 holds, and the submit is
        // sent. With the list [a, a], both successes push the counter to 2 while the map size
        // stays 1.
        if ((mCompleteUploadSize >= datasize || mUpyunEntitys.size() >= datasize)) {
            if (mUpyunEntitys != null && mUpyunEntitys.size() > 0) {
                String url = getUpLoadUrl();
                commitInfoReq(url);
            }
        }
    }


    /**
     * Sends the form fields and the joined image URLs. The response resets upload state and hides
     * the loading view. A success status with code COMPLETE goes to completeCommitInfo; anything
     * else goes to showMessage.
     */
    private void commitInfoReq(String imageUrls) {
        ReqAfterSaleApplyEntity reqAfterSaleApplyEntity = new ReqAfterSaleApplyEntity(suborderId, count, phone, reason, desc, imageUrls);
        RequestHandler.commitAfterSaleInfo(reqAfterSaleApplyEntity, new HttpTaskListener<RespCommitAfterSaleEntity>(RespCommitAfterSaleEntity.class) {
            @Override
            public void onResponse(RespCommitAfterSaleEntity responseInfo, ResponseStatus responseStatus) {
                reset();
                mAfterSaleView.hideLoadingView();
                if (ResponseStatus.isSucceed(responseStatus)) {
                    if (responseInfo.code == Constants.COMPLETE) {
                        mAfterSaleView.completeCommitInfo(responseInfo);
                    } else {
                        mAfterSaleView.showMessage(responseInfo.msg);
                    }
                } else {
                    mAfterSaleView.showMessage(responseInfo.msg);
                }

            }
        }, mAfterSaleView);
    }


    /**
     * Joins the URLs in urlList order with commas, then drops the trailing comma. For example,
     * paths [a, b] mapped to h1 and h2 give "h1,h2," and then "h1,h2".
     */
    private String getUpLoadUrl() {
        StringBuilder completeFileUrls = new StringBuilder();
        String imageUrls;
        for (String url : urlList) {
            completeFileUrls.append(mUpyunEntitys.get(url));
            completeFileUrls.append(",");//用逗号分割
        }
        imageUrls = completeFileUrls.toString();
        int i = imageUrls.length() - 1;
        imageUrls = imageUrls.substring(0, i);
        return imageUrls;
    }

    @Override
    public void getPayReason() {
        mAfterSaleView.showLoadingView();
        ReqPayReasonEntity reqPayReasonEntity = new ReqPayReasonEntity();
        RequestHandler.getPayReason(reqPayReasonEntity, new HttpTaskListener<RespPayReasonEntity>(RespPayReasonEntity.class) {
            @Override
            public void onResponse(RespPayReasonEntity responseInfo, ResponseStatus responseStatus) {
                if (ResponseStatus.isSucceed(responseStatus)) {
                    if (responseInfo.code == Constants.COMPLETE) {
                        mAfterSaleView.hideLoadingView();
                        mAfterSaleView.completePayReason(responseInfo);
                    } else {
                        mAfterSaleView.showErrorView();
                        mAfterSaleView.showMessage(responseInfo.msg);
                    }
                } else {
                    mAfterSaleView.showMessage(responseInfo.msg);
                    mAfterSaleView.showErrorView();
                }

            }

        }, mAfterSaleView);
    }

    @Override
    public void getAfterSaleInfo(String suborderId) {
        mAfterSaleView.showLoadingView();
        // Reuses the pay-reason request entity, built here with the suborder id.
        ReqPayReasonEntity reqSubOrderIdEntity = new ReqPayReasonEntity(suborderId);
        RequestHandler.getAfterSaleInfo(reqSubOrderIdEntity, new HttpTaskListener<RespAfterSaleInfoEntity>(RespAfterSaleInfoEntity.class) {
            @Override
            public void onResponse(RespAfterSaleInfoEntity responseInfo, ResponseStatus responseStatus) {
                if (ResponseStatus.isSucceed(responseStatus)) {
                    if (responseInfo.code == Constants.COMPLETE) {
                        mAfterSaleView.hideLoadingView();
                        mAfterSaleView.completeAfterSaleInfo(responseInfo);
                    } else {
                        mAfterSaleView.showErrorView();
                        mAfterSaleView.showMessage(responseInfo.msg);
                    }
                } else {
                    mAfterSaleView.showErrorView();
                    mAfterSaleView.showMessage(responseInfo.msg);
                }

            }
        }, mAfterSaleView);
    }

    @Override
    public void getCompensateStatus(String orderId, String suborderId) {
        ReqCompensateStatusEntity reqCompensateStatusEntity = new ReqCompensateStatusEntity(orderId, suborderId);
        RequestHandler.getCompensateStatus(reqCompensateStatusEntity, new HttpTaskListener<RespAfterSaleInfoEntity>(RespAfterSaleInfoEntity.class) {
            @Override
            public void onResponse(RespAfterSaleInfoEntity responseInfo, ResponseStatus responseStatus) {
                if (ResponseStatus.isSucceed(responseStatus)) {
                    if (responseInfo.code == Constants.COMPLETE) {
                        mAfterSaleView.completeCompensateStatus(responseInfo);
                    } else {
                        mAfterSaleView.showMessage(responseInfo.msg);
                    }
                } else {
                    mAfterSaleView.showMessage(responseInfo.msg);
                }
            }
        }, mAfterSaleView);
    }

    @Override
    public void start() {

    }
}
