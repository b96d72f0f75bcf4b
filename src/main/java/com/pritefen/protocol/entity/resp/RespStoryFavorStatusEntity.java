/*
 * Keeps data as a String-to-String HashMap, not a typed class, so callers look up keys such as
 * validate by name.
 */
package com.pritefen.protocol.entity.resp;

import java.util.HashMap;

public class RespStoryFavorStatusEntity extends BaseResp {

    /**
     * code : 0
     * data : {"validate":1}
     */
    public HashMap<String, String> data;
}
