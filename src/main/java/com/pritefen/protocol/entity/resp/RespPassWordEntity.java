/*
 * Holds an int result code and a message string inside a static DataBean.
 */
package com.pritefen.protocol.entity.resp;

import java.io.Serializable;

public class RespPassWordEntity extends BaseResp implements Serializable {


    public DataBean data;

    public static class DataBean {

        public int result;
        public String message;

    }


}
