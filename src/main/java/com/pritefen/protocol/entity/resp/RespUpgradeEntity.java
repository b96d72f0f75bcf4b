package com.pritefen.protocol.entity.resp;

import com.pritefen.upgrade.UpgradeApk;

public class RespUpgradeEntity extends BaseResp {
    /**
     * Reuses UpgradeApk from com.pritefen.upgrade, so changes there alter this payload.
     */
    public UpgradeApk data;
}
