/*
 * Declares the MVP pairing for the evaluation and share-order screens: Presenter holds the request
 * entry points (evaluation setting, evaluation detail, commit, order share), and View holds the
 * loading, error and result hooks plus video-upload progress callbacks, with each complete* method
 * named after one presenter request.
 */
package com.pritefen.ui.evaluate;

import com.pritefen.protocol.entity.ReqShareOrderEvaluateSettingEntity;
import com.pritefen.protocol.entity.reqeust.ReqOrderShareEntity;
import com.pritefen.protocol.entity.resp.ReseShareorderEvaluationSettingEntity;
import com.pritefen.protocol.entity.resp.RespCommitEvaluateInfoEntity;
import com.pritefen.protocol.entity.resp.RespEvaluateDetailEntity;
import com.pritefen.protocol.entity.resp.RespOderShareEntity;
import com.pritefen.ui.BasePresenter;
import com.pritefen.ui.BaseView;

import java.util.List;

public class EvaluateContract {


    public interface View extends BaseView<Presenter> {

        /**
         * Result hook for the evaluation-setting request; both activities in this package leave it
         * empty.
         */
        void completeShareorderEvaluationSetting(ReseShareorderEvaluationSettingEntity entity);
        //加载评价信息
        void completeEvaluateInfo(RespEvaluateDetailEntity entity);
        //提交评价信息完成
        void completeCommitInfo(RespCommitEvaluateInfoEntity data);

        //晒单分享
        void completeOrderShare(RespOderShareEntity data);

        //更新上传进度
        void updateUpLoadVideoProgress(int progress);
        //上传失败
        void upLoadVideoFailure();
        //上传完成
        void completeUpLoadVideoProgress();
    }

    public interface Presenter extends BasePresenter {
        /**
         * Takes a prepared request entity, whereas getEvaluateInfo and commitInfo take loose
         * parameters.
         */
        void shareorderEvaluationSetting(ReqShareOrderEvaluateSettingEntity entity);
        //加载评价信息
        void getEvaluateInfo(String merchandiseId, String orderId, String shareOrderId);
        //提交评价信息
        void commitInfo(String title, String merchandiseId, List<String> filesList, String shareComment, String orderId, String shareOrderId, int grade);
        //晒单分享
        void orderShare(ReqOrderShareEntity entity);
    }
}
