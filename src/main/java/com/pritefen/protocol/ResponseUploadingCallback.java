/*
 * Follows the same parse-then-dispatch flow as ResponseCallback. Every non-empty body goes through
 * Gson into the listener's class, and the raw body is not kept in dataStr. Error messages always
 * use the server_error string, whatever the network state. onError does not look at the exception,
 * so every transport failure reaches the listener as PARSER_ERROR with code SERVER_ERROR.
 */
package com.pritefen.protocol;

import android.text.TextUtils;

import com.pritefen.AppContext;
import com.pritefen.R;
import com.pritefen.common.logger.Logger;
import com.pritefen.protocol.entity.resp.BaseResp;
import com.pritefen.utils.BusinessUtils;
import com.pritefen.utils.GsonUtils;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

public class ResponseUploadingCallback<T> extends Callback<BaseResp> {

    private static final String TAG = ResponseUploadingCallback.class.getName();
    public HttpTaskListener mHttpTaskListener;

    public ResponseUploadingCallback(HttpTaskListener executor) {
        mHttpTaskListener = executor;
    }

    @Override
    public BaseResp parseNetworkResponse(Response response, int userId) throws Exception {
        // The body can be read only once, so respStr is reused for the fallback parse in the
        // finally block.
        String respStr = response.body().string();
        Logger.d(TAG, "parseNetworkResponse=" + respStr);
        BaseResp resp = new BaseResp();
        resp.code = response.code();
        resp.msg = response.message();
        BaseResp respInfo = null;
        try {
            if (!TextUtils.isEmpty(respStr)) {
                // If Gson throws, respInfo stays null and the catch takes over.
                respInfo = (BaseResp) GsonUtils.fromJson(mHttpTaskListener.getCls(), respStr);
            }else{
            	// With an empty body, the wrapper is replaced by a fresh instance, which drops the
            	// HTTP code and message set above.
            	resp = (BaseResp) mHttpTaskListener.getCls().newInstance();
			}
        } catch (Exception e) {
        	Logger.exception(e);
        	// On failure, the wrapper gets code SERVER_ERROR and the server_error text, even when
        	// the device is offline.
        	resp = (BaseResp) mHttpTaskListener.getCls().newInstance();
	        if(null != resp){
		        resp.code = HttpStatus.SERVER_ERROR;
		        resp.msg = AppContext.getApp().getString(R.string.server_error);
	        }
        }finally{
	        // When no entity was parsed, a fresh instance takes code and msg from a plain BaseResp
	        // parse of the body. These values are copied as they are, so a -1 code or empty
	        // message passes straight through. If that parse yields null, the entity keeps its
	        // constructor defaults.
	        resp.entity = respInfo;
	        if (resp.entity == null) {
		        resp.entity = (BaseResp) mHttpTaskListener.getCls().newInstance();
		        if (null != resp.entity) {
			        BaseResp dupRespInfo = GsonUtils.fromJson(BaseResp.class, respStr);
			        if (null != dupRespInfo) {
				        resp.entity.code = dupRespInfo.code;
				        resp.entity.msg = dupRespInfo.msg;
			        }
		        }
	        }
	        // Runs after the fallback, so the entity is always set here.
	        BusinessUtils.handleIdentity(resp.entity.code, resp.entity.msg);
        }
        return resp;
    }

    /**
     * Always reports PARSER_ERROR with code SERVER_ERROR. The finally block calls the listener
     * even when instantiation fails, passing a null resp.
     */
    @Override
    public void onError(Call call, Exception e, int id) {
        ResponseStatus bundle = new ResponseStatus();
        bundle.code = HttpStatus.SERVER_ERROR;
        bundle.status = ResponseStatus.STATUS.PARSER_ERROR;
        bundle.msg = AppContext.getApp().getString(R.string.server_error);
        BaseResp resp = null;
        try{
            resp = (BaseResp) mHttpTaskListener.getCls().newInstance();
            if (null != resp) {
                resp.msg = bundle.msg;
                resp.code = bundle.code;
            }
        }catch (InstantiationException e1){
            e1.printStackTrace();
        }catch (IllegalAccessException e1){
            e1.printStackTrace();
        }finally{
            mHttpTaskListener.onResponse(resp, bundle);
        }
    }

    @Override
    public void onResponse(BaseResp response, int reqType) {
        ResponseStatus bundle = new ResponseStatus();
        ResponseStatus.STATUS status = ResponseStatus.handleStautsCode(response);
        bundle.code = response.code;
        bundle.status = status;
        bundle.msg = response.msg;
        mHttpTaskListener.onResponse(response.entity,bundle);
    }

    /**
     * Notifies the listener of a parse error with a fresh instance, and returns that status to the
     * caller.
     */
    public ResponseStatus baseResponError(){
        ResponseStatus bundle = new ResponseStatus();
        bundle.code = HttpStatus.SERVER_ERROR;
        bundle.status = ResponseStatus.STATUS.PARSER_ERROR;
        bundle.msg = AppContext.getApp().getString(R.string.server_error);
        BaseResp resp = null;
        try{
            resp = (BaseResp) mHttpTaskListener.getCls().newInstance();
            if (null != resp) {
                resp.msg = bundle.msg;
                resp.code = bundle.code;
            }
        }catch (InstantiationException e1){
            e1.printStackTrace();
        }catch (IllegalAccessException e1){
            e1.printStackTrace();
        }finally {
            mHttpTaskListener.onResponse(resp, bundle);
        }
        return bundle;
    }
}
