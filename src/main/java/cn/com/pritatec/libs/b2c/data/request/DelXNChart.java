/*
 * Request adding to RequestModel the id of the record to delete.
 */
package cn.com.pritatec.libs.b2c.data.request;

import cn.com.pritatec.libs.b2c.data.base.RequestModel;

/**
 * 删除一条客服消息记录。
 */
public class DelXNChart extends RequestModel
{
	private String id;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}
}
