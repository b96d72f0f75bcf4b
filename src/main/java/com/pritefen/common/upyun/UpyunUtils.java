/*
 * Builds storage paths and uploads local files to UpYun storage through the UpYun SDK's form
 * upload. Each path builder joins a fixed prefix, any id segments, the current date formatted by a
 * per-call SimpleDateFormat and the current time in milliseconds, then appends the given suffix.
 * The avatar, image, evaluation and after-sale helpers pass such a path as the save-key to upload,
 * which also sends the bucket and the file's MD5. uploadVideo adds video and thumbnail processing
 * tasks to its own form upload and returns the paths it computed. asynTask instead posts a
 * pretreatment request through OkHttpUtils and reports back through a ResponseCallback.
 */
package com.pritefen.common.upyun;

import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.util.Base64;

import com.upyun.library.common.UploadEngine;
import com.upyun.library.listener.UpCompleteListener;
import com.upyun.library.listener.UpProgressListener;
import com.upyun.library.utils.UpYunUtils;
import com.pritefen.common.logger.Logger;
import com.pritefen.enviroment.Constants;
import com.pritefen.protocol.ResponseCallback;
import com.pritefen.utils.GsonUtils;
import com.pritefen.utils.StringUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.request.RequestCall;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

public class UpyunUtils {

    //缺省保存路径
    public static String savePath = "/avatar/{year}{mon}{day}/{userid}{x.jpg}";

    public void initUpyun() {

    }

    /**
     * Produces /avatar/<yyyy-MM-dd>/<userid>/<millis><suffix>, so userid 42 with suffix .jpg gives
     * /avatar/<yyyy-MM-dd>/42/<millis>.jpg; files in one directory are told apart only by the
     * millisecond timestamp.
     */
    public static String builderPath(String userid, String suffix) {
        // A fresh SimpleDateFormat per call avoids sharing one between threads, because
        // SimpleDateFormat is not thread-safe.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        StringBuilder stringBuilder = new StringBuilder("/avatar/");
        stringBuilder.append(df.format(new Date())).append("/")
                .append(userid).append("/").append(String.valueOf(System.currentTimeMillis()))
                .append(suffix);
        return stringBuilder.toString();
    }

    /**
     * Produces /story/videos/<yyyyMM>/<millis><suffix>; the path holds only the month and the
     * timestamp.
     */
    public static String builderVideoPath(String userid, String suffix) {
        SimpleDateFormat df = new SimpleDateFormat("yyyyMM");
        StringBuilder stringBuilder = new StringBuilder("/story/videos/");
        stringBuilder.append(df.format(new Date())).append("/")
                .append(String.valueOf(System.currentTimeMillis()))
                .append(suffix);
        return stringBuilder.toString();
    }

    /**
     * Same layout under /story/videos/av/; uploadVideo builds it with the file's own suffix and
     * only returns it, it is not sent with the upload.
     */
    public static String builderSingleVideoPath(String userid, String suffix){
        SimpleDateFormat df = new SimpleDateFormat("yyyyMM");
        StringBuilder stringBuilder = new StringBuilder("/story/videos/av/");
        stringBuilder.append(df.format(new Date())).append("/")
                .append(String.valueOf(System.currentTimeMillis()))
                .append(suffix);
        return stringBuilder.toString();
    }

    /**
     * Same layout under /story/images/; uploadVideo passes the name after StringUtils.replaceJpg
     * for the thumbnail, while uploadImage passes the original suffix.
     */
    public static String builderImagePath(String userid, String suffix) {
        SimpleDateFormat df = new SimpleDateFormat("yyyyMM");
        StringBuilder stringBuilder = new StringBuilder("/story/images/");
        stringBuilder.append(df.format(new Date())).append("/")
                .append(String.valueOf(System.currentTimeMillis()))
                .append(suffix);
        return stringBuilder.toString();
    }

    /**
     * 构建评价图片存放路径
     * @param shopId -- 商家Id
     * @param orderId -- 订单Id
     * @param goodsId -- 商品Id
     * @param suffix -- 图片格式
     * @return
     */
    public static String builderEvaluateImagePath(String shopId, String orderId, String goodsId, String suffix) {
        SimpleDateFormat df = new SimpleDateFormat("yyyyMM");
        StringBuilder stringBuilder = new StringBuilder("/shareOrder/");
        // Segments run shop, order, goods, month, then the file name, so ids 7, 8, 9 with suffix
        // .png give /shareOrder/7/8/9/<yyyyMM>/<millis>.png; StringBuilder writes a null id as the
        // text null.
        stringBuilder.append(shopId).append("/")
                .append(orderId).append("/")
                .append(goodsId).append("/")
                .append(df.format(new Date())).append("/")
                .append(String.valueOf(System.currentTimeMillis()))
                .append(suffix);
        return stringBuilder.toString();
    }

