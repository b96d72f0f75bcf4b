/*
 * Asks the server whether the home pop-up should be shown and whether the rights-center button is
 * enabled, then publishes the answers as events. Checks run only when a token, a current activity
 * and a user id are all present. Otherwise they just log and return. The rights state is saved per
 * user through BusinessUtils, and a BottomIsShowRightMsg is published only when the answer moves
 * the stored state into or out of 1. The single instance is created lazily through a holder class.
 */
package com.pritefen.engine;

import android.text.TextUtils;

import com.pritefen.AppContext;
import com.pritefen.common.event.msg.BottomIsShowRightMsg;
import com.pritefen.common.event.msg.PopUpWindowMsg;
import com.pritefen.common.logger.Logger;
import com.pritefen.enviroment.Constants;
import com.pritefen.protocol.HttpTaskListener;
import com.pritefen.protocol.RequestHandler;
import com.pritefen.protocol.ResponseStatus;
import com.pritefen.protocol.entity.reqeust.ReqCheckPopUpEntity;
import com.pritefen.protocol.entity.reqeust.ReqNullEntity;
import com.pritefen.protocol.entity.resp.RespCheckRightCenterEntity;
import com.pritefen.protocol.entity.resp.RespPopUpWindowCheckEntity;
import com.pritefen.ui.MainActivity;
import com.pritefen.utils.BusinessUtils;
import com.pritefen.utils.HeaderUtils;
import com.pritefen.utils.UIHandlerUtils;

public class PopUpWindowEngine {

    public static final String TAG = PopUpWindowEngine.class.getName();

    private boolean mLoading = false;
    public boolean isShow = false;
    /**
     * Holds the data from the last successful pop-up response.
     */
    private RespPopUpWindowCheckEntity.PopUpWindowCheckEntity mPopUpWindowCheck;


    /**
     * The holder class is initialized only on the first getInstance call, and JVM class
     * initialization makes that creation thread-safe without locking.
     */
    private static class PopUpWindowEngineHolder {
        public static final PopUpWindowEngine instance = new PopUpWindowEngine();
    }

    private PopUpWindowEngine() {
    }

    public static PopUpWindowEngine getInstance() {
        return PopUpWindowEngine.PopUpWindowEngineHolder.instance;
    }

    /**
     * With a token present, both checks run at once. With none, they are scheduled 3000 ms later,
     * but only if the current activity is MainActivity. When they run they read the token again
     * and just log if it is still empty. The method returns true on every path.
     */
    public boolean isCheck() {
        if (TextUtils.isEmpty(HeaderUtils.getToken())) {
          if (AppContext.getApp().getcurrentActivity() != null && AppContext.getApp().getcurrentActivity() instanceof MainActivity) {
              UIHandlerUtils.get().postDelayed(new Runnable() {
                  @Override
                  public void run() {
                      checkPopUpWindowStatus();
                      checkRightCenterExist();
                  }
              }, 3000);
          }
        }else {
            checkRightCenterExist();
            checkPopUpWindowStatus();
        }
        return true;
    }


