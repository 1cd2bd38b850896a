/*
 * Order list response whose pageFinder joins Page's paging fields with rows, the OrderBean list
 * for one page; both getters return the stored objects as they are.
 */
package cn.com.pritatec.libs.b2c.data.response;

import cn.com.pritatec.libs.b2c.data.base.Page;
import cn.com.pritatec.libs.b2c.data.base.ResponseModel;

import java.util.List;

/**
 * 订单列表响应：pageFinder 为一页订单及其分页信息。
 */
public class OrderListData extends ResponseModel {
    private PageFinder pageFinder;

    public PageFinder getPageFinder() {
        return pageFinder;
    }

    public static class PageFinder extends Page {
        private List<OrderBean> rows;

        public List<OrderBean> getRows() {
            return rows;
        }
    }
}
