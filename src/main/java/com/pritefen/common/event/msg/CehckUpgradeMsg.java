/*
 * Carries an upgrade check result: whether an upgrade applies, and the UpgradeApk object, which
 * the constructor stores in _updateApk.
 */
package com.pritefen.common.event.msg;

import com.pritefen.common.event.EventHub;
import com.pritefen.upgrade.UpgradeApk;

public class CehckUpgradeMsg extends EventHub.UI.Msg {
	public boolean isUpgrade;
	public UpgradeApk _updateApk;

	public CehckUpgradeMsg(boolean isUpgrade,
			UpgradeApk updateApk) {
		super();
		this.isUpgrade = isUpgrade;
		this._updateApk = updateApk;
	}

}
