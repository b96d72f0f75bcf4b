/*
 * Declares the counselor screen's contract: a presenter that takes bind and lookup requests for a
 * guide saler, and a view that receives each response once the presenter has checked it.
 */
package com.pritefen.ui.counselor;

import com.pritefen.protocol.entity.reqeust.ReqBindGuideSalerEntity;
import com.pritefen.protocol.entity.reqeust.ReqGetGuideSalerEntity;
import com.pritefen.protocol.entity.resp.ReseBindGuideSalerEntity;
import com.pritefen.protocol.entity.resp.ReseGetGuideSalerEntity;

public class CounselorContract {

    public interface Presenter {

        void bindGuideSaler(ReqBindGuideSalerEntity req);
        void getGuideSaler(ReqGetGuideSalerEntity req);
    }

    public interface View {

        void completeBindGuideSaler(ReseBindGuideSalerEntity resp);

        void completeGetGuideSaler(ReseGetGuideSalerEntity resp);
    }
}
