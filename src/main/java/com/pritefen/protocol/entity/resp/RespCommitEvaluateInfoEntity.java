package com.pritefen.protocol.entity.resp;

/**
 * The sample data is null, so no data field is declared here.
 */
public class RespCommitEvaluateInfoEntity extends  BaseResp {
	/**
	 * code : 1
	 * data : null
	 * msg :
	 */
}
