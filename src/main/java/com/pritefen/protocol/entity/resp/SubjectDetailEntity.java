/*
 * Turns one subject-detail section into display items appended to a shared list. combineData picks
 * a branch from the section's type string. Single-item types add one re-tagged object, while list
 * types first add a blank separator and then each entry tagged with an item type code, the column
 * count and its position. The appended objects are the section's own, changed in place.
 * combineData needs an instance because the type constants are instance fields, but it reads all
 * data from its argument rather than from the receiver.
 */
package com.pritefen.protocol.entity.resp;

import java.io.Serializable;
import java.util.List;

/**
 * 专题详情
 */
public class SubjectDetailEntity {


    /**
     * 连接专题的内容类型，image = 图片，merchandise = 商品， coupon = 优惠券，meridwithimg = 带图的商品
     */
    /**
     * 图片
     */
    private final String IMAGE = "image";
    /**
     *商品
     */
    private final String MERCHANDISE = "merchandise";
    /**
     * 优惠券
     */
    private final String COUPON = "coupon";
    /**
     * 带图的商品
     */
    private final String MERIDWITHIMG = "meridwithimg";
    /**
     * 图片列表
     */
    private final String IMAGE_LIST = "imageList";
    /**
     * 优惠券列表
     */
    private final String COUPON_LIST = "couponList";

    /**
     * 链接列表
     */
    private final String WX_URL = "wechatLink";
    /**
     * Chooses the combineData branch; a null value, or one matching no constant, adds nothing.
     */
    public String type;

    /**
     * columns = 代表列数展示类型 （所有的）
     */
    public int columns;
    /**
     * Read only by the image branch, which puts it on a title item with item type 0.
     */
    public String image;
    /**
     * 优惠券详情
     */
    public SubjectDetailCouponEntity couponContent;
    /**
     * 优惠券列表
     */
    public List<SubjectDetailCouponEntity> couponList;
    public String content;

    /**
     * 添加商品列表
     */
    public List<HomeProductBean> merchandiseList;
    /**
     * 带图的商品
     */
    public SubjectDetailCouponEntity pictureMerchandise;
    /**
     * 图片列表
     */
    public List<SubjectSpecialTopicImageEntity> specialTopicImageList;
    /**
     * 链接列表
     */
    public List<LinkItemEntity> linkList;

    public static class LinkItemEntity extends HomeBean implements Serializable {
        public String image;
        public String wxUrl;
    }

    /**
     * Each constant calls equals on type, so a null type never throws here. Example: type
     * merchandise with columns 2 and three products appends a type-5 separator, then the three
     * products with item type 4 and locations 0, 1 and 2.
     */
    public void combineData(SubjectDetailEntity info,List<HomeBean> list) {
        String type = info.type;
        if (WX_URL.equals(type)) {
            addH5Type(info.linkList, list, info.columns);

        } else if (IMAGE.equals(type)) {//图片
            HomeTitleBean titleBean = new HomeTitleBean();
            titleBean.imageUrl = info.image;
            titleBean.setItemType(0);
            list.add(titleBean);
        } else if (MERCHANDISE.equals(type)) {//商品
            addProductType(info.merchandiseList,list, info.columns);
        } else if (COUPON.equals(type)) {//优惠券 单个
            // Needs couponContent when the type is coupon; the object is tagged with item type 0
            // and TYPE_COUPON and added with no separator.
            SubjectDetailCouponEntity item = info.couponContent;
            item.setItemType(0);
            item.setType(SubjectDetailCouponEntity.TYPE_COUPON);
            list.add(item);
        } else if (MERIDWITHIMG.equals(type)) { //带图的商品 单个
            // Follows the same pattern as the single coupon, but with pictureMerchandise and
            // TYPE_IMAGE_PRODUCT.
            SubjectDetailCouponEntity item = info.pictureMerchandise;
            item.setItemType(0);
            item.setType(SubjectDetailCouponEntity.TYPE_IMAGE_PRODUCT);
            list.add(item);
        } else if (IMAGE_LIST.equals(type)) {
            addTopicType(info.specialTopicImageList,list, info.columns);
        } else if (COUPON_LIST.equals(type)) {//优惠券 列表
            addCouponType(info.couponList,list, info.columns);
        }
    }

    /**
     * Every list helper calls this first, so a list section gets its separator even when its list
     * is empty.
     */
    private void addEmptyTitle(List<HomeBean> list) {
        HomeBean emptyBean = new HomeBean();
        emptyBean.setItemType(5);
        list.add(emptyBean);
    }

    /****
     * 这里的type 仅指与商品专题相互转换使用
     */

    private void addProductType(List<HomeProductBean> merchandiseList,List<HomeBean> list, int columns) {
        addEmptyTitle(list);
        // location starts at 0 in each section, so positions count within this section, not within
        // the shared list.
        int location = 0;
        // Columns 2 gives item type 4 and columns 3 gives 6; columns 1, or any other count, gives
        // 1. Columns 0 still stores 0 through setColumns.
        for (HomeProductBean item : merchandiseList) {
            //按列数选择展示类型：单列、两个一列、3个一列，其余按单列
            if (columns == 1) {
                item.setItemType(1);
            } else if (columns == 2) {
                item.setItemType(4);
            } else if (columns == 3) {
                item.setItemType(6);
            } else {
                item.setItemType(1);
            }
            item.setLocation(location);
            item.setColumns(columns);
            list.add(item);
            location++;
        }
    }

    /**
     * 专题里面的优惠券
     * @param couponList
     * @param list
     * @param columns
     */
    private void addCouponType(List<SubjectDetailCouponEntity> couponList,List<HomeBean> list, int columns) {
        addEmptyTitle(list);
        int location = 0;
        for (SubjectDetailCouponEntity item : couponList) {
            // Coupon list entries always get item type 2 whatever columns is; columns is only
            // stored on the item.
            item.setItemType(2);
            item.setType(SubjectDetailCouponEntity.TYPE_COUPON);
            item.setColumns(columns);
            item.setLocation(location);
            list.add(item);
            location++;
        }
    }

    private void addTopicType(List<SubjectSpecialTopicImageEntity> specialTopicImageList,List<HomeBean> list, int columns) {

        addEmptyTitle(list);
        int location = 0;
        for (SubjectSpecialTopicImageEntity item: specialTopicImageList) {
            // Image list entries always get item type 3; columns is stored but does not change the
            // type.
            item.setItemType(3);
            item.setColumns(columns);
            item.setLocation(location);
            list.add(item);
            location++;
        }
    }

    private void addH5Type(List<LinkItemEntity> linkList, List<HomeBean> list, int columns) {
        addEmptyTitle(list);
        int location = 0;
        for (LinkItemEntity item : linkList) {
            // Only columns 1 and 2 set a type, 7 or 8; any other count leaves the link's existing
            // item type unchanged.
            if (columns == 1) {
                //单列
                item.setItemType(7);
            } else if (columns == 2) {
                item.setItemType(8);
            }
            item.setColumns(columns);
            item.setLocation(location);
            list.add(item);
            location++;
        }
    }
}
