/*
 * Requests message-center data through RequestHandler and turns each response into view calls. The
 * constructor hands itself to the view with setPresenter, which is how the fragment gets its
 * presenter. A response with success status and code COMPLETE hides the loading view and is passed
 * on; any other outcome shows the message text and, for the title list or a list refresh, the
 * error view. The view is passed as the request tag so detach can cancel its pending requests.
 */
package com.pritefen.ui.message;

import android.util.Log;

import com.pritefen.common.logger.Logger;
import com.pritefen.enviroment.Constants;
import com.pritefen.protocol.HttpTaskListener;
import com.pritefen.protocol.RequestHandler;
import com.pritefen.protocol.ResponseStatus;
import com.pritefen.protocol.entity.reqeust.ReqMessageCenterListEntity;
import com.pritefen.protocol.entity.reqeust.ReqMessageCenterTitleEntity;
import com.pritefen.protocol.entity.resp.RespMessageCenterListEntity;
import com.pritefen.protocol.entity.resp.RespMessageCenterTitleEntity;

public class MessageCenterPresenter implements MessageCenterContract.Presenter {

  private MessageCenterContract.View mView;

  private final String TAG = MessageCenterPresenter.class.getSimpleName();

  public MessageCenterPresenter(MessageCenterContract.View view) {
    mView = view;
    mView.setPresenter(this);
  }

  @Override
  public void start() {

  }

  @Override
  public void detach() {
    // Cancels requests that were tagged with this view.
    RequestHandler.cancalTag(mView);
  }

  /**
   * 获取(消息分类)标题列表
   */
  @Override
  public void getMessageCenterTitleList() {
    mView.showLoadingView();
    ReqMessageCenterTitleEntity reqParams = new ReqMessageCenterTitleEntity();
    RequestHandler.getMessageCenterTitleList(reqParams, new HttpTaskListener<RespMessageCenterTitleEntity>(
        RespMessageCenterTitleEntity.class) {
      @Override
      public void onResponse(RespMessageCenterTitleEntity data, ResponseStatus status) {
        try {
          if (ResponseStatus.isSucceed(status)) {
            if (data.code == Constants.COMPLETE) {
              mView.hideLoadingView();
              mView.completeMessageCenterTitleList(data);
            } else {
              mView.showErrorView();
              mView.showMessage(data.msg);
            }
          } else {
            //网络请求失败
            mView.showErrorView();
            mView.showMessage(data.msg);
          }
        } catch (Exception e) {
          Logger.e(TAG, Log.getStackTraceString(e));
        }
      }
    }, mView);
  }

  /**
   * 获取消息列表
   */
  @Override
  public void getMessageCenterList(int type, final boolean refresh, String offset, int size) {
    ReqMessageCenterListEntity reqParams = new ReqMessageCenterListEntity(type, offset, size);
    RequestHandler.getMessageCenterItemList(reqParams, new HttpTaskListener<RespMessageCenterListEntity>(
            RespMessageCenterListEntity.class) {
          @Override
          public void onResponse(RespMessageCenterListEntity data, ResponseStatus status) {
            try {
              if (ResponseStatus.isSucceed(status)) {
                if (data.code == Constants.COMPLETE) {
                  mView.hideLoadingView();
                  // The loading view is hidden before the view handles the data, so an
                  // empty-prompt shown there stays visible.
                  mView.completeMessageCenterList(data, refresh);
                } else {
                  // Failures show the error view only on refresh; a failed load-more keeps the
                  // current list and shows just the message.
                  if (refresh) {
                    mView.showErrorView();
                  }
                  mView.showMessage(data.msg);
                }
              } else {
                //网络请求失败
                if (refresh) {
                  mView.showErrorView();
                }
                mView.showMessage(data.msg);
              }
            } catch (Exception e) {
              // Exceptions in the callback, including from view methods, are logged and not
              // rethrown.
              Logger.e(TAG, Log.getStackTraceString(e));
            }
          }
        }
        , mView);
  }

}
