/*
 * The data of this response carries only an iconUrl string for a task entrance.
 */
package com.pritefen.protocol.entity.resp;

public class RespSelectionTaskEntranceEntity extends BaseResp {

    public class Data{
        public String iconUrl;


    }

    public Data data;
}
