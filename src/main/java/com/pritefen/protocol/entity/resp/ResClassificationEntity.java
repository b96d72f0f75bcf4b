/*
 * Category home response: a flat list of entries, each pairing a display title with a categoryId.
 */
package com.pritefen.protocol.entity.resp;

import java.util.List;

/**
 *      分类首页返回的数据
 */
public class ResClassificationEntity extends BaseResp {
    public List<ClassificationBean> data;
    public class ClassificationBean {
        public String title;
        public String categoryId;
        /**
         * Sets both fields; as an inner class it needs an enclosing ResClassificationEntity
         * instance to be constructed.
         */
        public ClassificationBean(String title,String categoryId) {
            this.title = title;
            this.categoryId = categoryId;
        }
    }
}
