/*
 * Maps response code strings to constants through a static map, which the static block fills from
 * values() once the constants exist. get returns Unknown for any code that is not in the map,
 * including null.
 */
package cn.com.pritatec.libs.b2c.data.code;

import com.drabera.dj.libs.base.utils.CollectionUtils;

import java.util.Map;

/**
 * 响应代码
 */
public enum ResponseCode {

	Success("200", "响应成功"),

	NoLogin("201", "尚未登录"),

	Unknown("Unknown", "未知响应码");
    ;

	/**
	 * Field initializers run before the static block below in textual order, so the map already
	 * exists when the block fills it.
	 */
	public static Map<String, ResponseCode> sCodeMap = CollectionUtils.newHashMap();

	public final String code;
	public final String description;

	ResponseCode(String code, String description) {
		this.code = code;
		this.description = description;
	}

	/**
	 * Example: get("201") returns NoLogin, and get("500") returns Unknown.
	 */
	public static ResponseCode get(String code) {
		final ResponseCode responseCode = sCodeMap.get(code);
		return responseCode == null ? Unknown : responseCode;
	}

	static {
		final ResponseCode[] values = ResponseCode.values();
		for (ResponseCode value : values) {
			sCodeMap.put(value.code, value);
		}
	}
}
