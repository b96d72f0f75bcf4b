/*
 * Builds COS object paths and starts uploads for several kinds of content. The public upload
 * methods pass their path and local file straight to UpLoadHelpUtil's shared singleton.
 * uploadImage instead builds its own path from builderImagePath and the local file's name. Each
 * builder joins a formatted current date and System.currentTimeMillis() with a fixed prefix and
 * the caller's suffix. Two calls in the same millisecond with the same other inputs therefore give
 * the same path.
 */
package com.pritefen.common.qcloud;

import android.text.TextUtils;

import com.tencent.cos.xml.listener.CosXmlProgressListener;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.pritefen.utils.StringUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 功能描述：上传类型定义类
 */

public class YHDXQCloudUtils {
    public static void uploadAvatar(String cosPath,
                                    String serverPath,
                                    CosXmlProgressListener
                                            progressListener,
                                    CosXmlResultListener cosXmlResultListener) {
        upload(cosPath, serverPath, progressListener, cosXmlResultListener);
    }

    public static void uploadVideo(String cosPath,
                                   String serverPath,
                                   CosXmlProgressListener
                                           progressListener,
                                   CosXmlResultListener cosXmlResultListener) {
        upload(cosPath, serverPath, progressListener, cosXmlResultListener);
    }

    /**
     * The object path comes from builderImagePath, with StringUtils.getLastName(serverPath) as the
     * suffix appended right after the timestamp, so what that call returns decides the ending of
     * the stored name.
     */
    static void uploadImage(String goodsId,
                            String serverPath,
                            CosXmlProgressListener
                                    progressListener,
                            CosXmlResultListener cosXmlResultListener) {
        upload(builderImagePath(goodsId, StringUtils.getLastName(serverPath)), serverPath, progressListener, cosXmlResultListener);
    }

    /**
     * 上传评价图信息
     *
     * @param cosPath
     * @param serverPath
     * @param progressListener
     * @param cosXmlResultListener
     */
    public static void uploadEvaluateImage(String cosPath,
                                           String serverPath,
                                           CosXmlProgressListener
                                                   progressListener,
                                           CosXmlResultListener cosXmlResultListener) {
        upload(cosPath, serverPath, progressListener, cosXmlResultListener);
    }

    /**
     * 上传售后图信息
     *
     * @param cosPath
     * @param serverPath
     * @param progressListener
     * @param cosXmlResultListener
     */
    public static void uploadAfterSaleImage(String cosPath,
                                            String serverPath,
                                            CosXmlProgressListener
                                                    progressListener,
                                            CosXmlResultListener cosXmlResultListener) {
        upload(cosPath, serverPath, progressListener, cosXmlResultListener);
    }


    /**
     * Single funnel to the helper; the first call creates UpLoadHelpUtil, which builds the COS
     * service.
     */
    private static void upload(String cosPath,
                               String serverPath,
                               CosXmlProgressListener
                                       progressListener,
                               CosXmlResultListener
                                       cosXmlResultListener) {
        //上传，cosPath:上传到腾讯云的哪个目录，serverPath：本地路径
        UpLoadHelpUtil.getInstance().upload(cosPath, serverPath, progressListener, cosXmlResultListener);
    }


    /**
     * 构造头像上传路径
     *
     * @param puid
     * @param suffix	后缀，jpg,avi等
     */
    public static String builderPath(String puid, String suffix){
        // Each call makes its own formatter, so none is shared between threads.
        String date = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        long currentTimeMillis = System.currentTimeMillis();
        // For puid "u1" and suffix ".jpg" the result has the form
        // /avatar/<yyyy-MM-dd>/u1/<millis>.jpg; the suffix is appended with no separator, so it
        // must carry its own dot.
        String randomPath = new StringBuilder().append(date)
                .append("/").append(puid)
                .append("/").append(String.valueOf(currentTimeMillis))
                .append(suffix)
                .toString();
        return  "/avatar/" + randomPath;
    }

