/*
 * Drives the evaluation screen's network work and reports each result back through the view
 * contract. Share settings, evaluation details and order share data come from RequestHandler
 * calls, each tagged with the view so detach can cancel them. Submitting starts in commitInfo,
 * which stores the form fields and starts an upload for each image that has no address yet.
 * commitInfoReq runs only once every path in fileList has an address in mUploaded. The form fields
 * and mUploaded are shared by commitInfo, the upload callbacks and commitInfoReq, while video
 * uploads run on their own and only leave an address in mVideoUrl for the next commit.
 */
package com.pritefen.ui.evaluate;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlProgressListener;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.pritefen.common.qcloud.YHDXQCloudUtils;
import com.pritefen.engine.LoginEngine;
import com.pritefen.enviroment.Constants;
import com.pritefen.protocol.HttpTaskListener;
import com.pritefen.protocol.RequestHandler;
import com.pritefen.protocol.ResponseStatus;
import com.pritefen.protocol.entity.ReqShareOrderEvaluateSettingEntity;
import com.pritefen.protocol.entity.reqeust.ReqEvaluateEntity;
import com.pritefen.protocol.entity.reqeust.ReqEvaluateInfoEntity;
import com.pritefen.protocol.entity.reqeust.ReqOrderShareEntity;
import com.pritefen.protocol.entity.resp.ReseShareorderEvaluationSettingEntity;
import com.pritefen.protocol.entity.resp.RespCommitEvaluateInfoEntity;
import com.pritefen.protocol.entity.resp.RespEvaluateDetailEntity;
import com.pritefen.protocol.entity.resp.RespOderShareEntity;
import com.pritefen.utils.BusinessUtils;
import com.pritefen.utils.StringUtils;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * 评价、晒单页面的 Presenter。评价图片先逐张上传到云存储，全部成功后再提交评价；视频单独上传，
 * 上传进度回调给页面。云存储回调都转到主线程处理。
 */
public class EvaluatePresenter implements EvaluateContract.Presenter {
    /**
     * Receives every result, and is also the tag passed to each RequestHandler call, which is what
     * lets detach cancel them together.
     */
    private EvaluateContract.View mView;
    /**
     * Bound to the main looper; the upload callbacks touch mUploaded, mVideoUrl and
     * mVideoUploadSeq only inside runnables posted here.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    //本地路径 -> 上传后的地址
    private LinkedHashMap<String, String> mUploaded = new LinkedHashMap<>();
    /**
     * Empty means no video is submitted; it is set only by a successful upload whose sequence is
     * still current, and it is reset by uploadVideo and clearVideo.
     */
    private String mVideoUrl = "";
    //当前视频上传的序号，删除或重新选择视频后旧的上传结果不再生效
    private int mVideoUploadSeq;
    /**
     * These form fields are copied in by commitInfo because commitInfoReq runs later, often from
     * an upload callback, and reads them there.
     */
    private String orderId;
    private String description;
    private List<String> fileList;
    private String merchandiseId;
    private String grade;
    private String expressId;
    private int duration;

    /**
     * The presenter registers itself with the view as soon as it is built.
     */
    public EvaluatePresenter(EvaluateContract.View view) {
        this.mView = view;
        this.mView.setPresenter(this);
    }

    @Override
    public void start() {
    }

    @Override
    public void detach() {
        // Cancels the requests tagged with this view, so their responses no longer reach it.
        RequestHandler.cancalTag(mView);
    }

    @Override
    public void shareorderEvaluationSetting(ReqShareOrderEvaluateSettingEntity entity) {
        RequestHandler.shareOrderEvaluationSetting(entity, new HttpTaskListener<ReseShareorderEvaluationSettingEntity>(ReseShareorderEvaluationSettingEntity.class) {
            @Override
            public void onResponse(ReseShareorderEvaluationSettingEntity info, ResponseStatus status) {
                // 失败时回传 null，页面据此隐藏晒单入口
                if (ResponseStatus.isSucceed(status) && info.code == Constants.COMPLETE) {
                    mView.completeShareorderEvaluationSetting(info);
                } else {
                    mView.completeShareorderEvaluationSetting(null);
                }
            }
        }, mView);
    }

