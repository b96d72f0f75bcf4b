/*
 * Acts as the presenter for the product selection screens, loading paged merchandise lists
 * (unfiltered and per category), the category navigation and merchandise details, and creating or
 * closing group buys. Every request is tagged with the view and reports back through it, hiding
 * loading and showing errors or messages. Group-buy actions come in as GoupMsg events on an
 * EventHub subscriber made when the presenter is built. A busy flag lets only one create or close
 * run at a time. detach must be called to drop that subscription and cancel the view's pending
 * requests.
 */
package com.pritefen.ui.select;

import android.text.TextUtils;

import com.pritefen.R;
import com.pritefen.common.event.EventHub;
import com.pritefen.common.event.msg.GoupMsg;
import com.pritefen.common.event.msg.GoupOtherMsg;
import com.pritefen.enviroment.Constants;
import com.pritefen.protocol.HttpTaskListener;
import com.pritefen.protocol.RequestHandler;
import com.pritefen.protocol.ResponseStatus;
import com.pritefen.protocol.entity.CategoryPageEntity;
import com.pritefen.protocol.entity.ProductLine;
import com.pritefen.protocol.entity.reqeust.ReqClosegrouponEntity;
import com.pritefen.protocol.entity.reqeust.ReqCreategrouponEntity;
import com.pritefen.protocol.entity.reqeust.ReqMerchandiseCategoryEntity;
import com.pritefen.protocol.entity.reqeust.ReqMerchandiseEntity;
import com.pritefen.protocol.entity.reqeust.ReqMerchdetailEntity;
import com.pritefen.protocol.entity.reqeust.ReqNavigationEntity;
import com.pritefen.protocol.entity.resp.RespClosegrouponEntity;
import com.pritefen.protocol.entity.resp.RespCreategrouponEntity;
import com.pritefen.protocol.entity.resp.RespMerchandiseCategoryEntity;
import com.pritefen.protocol.entity.resp.RespMerchandiseEntity;
import com.pritefen.protocol.entity.resp.RespMerchdetailEntity;
import com.pritefen.protocol.entity.resp.RespNavigationEntity;
import com.pritefen.ui.seek.ProductSelectCategoryFragment;
import com.pritefen.utils.BusinessUtils;
import com.pritefen.utils.YHDXUtils;

import java.util.HashMap;

public class SelectPresenter implements SelectContract.Presenter {


    private SelectContract.View mSelectView;
    /**
     * Page of the unfiltered list: 0 before any load, 1 after a pull, one higher for each
     * load-more, and stepped back when a load fails.
     */
    private int mSelectPageIndex = 0;
    /**
     * Taken from response.data.total and compared with the page index to decide whether more pages
     * exist.
     */
    private int mTotalPage = 0;
    /**
     * Set before a create or close request is sent and cleared in its callback; while true,
     * incoming GoupMsg events are dropped.
     */
    private boolean mGoupOptionIng = false;

    /**
     * Paging state per category id, kept apart from mSelectPageIndex so each category pages on its
     * own.
     */
    private HashMap<Integer,CategoryPageEntity> mCategoryPageMap = new HashMap<>();



    /**
     * Registering on the view lets it call back into this presenter.
     */
    public SelectPresenter(SelectContract.View selectView){
        this.mSelectView = selectView;
        this.mSelectView.setPresenter(this);
    }

    @Override
    public void start() {
    }

    public int getPage(){

        return mSelectPageIndex;
    }

    @Override
    public void detach(){
        // Both were registered against this view, so they are released together; otherwise the
        // subscriber keeps receiving events after the screen is gone.
        mGoupMsg.unsubscribe();
        RequestHandler.cancalTag(mSelectView);
    }

    /**
     * Built and subscribed as a field initializer, so it listens from construction until detach.
     */
    private EventHub.Subscriber<GoupMsg> mGoupMsg = new EventHub.Subscriber<GoupMsg>() {
        @Override
        public void onPublish(GoupMsg goupMsg) {
            // Tags carry the hashCode of the view that sent them; messages meant for other views
            // are ignored.
            if(!TextUtils.equals(goupMsg.tag, String.valueOf(mSelectView.hashCode()))){
                return;
            }

            if (mGoupOptionIng) {
                return;
            }
            // Status 0 creates and 1 closes; any other value does nothing and leaves the busy flag
            // false.
            switch (goupMsg.status) {
                case 0:
                    mGoupOptionIng = true;
                    creategroupon(goupMsg.tag,goupMsg.groupId,goupMsg.merchandiseid,goupMsg.isShare);
                    break;
                case 1:
                    mGoupOptionIng = true;
                    closegroupon(goupMsg.tag,goupMsg.groupId,goupMsg.merchandiseid);
                    break;
            }

        }
    }.subsribe();

