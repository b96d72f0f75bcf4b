/*
 * Builds the full address of every server endpoint the app calls by joining a relative path onto
 * one of three base addresses read from Constants, plus a few fixed web and WeChat addresses.
 * Static fields are initialised in textual order when the class first loads, so each field keeps
 * whatever its Constants base held at that moment. The three joining helpers at the bottom
 * (getUrl, getPHPUrl, getJavaNewUrl) do plain string concatenation and nothing else. The builder
 * methods run at call time instead: they join ids onto the share host or the main base to make
 * share and conference links, and builderShare also reads the logged-in user's id through
 * LoginEngine.
 */
package com.pritefen.enviroment;

import com.pritefen.engine.LoginEngine;
import com.pritefen.utils.BusinessUtils;

/**
 * Every field is public, static and not final, so any code may reassign one, and the new value
 * lasts for the rest of the process. Fields already derived from a reassigned one, such as
 * WECHAT_AUTH from WECHAT_URL, keep the old text. Changing a Constants base after load likewise
 * leaves these fields alone; only the get*Url helpers read the current base.
 */
public class ConstantsURL {

    //-------------------网页--------------------------//
    //数据统计接口
    public static String Data_STATICS_URL = "https://analytics.app.example?fromType=app_android";
    /**
     * These statistics addresses are complete literals that use no Constants base, so they do not
     * follow the environment that the endpoint fields below follow. Nothing in this class chooses
     * between the test field (with its double underscore) and the live one.
     */
    public static String Data__TEST_STATICS_URL = "https://analyticstest.app.example?fromType=app_android";
    //协议地址
    public static String SERVICE_AGREEMENT_URL = "https://imgqcloud.app.example/html/app-serviceAgreement.html";
    //营业执照地址
    public static String LICENSE_INFO_URL = "https://imgqcloud.app.example/html/business-license.html";
    //儿童隐私保护说明
    public static String SPECIAL_VERSION_URL = "https://imgqcloud.app.example/html/privacy-policy.html";

    //微信地址
    public static String WECHAT_URL = "https://api.weixin.qq.com/";
    //总分享地址
    public static String SHARE_URL = Constants.PROTOCOL_TYPE == 2 || Constants.PROTOCOL_TYPE == 4 ? "https://test.app.example/" : "https://wx.app.example/";

    //微信授权
//    https://api.weixin.qq.com/sns/oauth2/access_token?appid=APPID&secret=SECRET&code=CODE&grant_type=authorization_code
    public static String WECHAT_AUTH = WECHAT_URL + "sns/oauth2/access_token";
    //获取个人信息
    public static String WECHAT_USERINFO = WECHAT_URL + "sns/userinfo";


    //项目帮助
    public static String WEB_HELP = Constants.HTTP_CONNETION_NOT_APP + "hao/help.html";

    //用户协议地址
    public static String WEB_ARREEMENT = Constants.HTTP_CONNETION_NOT_APP + "hao/terms.html";

    //世界排名
    public static String WEB_RANK = getUrl("user/saler/rank");

    //暖春计划
    public static String WEB_SHARE = "https://imgcdn.app.example/weapp/sunBurn-0634910b09.html";

    //--------------------------接口-----------------------------//
    public static String GETVERIFICATIONCODE = getUrl("sms/register/"); // 注册用验证码
    /**
     * The sms/ paths give one separate endpoint per purpose. Unlike GETVERIFICATIONCODE above,
     * this path has no trailing slash, so text appended to it would not start a new path segment.
     */
    public static String GET_LOGIN_VERIFICATION_CODE = getUrl("sms/mobileLogin");//登录验证码
    public static String BIND_UPDATE_PHONE_NUM_VERIFICATION_CODE = getUrl("sms/bindMobile");//绑定\更新手机号验证码
    public static String WITHDRAW_VERIFICATION_CODE = getUrl("sms/withDrawMobile");//提现验证码
    /**
     * The phone-and-code login sits under signin/, while the code requests sit under sms/. Both
     * are built with getUrl and so resolve against the same base.
     */
    public static String VERIFICATION = getUrl("signin/mobile"); //  使用手机号，验证码登录
    public static String RECOMMEND = getUrl("user/saler/checkrecomcode");//提交推荐码后新旧用户的判断
    public static String BINDING_MOBILE = getUrl("user/saler/bindphone");//新人登录或者旧人登录
    /**
     * WeChat binding goes to the app's own server under signin/. The WeChat API addresses
     * themselves are WECHAT_AUTH and WECHAT_USERINFO, which are built from WECHAT_URL.
     */
    public static String BINGD_WECHAT = getUrl("signin/weixin"); // 绑定微信
    public static String ACTIVESALER = getUrl("user/saler/activesaler");//激活用户

