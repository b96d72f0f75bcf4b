/*
 * Review settings response: data holds an evaluation page image, a follow-up text and images for
 * order showcases.
 */
package com.pritefen.protocol.entity.resp;

import java.io.Serializable;
import java.util.List;

/**
 * 获取环境参数 评论设置
 */
public class ReseShareorderEvaluationSettingEntity extends BaseResp implements Serializable {
    public Entity data;
    public class Entity{
        /**
         * valid and text are private with no accessors here, so other classes cannot read them.
         */
        private String valid; // 是否有效 0：无效 1.有效
        private String text;
        public String evaluationImage; //评论页面图片
        public String createShareOrderText;       //再写一单文字
        public List<String> orderMerchandiseImages; // 晒单图片

    }

}
