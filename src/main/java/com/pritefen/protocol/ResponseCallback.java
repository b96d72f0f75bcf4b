/*
 * Turns an OkHttp response into a BaseResp for the okhttputils Callback flow and hands the result
 * to an HttpTaskListener. parseNetworkResponse reads the body and builds a wrapper holding the
 * HTTP code and message. It stores the body, parsed into the listener's class from getCls(), as
 * the wrapper's entity. onResponse maps the wrapper's code to a ResponseStatus and passes the
 * entity on. onError pulls a status code out of the exception message to route auth and token
 * failures, and otherwise reports a generic error. Fallback entities are built with newInstance,
 * so getCls() must name a BaseResp subtype with an accessible no-argument constructor.
 */
package com.pritefen.protocol;

import android.text.TextUtils;

import com.pritefen.AppContext;
import com.pritefen.R;
import com.pritefen.common.event.msg.IdentityMsg;
import com.pritefen.common.logger.Logger;
import com.pritefen.engine.RefreshTokenEngine;
import com.pritefen.enviroment.Constants;
import com.pritefen.protocol.entity.resp.BaseResp;
import com.pritefen.protocol.entity.resp.ReseShoppingCheckSubmitEntity;
import com.pritefen.protocol.entity.resp.ReseShoppingShowEntity;
import com.pritefen.protocol.entity.resp.RespChatMessageEntity;
import com.pritefen.protocol.entity.resp.RespPayOrderCarEntity;
import com.pritefen.utils.BusinessUtils;
import com.pritefen.utils.GsonUtils;
import com.pritefen.utils.NetworkUtils;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

public class ResponseCallback<T> extends Callback<BaseResp> {
    private static final String TAG = ResponseCallback.class.getName();
    /**
     * Supplies the target class through getCls() and receives each result. It is set once, in the
     * constructor.
     */
    public HttpTaskListener mHttpTaskListener;

    public ResponseCallback(HttpTaskListener executor) {
        mHttpTaskListener = executor;
    }