    //商品显示界面
    public static String MERCHANDISE = getUrl("merchandise/recommendlayout");
    /**
     * This path is "merchandise/category", which is a different endpoint from
     * CLASSIFICATION_CONTENT_LIST's "merchandise/category/v1.0", even though the two names look
     * related.
     */
    public static String MERCHANDISE_CATEGORY = getUrl("merchandise/category");//分类 二级页面
    public static String SEARCH_PRODUCT = getUrl("merchandise/search");//搜索商品
    public static String APPDETAIL = getUrl("merchandise/details");//商品详情
    public static String MERCHANDISE_CLASSLISTS = getUrl("merchandise/classlists");//团购详情的分类
    /**
     * APPDETAIL ("merchandise/details"), this field ("merchandise/merchdetail") and PRODUCT_DETAIL
     * ("merchandise/queryAppDetail") share a description but point at three different paths.
     */
    public static String MERCHANDISE_MERCHDETAIL = getUrl("merchandise/merchdetail");//商品详情
    public static String MERCHANDISE_MERCHTAGS = getUrl("merchandise/merchtags");//发布程序接口
    public static String CREATEGROUPON = getUrl("merchandise/creategroupon");//创建团购
    public static String CLOSEGROUPON = getUrl("merchandise/closegroupon");//关闭团购
    public static String SHAREORDERS = getUrl("merchandise/shareorders");//拼团订单信息
    /**
     * The trailing slash makes anything appended later a new path segment. For example, appending
     * "42" gives base + "merchandise/detail/42".
     */
    public static String MERCHANDISE_DETAILS = getUrl("merchandise/detail/"); // web 调用原生 app跳转到 商品详情 特殊链接
    public static String MERCHANDISE_EDITGROUPON = getUrl("merchandise/editgroupon");//修改团购
    /**
     * The version check is built once at class load like the other fields, so it points at
     * whichever base was set then.
     */
    public static String CHECK_UPGRADE = getUrl("message/checkversion"); // 版本更新

    //个人中心
    public static String SALER_INFO = getUrl("user/saler/info");//新加用户信息
    public static String SALER_EDITINFO = getUrl("user/saler/editinfo");//提交用户信息
    public static String MYTEAMAMOUNT = getUrl("user/saler/myteamamount");//我的月报
    public static String MYTEAM = getUrl("user/saler/myteam");//我的团队
    public static String RECOMMENDMONTHLIST = getUrl("user/saler/recommendmonthlist");//推荐月排行榜
    public static String SALER_TEAM = getUrl("user/saler/team");//我的邀请
    public static String TEAMUSERINFO = getUrl("user/saler/teamuserinfo");//团队用户信息
    /**
     * The MYSELECT_ fields resolve under merchandise/leader…, not under user/.
     */
    public static String MYSELECT_INFO = getUrl("merchandise/leader");//甄选信息
    public static String MYSELECT_LEADERRECOMMEND = getUrl("merchandise/leaderrecommend");//甄选推荐商品
    public static String MYSELECT_LEADERCATEGORYLIST = getUrl("merchandise/leadercategorylist");//甄选分类 三级页面
    public static String MYSELECT_LEADERLIST = getUrl("merchandise/leaderlist");//甄选商品列表
    public static String SALER_EDITDESCRIPTION = getUrl("user/saler/editdescription");//编辑文案
    public static String COUPON_COUPONCODE = getUrl("coupon/couponcode");//优惠券
    public static String COUPON_COUPONCODEDETAIL = getUrl("coupon/couponcodedetail");//优惠券明细
    public static String USER_EDITMOBILE = getUrl("user/saler/editmobile");//修改手机号

    //首页用户信息秀
    public static String USER_CAROUSEL = getUrl("user/seller/carousel"); // 轮训用的图像
    /**
     * These use the "user/seller/" prefix, while the profile endpoints above use "user/saler/".
     * The two spellings are different server paths, so copy the exact prefix when adding a
     * neighbour.
     */
    public static String USER_SELLER_LISTS = getUrl("user/seller/lists");//甄选会
    public static String USER_SELLER_STORY = getUrl("story/index");//获取故事
    public static String MERCHANDISE_MERCHLIST = getUrl("merchandise/merchlist");//发布程序
    public static String SELLER_CREATESTORY = getUrl("story/create");//故事新加接口
    public static String SELLER_MERCHANDISE = getUrl("user/seller/merchandise");//发布程序二级页面

    //消息模块
    public static String MESSAGE_LISTS = getUrl("message/lists"); //获取系统消息
    public static String MESSAGE_TYPELISTS = getUrl("message/typelists"); //用户消息的portraitUrl
    public static String PRESENTATION_LISTS = getUrl("presentation/lists"); //用户消息portraitUrl
    public static String USER_STORYDETAIL = getUrl("story/detail"); //故事详细
    /**
     * The personal homepage also uses "user/seller/", not the "user/saler/" of SALER_INFO.
     */
    public static String USER_SEEKSINGLE = getUrl("user/seller/detail"); //个人主页

    //聊天室接口
    // 开启聊天室
    public static String CHATROOM_STARTUP = getUrl("chatroom/startup");
    // 登录聊天室
    public static String CHATROOM_GOING = getUrl("chatroom/going");
    // 聊天室详情
    public static String CHATROOM_DETAIL = getUrl("presentation/detail");
    // 获取聊天成员最新头像和姓名
    public static String CHATROOM_GETUSER = getUrl("chatroom/getuser");
    // 退出聊天室
    public static String CHATROOM_CLOSE = getUrl("chatroom/done");
    //禁用
    public static String CHATROOM_DISABLE = getUrl("chatroom/disable");
    //拉消息
    public static String CHATROOM_PULL_MESSAGE = getUrl("chatroom/chatmessage");
    //获取大会资料
    public static String CHATROOM_MATERIAL = getUrl("/presentation/material");

