/*
 * Sends the app's HTTP requests through the OkHttpUtils wrapper: form and JSON bodies, plain GET
 * and POST, file upload and download, and one blocking call. The main form path rewrites the URL
 * by host and deploy-list rules, turns the request entity into a string map by reflection and
 * builds headers with HeaderUtils. It then dispatches the call, or, when the network is off or
 * dispatch throws, gives the callback's listener a synthetic error response through exceptionResp.
 * Requests carry a tag so that cancel can drop them later.
 */
package com.pritefen.protocol;

import android.text.TextUtils;

import com.pritefen.AppContext;
import com.pritefen.R;
import com.pritefen.common.logger.Logger;
import com.pritefen.common.toast.ToastUtils;
import com.pritefen.engine.LocationEngine;
import com.pritefen.enviroment.Constants;
import com.pritefen.enviroment.ConstantsURL;
import com.pritefen.protocol.entity.reqeust.BaseRequestEntity;
import com.pritefen.protocol.entity.reqeust.ReqGetVerificationEntity;
import com.pritefen.protocol.entity.reqeust.ReqProductDetail;
import com.pritefen.protocol.entity.reqeust.ReqProductDetails;
import com.pritefen.protocol.entity.reqeust.ReqProductSpecifyEntity;
import com.pritefen.protocol.entity.reqeust.ReqVerificationEntity;
import com.pritefen.protocol.entity.resp.BaseResp;
import com.pritefen.utils.BusinessUtils;
import com.pritefen.utils.GsonUtils;
import com.pritefen.utils.HeaderUtils;
import com.pritefen.utils.JPushUtils;
import com.pritefen.utils.NetworkUtils;
import com.pritefen.utils.ReflectUtils;
import com.pritefen.utils.YHDXUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.Response;

/**
 *网络请求
 */
public class RequestInsert {

    public final static String TAG = RequestInsert.class.getName();

    public static void log(String url, String params, boolean isPost) {
        String tips = "insertTask=" + url + ",params=" + params + ",isPost=" + isPost;
        Logger.e(TAG, tips);
    }

    public static void log(Map<String, String> header) {
        String tips = "header=" + header.toString();
        Logger.e(TAG, tips);
    }

    /**
     * cancelTag drops queued and running calls built with this tag; a null tag is ignored instead
     * of being passed on.
     */
    public static void cancel(Object tag) {
        if (tag != null) {
            OkHttpUtils.getInstance().cancelTag(tag);
        }
    }

    /**
     * Sends a plain GET with no headers, params or tag, so cancel(tag) cannot reach it;
     * FileCallBack receives the body.
     */
    public static void donwloadFile(String url, FileCallBack fileCallBack) {
        OkHttpUtils
                .get()
                .url(url)
                .build()
                .execute(fileCallBack);
    }

    /**
     * Adds the push id, device model and version, app version, platform and client fields to the
     * given map, overwriting any keys with the same name. An empty or null municAndCityId falls
     * back to the city id from LocationEngine.
     */
    public static void addMapParams(Map<String, String> map, String municAndCityId) {
        map.put("jpushid", JPushUtils.getJPushID());
        map.put("mobileModel", YHDXUtils.mobile_model);
        map.put("mobileVersion", YHDXUtils.mobile_version);
        map.put("ver", YHDXUtils.app_version_info);
        if (TextUtils.isEmpty(municAndCityId)) {
            map.put("municAndCityId", LocationEngine.getInstante().getCityID());
        } else {
            map.put("municAndCityId", municAndCityId);
        }
        map.put("platform", String.valueOf(YHDXUtils.platform));
        map.put("appclient", "app");
        map.put("clientType", "2");

    }

