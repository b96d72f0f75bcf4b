/*
 * Carries a list position and a category id, both plain ints with no range checks.
 */
package com.pritefen.common.event.msg;

import com.pritefen.common.event.EventHub;

public class ClassificationMsg extends EventHub.UI.Msg
{
	public int position;
	public int categoryId;

	public ClassificationMsg(int position, int categoryId)
	{
		this.position = position;
		this.categoryId=categoryId;
	}
}
