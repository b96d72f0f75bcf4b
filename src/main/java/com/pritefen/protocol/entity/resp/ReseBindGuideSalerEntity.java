/*
 * Response for binding a promoter; its data class has no fields, so only the base response is
 * informative.
 */
package com.pritefen.protocol.entity.resp;

import java.io.Serializable;

/**
 * 绑定地推员
 */
public class ReseBindGuideSalerEntity extends BaseResp implements Serializable {
    public Entity data;
    public static class Entity{

    }

}
