/*
 * Holds task progress: current and target counts as strings, an int taskStatus and a long
 * taskDiffTime. The counts must be parsed before they can be compared.
 */
package com.pritefen.protocol.entity.resp;

/**
 * 实用精选进度
 */
public class RespPracticeSelectionProgressEntity extends BaseResp {


    public PracticeSelectionBean data;

    public class PracticeSelectionBean {
        public String currentNum;
        public String targetNum;
        public int taskStatus;
        public long taskDiffTime;

    }


}