    /**
     * This one is under chatroom/, while CHATROOM_DETAIL and CHATROOM_MATERIAL in the same group
     * resolve under presentation/.
     */
    public static String CHATROOM_CHATROOMHISTORY = getUrl("chatroom/chatroomhistory");

    //获取消息数量
    public static String MESSAGE_GETUNREADMESSAGETOTAL = getUrl("message/getunreadmessagetotal");
    //回复消息
    public static String CHATROOM_CALLBACKMESSAGE = getUrl("chatroom/callbackmessage");


    //删除未发布入选
    public static String DELETE_SEEK = getUrl("story/deleteunpublished");

    //提现接口
    //查询用户当前可提现金额和历史记录
    public static String WITHDRAW_INFO = getUrl("withdraw/summary");
    public static String WITHDRAW_HISTORY = getUrl("withdraw/lists"); // 提现 历史页面接口
    public static String WITHDRAW_BINDING = getUrl("withdraw/bind"); // 提现绑定base63 + sms code
    public static String WITHDRAW_UNBINDING = getUrl("withdraw/unbind");//解绑sms code
    /**
     * The path is the bare segment "withdraw", so the address is the base plus "withdraw". That is
     * the parent of the summary, lists, bind and unbind paths above.
     */
    public static String WITHDRAW_POST = getUrl("withdraw"); //提交提现请求

    //喜欢故事接口
    public static String STORY_FAVORSTATUS = getUrl("story/favorstatus"); // 得到当前故事的赞的状态
    public static String STORY_CREATEFAVOR = getUrl("story/createfavor"); // 创建赞
    public static String STORY_UNFAVOR = getUrl("story/unfavor"); // 取消赞
    //删除故事
    public static String STORY_DELETE = getUrl("story/delete");

    //地理位置
    public static String LOCATION_DISTRICT = getUrl("location/district");
    public static String LOCATION_COORDINATE = getUrl("location/coordinate");

    public static String CONFIG_MISCPARAMTER = getUrl("config/miscparamter");//获取配置参数

    //收货地址相关
    public static String ADDRESS_LIST = getUrl("address/list-address");
    /**
     * The address endpoints use hyphenated names under address/ and are all built with getUrl
     * against HTTP_CONNETION_AREA.
     */
    public static String ADDRESS_ADD = getUrl("address/create-address"); // 添加收货地址
    public static String ADDRESS_EDIT = getUrl("address/update-address"); // 更新收货地址
    public static String ADDRESS_DEFALT = getUrl("address/set-default"); // 设置默认地址
    public static String ADDRESS_DELETE = getUrl("address/delete-address"); //删除收货地址
    public static String ADDRESS_DETAIL = getUrl("address/detail-address"); //地址详情
    public static String ADDRESS_TAG = getUrl("address/list-category"); //收货标签
    public static String ADDRESS_SHOPING = getUrl("address/get-shopping-address"); // 获取系统默认选中的地址
    public static String ADDRESS_SHOPING_LIST = getUrl("address/list-shopping-address"); // 获取购物车地址
    public static String LIST_PCD = getUrl("address/list-pcd"); // 全地址

    //兑换 推广 邀请地址
    public static String INVITE_VIP_LIST = getUrl("invite/vip-invite-data"); // 邀请模块 获取邀请信息
    public static String INVITE_VIP_CENTER = getUrl("invite/vip-invite-center"); // 邀请模块 获取强制邀请中心信息
    public static String MERCHANDISE_VIP_MERCHANDISE = getUrl("merchandise/vip-merchandise"); // 邀请模块 获取vip价格的商品

    public static String PAYORDER = getUrl("payorder/pay-trade-order"); // 购买商品
    /**
     * The path starts with "api/cart/" like the cart endpoints further down, but it is built with
     * getUrl. It therefore resolves against HTTP_CONNETION_AREA, not the PHP base that
     * SHOPPINGCART_* use.
     */
    public static String PAYORDER_CAR = getUrl("api/cart/pay-trade-order"); //购物车结算购买
    public static String CHECK_EXPIRATION = getUrl("user/check-expiration-time");//检查会员到期时间

    public static String PAYORDERGETVIPBUYRESULT = getUrl("payorder/get-vip-buy-result"); //检测是不是vip

    public static String ORDER_LIST_STATUS = getUrl(""); // web根据旧状态码找新状态码
    public static String COMMIT_AFTER_SALE_INFO = getUrl("saleSupport/apply-sale-support");// 提交 售后 信息
    public static String AFTER_SALE_PAY_REASON = getUrl("saleSupport/get-sale-support-reason"); //订单详情查看售后申请记录
    public static String GET_AFTER_SALE_INFO = getUrl("saleSupport/check-sale-support");//检测是否可以申请售后

    //获取礼品卡 卡卷信息
    public static String GET_GIFT_CARD_INFO = getUrl("coupon/myCoupons");
    //获取未使用的优惠券、礼品卡数量
    public static String GET_GIFT_CARD_NUM = getUrl("coupon/myCouponNum");
    //购买卡卷生成卷 id
    public static String GET_GIFT_CARD_BUY_NEW_ID = getUrl("merchandise/GetNewGiftCardId");

    //查看礼品卡使用详情
    public static String GET_GIFT_CARD_INFO_HISTORY = getUrl("coupon/giftCardTarde");
    //兑换券
    public static String GET_GIFT_CARD_EXCHANGE = getUrl("coupon/exchangeCoupon");

