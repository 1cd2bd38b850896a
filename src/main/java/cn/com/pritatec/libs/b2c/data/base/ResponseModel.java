/*
 * Response envelope holding a code string, a success flag, a message and paging fields. The type
 * parameter T is not used by any field. Every setter except setCode returns this for chaining. The
 * result flag has no setter in this class.
 */
package cn.com.pritatec.libs.b2c.data.base;

/**
 * 响应数据模型：响应代码、业务状态、响应消息及分页信息。
 */
public class ResponseModel<T> {

	private String code;
	private boolean result;
	private boolean hasNext;
	private boolean hasPrevious;
	private String message;
	private int pageNo;
	private int pageSize;
	private int total;

	public String getCode() {
		return code;
	}

	public String getMessage() {
		return message;
	}

	public int getPageNo() {
		return pageNo;
	}

	public int getPageSize() {
		return pageSize;
	}

	public int getTotal() {
		return total;
	}

	public boolean isHasNext() {
		return hasNext;
	}

	public boolean isHasPrevious() {
		return hasPrevious;
	}

	/**
	 * Reads only the result field; the code string is not consulted.
	 */
	public boolean isSuccess() {
		return result;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public ResponseModel setHasNext(boolean hasNext) {
		this.hasNext = hasNext;
		return this;
	}

	public ResponseModel setHasPrevious(boolean hasPrevious) {
		this.hasPrevious = hasPrevious;
		return this;
	}

	public ResponseModel setMessage(String message) {
		this.message = message;
		return this;
	}

	public ResponseModel setPageNo(int pageNo) {
		this.pageNo = pageNo;
		return this;
	}

	public ResponseModel setPageSize(int pageSize) {
		this.pageSize = pageSize;
		return this;
	}

	public ResponseModel setTotal(int total) {
		this.total = total;
		return this;
	}

}
