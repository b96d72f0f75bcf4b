/*
 * Runs product searches and group-buy create and close requests for one search view, and pushes
 * the results back into that view. search keeps a page counter across calls and tags each request
 * with its keyword, so the view can cancel it. Create and close requests are tagged with the view
 * itself and are cancelled together in detach. Create and close start only from GoupMsg events
 * whose tag matches the view's hashCode, and after success they publish refresh messages for other
 * subscribers.
 */
package com.pritefen.ui.search;

import android.text.TextUtils;

import com.pritefen.common.event.EventHub;
import com.pritefen.common.event.msg.GoupMsg;
import com.pritefen.common.event.msg.GroupCloseRefreshMsg;
import com.pritefen.common.event.msg.GroupRefreshMsg;
import com.pritefen.common.toast.ToastUtils;
import com.pritefen.enviroment.Constants;
import com.pritefen.protocol.HttpTaskListener;
import com.pritefen.protocol.RequestHandler;
import com.pritefen.protocol.ResponseStatus;
import com.pritefen.protocol.entity.reqeust.ReqClosegrouponEntity;
import com.pritefen.protocol.entity.reqeust.ReqCreategrouponEntity;
import com.pritefen.protocol.entity.reqeust.ReqSearchProductEntity;
import com.pritefen.protocol.entity.resp.RespClosegrouponEntity;
import com.pritefen.protocol.entity.resp.RespCreategrouponEntity;
import com.pritefen.protocol.entity.resp.RespSearchProductEntity;
import com.pritefen.utils.BusinessUtils;

/**
 * desc: 首页搜索类
 */

public class SearchPresenter implements SearchContract.Presenter {

    private SearchContract.View mSearchView;
    /**
     * Page sent with the next search; it is reset to 1 or advanced before each request, and
     * stepped back when a later page fails.
     */
    private int mSelectPageIndex = 0;
    /**
     * Only read in search, where an empty value forces page 1.
     */
    private String mKeyword;

    public SearchPresenter(SearchContract.View homeView) {
        mSearchView = homeView;
        mSearchView.setPresenter(this);
    }

    @Override
    public void start() {
    }

    //根据拼团进行搜索
    @Override
    public void search(int proxyControl,final int requestType, final String keyword) {
        // Page choice: with a stored keyword of "tea", calling with "tea" resets to page 1, while
        // calling with "milk" moves from, say, page 1 to page 2; an empty stored keyword always
        // gives page 1.
        if (TextUtils.equals(mKeyword, keyword) || TextUtils.isEmpty(mKeyword)) {
            mSelectPageIndex = 1;
        } else {
            mSelectPageIndex++;
        }
        ReqSearchProductEntity reqSearchProductEntity = new ReqSearchProductEntity(keyword, requestType, mSelectPageIndex,proxyControl);

        // The last argument tags the request with the keyword, which the fragment uses to cancel
        // an outdated text search.
        RequestHandler.searchProduct(reqSearchProductEntity, new HttpTaskListener<RespSearchProductEntity>(RespSearchProductEntity.class) {
            @Override
            public void onResponse(RespSearchProductEntity entity, ResponseStatus status) {
                mSearchView.hideLoadingView();
                if (ResponseStatus.isSucceed(status)) {
                    if (entity == null || entity.data == null || entity.data.size() <= 0) {
                        // An empty or missing result is reported as a refresh with no data, so the
                        // view shows its empty prompt.
                        mSearchView.complete(true, null);
                    } else {
                        // Page 1 replaces the list; any later page is appended.
                        mSearchView.complete(mSelectPageIndex == 1 ? true : false, entity.data);
                    }
                } else {
                    if (mSelectPageIndex != 1) {
                        // Stepping back lets the next call that does not reset ask for the same
                        // page again; for example, a failed page 3 leaves the counter at 2.
                        mSelectPageIndex--;
                    }
                    mSearchView.showErrorView();
                    mSearchView.showMessage(entity.msg);
                }
            }
        }, keyword);

    }

