/*
 * Carries a list of RegionEngine.Location results with a tag. The list reference is stored as
 * given, not copied.
 */
package com.pritefen.common.event.msg;

import com.pritefen.common.event.EventHub;
import com.pritefen.engine.RegionEngine;

import java.util.List;

public class FindLocationMsg extends EventHub.UI.Msg {
	public List<RegionEngine.Location> locations;
	public String tag;

	public FindLocationMsg(String tag, List<RegionEngine.Location> locations) {
		this.tag = tag;
		this.locations = locations;
	}
}