    /**
     * 表单请求 定义与重载
     *
     * @param url      接口地址
     * @param entity   请求参数
     * @param callback 回调方法 成功 错误等结果
     * @param isPost   是否以 POST 方式发送
     * @param tag      Cancel 标志
     */
    public static void insertTask(String url, final BaseRequestEntity entity, final Callback callback, final boolean isPost, Object tag) {
        // If the URL points at none of the listed area or image hosts, everything before its last
        // slash is replaced by HTTP_CONNETION_AREA. For example, a URL ending in /user/login keeps
        // only /login after the area host.
        if (!url.contains(Constants.HTTP_CONNETION_AREA) &&
                !url.contains(Constants.HTTP_CONNETION_AREA_JAVA_NEW)
                && !url.contains("https://imgcdn.shop.example")
                && !url.contains("https://imgqcloud")
                && !url.contains(Constants.HTTP_CONNETION_AREA)) { //城市接口 区域接口 加载
            String urlEhead = url.substring(url.lastIndexOf("/"));
            url = Constants.HTTP_CONNETION_AREA + urlEhead;
        }

        // Deploy routing works in two cases. When the stored mobile number is empty or not on the
        // deploy list, only verification requests whose originalPhone is on the list are
        // redirected. Otherwise every non-image URL is redirected. A redirect keeps the part after
        // the last ".com" and prefixes Constants.DEPLOY, so ".com/api/login" becomes DEPLOY +
        // "/api/login".
        if (TextUtils.isEmpty(BusinessUtils.getMobileNumber()) || !Constants.isMobileDeployList(BusinessUtils.getMobileNumber())) {//后门登录
          if(entity instanceof ReqVerificationEntity) {
              if (Constants.isMobileDeployList(((ReqVerificationEntity) entity).originalPhone)) {
                  String testurl = url.substring(url.lastIndexOf(".com")+4);
                  url = Constants.DEPLOY + testurl;
              }
          }else if(entity instanceof ReqGetVerificationEntity){
              ReqGetVerificationEntity entityNow = (ReqGetVerificationEntity) entity;
              if (Constants.isMobileDeployList(entityNow.originalPhone)) {
                  String testurl = url.substring(url.lastIndexOf(".com")+4);
                  url = Constants.DEPLOY + testurl;
                  entityNow.originalPhone = "";  //这里一定要置空 服务器端判断
              }
          }
        }else if(!url.contains("https://imgcdn.shop.example") && !url.contains("https://imgqcloud")){ //图片地址不替换
            String testurl = url.substring(url.lastIndexOf(".com")+4);
            url = Constants.DEPLOY + testurl;
        }

        if (NetworkUtils.isOpenNetwork()) {
            Map<String, String> mapParams = null;
            // A product-detail request with a cityId is sent as a ReqProductDetails that holds
            // only merchandiseId and merchTypeIdList, which keeps cityId and the other fields out
            // of the parameters.
            if (entity instanceof ReqProductDetail) {
                ReqProductDetail origin = (ReqProductDetail) entity;
                if (!TextUtils.isEmpty(origin.cityId)) {
                    ReqProductDetails targ = new ReqProductDetails(origin.merchandiseId);
                    targ.merchTypeIdList = origin.merchTypeIdList;
                    mapParams = ReflectUtils.toMapParams(targ);
                } else {
                    mapParams = ReflectUtils.toMapParams(entity);
                }
            } else {
                mapParams = ReflectUtils.toMapParams(entity);
            }

            // originalPhone is dropped so that it is never sent as a form field, whichever entity
            // carried it.
            if(mapParams.containsKey("originalPhone")) {
                    mapParams.remove("originalPhone");
            }

            Map<String, String> headerParams = null;
            // The header builder gets a city id only for the merchandise-type list URL with a
            // ReqProductDetail that has a cityId. On that URL, an entity of any type not listed
            // here leaves headerParams null.
            if (TextUtils.equals(ConstantsURL.PRODUCT_DETAIL_MERCHTYPE_LIST, url)) {
                if (entity instanceof ReqProductDetail) {
                    ReqProductDetail reqProductDetail = (ReqProductDetail) entity;
                    if (!TextUtils.isEmpty(reqProductDetail.cityId)) {
                        headerParams = HeaderUtils.builder(url, reqProductDetail.cityId);
                    } else {
                        headerParams = HeaderUtils.builder(url, "");
                    }

                } else if (entity instanceof ReqProductSpecifyEntity) {
                    headerParams = HeaderUtils.builder(url, "");
                } else if (entity instanceof ReqProductDetails) {
                    headerParams = HeaderUtils.builder(url, "");
                }
            } else {
                headerParams = HeaderUtils.builder(url, "");
            }
            log(url, mapParams.toString(), isPost);
            // Exceptions thrown while building or enqueuing the call get the same error response
            // as having no network; outcomes after enqueueing reach the callback itself.
            try {
                if (isPost) {
                    OkHttpUtils
                            .post()
                            .url(url)
                            .tag(tag)
                            .headers(headerParams)
                            .params(mapParams)
                            .build()
                            .execute(callback);
                } else {
                    OkHttpUtils
                            .get()
                            .url(url)
                            .tag(tag)
                            .headers(headerParams)
                            .params(mapParams)
                            .build()
                            .execute(callback);
                }
            } catch (Exception e) {
                Logger.exception(e);
                exceptionResp(callback);
            }

        } else {
            exceptionResp(callback);
        }
    }

