/*
 * Response whose payload pairs a total count with a list of YHDXBaseMessage items. The payload
 * class is non-static, so an instance needs an enclosing response.
 */
package com.pritefen.protocol.entity;

import com.pritefen.protocol.entity.resp.BaseResp;
import com.pritefen.ui.chat.history.entity.YHDXBaseMessage;

import java.util.List;

public class RespYHDXHXMessageEntity
    extends BaseResp {
  public YHDXHXEntity data;

  public class YHDXHXEntity {
    public int total;
    public List<YHDXBaseMessage> data;
  }

}