    @Override
    public void loadMerchandise(final boolean isPull) {
        // Example: with pages 1 and 2 loaded the index is 2; load-more asks for 3, and a failure
        // rolls it back to 2 so the next attempt asks for 3 again.
        if (isPull) {
            mSelectPageIndex = 1;
        } else {
            ++mSelectPageIndex;
        }

        ReqMerchandiseEntity mReqMerchandiseEntity = new ReqMerchandiseEntity(mSelectPageIndex);
        RequestHandler.activesaler(mReqMerchandiseEntity, new HttpTaskListener<RespMerchandiseEntity>(RespMerchandiseEntity.class) {
            @Override
            public void onResponse(RespMerchandiseEntity response, ResponseStatus resultStatus) {
                mSelectView.hideLoadingView();
                if (ResponseStatus.isSucceed(resultStatus)) {
                    if (response != null && response.data != null) {
                        mTotalPage = response.data.total;
                        // The first flag is true only for page 1, so the view replaces its list
                        // rather than appending; more pages remain while the index is below total,
                        // e.g. index 3 with total 3 gives false.
                        mSelectView.completeMerchandise(mSelectPageIndex == 1, mSelectPageIndex < mTotalPage,ProductLine.builder(response));
                    } else {
                        // The guard keeps the index from going below 0 when it is rolled back.
                        if (mSelectPageIndex > 0) {
                            --mSelectPageIndex;
                        }
                        mSelectView.showErrorView();
                        mSelectView.showMessage(resultStatus.msg);
                    }
                } else {
                    if (mSelectPageIndex > 0) {
                        --mSelectPageIndex;
                    }
                    mSelectView.showErrorView();
                    mSelectView.showMessage(response.msg);
                }
            }
        }, mSelectView);

    }

    @Override
    public void loadMerchandise(final int categoryid,final boolean isPull) {
        CategoryPageEntity pageEntity;
        // A category seen for the first time, or a pull, starts again at page 1; otherwise the
        // stored entry moves on one page.
        if(mCategoryPageMap.get(categoryid) == null){
            pageEntity = new CategoryPageEntity(1,1);
            mCategoryPageMap.put(categoryid,pageEntity);
        }else if(isPull){
            pageEntity = new CategoryPageEntity(1,1);
            mCategoryPageMap.put(categoryid,pageEntity);
        }else{
            pageEntity = mCategoryPageMap.get(categoryid);
            // Changes the stored entry in place; put stores the same object again.
            pageEntity.page++;
            mCategoryPageMap.put(categoryid,pageEntity);
        }

        ReqMerchandiseCategoryEntity mReqMerchandiseEntity;
        // The third request argument is 1 when the view is a ProductSelectCategoryFragment and 0
        // otherwise.
        if(mSelectView instanceof ProductSelectCategoryFragment) {
            mReqMerchandiseEntity = new ReqMerchandiseCategoryEntity(pageEntity.page,categoryid,1);

        }else{
            mReqMerchandiseEntity = new ReqMerchandiseCategoryEntity(pageEntity.page,categoryid,0);

        }
        RequestHandler.activesalerCategory(mReqMerchandiseEntity, new HttpTaskListener<RespMerchandiseCategoryEntity>(RespMerchandiseCategoryEntity.class) {
            @Override
            public void onResponse(RespMerchandiseCategoryEntity response, ResponseStatus resultStatus) {
                mSelectView.hideLoadingView();
                if (ResponseStatus.isSucceed(resultStatus)) {
                    if (response != null && response.data != null) {
                        // isPull decides whether the view replaces or appends; this path always
                        // tells the view that more pages may follow.
                        mSelectView.completeMerchandise(isPull, true,ProductLine.builder(response.data.data));
                    } else {
                        if (mSelectPageIndex > 0) {
                            --mSelectPageIndex;
                        }
                        mSelectView.showMessage(resultStatus.msg);
                    }
                } else {
                    // Undoes the page increment for this category, so the next load-more asks for
                    // the same page again.
                    mCategoryPageMap.get(categoryid).reducePage();
                    mSelectView.showErrorView();
                    mSelectView.showMessage(response.msg);
                }
            }
        }, mSelectView);

    }

