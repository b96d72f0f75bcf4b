/*
 * Declares the share presenter, which fetches share details and share-link data by type and id,
 * and a view that receives only successful entities.
 */
package com.pritefen.ui.home.contract;

import android.content.Context;

import com.pritefen.protocol.entity.resp.RespHomeShareEntity;
import com.pritefen.protocol.entity.resp.RespShareSubjectEntity;
import com.pritefen.ui.BasePresenter;

public class HomeShareContract {
    public interface Presenter extends BasePresenter {
        void getShareInfo(int type, String id);
        void getShareSubjectUrl(int type, String id);
    }
    /**
     * Does not extend BaseView; it declares setPresenter and the common view methods itself, and
     * its completion callbacks take no ResponseStatus, so failures reach it only through
     * showMessage.
     */
    public interface View {
        void setPresenter(Presenter presenter);
        void completeShareInfo(RespHomeShareEntity entity);
        void completeShareSubjectUrl(RespShareSubjectEntity entity);

        //view基类
        void alertMessage(String title, String message, String btnPsitive, String btnNegetive);
        void showMessage(String message);
        Context contextView();
        void detach();
        void showLoadingView();
        void hideLoadingView();
        void showErrorView();
    }
}
