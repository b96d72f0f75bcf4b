/*
 * A message with no payload, so its type alone is the signal.
 */
package com.pritefen.common.event.msg;

import com.pritefen.common.event.EventHub;

public class CarPushMsg extends EventHub.UI.Msg{
	public CarPushMsg() {
		super();
	}

}
