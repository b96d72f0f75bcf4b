/*
 * Pairs the presenter and view interfaces of the invite selector screen. Each of the presenter's
 * three load methods answers through one complete method of the view. The presenter hands
 * isRefresh back unchanged for the poster and QR code loads.
 */
package com.pritefen.ui.inviteselector;

import com.pritefen.protocol.entity.resp.RespInviteSelectorImageEntity;
import com.pritefen.protocol.entity.resp.RespInviteSelectorPosterEntity;
import com.pritefen.protocol.entity.resp.RespinvteShareJsAppEntity;
import com.pritefen.ui.BasePresenter;
import com.pritefen.ui.BaseView;

/**
 * 邀请選びする
 */

public class InviteSelectorContract {

    public interface Presenter extends BasePresenter{

        void loadInvitePoster(boolean isRefresh);

        void loadInviteQrcodeImage(boolean isRefresh,String url, String type);

        void loadInviteJsAppUrl(int type,String url);
    }


    /**
     * BaseView is parameterised with this Presenter, which ties each view to this presenter type.
     */
    public interface View extends BaseView<InviteSelectorContract.Presenter> {

        void completeInvitePoster(boolean isRefresh, RespInviteSelectorPosterEntity posterEntity);

        void completeInviteQrcodeImage(boolean isRefresh, RespInviteSelectorImageEntity respImageQrcodeEntity);

        void completeInviteJsAppUrl(RespinvteShareJsAppEntity respinvteShareJsAppEntity);

    }

}
