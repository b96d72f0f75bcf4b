/*
 * Carries a share type and a subject id. The constructor sets only shareType, so subjectId stays 0
 * unless it is assigned.
 */
package com.pritefen.protocol.entity.reqeust;

public class ReqPracticeSelectionOneShareEntity  extends BaseRequestEntity {

    public int shareType;//	 分享类型
   public int subjectId;// 	视频课程id


    public ReqPracticeSelectionOneShareEntity(int shareType) {
        this.shareType = shareType;

    }
}