    @Override
    public void creategroupon(final String tag,final String groupId, final String merchandiseId, final boolean  isShare) {
        mSelectView.showLoadingView();
        RequestHandler.creategroupon(new ReqCreategrouponEntity(groupId,merchandiseId), new HttpTaskListener<RespCreategrouponEntity>(RespCreategrouponEntity.class) {
            @Override
            public void onResponse(RespCreategrouponEntity response, ResponseStatus resultStatus) {
                // Cleared first, whatever the outcome, so the next GoupMsg is accepted.
                mGoupOptionIng = false;
                if (mSelectView != null) {
                    mSelectView.hideLoadingView();
                }
                if (ResponseStatus.isSucceed(resultStatus)) {
                    // The action counts as done only when the transport succeeds, code equals
                    // Constants.COMPLETE and data is present.
                    if (response.code == Constants.COMPLETE) {

                        if (response != null && response.data != null) {
                            BusinessUtils.createSucceedToast();

                            // The view is updated directly when the tag is its own; otherwise a
                            // GoupOtherMsg carries the new group id and copy URL to the view that
                            // owns the tag.
                            if(TextUtils.equals(tag, String.valueOf(mSelectView.hashCode()))){
                                mSelectView.completeCreategroupon(tag, response.data.grouponid,merchandiseId,isShare,response.data.copyurl);

                            }else{
                                GoupOtherMsg.startGoup(tag, String.valueOf(response.data.grouponid),merchandiseId,isShare,response.data.copyurl);
                            }

                        } else {
                            // The failure toast uses a specific string when the group was started
                            // for sharing.
                            if (!isShare) {
                                BusinessUtils.createFailToast();
                            } else {
                                BusinessUtils.createFailToast(YHDXUtils.getResString(R.string.select_start_group_fails));
                            }
                        }
                    } else {
                        if (mSelectView != null) {
                            mSelectView.showMessage(response.msg);
                        }
                    }
                } else {
                    if (mSelectView != null) {
                        mSelectView.showMessage(response.msg);
                    }
                }
            }
        }, mSelectView);
    }

    @Override
    public void closegroupon(final String tag,final String groupId, final String merchandiseId) {
        mSelectView.showLoadingView();
        RequestHandler.closegroupon(new ReqClosegrouponEntity(groupId,merchandiseId), new HttpTaskListener<RespClosegrouponEntity>(RespClosegrouponEntity.class) {
            @Override
            public void onResponse(RespClosegrouponEntity response, ResponseStatus resultStatus) {
                mSelectView.hideLoadingView();
                mGoupOptionIng = false;
                if (ResponseStatus.isSucceed(resultStatus)) {
                    if (response != null) {
                        BusinessUtils.closeSucceedToast();
                        // Dispatches by tag in the same way as creategroupon.
                        if(TextUtils.equals(tag, String.valueOf(mSelectView.hashCode()))){
                            mSelectView.completeClosegroupon(tag, merchandiseId);

                        }else{
                            //groupid为0的动作都是关闭拼团
                            GoupOtherMsg.closeGoup(tag, "0",merchandiseId,false,"");
                        }

                    }
                } else {
                    mSelectView.showErrorView();
                    mSelectView.showMessage(response.msg);
                }
            }
        }, mSelectView);
    }

    @Override
    public void loadMerchandiseCategory() {
        ReqNavigationEntity mReqNavigationEntity = new ReqNavigationEntity();
        RequestHandler.navigationProduct(mReqNavigationEntity, new HttpTaskListener<RespNavigationEntity>(RespNavigationEntity.class) {
            @Override
            public void onResponse(RespNavigationEntity response, ResponseStatus resultStatus) {
                mSelectView.hideLoadingView();
                if (ResponseStatus.isSucceed(resultStatus)) {
                    // Navigation data reaches the view only when code equals Constants.COMPLETE;
                    // any other code is shown as an error.
                    if (response.code == Constants.COMPLETE) {
                        mSelectView.completeNavigation(response.data);
                    } else {
                        mSelectView.showErrorView();
                        mSelectView.showMessage(response.msg);
                    }
                } else {
                    mSelectView.showErrorView();
                    mSelectView.showMessage(response.msg);
                }
            }
        }, mSelectView);
    }

    @Override
    public void loadMerchandiseDetails(String merchdId) {
        RequestHandler.merchdetail(new ReqMerchdetailEntity(merchdId), new HttpTaskListener<RespMerchdetailEntity>(RespMerchdetailEntity.class) {
            @Override
            public void onResponse(RespMerchdetailEntity response, ResponseStatus resultStatus) {
                mSelectView.hideLoadingView();
                if (ResponseStatus.isSucceed(resultStatus)) {
                    // A complete response only hides loading here; only failures are passed on to
                    // the view.
                    if (response.code != Constants.COMPLETE) {
                        mSelectView.showErrorView();
                        mSelectView.showMessage(response.msg);
                    }
                } else {
                    mSelectView.showErrorView();
                    mSelectView.showMessage(response.msg);
                }
            }
        }, mSelectView);
    }
}