    //获取余额 交易记录
    public static String GET_GOLD_TRADE_HISTORY = getUrl("gold/trade"); //余额交易记录
    public static String GET_GOLD_AMOUNT = getUrl("gold");//余额

    /**
     * Order handling is split between two bases. Listing, paying and re-paying use getUrl, while
     * confirming receipt and revoking use getPHPUrl, so the two halves follow different base
     * addresses.
     */
    public static String PAYORDER_LIST = getUrl("payorder/list"); // 个人订单接口，通过状态区分
    /**
     * Built with getPHPUrl, so this address changes with HTTP_CONNETION_AREA_PHP rather than
     * HTTP_CONNETION_AREA.
     */
    public static String PAYORDER_CONFIRMGOODS = getPHPUrl("api/user/order/updatestatus"); //点击确认收货
    public static String REVOKEORDER_REVOKEORDER = getPHPUrl("api/salesupport"); //自营撤单接口s

    /**
     * Regenerating an order uses the "order/" prefix, while the first purchase, PAYORDER, uses
     * "payorder/". The two look alike but are different endpoints.
     */
    public static String ORDER_PAY_TRADE_ORDER = getUrl("order/pay-trade-order"); //重新生成订单接口s
    // 重新唤起支付
    public static String ORDER_PAY_TO_PAY = getUrl("payorder/to-pay");
    public static String ORDER_PAY_DETAIL = getUrl("payorder/detail"); //支付后的详细数据 包括微信支付结果

    /**
     * The revoke reason and status paths sit under revokeOrder/, as does GET_COMPENSATE_STATUS
     * further down.
     */
    public static String ORDER_REVOKE_REASON = getUrl("revokeOrder/list-revoke-reason");
    public static String ORDER_REVOKE_STATUS = getUrl("revokeOrder/show-revoke-status");

    //发表评价
    public static String COMMIT_EVALUATE_INFO = getUrl("shareorder/create");
    //查看评价
    public static String EVALUATE_DETAIL = getUrl("shareorder/show");
    //判断商品是否已经评论
    public static String SHAREORDER_EXISTSSHARE = getUrl("shareorder/existsShare");


    //查看物流
    public static String LOGISTICS_INFO = getUrl("express/queryexpress");

    //获取补偿服务状态
    public static String GET_COMPENSATE_STATUS = getUrl("revokeOrder/show-compensate-status");
    // 获取账户基本信息
    public static String GET_ACCOUNT_WALLET_SUMMARY = getUrl("accountlog/my-amount");
    //获取账户收入列表，以及记录列表
    public static String GET_ACCOUNT_WALLET_LIST = getUrl("accountlog/list");
    //上传身份证信息
    public static String USER_VERIFY_SAVE_ID_INFO = getUrl("user/verify-save-id-info");
    //获取历史身份证信息
    public static String ADDRESS_LIST_HISTORY_IDCARD = getUrl("address/list-history-idcard");
    //收益明细列表详情
    public static String GET_REVENUE_DETAIL = getUrl("accountlog/detail");

    //消息中心 列表项目
    public static String GET_MESSAGE_CENTER_TITLE = getUrl("message/catlist");
    //消息中心 条目显示
    public static String GET_MESSAGE_CENTER_ITEM = getUrl("message/list");

    //检查微信余额支付是否可以使用
    public static String BALANCEPAY_CHECK_BALANCE = getUrl("balancepay/check-balance");
    //消息中心 报告消息的读取
    public static String REPORT_MESSAGE_READ = getUrl("message/ack");

    //获取微信余额支付信息提示
    public static String BALANCE_PAY_NOTE = getUrl("balancepay/discount-message");

    //获取未读消息的数量
    public static String GET_UNREAD_MESSAGE_COUNT = getUrl("message/has/unread");


    //============================新人培训模块 开始===========================

    public static String TASK_IS_OPEN_TASK_BAR = getUrl("task/is-open-task-bar"); //开启新人培训任务
    /**
     * The new-user training endpoints share the task/ prefix. TASK_ORDER_SHARE below is the
     * exception: it lives under shareorder/.
     */
    public static String TASK_LIST_SALER_LIMIT_TASKING = getUrl("task/list-saler-limit-task"); //查询任务列表
    public static String LIST_SALER_PAYORDERS_FORTASK = getUrl("task/list-saler-payorders-fortask");//任务详细
    public static String TASK_COUNT_SALER_SALE_LIMIT_TIME = getUrl("task/count-saler-sale-limit-time"); //任务完成度
    public static String TASK_ORDER_SHARE = getUrl("shareorder/showOrder"); //分享单刷详情

    public static String PAYORDER_SHAREMERCHANDISES = getUrl("payorder/shareMerchandises");//展示分享单刷商品

    //============================新人培训模块 结束================================


    public static String RECEIVER_COUPON = getUrl("coupon/receive");

    //--设置密码
    public static String SET_PASSWORD = getUrl("payencrypt/setPasswordByCaptcha");

    //--检测密码是否正确
    public static String VERIFY_PASSWORD = getUrl("payencrypt/verification");