    /**
     * 构建售后图片存放路径
     * /saleSupport/:userId/:time/:filename
     * @param userId
     * @param suffix
     * @return
     */
    public static String builderAfterSaleImagePath(String userId, String suffix) {
        SimpleDateFormat df = new SimpleDateFormat("yyyyMM");
        StringBuilder stringBuilder = new StringBuilder("/saleSupport/");
        // The time segment is the yyyyMM month and the file name is the timestamp plus suffix, so
        // user 5 with .jpg gives /saleSupport/5/<yyyyMM>/<millis>.jpg.
        stringBuilder.append(userId).append("/")
                .append(df.format(new Date())).append("/")
                .append(String.valueOf(System.currentTimeMillis()))
                .append(suffix);
        return stringBuilder.toString();
    }

    public static void uploadAvatar(String userid, final File file, UpProgressListener uploadProgressLisntener,
                                    UpCompleteListener completeListener) {
        // Keeps the suffix that StringUtils.suffix takes from the file name; a null file fails at
        // getName before anything is sent.
        upload(builderPath(userid, StringUtils.suffix(file.getName())), file, uploadProgressLisntener, completeListener);
    }

    /**
     * One processing task in a form upload's apps list; uploadVideo turns a list of these into
     * JSON with GsonUtils.toJson and then parses it into a JSONArray.
     */
    public static class Apps {
        public String name;
        public String type;
        public String avopts;
        public boolean return_info;
        public String save_as;
        public String notify_url;

        public Apps(String name, String type, String av, boolean return_info, String saveAs, String notify_url) {
            this.name = name;
            this.type = type;
            this.avopts = av;
            this.return_info = return_info;
            this.save_as = saveAs;
            this.notify_url = notify_url;
        }
    }

