/*
 * The data of this response is a list of internship details, each with a date, avatar and
 * nickname.
 */
package com.pritefen.protocol.entity.resp;

import java.util.List;

public class RespSelectorIntershipDetailsEntity extends BaseResp {
    
    public class SelectorIntershipDetail{
        public String date;
        public String avatar;
        public String nickname;
    }
    
    public List<SelectorIntershipDetail> data;
}
