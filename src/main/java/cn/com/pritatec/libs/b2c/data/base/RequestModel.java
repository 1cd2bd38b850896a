/*
 * Base request body with a jsonpCallback field that defaults to "0". toString delegates to
 * toJsonString, which serializes the object with JsonUtils. The setter returns this for chaining.
 */
package cn.com.pritatec.libs.b2c.data.base;

import com.drabera.dj.libs.base.utils.JsonUtils;

/**
 * 请求数据模型。
 */
public class RequestModel {

	private String jsonpCallback = "0";

	public RequestModel() {
	}

	public RequestModel(String jsonpCallback) {
		this.jsonpCallback = jsonpCallback;
	}

	public String getJsonpCallback() {
		return jsonpCallback;
	}

	public RequestModel setJsonpCallback(String jsonpCallback) {
		this.jsonpCallback = jsonpCallback;
		return this;
	}

	public String toJsonString() {
		return JsonUtils.toJson(this);
	}

	@Override
	public String toString() {
		return toJsonString();
	}

}
