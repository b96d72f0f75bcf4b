package com.pritefen.protocol.entity.resp;

public class RespInviteSelectionOrMemberEntity extends BaseResp {
    /*{
        "status": 0,
            "message": "请求数据成功",
            "data": {
                "weappImage": "",  //小程序邀请图片
                "title": "邀请中心，邀请好友赚钱拿任务赢米豆",   //标题
                "image": "",    //微信邀请图片
                "subTitle": "推荐给1位小伙伴下载APP，再成功招募1位社区团长，赢得「1张乐光券码+400颗米豆」",
            "weappUrl": "",   //小程序链接地址
            "wxUrl": ""   //微信加密后的链接
        }
    }*/
    public class Data{
        /**
         * title, subTitle, image and wxUrl serve the WeChat invite, and wxUrl is the encrypted
         * link from the sample. The weapp fields and qrCode serve the mini program.
         */
        public String title;
        public String subTitle;
        public String image;
        public String wxUrl;
        /**
         * 小程序分享图片
         */
        public String weappImage;
        /**
         * 小程序分享地址
         */
        public String weappUrl;
        /**
         * 小程序二维码
         */
        public String qrCode;
    }

    public Data data;
}
