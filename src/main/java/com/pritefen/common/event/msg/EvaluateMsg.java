/*
 * Carries one flag that reports whether an evaluation succeeded.
 */
package com.pritefen.common.event.msg;

import com.pritefen.common.event.EventHub;

public class EvaluateMsg extends EventHub.UI.Msg {
	public boolean evaluateSuccess;

	public EvaluateMsg(boolean evaluateSuccess) {
		super();
		this.evaluateSuccess = evaluateSuccess;
	}

}
