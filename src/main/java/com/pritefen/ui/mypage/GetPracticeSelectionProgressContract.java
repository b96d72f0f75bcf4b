package com.pritefen.ui.mypage;

import com.pritefen.protocol.entity.resp.RespPracticeSelectionProgressEntity;

/**
 * 实习精选进度（internship/progressbar）的页面回调。MyFragment already implements
 * MyPageContract.View, whose BaseView carries the presenter and the common callbacks, so this View
 * adds only the progress callbacks.
 */
public class GetPracticeSelectionProgressContract {

    public interface View {
        void completePracticeSelectionProgress(RespPracticeSelectionProgressEntity.PracticeSelectionBean bean);

        void showPracticeSelectionProgressErrorMsg(String msg);

        void showPracticeSelectionProgressEmptyView();

        void showPracticeSelectionProgressErrorView();
    }
}
