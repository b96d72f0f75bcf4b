/*
 * Carries one WeChat contact card: avatar, nickname, WeChat id and QR code, plus display texts,
 * with userType as an int tier code.
 */
package com.pritefen.protocol.entity.resp;

import java.io.Serializable;

public class RespSelectionWXCardEntity extends BaseResp {
    /**
     * It is static and Serializable with only String and int fields, so it can be built and
     * serialized without an outer instance.
     */
    public static class SelectionWXEntity implements Serializable{
        public String avatar; // 头像
        public String nickname; // 昵称
        public String weChatId; // 微信号
        public String weChatQRCode; // 二维码
        public String show; // 右边展示文字
        public int userType; //用户状态；0：普通用户，1：开心会员 2:荣耀会员
        public String cue; //活动结束后开心会员标题说明示例：招募消息11:25抵达，请尽快从消息列表进行添加
        public String weChatHelp; //活动结束后帮助说明示例：1.复制微信号或保存二维码；2.前往微信搜索公众号并关注；3.从关注列表查看导师，通过验证。如有问题，请点击下方更多分享菜单回复关键字“帮助”，微信管理员将为您服务。
    }

    public SelectionWXEntity data;
}
