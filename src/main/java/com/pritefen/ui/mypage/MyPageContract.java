/*
 * Pairs the personal page's view and presenter interfaces. The presenter requests user info, a
 * field edit by type and value, and the ZXSWX info, and each result comes back through the
 * matching complete method on the view.
 */
package com.pritefen.ui.mypage;

import com.pritefen.protocol.entity.MyPageEntity;
import com.pritefen.protocol.entity.resp.RespSelectionWXCardEntity;
import com.pritefen.ui.BasePresenter;
import com.pritefen.ui.BaseView;

public class MyPageContract {
    public interface View extends BaseView<Presenter>{
        void completeUserInfo(MyPageEntity mypageEntity);
        void completeEditinfo();
        void completeZXSWXInfo(RespSelectionWXCardEntity.SelectionWXEntity entity);
    }

    public interface Presenter extends BasePresenter{
        void getUserInfo();
        void editinfo(String type, String value);
        void getZXSWXInfo();
    }
}
