/*
 * Runs one share task at a time for a list of image URLs and some text. addTask stores the options
 * and starts donwloadTask, which saves each image into a shared directory under a name built from
 * the URL's hash, or reuses a file already there. Each saved, failed or cached image goes through
 * the synchronized addCompleteImageSize counter, which starts startWechat once it reaches the URL
 * count. startWechat copies the text to the clipboard, acts on the task type and reports the share
 * to the server. mOptionIng blocks new tasks until startWechat's finally block clears it and hides
 * the dialog.
 */
package com.pritefen.engine;

import android.text.TextUtils;

import com.pritefen.AppConfig;
import com.pritefen.AppContext;
import com.pritefen.R;
import com.pritefen.common.event.msg.TransmitRefreshMsg;
import com.pritefen.common.imageloader.ImageLoaderConfig;
import com.pritefen.common.logger.Logger;
import com.pritefen.common.toast.ToastUtils;
import com.pritefen.protocol.HttpTaskListener;
import com.pritefen.protocol.RequestHandler;
import com.pritefen.protocol.ResponseStatus;
import com.pritefen.protocol.entity.TransmitOptionEntity;
import com.pritefen.protocol.entity.reqeust.ReqStoryCreateFavorEntity;
import com.pritefen.protocol.entity.resp.RespSellerStoryEntity;
import com.pritefen.protocol.entity.resp.RespStoryCreatefavorEntity;
import com.pritefen.utils.CopyUtils;
import com.pritefen.utils.GalleryUtils;
import com.pritefen.utils.TransmitUtils;
import com.pritefen.view.LoadingDialog;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 转发任务引擎
 */

public class TransmitEngine {
    private final static String TAG = TransmitEngine.class.getName();
    /**
     * Folder from AppConfig that holds the images; both the file names and the download target are
     * built from it.
     */
    private String mDirectory;
    /**
     * Number of images finished for the current task, whether downloaded, failed or already on
     * disk; reset to 0 at the start of every donwloadTask.
     */
    private int mCompleteImageSize;
    /**
     * Absolute local paths handed to the share step; a failed download removes its path, so the
     * size counts usable images.
     */
    private List<String> mTransmitItems;
    private TransmitOptionEntity mEntity;
    /**
     * Set in addTask and cleared only in startWechat's finally block; while it is true, addTask
     * shows a toast and drops the new entity.
     */
    private boolean mOptionIng;
    private LoadingDialog mLoadingDialog;

    /**
     * Volatile so that the double-checked locking in getInstante cannot hand out a partly built
     * instance.
     */
    private volatile static TransmitEngine mInstante;

    private TransmitEngine() {
        this.mDirectory = AppConfig.getInstant().getSharetransmit();
        mTransmitItems = new ArrayList<>();
    }

    /**
     * The outer null check skips the lock once the instance exists; the inner check stops two
     * threads that both saw null from creating two instances.
     */
    public static TransmitEngine getInstante() {
        if (mInstante == null) {
            synchronized (TransmitEngine.class) {
                if (mInstante == null) {
                    mInstante = new TransmitEngine();
                }
            }
        }
        return mInstante;
    }

    public void addTask(TransmitOptionEntity entity) {
        if (entity == null) {
            return;
        }
        try {
            if (mOptionIng) {
                ToastUtils.showToast("转发素材下载中");
                return;
            }
            if (entity.loadingDialog != null) {
                entity.loadingDialog.show();
            }
            mOptionIng = true;
            mEntity = entity;
            mLoadingDialog = mEntity.loadingDialog;
            // The list lives on the singleton, so it must be emptied here or the previous task's
            // paths would be shared again.
            mTransmitItems.clear();
            donwloadTask(entity.shareImage);
        } catch (Exception e) {
            Logger.exception(e);
        }
    }

    private void donwloadTask(List<String> shareImage) {
        mCompleteImageSize = 0;
        final int limit = shareImage.size();
        // With no URLs no callback would ever fire, so the share step runs at once and still
        // copies the text.
        if (limit == 0) {
            startWechat();
            return;
        }
        for (final String url : shareImage) {
            try {
                // The name is the URL's String.hashCode plus ".jpg", so the same URL maps to the
                // same file and later tasks reuse it; a negative hash simply gives a name such as
                // "-123.jpg".
                File file = new File(mDirectory, String.valueOf(url.hashCode()) + ".jpg");
                final String path = new File(mDirectory, file.getName()).getAbsolutePath();
                if (!file.exists()) {
                    // The path is added before the download starts, so the list keeps the URL
                    // order rather than completion order.
                    mTransmitItems.add(path);
                    RequestHandler.donwloadFile(ImageLoaderConfig.unification(url),
                            new FileCallBack(mDirectory, file.getName()) {
                                @Override
                                public void onError(Call call, Exception e, int id) {
                                    mTransmitItems.remove(path);
                                    addCompleteImageSize(false, limit);
                                }

                                @Override
                                public void onResponse(File response, int id) {
                                    // Only fresh downloads are added to the gallery; cached files
                                    // at the else branch are not inserted again.
                                    insertAlbum(response);
                                    addCompleteImageSize(true, limit);
                                }
                            });
                } else {
                    mTransmitItems.add(path);
                    // Cached files are counted straight away inside the loop, so if every file
                    // exists the share step runs during the last loop pass.
                    addCompleteImageSize(true, limit);
                }
            } catch (Exception e) {
                mOptionIng = false;
                Logger.exception(e);
            }
        }
    }

