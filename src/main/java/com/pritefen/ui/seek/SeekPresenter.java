/*
 * Paged loads ask for page 1 on refresh and for the page after the last loaded one otherwise, and
 * the page counter moves only on success. Publishing stores the request and the local paths it
 * needs; each upload result, handled on mHandler, records an address in mUploaded, and the post is
 * created once every needed path has one. mPublishPaths doubles as the pending flag: commitStory
 * and uploadFailed both set it to null, so a publish commits at most once and reports at most one
 * failure. uploadPictures and uploadVideo fill mUploaded ahead of time, letting createstory commit
 * at once when everything is already up.
 */
package com.pritefen.ui.seek;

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
import com.pritefen.protocol.entity.reqeust.ReqCarouselEntity;
import com.pritefen.protocol.entity.reqeust.ReqCreatestoryEntity;
import com.pritefen.protocol.entity.reqeust.ReqMerchlistEntity;
import com.pritefen.protocol.entity.reqeust.ReqSellerListsEntity;
import com.pritefen.protocol.entity.reqeust.ReqSellerMerchandiseEntity;
import com.pritefen.protocol.entity.reqeust.ReqSellerStoryEntity;
import com.pritefen.protocol.entity.resp.RespCarouselEntity;
import com.pritefen.protocol.entity.resp.RespCreatestoryEntity;
import com.pritefen.protocol.entity.resp.RespMerchlistEntity;
import com.pritefen.protocol.entity.resp.RespSellerListsEntity;
import com.pritefen.protocol.entity.resp.RespSellerMerchandiseEntity;
import com.pritefen.protocol.entity.resp.RespSellerStoryEntity;
import com.pritefen.ui.video.bean.Video;
import com.pritefen.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 寻味: the feed, its carousel and sellers, a seller's goods, the goods to link and publishing a
 * post. A failed load reaches the view as a null entity. Publishing first uploads the local
 * pictures (or the video and its cover) to the cloud, each once, and then creates the post with
 * their addresses. Upload results come back on the handler's thread.
 */
public class SeekPresenter implements SeekContract.Presenter {

    /**
     * Sent as storytype; commitStory reads it back to choose between filling the video addresses
     * and joining the image list.
     */
    private static final String STORY_TYPE_IMAGE = "1";
    private static final String STORY_TYPE_VIDEO = "2";

    private SeekContract.View mView;
    private Handler mHandler;
    /**
     * Last loaded page of the feed; mMerchandisePage does the same for a seller's goods, and both
     * start at 0.
     */
    private int mStoryPage;
    private int mMerchandisePage;
    /**
     * 本地路径 → 上传后的地址
     */
    private final Map<String, String> mUploaded = new ConcurrentHashMap<>();
    /**
     * Local paths the waiting publish needs, in order; null while no publish waits.
     */
    private List<String> mPublishPaths;
    /**
     * Counts every upload started and is never reset, so cloud keys differ even when the same file
     * goes up twice.
     */
    private int mUploadCount;
    /**
     * Built with local paths; commitStory swaps in the uploaded addresses before sending.
     */
    private ReqCreatestoryEntity mPublishEntity;

    /**
     * @param handler the thread upload results are handled on; null means the main thread
     */
    public SeekPresenter(SeekContract.View view, Handler handler) {
        mView = view;
        mHandler = handler != null ? handler : new Handler(Looper.getMainLooper());
        // The view holds this presenter as soon as it is constructed.
        mView.setPresenter(this);
    }

    @Override
    public void start() {
    }

    @Override
    public void detach() {
        // Every request below passes mView as its tag, and detach hands that same tag to
        // cancalTag.
        RequestHandler.cancalTag(mView);
    }

    @Override
    public void loadMerchandise(final boolean isRefresh, String sellerId) {
        // Refresh asks for page 1; a load-more after page 2 asks for page 3.
        final int page = isRefresh ? 1 : mMerchandisePage + 1;
        RequestHandler.merchandise(new ReqSellerMerchandiseEntity(sellerId, page), new HttpTaskListener<RespSellerMerchandiseEntity>(RespSellerMerchandiseEntity.class) {
            @Override
            public void onResponse(RespSellerMerchandiseEntity entity, ResponseStatus status) {
                if (ResponseStatus.isSucceed(status) && entity.code == Constants.COMPLETE && entity.data != null) {
                    mMerchandisePage = page;
                    // data.total is compared with the page number: page 2 of total 3 reports more,
                    // page 3 does not.
                    mView.completeMerchandise(isRefresh, page < entity.data.total, entity.data);
                } else {
                    // On failure the view gets null and the counter stays, so the next load-more
                    // asks for the same page again.
                    mView.completeMerchandise(isRefresh, false, null);
                }
            }
        }, mView);
    }

