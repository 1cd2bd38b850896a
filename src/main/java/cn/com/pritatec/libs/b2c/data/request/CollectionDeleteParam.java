/*
 * Carries one collection id, which is assigned only by the constructor.
 */
package cn.com.pritatec.libs.b2c.data.request;

import cn.com.pritatec.libs.b2c.data.base.RequestModel;

public class CollectionDeleteParam extends RequestModel
{
	private String collectId;// 收藏编号

	public CollectionDeleteParam(String collectId)
	{
		this.collectId = collectId;
	}

}