    /**
     * 更新相册数据
     */
    public void insertAlbum(File file) {
        // Registers the file in the media store under its own name and rescans the folder; errors
        // are only logged, so the caller still counts the image.
        if (file == null) {
            return;
        }
        try {
            GalleryUtils.insertMedia(mDirectory + "/" + file.getName(), file.getName());
            GalleryUtils.refreshGallery(mDirectory);
        } catch (Exception e) {
            Logger.exception(e);
        }
    }

    /**
     * Synchronized so the increment and the comparison happen as one step; with 3 URLs the calls
     * count 1, 2, 3 and the third starts the share.
     */
    public synchronized void addCompleteImageSize(boolean status, int limit) {
        mCompleteImageSize = mCompleteImageSize + 1;
        if (mCompleteImageSize >= limit) {
            startWechat();
        }
    }

    /**
     * 下载完成之后回调
     */
    private void startWechat() {
        try {
            if (mEntity != null) {
                // The text stays empty unless both shareText and sortLink are non-empty, and the
                // empty string is still copied to the clipboard.
                String content = "";
                if (!TextUtils.isEmpty(mEntity.shareText) && !TextUtils.isEmpty(mEntity.sortLink)) {
                    content = builderShareText(mEntity.shareText, mEntity.sortLink);
                }
                CopyUtils.copysText(AppContext.getApp().getcurrentActivity(), content);
                // Type 1 shares the local paths to WeChat, 2 publishes a refresh message, and 3
                // toasts the number of saved images.
                if (mEntity.type == TransmitOptionEntity.TYPE_CHAT) {
                    TransmitUtils.share9PicsToWXFriend(AppContext.getApp(), content, mTransmitItems);
                } else if (mEntity.type == TransmitOptionEntity.TYPE_CIRCLE) {
                    new TransmitRefreshMsg(true).publish();
                } else if (mEntity.type == TransmitOptionEntity.TYPE_SAVE) {
                    ToastUtils.showToast(AppContext.getApp().getString(R.string.material_save_image, String.valueOf(mTransmitItems.size())));
                }
            }
            // Defaults to an empty id when the story entity, its share part or the id itself is
            // missing.
            String grouponRuleId = "";
            if (mEntity.mSellerStoryEntity != null && mEntity.mSellerStoryEntity.share != null && !TextUtils.isEmpty(mEntity.mSellerStoryEntity.share.grouponruleid)) {
                grouponRuleId = mEntity.mSellerStoryEntity.share.grouponruleid;
            }
            favorstatusRequest(mEntity.dateline, mEntity.storyid, grouponRuleId);
        } catch (Exception e) {
            Logger.exception(e);
            ToastUtils.showToast("转发失败");
        } finally {
            // Runs even when sharing throws, so the next addTask is accepted and the dialog does
            // not stay on screen.
            mOptionIng = false;
            if (mLoadingDialog != null) {
                mLoadingDialog.hide();
            }
        }
    }

    public String builderShareText(String shareText, String sortLink) {
        return AppContext.getApp().getString(R.string.seek_transmit_tips,
                shareText, sortLink);
    }

    /**
     * 转发成功
     */
    private void favorstatusRequest(String dateline, String storyid, String grouponruleid) {
        // The request carries the story id, a fixed "2" and the groupon rule id; the reply is only
        // logged.
        ReqStoryCreateFavorEntity entity = new ReqStoryCreateFavorEntity(storyid, "2", grouponruleid);
        RequestHandler.storyCreatefavor(entity, new HttpTaskListener<RespStoryCreatefavorEntity>(RespStoryCreatefavorEntity.class) {
            @Override
            public void onResponse(RespStoryCreatefavorEntity result, ResponseStatus status) {
                if (ResponseStatus.isSucceed(status)) {
                    Logger.d(TAG, "转发成功：" + storyid);
                    if (mEntity != null) {
                        RespSellerStoryEntity.SellerStoryEntity sellerStoryEntity = mEntity.mSellerStoryEntity;
                    }
                } else {
                    Logger.d(TAG, "转发失败：" + storyid);
                }
            }
        }, null);
    }
}
