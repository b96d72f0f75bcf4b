package com.pritefen.protocol.entity.reqeust;

public class ReqMessageCenterListEntity extends BaseRequestEntity {
	/**
	 * @param type 1-商品分类,2-网页跳转,3-商品详情,4-系统公告
	 * @param offset 偏移量
	 * @param num 加载条数
	 */
	private int type;
	private String offset;
	private int num;

	/**
	 * Order is type, offset, num. offset is the only string, so it cannot be mixed up with the two
	 * ints.
	 */
	public ReqMessageCenterListEntity(int type, String offset, int num) {
		super();
		this.type = type;
		this.offset = offset;
		this.num = num;
	}

}
