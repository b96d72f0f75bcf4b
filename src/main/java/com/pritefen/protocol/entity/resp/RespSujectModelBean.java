/*
 * Holds a list of HomeHeadBean resources under data. It doesn't extend BaseResp.
 */
package com.pritefen.protocol.entity.resp;

import java.io.Serializable;
import java.util.List;

public class RespSujectModelBean implements Serializable{
    public class SubjectDataBean {
        public List<HomeHeadBean> resourceRespList;
    }
    public SubjectDataBean data;
}
