/*
 * Declares how the membership-rights screen and its presenter talk to each other. The Presenter
 * side has four requests: a paged recommendation list, selection rights, exclusive member rights
 * and privilege information. The View side gets one result callback per request, plus empty, error
 * and returned notices for the two rights requests. In RightsAndInterestsPresenter each rights
 * response first calls the matching isReturn method and then one of the complete, hasNo or error
 * methods.
 */
package com.pritefen.ui.rightsandinterests;

import com.pritefen.protocol.entity.resp.ResClassificationContentEntity;
import com.pritefen.protocol.entity.resp.ResePrivilegeInformationEntity;
import com.pritefen.protocol.entity.resp.RespExclusiveMemberRightsEntity;
import com.pritefen.protocol.entity.resp.RespSelectionRightsEntity;
import com.pritefen.ui.BaseView;

public class RightsAndInterestsContract {
    public interface Presenter {
        /**
         * isRefresh restarts paging at page one; false asks for the page after the last one
         * requested.
         */
        void getReCommendToYouContent(boolean isRefresh,
                                      int classification,
                                      int secondClassification,
                                      int thirdClassification);

        void getSelectionRights();

        void getExclusiveMemberRights();

        void privilegeInformation();
    }

    public interface View extends BaseView<Presenter> {

        /**
         * hasMore is true only when the page just loaded is below the server's total page count.
         */
        void completeReCommendList(ResClassificationContentEntity entity, boolean hasMore);

        void hasNoMoreReCommendData();

        void showReCommendEmptyView();

        void completeSelectionRightsInfo(RespSelectionRightsEntity respSelectionRightsEntity);

        void isReturnSelection();

        void hasNoSelectionRightsInfo();

        void showSelectionRightsErrorView();

        void completeExclusiveMemberRightsInfo(RespExclusiveMemberRightsEntity respExclusiveMemberRightsEntity);

        void isReturnExclusive();

        void hasNoExclusiveRightsInfo();

        void showExclusiveRightsErrorView();

        void completePrivilegeInformation(ResePrivilegeInformationEntity mEntity);
    }
}
