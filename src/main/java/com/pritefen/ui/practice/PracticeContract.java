/*
 * Pairs the practice-task screen with its presenter. The presenter loads the task info and a paged
 * share-material list, and hands the results back through the View callbacks.
 */
package com.pritefen.ui.practice;

import com.pritefen.protocol.entity.reqeust.ReqPracticeTaskEntity;
import com.pritefen.protocol.entity.resp.ResePracticeShareMatListEntity;
import com.pritefen.protocol.entity.resp.ResePracticeTaskEntity;
import com.pritefen.ui.BasePresenter;
import com.pritefen.ui.BaseView;

/**
 * 责任：实践任务的contract
 */

public class PracticeContract {

    public interface View extends BaseView<PracticeContract.Presenter>{

        // 业务
        void completePracticeInfo(ResePracticeTaskEntity data);
        /**
         * unshift is true for a reload from the first page and false for an appended next page;
         * data is null when the load failed.
         */
        void completePracticeShareMatList(boolean unshift, boolean hasMore, ResePracticeShareMatListEntity.Entity data);
    }

    public interface Presenter extends BasePresenter {

        void loadPracticeInfo(ReqPracticeTaskEntity reqPracticeTaskEntity);
        void loadPracticeShareMatList(boolean unshift);
    }

}
