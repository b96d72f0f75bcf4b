/*
 * Holds a String-to-String map that starts empty, so data is non-null until something replaces it.
 */
package com.pritefen.protocol.entity.resp;

import java.util.HashMap;

/**
 * 商品标签
 */
public class RespMerchtagsEntity extends BaseResp{


    public HashMap<String,String> data=new HashMap<>();



}
