/*
 * Contract between the after-sale screens and their presenter. The View declares one completion
 * callback whose name matches each of the four Presenter requests, and each callback receives that
 * request's response entity.
 */
package com.pritefen.ui.aftersale;

import com.pritefen.protocol.entity.resp.RespAfterSaleInfoEntity;
import com.pritefen.protocol.entity.resp.RespCommitAfterSaleEntity;
import com.pritefen.protocol.entity.resp.RespPayReasonEntity;
import com.pritefen.ui.BasePresenter;
import com.pritefen.ui.BaseView;

import java.util.List;

/**
 * 售后申请与售后详情页面的 View / Presenter 约定
 */
public class AfterSaleContract {

    public interface Presenter extends BasePresenter {
        //提交售后申请（先上传图片）
        void commitInfo(String suborderId, String count, String phone, String reason, String desc, List<String> urlList);
        //售后原因列表
        void getPayReason();
        //售后详情
        void getAfterSaleInfo(String suborderId);
        //赔付状态
        void getCompensateStatus(String orderId, String suborderId);
    }

    /**
     * The compensation status arrives in the same RespAfterSaleInfoEntity type as the after-sale
     * detail.
     */
    public interface View extends BaseView<Presenter> {
        void completeCommitInfo(RespCommitAfterSaleEntity entity);

        void completeAfterSaleInfo(RespAfterSaleInfoEntity entity);

        void completeCompensateStatus(RespAfterSaleInfoEntity entity);

        void completePayReason(RespPayReasonEntity entity);
    }
}