    //购物车接口
    public static String SHOPPINGCART_COUNT = getPHPUrl("api/cart/count");
    /**
     * All nine cart addresses, from SHOPPINGCART_COUNT through SHOPPINGCART_ORDER, plus
     * CAR_PROMOTE near the end, are built with getPHPUrl under "api/cart/".
     */
    public static String SHOPPINGCART_PUSH = getPHPUrl("api/cart/push");
    public static String SHOPPINGCART_SHOW = getPHPUrl("api/cart/show");
    public static String SHOPPINGCART_SELECT = getPHPUrl("api/cart/select");
    public static String SHOPPINGCART_REMOVE = getPHPUrl("api/cart/remove");
    public static String SHOPPINGCART_UPDATE = getPHPUrl("api/cart/update");
    public static String SHOPPINGCART_SETADDRESS = getPHPUrl("api/cart/setaddress");
    public static String SHOPPINGCART_CHECK = getPHPUrl("api/cart/check");
    public static String SHOPPINGCART_ORDER = getPHPUrl("api/cart/order");
    //==================================================================================
    //邀请码接口
    //验证邀请码 注册是验证
    public static String INVITE_CODE = getUrl("inviteCode/check/invite-code");
    //首页绑定邀请码
    public static String INVITE_BINDER = getUrl("inviteCode/bind/saler");
    //我的用户邀请中心
    public static String INVITE_CENTER_INFO = getUrl("invite/center-info");
    /**
     * The invite share endpoint is under inviteCode/, while INVITE_CENTER_INFO just above is under
     * invite/. Keep the exact prefix when editing either one.
     */
    public static String INVITE_SHARE = getUrl("inviteCode/share");
    //==================================================================================
    //首页运营商活动
    //新首页运营商活动
    public static String PROMOTION_LIST = getUrl("indexRecommend/new/promotion-package"); // 首页运营商专享活动
    /**
     * The home topic list is "home/specialTopicList", while SUBJECT_DETAIL later uses the
     * lower-case "home/specialtopicdetail". Each path is kept as written.
     */
    public static String HOME_SUBJECT_LIST = getUrl("home/specialTopicList"); //首页专题列表

    public static String HEAD_HOME = getUrl("resource/resource-location"); //获取首页头部图片
    //首页商品列表
    public static String HOME_RECOMMNEND = getUrl("home/recommendMerchandise"); // 首页 猜你喜欢
    /**
     * UP_FLOOR and DOWN_FLOOR are a pair under resource/ for fetching the previous and next floor.
     */
    public static String UP_FLOOR = getUrl("resource/up-floor-resource"); // web 页面向前调用 接口
    public static String DOWN_FLOOR = getUrl("resource/down-floor-resource"); // web 页面向后调用接口

    //==================================================================================
    //分类页
    public static String CLASSIFICATION_LIST = getUrl("merchandise/getClassList");//非优选商品三级
    /**
     * CLASSIFICATION_CONTENT_LIST is a versioned path, so changing the version means editing this
     * literal.
     */
    public static String CLASSIFICATION_CONTENT_LIST = getUrl("merchandise/category/v1.0"); //不分页

    /**
     * This holds the same path as RECOMMEND_MERCHANDISE below. They are two separate fields, so
     * reassigning one does not change the other.
     */
    public static String RECOMMEND_TO_YOU_CONTENT = getUrl("recommend/merchandise/v1.0"); //分页 猜你喜欢 内容
    public static String CATEGORY_LIST = getUrl("merchandise/listCategory");//新第三级分类 (顶级分类使用id=-1)

    //==================================================================================
    //专题商品页
    public static String PRODUCT_DETAIL = getUrl("merchandise/queryAppDetail");//商品详情
    public static String PRODUCT_SUBSCRIBE = getUrl("merchandise/subscribe");//订阅到货通知
    /**
     * The trailing slash means an id appended by a caller becomes its own segment. For example,
     * "42" gives base + "merchandise/queryPageDetail/42".
     */
    public static String PRODUCT_DETAIL_H5 = getUrl("merchandise/queryPageDetail/");//商品详情使用H5
    /**
     * The second promotion list is "merchandise/promotion", which is unrelated to PROMOTION_LIST's
     * "indexRecommend/new/promotion-package".
     */
    public static String PROMOTION_LIST_SECOND = getUrl("merchandise/promotion");
    //==================================================================================
    //首页热门搜索接口
    public static String HOME_PRODUCT_SEARCH = getUrl("merchandise/uptodate/search");
    //--------------更新JPush id到服务器，方便后台推送
    public static String UPDATE_JPUSHID = getUrl("indexRecommend/updateUserFiled");

    //--修改手机号
    public static String MODIFY_MOBILE_CODE = getUrl("payencrypt/sendCaptcha");//向当前手机发送验证码
    /**
     * The captcha steps for a phone change use payencrypt/, the same prefix as SET_PASSWORD and
     * VERIFY_PASSWORD, not the sms/ endpoints used at login.
     */
    public static String MODIFY_CONFIRM_MOBILE_CODE = getUrl("payencrypt/verifyCaptcha");//确认修改用户的手机号

    //分享用接口
    public static String SHARE_GETMERCHANDISESHAREITEM = getUrl("share/getMerchandiseShareItem");

