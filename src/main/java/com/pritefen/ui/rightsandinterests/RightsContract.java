/*
 * Declares the rights screen contract. The presenter loads rights data, loads invite selection or
 * member data from three string parameters, and removes the selection upgrade pop. The view gets
 * its presenter through BaseView, receives each matching response entity, and has getPraizeSuccess
 * and getPraizeFailure callbacks.
 */
package com.pritefen.ui.rightsandinterests;

import com.pritefen.protocol.entity.resp.RespInviteSelectionOrMemberEntity;
import com.pritefen.protocol.entity.resp.RespNullEntity;
import com.pritefen.protocol.entity.resp.RespRightsEntity;
import com.pritefen.ui.BaseView;

public class RightsContract {
    public interface RightsPresenter{
        void getRightsData();

        void getInviteSelectionOrMemberData(String h5type, String parentid, String typeid);

        void removeSelectionUpgradeUpPop();
    }
    public interface View extends BaseView<RightsPresenter> {
        void completeRightsData(RespRightsEntity result);

        void completeSelectionOrMemberData(RespInviteSelectionOrMemberEntity result);

        void completeRemoveSelectionUpgradeUpPop(RespNullEntity result);

        void getPraizeSuccess();

        void getPraizeFailure();
    }
}