    @Override
    public void loadSellerLists(final boolean isRefresh) {
        RequestHandler.userSellerLists(new ReqSellerListsEntity(), new HttpTaskListener<RespSellerListsEntity>(RespSellerListsEntity.class) {
            @Override
            public void onResponse(RespSellerListsEntity entity, ResponseStatus status) {
                boolean ok = ResponseStatus.isSucceed(status) && entity.code == Constants.COMPLETE;
                mView.completeSellerLists(isRefresh, ok ? entity : null);
            }
        }, mView);
    }

    @Override
    public void loadmerchlist(final boolean isRefresh) {
        RequestHandler.merchlist(new ReqMerchlistEntity(), new HttpTaskListener<RespMerchlistEntity>(RespMerchlistEntity.class) {
            @Override
            public void onResponse(RespMerchlistEntity entity, ResponseStatus status) {
                boolean ok = ResponseStatus.isSucceed(status) && entity.code == Constants.COMPLETE;
                mView.completeMerchlist(isRefresh, ok ? entity : null);
            }
        }, mView);
    }

    /**
     * @param sellerId 帖子类型: "all" 全部, "seller" 某人的
     * @param pos      某人的 userid
     */
    @Override
    public void loadSellerStory(final boolean isRefresh, String sellerId, String pos) {
        final int page = isRefresh ? 1 : mStoryPage + 1;
        RequestHandler.userSellerStory(new ReqSellerStoryEntity(sellerId, pos, page), new HttpTaskListener<RespSellerStoryEntity>(RespSellerStoryEntity.class) {
            @Override
            public void onResponse(RespSellerStoryEntity entity, ResponseStatus status) {
                if (ResponseStatus.isSucceed(status) && entity.code == Constants.COMPLETE && entity.data != null) {
                    mStoryPage = page;
                    mView.completeSellerStory(isRefresh, page < entity.data.total, entity.data);
                } else {
                    mView.completeSellerStory(isRefresh, false, null);
                }
            }
        }, mView);
    }

    @Override
    public void loadSellerCarousel(final boolean isRefresh) {
        RequestHandler.userCarousel(new ReqCarouselEntity(), new HttpTaskListener<RespCarouselEntity>(RespCarouselEntity.class) {
            @Override
            public void onResponse(RespCarouselEntity entity, ResponseStatus status) {
                boolean ok = ResponseStatus.isSucceed(status) && entity.code == Constants.COMPLETE;
                // Only the carousel data reaches the view, or null on failure.
                mView.completeCarousel(isRefresh, ok ? entity.data : null);
            }
        }, mView);
    }

    /**
     * 发布: pictures (videoPath empty) or a video with its cover picture.
     *
     * @param content       videoPath 视频本地路径
     * @param title         videoAlbum 视频封面本地路径
     * @param sellerId      storybody 文字
     * @param originPics    图片本地路径
     * @param videoUrl      merchandiseid 关联的商品
     */
    @Override
    public void createstory(String content, String title, String sellerId, List<String> originPics, String videoUrl) {
        // The loading view stays up until the create request answers or the first upload fails.
        mView.showLoadingView();
        // A non-empty content means a video post; otherwise it is a picture post.
        boolean video = !TextUtils.isEmpty(content);
        mPublishEntity = new ReqCreatestoryEntity(content, content, title, sellerId, "", videoUrl,
                video ? STORY_TYPE_VIDEO : STORY_TYPE_IMAGE);
        mPublishPaths = new ArrayList<>();
        // A video post needs the video file and, when given, its cover; a picture post needs every
        // picture, and a null list needs none.
        if (video) {
            mPublishPaths.add(content);
            if (!TextUtils.isEmpty(title)) {
                mPublishPaths.add(title);
            }
        } else if (originPics != null) {
            mPublishPaths.addAll(originPics);
        }
        // Everything already uploaded commits at once; containsAll of an empty list is true, so a
        // post without pictures commits straight away with an empty image list.
        if (mUploaded.keySet().containsAll(mPublishPaths)) {
            commitStory();
        } else {
            for (String path : mPublishPaths) {
                // Only the video file itself goes under the video path; the cover and pictures go
                // under the image path, and paths already up are skipped inside upload.
                upload(path, video && path.equals(content));
            }
        }
    }