    /**
     * 使用JSON内容提交的请求
     */
    public static void insertJSONTask(String url, final BaseRequestEntity entity, final Callback callback, final boolean isPost, Object tag) {
        // This path redirects only for a stored deploy-list number, and it uses DEPLOY_PHP instead
        // of DEPLOY. It skips the area-host and verification-entity rules of insertTask.
        if(!TextUtils.isEmpty(BusinessUtils.getMobileNumber()) && Constants.isMobileDeployList(BusinessUtils.getMobileNumber())){
            String testUrl = url.substring(url.lastIndexOf(".com")+4);
            url = Constants.DEPLOY_PHP + testUrl;
        }

        if (NetworkUtils.isOpenNetwork()) {
            // The reflected map is built on POST too, but there it only feeds the log line,
            // because the body is entity.json alone.
            Map<String, String> mapParams = ReflectUtils.toMapParams(entity);
            Map<String, String> headerParams = HeaderUtils.builder(url, "");
            log(url, mapParams.toString(), isPost);
            // A null or empty json becomes an empty string, so content() always gets a non-null
            // body.
            if (TextUtils.isEmpty(entity.json)) entity.json = "";

            MediaType mediaType = MediaType.parse("application/json; charset=utf-8");

            try {
                if (isPost) {
                    OkHttpUtils.postString()
                            .url(url)
                            .tag(tag)
                            .headers(headerParams)
                            .content(entity.json)
                            .mediaType(mediaType)
                            .build()
                            .execute(callback);
                } else {
                    OkHttpUtils
                            .get()
                            .url(url)
                            .tag(tag)
                            .headers(headerParams)
                            .params(mapParams)
                            .build()
                            .execute(callback);
                }
            } catch (Exception e) {
                Logger.exception(e);
                exceptionResp(callback);
            }
        } else {
            exceptionResp(callback);
        }
    }


    /**
     *  get 纯请求方式
     */
    public static void insertTaskGet(String url,HashMap<String, String> mapParams,Callback callback,Object tag){
        // Skips the URL rewriting, the network check and the exceptionResp fallback of insertTask,
        // so failures surface only through the callback.
        Map<String, String> headerParams = HeaderUtils.builder(url, "");
        OkHttpUtils
                .get()
                .url(url)
                .tag(tag)
                .headers(headerParams)
                .params(mapParams)
                .build()
                .execute(callback);
    }

    /**
     *  post 纯请求方式，参数以JSON提交
     */
    public static void inserTaskPost(String url,Map<String, String> mapParams,Callback callback,Object tag){
        try {
            Map<String, String> headerParams = HeaderUtils.builder(url, "");
            // The whole map becomes one JSON object body, so a map of a to 1 is sent as {"a":"1"}.
            String json = GsonUtils.toJson(mapParams);
            MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
            OkHttpUtils.postString()
                    .url(url)
                    .tag(tag)
                    .headers(headerParams)
                    .content(json)
                    .mediaType(mediaType)
                    .build()
                    .execute(callback);
        }catch (Throwable e){
            // Any Throwable, errors included, is turned into a location string taken from the
            // second stack frame when a trace exists, with the fixed names as fallback. The string
            // is logged before the listener gets the error response.
            StringBuilder sb = new StringBuilder();
            String clazzName = "RequestInsert";
            String methodName = "insertTaskPost()";
            int lineNumber = 260;
            StackTraceElement[] stackTraces = e.getStackTrace();
            if (stackTraces != null && stackTraces.length > 0){
                clazzName = stackTraces[1].getClassName();
                lineNumber = stackTraces[1].getLineNumber();
                methodName = stackTraces[1].getMethodName();
            }
            sb.append("(").append(clazzName).append(":")
                    .append(lineNumber).append(")").append(",")
                    .append("method: ").append(methodName).append(",")
                    .append("errorMsg: ").append(e.getMessage());

            Logger.exception(sb.toString());
            exceptionResp(callback);
        }
    }