    /**
     * Result form: /story/videos/<yyyyMM>/<millis><suffix>, e.g. suffix ".mp4" gives
     * /story/videos/<yyyyMM>/<millis>.mp4.
     */
    public static String builderVideoPath(String puid, String suffix){
        String date = new SimpleDateFormat("yyyyMM").format(new Date());
        long currentTimeMillis = System.currentTimeMillis();
        String randomPath = new StringBuilder().append(date)
                .append("/")
                .append(String.valueOf(currentTimeMillis))
                .append(suffix)
                .toString();
        return "/story/videos/" + randomPath;
    }

    /**
     * Same form as builderVideoPath but under /story/videos/av/, so the two kinds of video never
     * share a directory.
     */
    public static String builderSingleVideoPath(String puid, String suffix){
        String date = new SimpleDateFormat("yyyyMM").format(new Date());
        long currentTimeMillis = System.currentTimeMillis();
        String randomPath = new StringBuilder().append(date)
                .append("/")
                .append(String.valueOf(currentTimeMillis))
                .append(suffix)
                .toString();
        return "/story/videos/av/" + randomPath;
    }

    /**
     * Gives /story/images/<yyyyMM>/<millis><suffix>; uploadImage relies on this for its path.
     */
    public static String builderImagePath(String puid, String suffix){
        String date = new SimpleDateFormat("yyyyMM").format(new Date());
        long currentTimeMillis = System.currentTimeMillis();
        String randomPath = new StringBuilder().append(date)
                .append("/")
                .append(String.valueOf(currentTimeMillis))
                .append(suffix)
                .toString();
        return "/story/images/" + randomPath;
    }

    /**
     * 构建评价图片上传需要的路径
     *
     * @param orderId
     * @param goodsId
     * @param uid
     * @param suffix
     */
    public static String builderEvaluateImagePath(String orderId, String goodsId, String uid, String suffix) {
        // Result form: /shareOrder/<orderId>/<goodsId>/<uid>/<yyyyMM>/<millis><suffix>; a null
        // argument appears as the text "null", since StringBuilder.append writes that for a null
        // String.
        String date = new SimpleDateFormat("yyyyMM").format(new Date());
        long currentTimeMillis = System.currentTimeMillis();
        String randomPath = new StringBuilder()
                .append("/")
                .append(orderId).append("/")
                .append(goodsId).append("/")
                .append(uid).append("/")
                .append(date)
                .append("/")
                .append(String.valueOf(currentTimeMillis))
                .append(suffix)
                .toString();
        return "/shareOrder" + randomPath;
    }

    /**
     * 构建售后评价图片上传需要的路径
     *
     * @param orderId  订单id
     * @param suffix   后缀
     */
    public static String builderAfterSaleImagePath(String orderId, String suffix) {
        // Result form: /saleSupport/<orderId>/<yyyyMM>/<millis><suffix>, e.g. orderId "A7" and
        // ".png" give /saleSupport/A7/<yyyyMM>/<millis>.png.
        String date = new SimpleDateFormat("yyyyMM").format(new Date());
        long currentTimeMillis = System.currentTimeMillis();
        String randomPath = new StringBuilder()
                .append("/")
                .append(orderId)
                .append("/")
                .append(date)
                .append("/")
                .append(String.valueOf(currentTimeMillis))
                .append(suffix)
                .toString();
        return "/saleSupport" + randomPath;
    }

    /**
     * 判断上传是否成功：2xx状态码且返回了访问地址
     */
    public static boolean upLoadSuccess(int httpCode, String url) {
        // The upper bound is exclusive, so 299 passes and 300 fails; TextUtils.isEmpty treats a
        // null or empty URL alike, so 200 with a null URL gives false.
        return httpCode >= 200 && httpCode < 300 && !TextUtils.isEmpty(url);
    }
}