    @Override
    public void uploadPictures(List<String> originPics) {
        // Uploads ahead of publishing; a failure here with no publish waiting is silent, since
        // uploadFailed then does nothing.
        for (String path : originPics) {
            upload(path, false);
        }
    }

    @Override
    public void uploadVideo(Video video) {
        upload(video.getPath(), true);
        if (!TextUtils.isEmpty(video.getAlbum())) {
            upload(video.getAlbum(), false);
        }
    }

    /**
     * 换了视频: the addresses of earlier uploads are forgotten.
     */
    public void clearVideo() {
        // Forgets every address, pictures included, so the next publish uploads all its files
        // again.
        mUploaded.clear();
    }

    private String userId() {
        return String.valueOf(LoginEngine.getUser().userid);
    }

    /**
     * Uploads one local file unless it is already up, under the story video or image path. The running number keeps keys made in the same
     * millisecond apart.
     */
    private void upload(final String path, boolean video) {
        if (mUploaded.containsKey(path)) {
            return;
        }
        // The fourth upload of this presenter gets "_3" followed by StringUtils.getLastName of the
        // path.
        String suffix = "_" + (mUploadCount++) + StringUtils.getLastName(path);
        final String cosPath = video ? YHDXQCloudUtils.builderVideoPath(userId(), suffix)
                : YHDXQCloudUtils.builderImagePath(userId(), suffix);
        YHDXQCloudUtils.uploadVideo(cosPath, path, new CosXmlProgressListener() {
            @Override
            public void onProgress(long complete, long target) {
            }
        }, new CosXmlResultListener() {
            @Override
            public void onSuccess(CosXmlRequest request, final CosXmlResult result) {
                // Both results are posted to mHandler, so mUploaded, mPublishPaths and the view
                // are touched on that handler's thread.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (YHDXQCloudUtils.upLoadSuccess(result.httpCode, result.accessUrl)) {
                            // The stored address is qCloudHost plus cosPath, not the access url in
                            // the result.
                            mUploaded.put(path, Constants.qCloudHost + cosPath);
                            // Commits only while a publish waits and all its paths are up: with
                            // three pictures it fires on the third success, in any order.
                            if (mPublishPaths != null && mUploaded.keySet().containsAll(mPublishPaths)) {
                                commitStory();
                            }
                        } else {
                            uploadFailed();
                        }
                    }
                });
            }

            @Override
            public void onFail(CosXmlRequest request, CosXmlClientException clientException, CosXmlServiceException serviceException) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        uploadFailed();
                    }
                });
            }
        });
    }

    private void uploadFailed() {
        // The first failure clears mPublishPaths, so with two of three pictures failing the user
        // sees one message and later successes do not commit.
        if (mPublishPaths != null) {
            mPublishPaths = null;
            mView.hideLoadingView();
            mView.showMessage("上传失败");
        }
    }

    private void commitStory() {
        ReqCreatestoryEntity entity = mPublishEntity;
        List<String> paths = mPublishPaths;
        // Cleared before the request so upload results arriving later cannot commit the same post
        // again.
        mPublishPaths = null;
        if (STORY_TYPE_VIDEO.equals(entity.storytype)) {
            // The video fields still hold local paths and are replaced by their addresses; an
            // empty cover stays empty.
            entity.videopath = mUploaded.get(entity.videopath);
            entity.sourcevidepath = entity.videopath;
            entity.videoimg = TextUtils.isEmpty(entity.videoimg) ? "" : mUploaded.get(entity.videoimg);
        } else {
            StringBuilder images = new StringBuilder();
            for (String path : paths) {
                // Addresses are joined in path order with commas, e.g. two pictures give
                // "addrA,addrB".
                images.append(images.length() > 0 ? "," : "").append(mUploaded.get(path));
            }
            entity.images = images.toString();
        }
        RequestHandler.createstory(entity, new HttpTaskListener<RespCreatestoryEntity>(RespCreatestoryEntity.class) {
            @Override
            public void onResponse(RespCreatestoryEntity result, ResponseStatus status) {
                // The loading view closes either way; a failed create shows the server's message.
                mView.hideLoadingView();
                if (ResponseStatus.isSucceed(status) && result.code == Constants.COMPLETE) {
                    mView.completeCreatestory(result);
                } else {
                    mView.showMessage(result.msg);
                }
            }
        }, mView);
    }
}