    /**
     * Builds an instance of the listener's response class and marks it SERVER_ERROR with the
     * network-error text. ResponseStatus.handleStautsCode then derives the status from that code,
     * and onResponse receives the result. The callback must be a ResponseCallback, and the class
     * needs an accessible no-argument constructor. If either fails, the exception is logged and
     * the listener is not called.
     */
    private static void exceptionResp(Callback callback) {
        try {
            BaseResp resp = new BaseResp();
            ResponseStatus status = new ResponseStatus();
            BaseResp t = (BaseResp) ((ResponseCallback) callback).mHttpTaskListener.getCls().newInstance();
            if (t != null) {
                status.code = HttpStatus.SERVER_ERROR;
                status.status = ResponseStatus.STATUS.PARSER_ERROR;
                status.msg = AppContext.getApp().getString(R.string.error_network_page);
                t.code = HttpStatus.SERVER_ERROR;
                t.msg = AppContext.getApp().getString(R.string.error_network_page);
                ResponseStatus.STATUS error = ResponseStatus
                        .handleStautsCode(t);
                // The provisional status values set above are overwritten with the code, the
                // derived status and the message taken from t.
                status.code = t.code;
                status.status = error;
                status.msg = t.msg;
                resp = t;
            }
            ((ResponseCallback) callback).mHttpTaskListener
                    .onResponse(resp, status);
        } catch (Exception e) {
            Logger.exception(e);
        }
    }

    /**
     * Post 上传请求
     *
     * @param url      接口地址
     * @param imageKey 图片name
     * @param image    图片本例
     * @param keyname  图片名字
     * @param callback 回调方法
     * @param tag      标志符
     */
    public static void insertUploadingTask(String url, String imageKey, File image, String keyname, Callback callback, Object tag) {
        // Sends a multipart POST with a single file part named imageKey and file name keyname.
        // Unlike insertTask, it adds no headers and does not check the network.
        OkHttpUtils.post()
                .url(url)
                .tag(tag)
                .addFile(imageKey, keyname, image)
                .build()
                .execute(callback);
    }


    /**
     * 表单请求 默认以 POST 方式发送
     */
    public static void insertTask(String url, BaseRequestEntity entity, final Callback callback, Object tag) {
        insertTask(url, entity, callback, true, tag);
    }



    /******************************************************
     * 同步接口使用
     *******************************************************************************/

    public static String insertSynchronizationTask(String url, final BaseRequestEntity entity, final boolean isPost, Object tag) {

        // This is the blocking variant: buildCall(null).execute() runs on the calling thread, so
        // it must not run on the Android main thread. It returns the body text, or an empty string
        // when the network is off (after a toast), when the call throws, or when there is no body.
        if (NetworkUtils.isOpenNetwork()) {
            Map<String, String> mapParams = ReflectUtils.toMapParams(entity);
            Map<String, String> headerParams = HeaderUtils.builder(url, "");
            log(url, mapParams.toString(), isPost);
            try {
                Response response =null;
                if (isPost) {
                    response = OkHttpUtils.post()
                            .url(url)
                            .tag(tag)
                            .headers(headerParams)
                            .params(mapParams)
                            .build()
                            .buildCall(null)
                            .execute();
                } else {
                    response  = OkHttpUtils.get()
                            .url(url)
                            .tag(tag)
                            .headers(headerParams)
                            .params(mapParams)
                            .build()
                            .buildCall(null)
                            .execute();
                }
                // string() reads the body to the end and closes it, so the text can be taken only
                // once.
                if(response.body()!=null){
                    return response.body().string();
                }
            } catch (Exception e) {
                Logger.exception(e);
            }
        } else {
            ToastUtils.showToast(AppContext.getApp().getString(R.string.error_network_page));
        }
        return "";
    }


}