    @Override
    public void getEvaluateInfo(String merchandiseId, String orderId, String shareOrderId) {
        // The request entity takes orderId, shareOrderId, merchandiseId in that order, which
        // differs from this method's parameter order.
        RequestHandler.evaluateDetail(new ReqEvaluateInfoEntity(orderId, shareOrderId, merchandiseId), new HttpTaskListener<RespEvaluateDetailEntity>(RespEvaluateDetailEntity.class) {
            @Override
            public void onResponse(RespEvaluateDetailEntity info, ResponseStatus status) {
                if (ResponseStatus.isSucceed(status) && info.code == Constants.COMPLETE) {
                    mView.completeEvaluateInfo(info);
                } else {
                    mView.showMessage(info.msg);
                    mView.showErrorView();
                }
            }
        }, mView);
    }

    @Override
    public void orderShare(ReqOrderShareEntity entity) {
        // A successful response also needs non-null data to count as success.
        RequestHandler.orderShare(entity, new HttpTaskListener<RespOderShareEntity>(RespOderShareEntity.class) {
            @Override
            public void onResponse(RespOderShareEntity info, ResponseStatus status) {
                // 失败时回传 null，页面显示错误提示
                if (ResponseStatus.isSucceed(status) && info.code == Constants.COMPLETE && info.data != null) {
                    mView.completeOrderShare(info);
                } else {
                    mView.completeOrderShare(null);
                }
            }
        }, mView);
    }

    /**
     * 提交评价。参数顺序同评价页的调用：订单、评价内容、图片本地路径、商品、星级、物流单、视频时长。
     */
    @Override
    public void commitInfo(String orderId, String description, List<String> fileList, String merchandiseId, String grade, String expressId, int duration) {
        this.orderId = orderId;
        this.description = description;
        this.fileList = fileList;
        this.merchandiseId = merchandiseId;
        this.grade = grade;
        this.expressId = expressId;
        this.duration = duration;
        // allUploaded stays true only if every path already has a non-empty address. For example,
        // a retry after two of three images uploaded starts only the third, and the commit then
        // comes from that upload's success callback.
        mView.showLoadingView();
        boolean allUploaded = true;
        for (String path : fileList) {
            // 已上传的图片跳过
            if (TextUtils.isEmpty(mUploaded.get(path))) {
                allUploaded = false;
                uploadImage(path);
            }
        }
        // With an empty fileList, or with every image uploaded by an earlier attempt, the
        // evaluation is submitted at once.
        if (allUploaded) {
            commitInfoReq();
        }
    }

