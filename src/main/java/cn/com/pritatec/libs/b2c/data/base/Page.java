/*
 * Paging state shared by paged responses such as OrderListData.PageFinder, which adds the rows; it
 * has getters only and no setters.
 */
package cn.com.pritatec.libs.b2c.data.base;

/**
 * 分页信息：当前页、每页条数、总条数、是否有下一页/上一页。
 */
public class Page {

	private int pageNo;
	private int pageSize;
	private int total;
	private boolean hasNext;
	private boolean hasPrevious;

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

}
