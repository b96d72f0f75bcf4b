/*
 * Response whose data holds one string, qrCodeImg, in a non-static inner class.
 */
package com.pritefen.protocol.entity.resp;

public class RespProductMiniQrcodeEntity extends BaseResp {
    public ProductMiniQrcodeEntity data;

    public class ProductMiniQrcodeEntity {
        public String qrCodeImg;
    }
}