    private void uploadImage(final String filePath) {
        // The cloud path joins the order, product, current user id and the file's last name. The
        // stored address is qCloudHost plus this path, not the result's accessUrl.
        final String cosPath = YHDXQCloudUtils.builderEvaluateImagePath(orderId, merchandiseId,
                String.valueOf(LoginEngine.getUser().userid), StringUtils.getLastName(filePath));
        YHDXQCloudUtils.uploadEvaluateImage(cosPath, filePath, new CosXmlProgressListener() {
            @Override
            public void onProgress(long complete, long target) {
            }
        }, new CosXmlResultListener() {
            @Override
            public void onSuccess(CosXmlRequest request, final CosXmlResult result) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (YHDXQCloudUtils.upLoadSuccess(result.httpCode, result.accessUrl)) {
                            // The map is keyed by local path so that commitInfo and commitInfoReq
                            // can look each image up.
                            mUploaded.put(filePath, Constants.qCloudHost + cosPath);
                            // 每张图片都已有地址时提交
                            if (mUploaded.keySet().containsAll(fileList)) {
                                commitInfoReq();
                            }
                        } else {
                            // A rejected upload hides the loading view and shows a toast;
                            // addresses already stored are kept for the next commitInfo.
                            mView.hideLoadingView();
                            BusinessUtils.optionFailToast("上传失败");
                        }
                    }
                });
            }

            @Override
            public void onFail(CosXmlRequest request, CosXmlClientException clientException, CosXmlServiceException serviceException) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // A client or service failure ends the same way as a rejected upload.
                        mView.hideLoadingView();
                        BusinessUtils.optionFailToast("上传失败");
                    }
                });
            }
        });
    }

    private void commitInfoReq() {
        // Addresses are joined with commas in fileList order; for example, paths [a, b] with
        // addresses A and B give "A,B".
        StringBuilder urls = new StringBuilder();
        for (String path : fileList) {
            if (urls.length() > 0) {
                urls.append(",");
            }
            urls.append(mUploaded.get(path));
        }
        // mVideoUrl is sent as it stands, which is empty when no current video upload has
        // succeeded.
        ReqEvaluateEntity entity = ReqEvaluateEntity.builderReqEvaluateEntity(orderId, description, urls.toString(),
                merchandiseId, grade, expressId, mVideoUrl, "", duration);
        RequestHandler.commitEvaluateInfo(entity, new HttpTaskListener<RespCommitEvaluateInfoEntity>(RespCommitEvaluateInfoEntity.class) {
            @Override
            public void onResponse(RespCommitEvaluateInfoEntity info, ResponseStatus status) {
                // The loading view is hidden whether the request succeeds or fails.
                mView.hideLoadingView();
                if (ResponseStatus.isSucceed(status) && info.code == Constants.COMPLETE) {
                    // Clearing after success means a later submit uploads its images again.
                    mUploaded.clear();
                    mView.completeCommitInfo(info);
                } else {
                    // mUploaded is kept here, so a retry skips the images that already have
                    // addresses.
                    mView.showMessage(info.msg);
                }
            }
        }, mView);
    }

    /**
     * 上传评价视频，进度以百分比回调给页面。
     */
    public void uploadVideo(String videoPath) {
        // Clearing the address first means a commit made during this upload carries no video, not
        // the previous one.
        mVideoUrl = "";
        // Each callback captures this sequence number to check later whether it still belongs to
        // the current upload.
        final int seq = ++mVideoUploadSeq;
        final String cosPath = YHDXQCloudUtils.builderVideoPath(String.valueOf(LoginEngine.getUser().userid), StringUtils.getLastName(videoPath));
        YHDXQCloudUtils.uploadVideo(cosPath, videoPath, new CosXmlProgressListener() {
            @Override
            public void onProgress(final long complete, final long target) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The check on target avoids dividing by zero; for example, 512000 of
                        // 2048000 bytes reports 25.
                        if (target > 0) {
                            mView.updateUpLoadVideoProgress((int) (complete * 100 / target));
                        }
                    }
                });
            }
        }, new CosXmlResultListener() {
            @Override
            public void onSuccess(CosXmlRequest request, final CosXmlResult result) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // A stale result is dropped. For example, upload A gets seq 1 and
                        // clearVideo raises the counter to 2, so A's late success sees 1 != 2 and
                        // returns.
                        if (seq != mVideoUploadSeq) {
                            return;
                        }
                        if (YHDXQCloudUtils.upLoadSuccess(result.httpCode, result.accessUrl)) {
                            // The address is built from the host and cosPath, the same way image
                            // addresses are.
                            mVideoUrl = Constants.qCloudHost + cosPath;
                            mView.completeUpLoadVideoProgress();
                        } else {
                            mView.upLoadVideoFailure();
                        }
                    }
                });
            }

            @Override
            public void onFail(CosXmlRequest request, CosXmlClientException clientException, CosXmlServiceException serviceException) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // A stale failure is dropped as well, so it cannot report an error for a
                        // video that was replaced or removed.
                        if (seq != mVideoUploadSeq) {
                            return;
                        }
                        mView.upLoadVideoFailure();
                    }
                });
            }
        });
    }

    /**
     * 删除了已选视频：提交时不再带视频地址。
     */
    public void clearVideo() {
        // Raising the counter makes any upload still running ignore its own result.
        mVideoUploadSeq++;
        mVideoUrl = "";
    }
}
