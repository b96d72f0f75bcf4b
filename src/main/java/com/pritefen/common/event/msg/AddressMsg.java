/*
 * Carries an address-list action code, the affected address entity and a tag. The single
 * constructor fills all three public fields.
 */
package com.pritefen.common.event.msg;

import com.pritefen.common.event.EventHub;
import com.pritefen.protocol.entity.resp.RespAddressListEntity;

public class AddressMsg extends EventHub.UI.Msg{
	public static final int ITEM_ADD=1;
	public static final int ITEM_DELETE=2;
	public static final int ITEM_EDIT=3;
	public static final int ITEM_DEFALT=4;
	public static final int ITEM_SELECT=5;
	public static final int ITEM_REFRESH=6;
    /**
     * Unlike the final action codes 1 to 6 above, these two values are not final, and 1001 and
     * 1002 lie outside that range.
     */
    public static  int FROM_EDIT=1001;
    public static  int FROM_MANAGER=1002;
	public int action;
	public int tag;
	public RespAddressListEntity.AddressEntity entity;
	public AddressMsg(int action, RespAddressListEntity.AddressEntity entity, int tag) {
		super();
		this.action = action;
		this.entity = entity;
		this.tag = tag;
	}
}
