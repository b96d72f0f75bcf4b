/*
 * Declares the subject-detail presenter and view: one call loads a subject's details by id, and
 * the other loads a product's specification type by trace id and reports back through separate
 * success and failure callbacks.
 */
package com.pritefen.ui.home.contract;

import com.pritefen.protocol.entity.resp.RespProductSpecifyType;
import com.pritefen.protocol.entity.resp.RespSubjectDetailEntity;
import com.pritefen.ui.BasePresenter;
import com.pritefen.ui.BaseView;

public class SubjectDetailContract {
    public interface Presenter extends BasePresenter {
        void getSubjectList(String id);
        void getProductDetailCacheSpcifyType(String traceID);
    }
    public interface View extends BaseView<Presenter> {
        void completeSubjectList(RespSubjectDetailEntity entity);
        void getProductDetailCacheSpcifyTypeSuccess(RespProductSpecifyType type);
        void getProductDetailCacheSpcifyTypeFailure();
    }
}
