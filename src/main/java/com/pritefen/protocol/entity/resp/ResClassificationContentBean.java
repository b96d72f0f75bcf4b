/*
 * Classification response shape: a data wrapper with a total and a list of items giving cover
 * image, name, price and group price.
 */
package com.pritefen.protocol.entity.resp;

import java.util.List;

/**
 * 分类的返回entity
 */
public class ResClassificationContentBean extends BaseResp {
    public DataBean data;
    public class DataBean{
        public int total;
        public List<ClassificationContent> data;
        public class ClassificationContent{
            public String squareCoverImage;
            /**
             * title and merchandiseid have package access, so code outside this package cannot
             * read them.
             */
            String title;
            String merchandiseid;
            public String abbreviation;
            public String price;
            public String grouponPrice;
        }
    }
}
