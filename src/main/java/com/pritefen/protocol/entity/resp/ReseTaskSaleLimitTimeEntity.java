/*
 * Response holding one task record under data; Entity keeps amounts and title as strings and the
 * two assessment codes as ints, with sample values "100", "1", 0 and 0.
 */
package com.pritefen.protocol.entity.resp;

import java.io.Serializable;

/**
 * 任务中心的销售卖托介绍
 */

public class ReseTaskSaleLimitTimeEntity extends BaseResp implements Serializable {
    /**
     * data : {"amounts":"100","assessStatusType":0,"assessType":0,"title":"1"}
     */

    public Entity data;

    public class Entity implements Serializable{
        /**
         * amounts : 100
         * assessStatusType : 0
         * assessType : 0
         * title : 1
         */

        public String amounts;
        public int assessStatusType;
        public int assessType;
        public String title;
    }
}
