/*
 * Pairs the invite-code screen interfaces: the View receives one completion callback per Presenter
 * request. checkInviteCode is answered by completeCheckInviteCode, InvideCodeBind by
 * completeBindInviteCode and InviteCodeShare by completeInviteCodeShare.
 */
package com.pritefen.ui.invite;

import com.pritefen.protocol.entity.resp.RespInviteCodeBindEntity;
import com.pritefen.protocol.entity.resp.RespInviteCodeEntity;
import com.pritefen.protocol.entity.resp.RespInviteShareEntity;
import com.pritefen.ui.BasePresenter;
import com.pritefen.ui.BaseView;

public class InviteCodeContract {
    /**
     * Implemented by both invite activities; each fills in only the callbacks its screen uses and
     * leaves the rest empty.
     */
    public interface View extends BaseView<Presenter>{

        /**
         *  激活成功
         * @param entity
         */
        public void completeBindInviteCode(RespInviteCodeBindEntity entity);

        /**
         *
         * 邀请码校验
         * @param entity
         */
        public void completeCheckInviteCode(RespInviteCodeEntity entity);

        /**
         * 分享邀请码的相关
         * @param entity
         */
        public void completeInviteCodeShare(RespInviteShareEntity entity);
    }

    public interface Presenter extends BasePresenter{

        /**
         * 邀请码激活
         */
        public void InvideCodeBind(String inviteCode);

        /**
         * 邀请码检查
         */
        public void checkInviteCode(String inviteCode);

        /**
         * 邀请码的分享
         */
       public void InviteCodeShare();
    }
}