    /**
     * This is the same path as RECOMMEND_TO_YOU_CONTENT. SHARE_GETMERCHANDISESHAREITEM and
     * GET_MERCHNDISE_SHARE_ITEM likewise share one path between two fields.
     */
    public static String RECOMMEND_MERCHANDISE = getUrl("recommend/merchandise/v1.0"); // 商品详情里的猜你喜欢
    public static String PRODUCT_DETAIL_BASIC_INFO = getUrl("merchandiseDetail/getBasicDetail"); //商品基础信息
    public static String PRODUCT_MATERIAL_STORY_LIST = getUrl("story/listStories"); //故事列表
    public static String PRODUCT_MATERIAL_STORY_MERCHANDISE = getUrl("story/merchandiseStory"); //商品故事信息
    /**
     * The paged comment list ("pagedListCommends") and the plain one ("listCommends") on the next
     * line are distinct endpoints.
     */
    public static String PRODUCT_COMMENTS_LIST = getUrl("merchandiseDetail/pagedListCommends"); // 商品评论分页
    public static String PRODUCT_DETAIL_COMMENTS = getUrl("merchandiseDetail/listCommends"); // 商品评论
    public static String PRODUCT_DETAIL_MERCHTYPE_LIST = getUrl("merchandiseDetail/detailMerchTypeList"); //商品属性列表
    /**
     * The cached attribute list is a separate path from PRODUCT_DETAIL_MERCHTYPE_LIST, even though
     * both return product attribute types.
     */
    public static String PRODUCT_DETAIL_MERCHANTYPE_CACHE = getUrl("merchandiseDetail/cacheMerchTypeList");
    public static String PRODUCT_DETAIL_DELIVERY_INFO = getUrl("merchandiseDetail/deliveryInfo");

    //================================我的权益模块===========================================
    public static String RIGHTS_MY_TEAM_INFO = getUrl("user/saler/myteamlist");
    /**
     * The rights endpoints mix three prefixes: user/saler/ for team and fans, svip/ for invite
     * records, and share/ for share items.
     */
    public static String RIGHTS_MY_VIP_INFO = getUrl("user/saler/myfanslist");
    public static String RIGHTS_INVITED_RECORD = getUrl("svip/list-svip-invite-record");
    public static String RIGHTS_INVITED_RULE = getUrl("svip/count-svip-invite-record");
    public static String RIGHTS_SHARE_SUPER = getUrl("share/getSVipShareItem");
    /**
     * This is the same path as INTERNSHIP_SHARE in the selector group below.
     */
    public static String RIGHT_SHARE_INTERSHIP_SELECTOR = getUrl("share/getInternshipShareItem");//求求运营助手

    public static String SEARCH_HOT_WORLD = getUrl("indexRecommend/search-hot");

    /**
     * Token refresh is built once at load like every other field, so it points at the base set at
     * that time.
     */
    public static String REFRESH_REFRESHTOKEN = getUrl("refresh/refreshToken");

    //================================评价晒单模块===========================================
    public static String SHAREORDER_EVALUATION_SETTING = getUrl("payorder/orderMerchImg"); // 评论设置

    /**
     * 权益中心新版
     */
    public static String SELECTION_RIGHTS_INFO = getUrl("privilege-center/saler");
    /**
     * These privilege-center paths differ from GET_RIGHTS_DATA below. That one is
     * "privilege-center/saler/v8.0", a separate endpoint from SELECTION_RIGHTS_INFO's
     * "privilege-center/saler".
     */
    public static String EXCLUSIVE_MEMBER_RIGHTS_INFO = getUrl("privilege-center/svip");
    public static String EXCLUSIVE_MEMBER_RIGHTS_CALCULAOR_INFO = getUrl("privilege-center/svip-calculator");
    public static String PRACTICE_SELECTION_PROGRESS = getUrl("internship/progressbar");

    public static String MERCHANDISE_PRIVILEGEINFORMATION = getUrl("merchandise/privilegeInformation");

    //--------------------------------------沟通神器----------------------------------------------
    public static String BINDGUIDESALER = getUrl("bindGuideSaler");
    /**
     * The guide endpoints have no prefix segment, so each address is the base followed directly by
     * the bare name.
     */
    public static String GETGUIDESALER = getUrl("getGuideSaler");

    /*----------------------------------------------------------------------------
    实习选品专属接口
     */
    //实习选品我的任务
    public static String PRACTICE_TASK = getUrl("internship/my-task");
    //实习选品分享清单
    public static String PRACTICE_SHAREMATLIST = getUrl("merchandise/internship/shareMatList");
    //专题页
    public static String SUBJECT_DETAIL = getUrl("home/specialtopicdetail");
    //分享图片链接
    public static String HOME_SHARE_INFO = getUrl("share/mergeshare");