    @Override
    public BaseResp parseNetworkResponse(Response response, int userId) throws Exception {
        // An OkHttp ResponseBody can be read only once, so the text is kept in respStr and reused
        // by every later parse.
        String respStr = response.body().string();
        Logger.formatReqJson(RequestInsert.TAG, respStr);
        // The wrapper carries the transport-level code and message. dataStr keeps the raw text,
        // while the parsed body ends up in entity.
        BaseResp resp = new BaseResp();
        resp.code = response.code();
        resp.msg = response.message();
        resp.dataStr = respStr;
        BaseResp respInfo = null;
        try {
            if (!TextUtils.isEmpty(respStr) ) {
            	// these entities come with their own parsers instead of Gson
            	if(mHttpTaskListener.getCls() == RespChatMessageEntity.class
            			|| mHttpTaskListener.getCls() == ReseShoppingShowEntity.class
            			|| mHttpTaskListener.getCls() == ReseShoppingCheckSubmitEntity.class
            			|| mHttpTaskListener.getCls() == RespPayOrderCarEntity.class){
            		// Each branch reads getCls() into a local and compares it by identity. The
            		// enclosing test already limits the class to these four, so one branch always
            		// matches.
            		Class cls = null;
					if(RespChatMessageEntity.class == (cls = mHttpTaskListener.getCls())){
						respInfo = RespChatMessageEntity.builder(respStr);
					}else{
						Class shoppingShowEntity = null;
						if(ReseShoppingShowEntity.class == (shoppingShowEntity = mHttpTaskListener.getCls())){
							respInfo = ReseShoppingShowEntity.parser(respStr);
						}else{
							Class clz = null;
							if(ReseShoppingCheckSubmitEntity.class == (clz = mHttpTaskListener.getCls())){
								respInfo = ReseShoppingCheckSubmitEntity.builder(respStr);
							}else{
								Class carEntity;
								if(RespPayOrderCarEntity.class == (carEntity = mHttpTaskListener.getCls())){
									respInfo = RespPayOrderCarEntity.builder(respStr);
								}
							}
						}
					}
				}else{
					// Any other class is filled by Gson. If parsing throws, respInfo stays null
					// and control moves to the catch.
					respInfo = (BaseResp) GsonUtils.fromJson(mHttpTaskListener.getCls(), respStr);
				}
            }else{
            	// With an empty body, the wrapper is replaced by a fresh getCls() instance, so the
            	// HTTP code and message set above no longer travel with it.
            	resp = (BaseResp) mHttpTaskListener.getCls().newInstance();
			}
        } catch (Exception e) {
        	Logger.exception(e);
			// On a parse failure, the wrapper becomes a fresh instance with code SERVER_ERROR. Its
			// message depends on whether the device has a network, which tells a server fault
			// apart from being offline.
			resp = (BaseResp) mHttpTaskListener.getCls().newInstance();
	        if(null != resp){
		        resp.code = HttpStatus.SERVER_ERROR;
		        if (NetworkUtils.isOpenNetwork()) {
			        resp.msg = AppContext.getApp().getString(R.string.server_error);
		        } else {
			        resp.msg = AppContext.getApp().getString(R.string.error_network_page);
		        }
	        }
        }finally{
	        // Runs on both success and failure. When nothing was parsed into an entity, a fresh
	        // instance is filled from a second parse of the body as a plain BaseResp.
	        resp.entity = respInfo;
	        if (resp.entity == null) {
		        resp.entity = (BaseResp) mHttpTaskListener.getCls().newInstance();
		        if (null != resp.entity) {
			        BaseResp dupRespInfo = GsonUtils.fromJson(BaseResp.class, respStr);
			        // A code of -1 counts as absent and becomes SERVER_ERROR. An empty message
			        // becomes the network-dependent text. For example, a body whose code parses
			        // but whose msg is empty keeps its code but gets the server_error or
			        // error_network_page text.
			        if (null != dupRespInfo && dupRespInfo.code != -1) {
				        resp.entity.code = dupRespInfo.code;
			        } else {
				        resp.entity.code = HttpStatus.SERVER_ERROR;
			        }
			        if (null != dupRespInfo && !TextUtils.isEmpty(dupRespInfo.msg)) {
				        resp.entity.msg = dupRespInfo.msg;
			        } else {
				        if (NetworkUtils.isOpenNetwork()) {
					        resp.entity.msg = AppContext.getApp().getString(R.string.server_error);
				        } else {
					        resp.entity.msg = AppContext.getApp().getString(R.string.error_network_page);
				        }
			        }
		        }
	        }
	        // Called after the fallback, so the entity passed here is always set.
	        BusinessUtils.handleIdentity(resp.entity.code, resp.entity.msg);
        }
        // The returned wrapper becomes the argument of onResponse below.
        return resp;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        try {
            Logger.exception(e);
            String code = null;
            // Takes the text after the first '='. For example, a message "code=401" gives pos 4
            // and code "401". With no '=' or no message, code stays null and neither special case
            // below matches.
            int pos = (null == e || TextUtils.isEmpty(e.getMessage())) ? -1
                    : TextUtils.indexOf(e.getMessage().toString(), "=");
            if (pos != -1) {
                String str = e.getMessage().toString();
                code = str.substring(pos + 1);
            }
            // An auth failure publishes an IdentityMsg and returns without calling the listener.
            if (TextUtils.equals(String.valueOf(HttpStatus.SERVER_AUTH), code)) {
                new IdentityMsg(Constants.AUTH_CHECK).publish();
                return;
            }

            //accountToken 已经失效请拿refreshToken刷新
            if(TextUtils.equals(String.valueOf(HttpStatus.SERVER_TOKEN), code)){
                // Starts a token refresh and returns, so the listener is not told about this
                // failure.
                RefreshTokenEngine.getInstante().request();
                return;
            }
            // Every other failure reaches the listener as PARSER_ERROR with code SERVER_ERROR.
            ResponseStatus bundle = new ResponseStatus();
            bundle.code = HttpStatus.SERVER_ERROR;
            bundle.status = ResponseStatus.STATUS.PARSER_ERROR;
            if (NetworkUtils.isOpenNetwork()) {
                bundle.msg = AppContext.getApp().getString(R.string.server_error);
            } else {
                bundle.msg = AppContext.getApp().getString(R.string.error_network_page);
            }
            BaseResp resp = null;
            try {
                resp = (BaseResp) mHttpTaskListener.getCls().newInstance();
                if (null != resp) {
                    resp.msg = bundle.msg;
                    resp.code = bundle.code;
                }
            } catch (InstantiationException e1) {
                e1.printStackTrace();
            } catch (IllegalAccessException e1) {
                e1.printStackTrace();
            } finally {
                // The finally block makes sure the listener is called even if instantiation fails,
                // in which case it gets a null resp.
                mHttpTaskListener.onResponse(resp, bundle);
            }
        } catch (Exception ex) {
            // failures while reporting the error are ignored
        }

    }

    /**
     * The status comes from the wrapper's code: the HTTP code, or SERVER_ERROR set during parsing.
     * The listener, however, receives the entity, which carries the body's own code and message.
     */
    @Override
    public void onResponse(BaseResp response, int reqType) {
        ResponseStatus bundle = new ResponseStatus();
        ResponseStatus.STATUS status = ResponseStatus.handleStautsCode(response);
        bundle.code = response.code;
        bundle.status = status;
        bundle.msg = response.msg;
        mHttpTaskListener.onResponse(response.entity, bundle);
    }

    /**
     * Reports a parse error to the listener with a fresh getCls() instance, and also returns the
     * same status to the caller.
     */
    public ResponseStatus baseResponError() {
        ResponseStatus bundle = new ResponseStatus();
        bundle.code = HttpStatus.SERVER_ERROR;
        bundle.status = ResponseStatus.STATUS.PARSER_ERROR;
        bundle.msg = AppContext.getApp().getString(R.string.server_error);
        BaseResp resp = null;
        try {
            resp = (BaseResp) mHttpTaskListener.getCls().newInstance();
            if (null != resp) {
                resp.msg = bundle.msg;
                resp.code = bundle.code;
            }
        } catch (InstantiationException e1) {
            e1.printStackTrace();
        } catch (IllegalAccessException e1) {
            e1.printStackTrace();
        } finally {
            mHttpTaskListener.onResponse(resp, bundle);
        }
        return bundle;
    }
}
