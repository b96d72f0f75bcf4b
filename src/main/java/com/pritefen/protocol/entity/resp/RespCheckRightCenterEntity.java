/*
 * Response whose data holds one int flag, whetherShowEquity, 0 in the sample payload.
 */
package com.pritefen.protocol.entity.resp;

public class RespCheckRightCenterEntity extends BaseResp{


    /**
     * code : 1
     * data : {"whetherShowEquity":0}
     * msg :
     */



    public CheckRightCenter data;

    public class CheckRightCenter {
        /**
         * whetherShowEquity : 0
         */

        public int whetherShowEquity;
    }
}
