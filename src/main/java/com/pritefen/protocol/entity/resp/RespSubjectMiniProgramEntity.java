/*
 * Unlike most responses here, this one doesn't extend BaseResp, so it has only data holding a
 * jsAppUrl.
 */
package com.pritefen.protocol.entity.resp;

public class RespSubjectMiniProgramEntity {
    public class SubjectMiniProgramEntity{
        public String jsAppUrl;
    }
    public SubjectMiniProgramEntity data;
}