    //选品官接口
    public static String INTERNSHIP_RECORD = getUrl("internship/countSalerInternRecord"); // 获取实习邀请记录
    /**
     * The "INTERSHIP" spelling in these field names is only the field name; the paths use
     * "internship/".
     */
    public static String INTERSHIP_INVITE_DETAIL = getUrl("internship/salerInternRecordInfo"); // 道实习邀请信息
    public static String INTERSHIP_INVITE_LIST_RECORD = getUrl("internship/listSalerInternRecord"); //实习邀请记录
    public static String INTERSHIP_APPROVAL = getUrl("internship/approval"); //同意 拒绝 选品官实习
    /**
     * This is the same path as RIGHT_SHARE_INTERSHIP_SELECTOR.
     */
    public static String INTERNSHIP_SHARE = getUrl("share/getInternshipShareItem");//求求运营助手
    public static String INTERSHIP_APPROVAL_LIST = getUrl("internship/approval-list"); //我的申请
    public static String SELECTOR_ORDER_NUM = getUrl("merchandiseDetail/salerOrderCount");
    public static String SELECTOR_ORDER_LIST = getUrl("merchandiseDetail/salerOrderList");
    /**
     * This is the same path as INTERNSHIP_RECORD at the top of the group; the comments differ but
     * the address is the same.
     */
    public static String INTERNSHIP_SALER_RECORD = getUrl("internship/countSalerInternRecord"); //申请实习
    public static String IMMEDIATELY_PRACTICE_SELECTION = getUrl("internship/apply-intern-asler"); // 申请实习生
    /**
     * This is the same path as HOME_SHARE_INFO ("share/mergeshare").
     */
    public static String PRACTICE_SELECTION_ONE_SHARE = getUrl("share/mergeshare");
    public static String PRACTICE_SELECTION_SHARE_GOOD_STUFF = getUrl("merchandise/listShareIntgMerchandise");
    public static String INTERNSHIP_USER_INFO = getUrl("internship/myInternUserInfo"); //获取用户基本信息

    //===========================获取qcloud签名key==============================
    public static String GET_QCLOUD_TEMKEY = getPHPUrl("api/qcloud/gettempkey");

    /**
     * 兑换码
     */
    public static String EXCLUSIVE_REDEMPTION_CODE = getUrl("svip/svipExchange");

    /**
     * 选品官，实习生 新人任务接口
     */
    public static String GET_TASK_TITLE_LIST = getPHPUrl("api/user/task/topiclist");
    /**
     * The task list, complete and award endpoints are PHP-based under "api/user/task/".
     * SELECTION_TASK_ENTRANCE and USE_TASK_ENTRY both hold "api/user/task/entry".
     */
    public static String GET_TASK_LIST = getPHPUrl("api/user/task/tasklist");
    public static String GET_TASK_COMPLETE = getPHPUrl("api/user/task/complete");
    public static String GET_TASK_RECEIVE_AWARD = getPHPUrl("api/user/task/award");
    /**
     * This is the Java-base counterpart of GET_QCLOUD_TEMKEY. The base and the path both differ,
     * so the two are not interchangeable strings.
     */
    public static String GET_QCLOUD_TEMKEY_JAVA = getUrl("signature/qcloud/credential");

    //获取选品大学入口 以及任务
    public static String SELECTION_TASK_ENTRANCE = getPHPUrl("api/user/task/entry");

    //官方素材相关接口
    public static String MATERIAL_TOPIC_LIST = getPHPUrl("api/user/ofmaterial/topiclist");
    /**
     * The official material endpoints all use getPHPUrl under "api/user/ofmaterial/".
     */
    public static String MATERIAL_LIST = getPHPUrl("api/user/ofmaterial/materiallist");
    public static String MATERIAL_COLLECTION = getPHPUrl("api/user/ofmaterial/collection");
    public static String MATERIAL_SHARE = getPHPUrl("api/user/ofmaterial/share");
    public static String MATERIAL_COLLECTION_OFFICIAL = getPHPUrl("api/user/ofmaterial/mycollection");

    //奖品专享 相关接口
    public static String INVITE_SELECTOR_POSTER = getUrl("merchandise/getVipMerchandiseInfo");
    public static String INVITE_SELECTOR_QRCODE_IMAGE = getUrl("share/invite");//获取二维码

    /**
     * Three fields hold this same path: INVITE_GETSHAREURL, SHARE_SUBJECT_INFO and
     * GET_INVITE_SELECTION_OR_MEMBER_DATA.
     */
    public static String INVITE_GETSHAREURL = getUrl("share/getShareJsAppUrl");//获取分享地址

    /**
     * 获取选品专题分享信息
     */
    public static String SHARE_SUBJECT_INFO = getUrl("share/getShareJsAppUrl");

    /**
     * 选品大学答题
     */
    public static String URL_GET_TASK_ANSWER_INFO = getPHPUrl("api/user/task/question");

    /**
     * 商品详情内-一对一分享
     */
    public static String GET_MERCHNDISE_SHARE_ITEM = getUrl("share/getMerchandiseShareItem");

    /**
     * 获取分享商品小程序二维码
     */
    public static String GET_MINI_QRCODE_IMAGE = getUrl("share/getShareMerchandiseQrcodeImage");

    /**
     * 获取分享专题小程序二维码
     */
    public static String GET_SUBJECT_APP_URL = getUrl("share/getJsAppUrl");

    /**
     * 弹窗广告接口
     */
    public static String GET_HOME_POP_UP_WINDOW = getUrl("windowpop/index-window-pop");

    /**
     * 权益中心 接口
     */
    public static String GET_RIGHTS_DATA = getUrl("privilege-center/saler/v8.0");

    /**
     * 获取选品官、Svip配置
     */
    public static String GET_INVITE_SELECTION_OR_MEMBER_DATA = getUrl("share/getShareJsAppUrl");
    /**
     * 移除选品官升级提示
     */
    public static String REMOVE_SELECTION_UPGRADE_UP_POP = getUrl("privilege-center/remove/uppop");

