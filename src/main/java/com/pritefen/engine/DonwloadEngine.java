/*
 * Queues video and image downloads through a shared download manager and reports how each one
 * ends, either as a chat-material event or as a toast, then registers the file with the system
 * gallery. A lazily built singleton owns the manager. Its constructor checks the download service,
 * binds the manager to the logged-in user's id and turns on resumable transfers. Each add method
 * first checks whether the target is already on disk, then derives a local file name from the URL
 * and asks the manager to add the task. It attaches a per-task listener only when the add result
 * is 1.
 */
package com.pritefen.engine;

import android.text.TextUtils;

import com.pritefen.AppConfig;
import com.pritefen.AppContext;
import com.pritefen.common.event.msg.ChatMaterialMsg;
import com.pritefen.download.DownLoadListener;
import com.pritefen.download.DownLoadManager;
import com.pritefen.download.DownLoadService;
import com.pritefen.download.dbcontrol.bean.SQLDownLoadInfo;
import com.pritefen.utils.BusinessUtils;
import com.pritefen.utils.GalleryUtils;

import java.io.File;

public class DonwloadEngine {
    private DownLoadManager mDownLoadManager;
    /**
     * volatile so that the double-checked lock in getInstante hands other threads a fully
     * constructed instance.
     */
    private volatile static DonwloadEngine mInstante;

    private DonwloadEngine() {
        DownLoadService.checkServer(AppContext.getApp());
        mDownLoadManager = DownLoadService.getDownLoadManager();
        // changeUser is called only here, so the manager stays bound to whoever was logged in when
        // the singleton was first built, and LoginEngine.getUser must return a user at that
        // moment.
        mDownLoadManager.changeUser(String.valueOf(LoginEngine.getUser().userid));
        // 支持断点下载
        mDownLoadManager.setSupportBreakpoint(true);
    }

    /**
     * The unsynchronized first test skips the lock once the instance exists. The second test
     * inside the lock stops two threads that both saw null from building two engines.
     */
    public static DonwloadEngine getInstante() {
        if (mInstante == null)
            synchronized (DonwloadEngine.class) {
                if (mInstante == null) {
                    mInstante = new DonwloadEngine();
                }
            }
        return mInstante;
    }


    /**
     * add video to download
     * @param identify identify the task
     * @param loadUrl the video download url
     * @param tag the service client tag
     */
    public void addVideoTask(String identify, String loadUrl, final String tag) {
        final String fileName;
        final String filePath;

        // loadUrl is also tried as a local path, so passing the path of a file that already exists
        // stops here with a toast and starts no download.
        File file = new File(loadUrl);

        // 如果文件已下载完成弹出
        if (file.exists()) {

            BusinessUtils.optionSucceedToast("\u89c6\u9891\u5df2\u5b58\u5728\uff0c\u8bf7\u5728\u624b\u673a\u76f8\u518c\u67e5\u770b");
            return;
        } else {
            final String directory = AppConfig.getInstant().getVideoPath();
            // The local name is the URL's String.hashCode plus the extension; for example "abc"
            // hashes to 96354, giving 96354.mp4, and a negative hash keeps its minus sign. Because
            // the name depends only on the URL, a repeat request for the same URL finds this file
            // and stops with a toast.
            fileName = loadUrl.hashCode() + ".mp4";
            filePath = directory + File.separator + fileName;


            if (new File(filePath).exists()) {
                BusinessUtils.optionSucceedToast("\u89c6\u9891\u5df2\u4e0b\u8f7d\uff0c\u8bf7\u5728\u624b\u673a\u76f8\u518c\u67e5\u770b");
                return;
            } else {
                // For addTask results, 1 attaches a listener, -1 and 0 each only show a toast, and
                // any other value does nothing.
                int result = mDownLoadManager.addTask(identify, loadUrl, fileName, filePath);

                // 添加成功
                if (result == 1) {
                    // The listener is registered under identify, so it must be the same id passed
                    // to addTask. directory, fileName and tag are final so the callbacks can
                    // capture them.
                    mDownLoadManager.setSingleTaskListener(identify, new DownLoadListener() {

                        // Stop, start and progress events are ignored; only error and success give
                        // the user feedback.
                        @Override
                        public void onStop(SQLDownLoadInfo downloadInfo, boolean isBackground) {

                        }

                        @Override
                        public void onStart(SQLDownLoadInfo downloadInfo) {

                        }

                        @Override
                        public void onProgress(SQLDownLoadInfo downloadInfo, boolean isBackground) {

                        }

                        @Override
                        public void onError(SQLDownLoadInfo downloadInfo) {
                            // TextUtils.equals is null-safe, so a null tag behaves like the empty
                            // tag from the two-argument overload and falls through to the toast.
                            if (TextUtils.equals(tag, "chatMaterial")) {
                                new ChatMaterialMsg(ChatMaterialMsg.FAIL, ChatMaterialMsg.TYPE_VIODE, "ChatMaterialActivity").publish();
                            } else {
                                BusinessUtils.optionFailToast("\u89c6\u9891\u4e0b\u8f7d\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5");
                            }
                        }

                        @Override
                        public void onSuccess(SQLDownLoadInfo downloadInfo) {
                            if (TextUtils.equals(tag, "chatMaterial")) {
                                // The chat-material path publishes an event instead of a toast and
                                // leaves the feedback to whatever subscribes to ChatMaterialMsg.
                                new ChatMaterialMsg(ChatMaterialMsg.SUCCEED, ChatMaterialMsg.TYPE_VIODE, "ChatMaterialActivity").publish();
                            } else {
                                BusinessUtils.optionSucceedToast("\u89c6\u9891\u4e0b\u8f7d\u5b8c\u6210\uff0c\u8bf7\u5728" + AppConfig.getInstant().getVideoPath() +
                                        "\u76ee\u5f55\u4e0b\u67e5\u770b");
                            }
                            // 保存到系统相册
                            GalleryUtils.insertVideoMedia(directory, fileName);

                            // The whole video directory is refreshed after the file is registered,
                            // on both the event path and the toast path.
                            GalleryUtils.refreshGallery(directory);
                        }
                    });
                } else if (-1 == result) {
                    BusinessUtils.optionSucceedToast("\u89c6\u9891\u5df2\u5b58\u5728\uff0c\u8bf7\u5728\u624b\u673a\u76f8\u518c\u67e5\u770b");
                    return;
                } else if (0 == result) {
                    BusinessUtils.optionSucceedToast("\u89c6\u9891\u6b63\u5728\u4e0b\u8f7d\u4e2d");
                }
            }
        }
    }

