/*
 * Holds no state besides the view. Each loadInvites call sends one request tagged with the view
 * and routes the answer either to completeInvites or to showMessage followed by showErrorView.
 */
package com.pritefen.ui.invite;

import com.pritefen.enviroment.Constants;
import com.pritefen.protocol.HttpTaskListener;
import com.pritefen.protocol.RequestHandler;
import com.pritefen.protocol.ResponseStatus;
import com.pritefen.protocol.entity.reqeust.ReqInviteVIPListEntity;
import com.pritefen.protocol.entity.resp.RespInviteListEntity;

/**
 * Loads the VIP invite centre (banner, rewards, share data and invited people) for InviteActivity.
 * The list answer has no pages, so isPageMore is always false.
 */
public class InvitePresenter implements InviteContract.Presenter {

    private InviteContract.View mView;

    public InvitePresenter(InviteContract.View view) {
        mView = view;
        // The presenter registers itself with the view here, so the view's field is set by the
        // time the constructor returns.
        mView.setPresenter(this);
    }

    @Override
    public void start() {
    }

    @Override
    public void detach() {
        RequestHandler.cancalTag(mView);
    }

    @Override
    public void loadInvites(final boolean isLoadMore) {
        RequestHandler.inviteVIPList(new ReqInviteVIPListEntity(), new HttpTaskListener<RespInviteListEntity>(RespInviteListEntity.class) {
            @Override
            public void onResponse(RespInviteListEntity entity, ResponseStatus status) {
                // Both transport success and a COMPLETE code are needed; any other answer goes to
                // the error branch.
                if (ResponseStatus.isSucceed(status) && entity.code == Constants.COMPLETE) {
                    // isLoadMore is passed through unchanged, and isPageMore is always false.
                    mView.completeInvites(isLoadMore, false, entity);
                } else {
                    mView.showMessage(entity.msg);
                    mView.showErrorView();
                }
            }
        }, mView);
    }
}