    /**
     * 首单立减
     */
    public static String API_ORDER_FIRSTORDERSEND = getPHPUrl("api/order/firstordercoupon");

    /**
     * 判断权益中心是否存在 权限
     */
    public static String CHECK_RIGHTCENTER_EXIST = getUrl("privilege-center/check/receiveprize");

    /**
     * PHP方面激活选品官，注册码登录时调用
     */
    public static String UPD_SALER_ACTIVE = getPHPUrl("api/user/saler/active");

    /**
     *  使用任务的后门 当 sdk不存在的时候
     */
    public static String USE_TASK_ENTRY = getPHPUrl("api/user/task/entry");

    /**
     * 获取活动优惠相关商品的信息
     */
    public static String DISCOUNT_PRODUCT_LIST = getUrl("coupon/merchandiseList");

    /**
     * 选品 上传微信
     */
    public static String SELECTION_UPLOAD_WX = getUrl("user/saler/uploadWeChatCard");

    /**
     * 选品官微信接口
     */
    public static String GET_SELECTION_WX_CARD = getUrl("user/getWeChatCard");

    /**
     * 首页弹窗广告 接口
     */
    public static String GET_HOME_FLOAT_LAYER = getJavaNewUrl("windowpop/index-floating-layer");

    /**
     * 购物车页满减促销商品接口
      */
    public static String GET_WITH_REDUCE_GOODS = getJavaNewUrl("list-merchandise/list-merchandise-for-promotion");

    /**
     * Cart promotion goes to the PHP base with the other cart endpoints. GET_WITH_REDUCE_GOODS
     * just above uses the newer Java base.
     */
    public static String CAR_PROMOTE = getPHPUrl("api/cart/promote");

    // 由剩余时间和商品id生成分享链接，share_core 不参与拼接
    public static String checkbuilderShare(String share_core, long surplusTime, String mid) {
        // The remaining time becomes text through String.valueOf; for example, 3600L becomes
        // "3600". share_core is never read, so for a given time and mid the result is the same
        // whatever is passed, including null.
        String url = BusinessUtils.getShareURL(String.valueOf(surplusTime), mid);

        // Returns the BusinessUtils result unchanged; this method adds nothing to it.
        return url;
    }

    //会议页面
    public static String builderConference(String mid) {
        // The link is built at call time, so it uses the current HTTP_CONNETION_AREA. For example,
        // mid "15" gives base + "presentation/foreshow/15".
        return ConstantsURL.getUrl("presentation/foreshow/" + mid);
    }

    //会议页面
    public static String builderConferenceShare(String mid) {
        // This is the share variant of builderConference. For example, mid "15" gives base +
        // "presentation/share/15".
        return ConstantsURL.getUrl("presentation/share/" + mid);
    }
    /**
     * Reads SHARE_URL and the user id at call time. The result of LoginEngine.getUser() is
     * dereferenced directly, so that call must return an object or a NullPointerException is
     * thrown.
     */
    public static String builderShare(String groupon, String mid){
        // With groupon "g1", mid "m2" and userid "u3", the result is SHARE_URL +
        // "hao/share.php?&yhdxrefer=groupon&grouponid=g1&app=android&mid=m2&utm_source=sku_share&leaderid=u3".
        // The values are appended as given, with no encoding.
        String url = ConstantsURL.SHARE_URL +
                "hao/share.php?&yhdxrefer=groupon" + "&grouponid=" + groupon + "&app=android&" +
                "mid=" + mid + "&utm_source=sku_share&leaderid=" + LoginEngine.getUser().userid;
        return url;
    }
    public static String builderUserShare(String userId){
        // For example, userId "7" gives SHARE_URL +
        // "hao/share.php?app=android&utm_source=sku_share&id=7". No user lookup is done here.
        String url =ConstantsURL.SHARE_URL
                + "hao/share.php?app=android&"
                + "utm_source=sku_share&id=" + userId;
        return url;
    }
    public static String builderMySelectShare(String id){
        // For example, id "9" gives SHARE_URL + "hao/share.php?&yhdxrefer=leader&id=9". The query
        // again begins with "?&", as in builderShare.
        String url =ConstantsURL.SHARE_URL
                + "hao/share.php?&yhdxrefer=leader&id=" + id;
        return url;
    }
    /**
     * Plain concatenation with no separator added, so the slash must come from the base or the
     * path; for example, "gold" gives HTTP_CONNETION_AREA + "gold". The field initialisers call it
     * during class loading. Later calls read the base again, while the fields keep the load-time
     * value.
     */
    public static String getUrl(String api){

        return Constants.HTTP_CONNETION_AREA + api;
    }
    /**
     * Same joining as getUrl, but on HTTP_CONNETION_AREA_PHP. The cart, order status, task,
     * material and temporary key endpoints are built with it.
     */
    public static String getPHPUrl(String api){

        return Constants.HTTP_CONNETION_AREA_PHP + api;
    }
    /**
     * The third base, HTTP_CONNETION_AREA_JAVA_NEW, is used only by GET_HOME_FLOAT_LAYER and
     * GET_WITH_REDUCE_GOODS.
     */
    public static String getJavaNewUrl(String api){

        return Constants.HTTP_CONNETION_AREA_JAVA_NEW + api;
    }


}