    public void cancel(String key) {
        RequestHandler.cancalTag(key);
    }

    @Override
    public void detach() {
        // Only requests tagged with the view are cancelled, which are the create and close calls;
        // search requests carry their keyword as their tag.
        RequestHandler.cancalTag(mSearchView);
        EventHub.deactivate(this);
    }

    /**
     * 创建团购
     *
     */
    public void creategroupon(String fromtag,final String grouponid,final String merchandiseid,final boolean isShare) {
        // The loading dialog shown here is hidden first thing in the response callback, whatever
        // the outcome.
        mSearchView.showLoadingView();
        ReqCreategrouponEntity entity = new ReqCreategrouponEntity(grouponid,merchandiseid);
        RequestHandler.creategroupon(entity,
                new HttpTaskListener<RespCreategrouponEntity>(RespCreategrouponEntity.class) {
                    @Override
                    public void onResponse(RespCreategrouponEntity entity, ResponseStatus status) {
                        mSearchView.hideLoadingView();
                        if (ResponseStatus.isSucceed(status)) {
                            // Success needs both a succeeded status and the COMPLETE code; failure
                            // messages are toasted only when isShare is false.
                            if (entity.code == Constants.COMPLETE){
                                if(entity != null && entity.data != null){
                                    BusinessUtils.createSucceedToast();
                                    mSearchView.completeCreategroupon(isShare,merchandiseid,String.valueOf(entity.data.grouponid),entity.data.copyurl);
                                    // Other subscribers learn of the new group through this
                                    // message.
                                    new GroupRefreshMsg(entity.data.grouponid,merchandiseid).publish();
                                }else if(!isShare){
                                    ToastUtils.showToast(entity.msg);
                                }
                            }else{
                                if(!isShare)
                                   ToastUtils.showToast(entity.msg);
                            }
                        } else {
                            if(!isShare) {
                                ToastUtils.showToast(entity.msg);
                            }
                        }
                    }
                },mSearchView);
    }

    /**
     * 关闭团购
     *
     */
    public void  closegroupon(String fromtag,final String grouponid,final String merchandiseid) {
        mSearchView.showLoadingView();
        ReqClosegrouponEntity entity = new ReqClosegrouponEntity(grouponid,merchandiseid);
        RequestHandler.closegroupon(entity,
                new HttpTaskListener<RespClosegrouponEntity>(RespClosegrouponEntity.class) {
                    @Override
                    public void onResponse(RespClosegrouponEntity entity, ResponseStatus status) {
                        mSearchView.hideLoadingView();
                        if (ResponseStatus.isSucceed(status)) {
                            if (entity.code == Constants.COMPLETE){
                                BusinessUtils.closeSucceedToast();
                                // fromtag is passed on so the view can ignore closes that it did
                                // not start.
                                mSearchView.completeClosegroupon(fromtag,merchandiseid);
                                new GroupCloseRefreshMsg(merchandiseid).publish();
                            }else{
                                BusinessUtils.closeFailToast();
                            }
                        } else {
                            mSearchView.showMessage(entity.msg);
                        }
                    }
                },mSearchView);
    }

    //========================创建团购拼团eventhub===========
    private EventHub.Subscriber<GoupMsg> mGoupMsg = new EventHub.Subscriber<GoupMsg>() {
        @Override
        public void onPublish(GoupMsg msg) {
            // Only messages tagged with the view's hashCode string are handled, so events meant
            // for other screens are dropped.
            if (!TextUtils.equals(msg.tag, String.valueOf(mSearchView.hashCode())))
                return;
            // Status 0 creates a group and 1 closes one; any other value is ignored.
            switch (msg.status) {
                case 0:
                    creategroupon(msg.tag,msg.groupId,msg.merchandiseid,msg.isShare);
                    break;
                case 1:
                    closegroupon(msg.tag,msg.groupId,msg.merchandiseid);
                    break;
            }
        }
    }.subsribe();
}