    /**
     * add video to download
     * @param identify identify the task
     * @param loadUrl the video download url
     */
    public void addVideoTask(String identify, String loadUrl) {
        // An empty tag never matches "chatMaterial", so results are always reported as toasts.
        addVideoTask(identify, loadUrl, "");
    }

    /**
     * add image to download
     * @param identify identify the task
     * @param loadUrl the image download url
     */
    public void addImageTask(String identify, String loadUrl) {
        // An empty tag means results are always reported as toasts.
        addImageTask(identify, loadUrl, "");
    }
    /**
     * add image to download
     * @param identify identify the task
     * @param loadUrl the image download url
     * @param tag the service client tag
     */
    public void addImageTask(String identify, String loadUrl, final String tag) {
        final String fileName;
        final String filePath;

        // Uses the same two existence checks as addVideoTask, but names the file with .jpg under
        // the share-image directory.
        File file = new File(loadUrl);

        // 如果文件已存在弹出
        if (file.exists()) {
            BusinessUtils.optionSucceedToast("\u56fe\u7247\u5df2\u5b58\u5728\uff0c\u8bf7\u5728\u624b\u673a\u76f8\u518c\u67e5\u770b");
            return;
        } else {
            final String directory = AppConfig.getInstant().getShareImagePath();
            fileName = loadUrl.hashCode() + ".jpg";
            filePath = directory + File.separator + fileName;

            if (new File(filePath).exists()) {
                BusinessUtils.optionSucceedToast("\u56fe\u7247\u5df2\u5b58\u5728\uff0c\u8bf7\u5728\u624b\u673a\u76f8\u518c\u67e5\u770b");
                return;
            } else {
                int result = mDownLoadManager.addTask(identify, loadUrl, fileName, filePath);

                // 添加成功
                if (result == 1) {
                    mDownLoadManager.setSingleTaskListener(identify, new DownLoadListener() {

                        @Override
                        public void onStop(SQLDownLoadInfo downloadInfo, boolean isBackground) {

                        }

                        @Override
                        public void onStart(SQLDownLoadInfo downloadInfo) {

                        }

                        @Override
                        public void onProgress(SQLDownLoadInfo downloadInfo, boolean isBackground) {

                        }

                        @Override
                        public void onError(SQLDownLoadInfo downloadInfo) {
                            if (TextUtils.equals(tag, "chatMaterial")) {
                                new ChatMaterialMsg(ChatMaterialMsg.FAIL, ChatMaterialMsg.TYPE_IMAGE, "ChatMaterialActivity").publish();
                            } else {
                                BusinessUtils.optionFailToast("\u56fe\u7247\u4e0b\u8f7d\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5");
                            }
                        }

                        @Override
                        public void onSuccess(SQLDownLoadInfo downloadInfo) {
                            if (TextUtils.equals(tag, "chatMaterial")) {
                                new ChatMaterialMsg(ChatMaterialMsg.SUCCEED, ChatMaterialMsg.TYPE_IMAGE, "ChatMaterialActivity").publish();
                            } else {
                                BusinessUtils.optionSucceedToast("\u56fe\u7247\u4e0b\u8f7d\u5b8c\u6210\uff0c\u8bf7\u5728\u624b\u673a\u76f8\u518c\u67e5\u770b");
                            }
                            // 保存到系统相册
                            GalleryUtils.insertMedia(filePath, fileName);

                            // Unlike the video path, insertMedia receives the full file path
                            // rather than the directory; the directory is then refreshed.
                            GalleryUtils.refreshGallery(directory);
                        }
                    });
                } else if (-1 == result) {
                    BusinessUtils.optionSucceedToast("\u56fe\u7247\u5df2\u5b58\u5728\uff0c\u8bf7\u5728\u624b\u673a\u76f8\u518c\u67e5\u770b");
                } else if (0 == result) {
                    BusinessUtils.optionSucceedToast("\u56fe\u7247\u6b63\u5728\u4e0b\u8f7d\u4e2d");
                }
            }
        }
    }
}
