package com.pritefen.ui.task.entity;

import com.pritefen.protocol.entity.resp.BaseResp;

/**
 * Generic response that adds a typed data payload to the BaseResp fields.
 */
public class ResultDataBean<T> extends BaseResp{
    public T data;
}
