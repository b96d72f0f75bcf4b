/*
 * Shared string keys for Intent extras and Bundles, plus integer codes that tag where an order
 * came from and a subject type.
 */
package com.pritefen.engine.constants;

/**
 * All members are static final values set from literals, so they are compile-time constants copied
 * into the code that uses them.
 */
public class EngineConstants {
    //-------------Activity/Fragment Intent/Bundle Key-------------------
    public static final String BUNDLE_KEY_COLUMN_TYPE = "columnType";
    /**
     * The sender and the receiver of an Intent must both use these exact strings, or the value
     * will not be found.
     */
    public static final String BUNDLE_KEY_BANNER_ID = "bannerId";
    public static final String BUNDLE_KEY_SPECIAL_TOPIC_ID = "specialTopicId";
    public static final String BUNDLE_KEY_IS_NORMAL_SUBJECT = "isNormalSubject";
    public static final String BUNDLE_KEY_SUBJECT_IMAGE_URL = "subjectImageUrl";

    //下单埋点
    public static final String ORDER_SOURCE = "orderSource";
    //搜索
    public static final int ORDER_SOURCE_SEARCH = 1;
    //订货页推荐
    public static final int ORDER_SOURCE_RECOMMEND = 2;
    //专题故事
    public static final int ORDER_SOURCE_SUBJECT = 5;
    //限时购
    public static final int ORDER_SOURCE_LIMITED_PURCHASE = 4;
    //banner
    public static final int ORDER_SOURCE_BANNER = 5;
    //分类
    public static final int ORDER_SOURCE_CATEGORY = 6;
    //商品分享
    public static final int ORDER_SOURCE_SHARE = 7;
    //求货
    public static final int ORDER_SOURCE_SEEK_GOODS = 8;
    // Subject types
    public static final int SUBJECT_TYPE_COUPON = 6; // 优惠券
    //------------是push的消息过来的------------
    public static final String INTENT_IS_PUSH_MSG = "isPushMsg";
    //运行中是否有Activity
    public static final String INTENT_IS_HAVE_RUNNING_ACTIVITY = "isHaveRunningActivity";
}
