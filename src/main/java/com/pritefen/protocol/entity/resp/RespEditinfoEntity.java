/*
 * Response whose data is an untyped Object; the sample shows it as null.
 */
package com.pritefen.protocol.entity.resp;

public class RespEditinfoEntity extends BaseResp{

	/*{"status":0,
        "message":"成功",
        "data":null
}
*/

	public Object data;

}
