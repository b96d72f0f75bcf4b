/*
 * Runs the three invite selector requests for a view: the merchandise poster list, a QR code
 * image, and a share URL. Each load method builds a request and sends it through RequestHandler
 * tagged with the view. On success it hands the response entity to the matching complete method.
 * Only the poster request reports failures to the view. detach cancels requests by that same view
 * tag.
 */
package com.pritefen.ui.inviteselector;

import com.pritefen.enviroment.Constants;
import com.pritefen.protocol.HttpTaskListener;
import com.pritefen.protocol.RequestHandler;
import com.pritefen.protocol.ResponseStatus;
import com.pritefen.protocol.entity.reqeust.ReqInviteImageQrcodeEntity;
import com.pritefen.protocol.entity.reqeust.ReqSelectorInvitedRecordEntity;
import com.pritefen.protocol.entity.reqeust.ReqShareJsApp;
import com.pritefen.protocol.entity.resp.RespInviteSelectorImageEntity;
import com.pritefen.protocol.entity.resp.RespInviteSelectorPosterEntity;
import com.pritefen.protocol.entity.resp.RespinvteShareJsAppEntity;

public class InvitePosterPresent implements InviteSelectorContract.Presenter {

    private InviteSelectorContract.View mInviteSelectorView;

    public InvitePosterPresent(InviteSelectorContract.View selectorView) {
        this.mInviteSelectorView = selectorView;
        // The presenter registers itself with the view at construction, so no separate call is
        // needed to connect the two.
        mInviteSelectorView.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void detach() {
        // Uses the same tag that is passed as the last argument of every request below. This lets
        // one call reach all three kinds of request.
        RequestHandler.cancalTag(mInviteSelectorView);
    }

    @Override
    public void loadInvitePoster(final boolean isRefresh) {
        ReqSelectorInvitedRecordEntity req = new ReqSelectorInvitedRecordEntity();
        RequestHandler.getInviteSelectorPoster(req, new HttpTaskListener<RespInviteSelectorPosterEntity>(RespInviteSelectorPosterEntity.class) {
            @Override
            public void onResponse(RespInviteSelectorPosterEntity respEntity, ResponseStatus stats) {
                // The poster data is forwarded only when the transport succeeded, the code equals
                // Constants.COMPLETE, and data is non-null. Each of the three other outcomes shows
                // the message and the error view.
                if (ResponseStatus.isSucceed(stats)) {
                    if (respEntity.code == Constants.COMPLETE) {
                        if (respEntity.data != null) {
                            mInviteSelectorView.completeInvitePoster(isRefresh, respEntity);
                        } else {
                            mInviteSelectorView.showMessage(respEntity.msg);
                            mInviteSelectorView.showErrorView();
                        }
                    } else {
                        mInviteSelectorView.showMessage(respEntity.msg);
                        mInviteSelectorView.showErrorView();
                    }
                } else {
                    mInviteSelectorView.showMessage(respEntity.msg);
                    mInviteSelectorView.showErrorView();
                }
            }
        }, mInviteSelectorView);

    }

    @Override
    public void loadInviteQrcodeImage(final boolean isRefresh,
                                      String url, String sgType) {
        // isRefresh is not sent to the server. It is only handed back to completeInviteQrcodeImage
        // so the view can tell which load this reply answers.
        ReqInviteImageQrcodeEntity req = new ReqInviteImageQrcodeEntity(url, sgType);
        RequestHandler.getInviteImageQrcode(req, new HttpTaskListener<RespInviteSelectorImageEntity>(RespInviteSelectorImageEntity.class) {
            @Override
            public void onResponse(RespInviteSelectorImageEntity respEntity, ResponseStatus stats) {
                // A transport failure, a non-complete code, or null data all end silently here,
                // with no message and no error view.
                if (ResponseStatus.isSucceed(stats)) {
                    if (respEntity.code == Constants.COMPLETE) {
                        if (respEntity.data != null) {
                            mInviteSelectorView.completeInviteQrcodeImage(isRefresh, respEntity);
                        }
                    }
                }
            }
        }, mInviteSelectorView);
    }

    @Override
    public void loadInviteJsAppUrl(int inviteType, String picUrl) {
        ReqShareJsApp req = new ReqShareJsApp(inviteType, picUrl, "");
        RequestHandler.getInviteAppJsUrl(req, new HttpTaskListener<RespinvteShareJsAppEntity>(RespinvteShareJsAppEntity.class) {
            @Override
            public void onResponse(RespinvteShareJsAppEntity respEntity, ResponseStatus stats) {
                // As with the QR code request, failures are dropped, and the view is called only
                // when all three checks pass.
                if (ResponseStatus.isSucceed(stats)) {
                    if (respEntity.code == Constants.COMPLETE) {
                        if (respEntity.data != null) {
                            mInviteSelectorView.completeInviteJsAppUrl(respEntity);
                        }
                    }
                }
            }
        }, mInviteSelectorView);

    }

}