    public void checkRightCenterExist() {

        // The user id is captured before the request, so the answer is stored under the user who
        // was signed in when the request was sent.
        if (!TextUtils.isEmpty(HeaderUtils.getToken()) && AppContext.getApp().getcurrentActivity() !=null){
            if (!TextUtils.isEmpty(BusinessUtils.getUserID())){
                final String userId = BusinessUtils.getUserID();
                RequestHandler.checkRightCenterButtonStatus(new ReqNullEntity(), new HttpTaskListener<RespCheckRightCenterEntity>(RespCheckRightCenterEntity.class) {
                    @Override
                    public void onResponse(RespCheckRightCenterEntity entity, ResponseStatus status) {
                        if (ResponseStatus.isSucceed(status)) {
                            if (entity.code == Constants.COMPLETE) {
                                //0 未开启  1 开启
                                if (entity != null && entity.data != null){

                                    // Example: the stored state is -1 and the server answers 1, so
                                    // true is published and 1 is stored. A later answer of 1 sees
                                    // the stored 1 and publishes nothing. An answer of 0 then
                                    // publishes false and stores 0.
                                    if (entity.data.whetherShowEquity == 1){
                                        if ((BusinessUtils.getUserRightsCenter(userId) == -1)){
                                            new BottomIsShowRightMsg(true).publish();
                                        }else if ((BusinessUtils.getUserRightsCenter(userId) == 0)){
                                            new BottomIsShowRightMsg(true).publish();
                                        }
                                        BusinessUtils.setUserRightsCenter(userId,1);
                                    }else {
                                        if (BusinessUtils.getUserRightsCenter(userId) == 1) {
                                            new BottomIsShowRightMsg(false).publish();
                                        }
                                        BusinessUtils.setUserRightsCenter(userId, 0);
                                    }
                                }


                            }
                        }
                    }
                },this);
                return;
            }
        }


        // Reached only when a precondition fails. A request that is sent returns above.
        Logger.e(TAG, "check is RightCenterExist");
    }



    /**
     * One call checks the rights center up to three times: once directly, once inline below, and
     * once more after a successful pop-up response. Because each answer is compared with the
     * stored state and then stored, a repeated identical answer publishes nothing after the first
     * one.
     */
    public void checkPopUpWindowStatus() {
        if (!TextUtils.isEmpty(HeaderUtils.getToken()) && AppContext.getApp().getcurrentActivity() !=null){
            if (!TextUtils.isEmpty(BusinessUtils.getUserID())){
                mLoading = true;
                ReqCheckPopUpEntity entity = new ReqCheckPopUpEntity();
                checkRightCenterExist();
                RequestHandler.getHomePopUpWindow(entity, new HttpTaskListener<RespPopUpWindowCheckEntity>(RespPopUpWindowCheckEntity.class) {
                    @Override
                    public void onResponse(RespPopUpWindowCheckEntity entity, ResponseStatus status) {
                        // Cleared on every response, success or not, since it is set before the
                        // request.
                        mLoading = false;
                        if (ResponseStatus.isSucceed(status)) {
                            if (entity.code == Constants.COMPLETE) {
                                mPopUpWindowCheck = entity.data;
                                new PopUpWindowMsg(entity.data).publish();
                                checkRightCenterExist();
                            }
                        }
                    }
                },this);



                final String userId = BusinessUtils.getUserID();
                RequestHandler.checkRightCenterButtonStatus(new ReqNullEntity(), new HttpTaskListener<RespCheckRightCenterEntity>(RespCheckRightCenterEntity.class) {
                    @Override
                    public void onResponse(RespCheckRightCenterEntity entity, ResponseStatus status) {
                        if (ResponseStatus.isSucceed(status)) {
                            if (entity.code == Constants.COMPLETE) {
                                //0 未开启  1 开启
                                if (entity != null && entity.data != null){

                                    if (entity.data.whetherShowEquity == 1){
                                        if ((BusinessUtils.getUserRightsCenter(userId) == -1)){
                                            new BottomIsShowRightMsg(true).publish();
                                        }else if ((BusinessUtils.getUserRightsCenter(userId) == 0)){
                                            new BottomIsShowRightMsg(true).publish();
                                        }
                                        BusinessUtils.setUserRightsCenter(userId,1);
                                    }else {
                                        if (BusinessUtils.getUserRightsCenter(userId) == 1) {
                                            new BottomIsShowRightMsg(false).publish();
                                        }
                                        BusinessUtils.setUserRightsCenter(userId, 0);
                                    }
                                }


                            }
                        }
                    }
                },this);

                return;

            }
        }
        // Logged only when the token, activity or user id check fails.
        Logger.e(TAG, "check is popupWindow return");
    }

}
