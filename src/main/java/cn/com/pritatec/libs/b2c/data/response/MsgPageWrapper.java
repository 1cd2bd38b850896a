/*
 * Page of messages: a ResponseModel whose rows list holds the MsgItem entries of one page.
 */
package cn.com.pritatec.libs.b2c.data.response;

import cn.com.pritatec.libs.b2c.data.base.ResponseModel;

import java.util.List;

/**
 * 分页
 */
public class MsgPageWrapper extends ResponseModel {
    private List<MsgItem> rows;

    public List<MsgItem> getRows() {
        return rows;
    }

    public void setRows(List<MsgItem> rows) {
        this.rows = rows;
    }

}
