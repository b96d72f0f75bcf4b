/*
 * Describes a jump target by an int content type, a content id string and an int position.
 */
package com.pritefen.protocol.entity;

public class HomeSkipEntity {
    public int contentType;//contentType  1 指卖家页 2 详情类型(如果有多个sku 进入卖家页) 3 摸一摸指定位置 4 积分商城 5热销
    public String contentId;//merchandiseId
    public int position; //  摸一摸指定的位置

    public HomeSkipEntity(int contentType, String contentId, int position) {
        this.contentType = contentType;
        this.contentId = contentId;
        this.position = position;
    }

    /**
     * Leaves position at 0, so use the three-argument form when a real position is needed.
     */
    public HomeSkipEntity(int contentType, String contentId) {
        this.contentType = contentType;
        this.contentId = contentId;
    }
}
