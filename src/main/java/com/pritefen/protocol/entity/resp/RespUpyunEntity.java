/*
 * Parses a JSON string into the nested UpyunEntity holder with GsonUtils, printing the stack trace
 * and returning null whenever parsing throws.
 */
package com.pritefen.protocol.entity.resp;

import com.pritefen.utils.GsonUtils;

public class RespUpyunEntity {

    public static UpyunEntity builder(String json){
        try {
            return GsonUtils.fromJson(UpyunEntity.class,json);
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

    public class UpyunEntity{
        public int code;
        public String url;
        public String time;
        public String message;
    }
}
