/*
 * Holds message counts as a string-to-string map, so the keys need not be declared as fields.
 */
package com.pritefen.protocol.entity.resp;

import java.util.HashMap;

public class RespGetMessageCountEntity extends BaseResp {

  /*{"status":0,
    "message":"成功",
    "data":{	}
}
*/

    public HashMap<String, String> data;
}