    /**
     * Starts one form upload carrying two tasks, a transcode saved at savePath and a thumbnail
     * saved at imageSavePath, both reporting to the notify endpoint under
     * Constants.HTTP_CONNETION_AREA. It returns savePath, saveSingle and imageSavePath in that
     * order, computed before the upload and whatever its outcome.
     */
    public static List<String> uploadVideo(String userId, final File file, UpProgressListener upProgressListener, UpCompleteListener upCompleteListener) {
        List<Apps> appses = new ArrayList<>();
        // Each builder reads the clock separately, so the three file names can carry different
        // millisecond values.
        String savePath = builderVideoPath(userId, StringUtils.replaceMP4(file.getName()));
        String saveSingle = builderSingleVideoPath(userId, StringUtils.suffix(file.getName()));
        String imageSavePath = builderImagePath(userId, StringUtils.replaceJpg(file.getName()));
        String notifyUrl = Constants.HTTP_CONNETION_AREA + "signin/upyunnotify";
        Apps apps1 = new Apps("naga", "video", "/s/360p(16:9)/as/1/r/30", true, savePath, notifyUrl);
        Apps apps2 = new Apps("naga", "thumbnail", "/o/true/n/1/", true, imageSavePath, notifyUrl);
        appses.add(apps1);
        appses.add(apps2);
        String json = null;
        JSONArray array = null;
        try {
            json = GsonUtils.toJson(appses);
            // If parsing throws JSONException the error is only printed and array stays null, so
            // apps is then put into the map as null.
            array = new JSONArray(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("bucket", Constants.SPACE);
        paramsMap.put("save-key", savePath);
        paramsMap.put("content-md5", UpYunUtils.md5Hex(file));
        paramsMap.put("apps", array);
        // 上传
        UploadEngine.getInstance().formUpload(file, paramsMap, "YOUR_UPYUN_OPERATOR",
                "YOUR_UPYUN_PASSWORD", upCompleteListener, upProgressListener);
        List<String> list = new ArrayList<>();
        list.add(savePath);
        list.add(saveSingle);
        list.add(imageSavePath);
        return list;
    }

    /**
     * Reads the bit rate of track 0 of the file at filePath; any exception, such as a missing
     * file, no tracks or a format without KEY_BIT_RATE, is printed and gives -1.
     */
    private static Integer getBitrate(String filePath) {
        MediaExtractor extractor = null;  //提取多媒体文件的类
        try {
            extractor = new MediaExtractor();
            extractor.setDataSource(filePath);//path是文件路径
            MediaFormat mediaFormat = extractor.getTrackFormat(0);
            return mediaFormat.getInteger(MediaFormat.KEY_BIT_RATE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    public static void uploadImage(String userid, final File file, final UpProgressListener progressListener, final UpCompleteListener completeListener) {
        // Stores the image in the monthly /story/images/ directory, keeping its original suffix.
        upload(builderImagePath(userid, StringUtils.suffix(file.getName())), file, progressListener, completeListener);
    }

    /**
     * 上传评论图片
     * @param shopId -- 商家Id
     * @param orderId -- 订单Id
     * @param goodsId -- 商品Id
     * @param file -- 文件
     * @param progressListener
     * @param completeListener
     */
    public static void uploadEvaluateImage(String shopId, String orderId, String goodsId, final File file,
                                           final UpProgressListener progressListener, final UpCompleteListener completeListener) {
        // The ids are inserted unchanged as path segments, in the order shop, order, goods.
        upload(builderEvaluateImagePath(shopId, orderId, goodsId, StringUtils.suffix(file.getName())),
                file, progressListener, completeListener);
    }

    /**
     * 上传售后图片
     * @param userId
     * @param file
     * @param progressListener
     * @param completeListener
     */
    public static void uploadAfterSaleImage(String userId, final File file, final UpProgressListener progressListener,
                                            final UpCompleteListener completeListener) {
    upload(builderAfterSaleImagePath(userId, StringUtils.suffix(file.getName())), file, progressListener, completeListener);
    }

    /**
     * Shared single-file upload: bucket comes from Constants.SPACE, save-key is the target path,
     * and content-md5 is the file's hex MD5. md5Hex reads the file on the calling thread before
     * formUpload is reached.
     */
    public static void upload(String uploadPath, final File file, UpProgressListener progressListener, UpCompleteListener completeListener) {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("bucket", Constants.SPACE);
        paramsMap.put("save-key", uploadPath);
        paramsMap.put("content-md5", UpYunUtils.md5Hex(file));
        // 上传
        UploadEngine.getInstance().formUpload(file, paramsMap, "YOUR_UPYUN_OPERATOR",
                "YOUR_UPYUN_PASSWORD", completeListener, progressListener);

    }

    public static void progressListener(int progress, int max, UpCompleteListener completeListener) {
    }

    /**
     * Asks the pretreatment API to transcode a file already in the space: source is that file's
     * path and savePath is where the output goes. The result arrives through responseCallback and
     * the method returns nothing.
     */
    public static void asynTask(String source, String savePath, ResponseCallback responseCallback) {
        List<AppsSyn> appsSynList = new ArrayList<>();
        String notifyUrl = Constants.HTTP_CONNETION_AREA + "signin/upyunnotify";
        AppsSyn appsSyn = new AppsSyn("video", "/s/360p(16:9)/as/1/r/30", true, savePath);
        appsSynList.add(appsSyn);
        Map<String, String> params = new HashMap<>();
        params.put("service", Constants.SPACE);
        params.put("notify_url", notifyUrl);
        params.put("source", source);
        params.put("accept", "json");
        String base = GsonUtils.toJson(appsSynList);
        // Base64.DEFAULT adds a line break every 76 output characters and one at the end; getBytes
        // uses the platform default charset.
        String encode = new String(Base64.encode(base.getBytes(), Base64.DEFAULT));
        params.put("tasks",encode);
        // Every form field, including the encoded tasks, is logged at error level under the tag
        // asynTask.
        for (Map.Entry<String,String> set:params.entrySet()) {
            Logger.e("asynTask", "Key = " + set.getKey() + ",value=" + set.getValue());
        }
        String auth = "";
        String date = "";
        String contentMD5 = "";
        String url = "http://p0.api.upyun.com/pretreatment/";
        PostFormBuilder builder = OkHttpUtils.post().url(url).addHeader("Authorization", auth).addHeader("Date", date).addHeader("Content-MD5", contentMD5);
        PostFormBuilder postFormBuilder = builder.params(params);
        RequestCall requestCall = postFormBuilder.build();
        requestCall.execute(responseCallback);
    }

    /**
     * Task entry for asynTask; unlike Apps it has no name or notify_url, because the notify
     * address goes once in the notify_url form field.
     */
    public static class AppsSyn {
        public String type;
        public String avopts;
        public boolean return_info;
        public String save_as;

        public AppsSyn(String type, String avopts, boolean return_info, String save_as) {
            this.type = type;
            this.avopts = avopts;
            this.return_info = return_info;
            this.save_as = save_as;
        }
    }
}
