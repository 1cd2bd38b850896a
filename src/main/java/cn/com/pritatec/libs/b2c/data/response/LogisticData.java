/*
 * Models a shipment tracking reply. The response holds one LogisticBean with the carrier, tracking
 * number, state and a list of ExpressDetailVo entries, each of which is a context text and a time
 * string. Both nested types are static, and all their setters, like setExpress, return the object,
 * so a reply can be built in one chained expression. The list keeps whatever order it was given
 * in, and nothing here sorts the entries by time.
 */
package cn.com.pritatec.libs.b2c.data.response;

import cn.com.pritatec.libs.b2c.data.base.ResponseModel;

import java.util.List;

public  class LogisticData extends ResponseModel {
    private LogisticBean express;

    public LogisticBean getExpress() {
        return express;
    }

    public LogisticData setExpress(LogisticBean express) {
        this.express = express;
        return this;
    }

    public static class ExpressDetailVo {
        private String expressContext;
        /**
         * The time is raw text with no parsing, so an empty or malformed value is kept as it is.
         */
        private String expressFtime;

        public String getExpressContext() {
            return expressContext;
        }

        public String getExpressFtime() {
            return expressFtime;
        }

        public ExpressDetailVo setExpressContext(String expressContext) {
            this.expressContext = expressContext;
            return this;
        }

        public ExpressDetailVo setExpressFtime(String expressFtime) {
            this.expressFtime = expressFtime;
            return this;
        }
    }

    public static class LogisticBean {
        private String expressCompany;
        private String expressNumber;
        private String expressState;
        /**
         * This list is null until set, and getExpressDetailVoList returns the same list, so
         * changes made to it show through the bean.
         */
        private List<ExpressDetailVo> expressDetailVoList;

        public String getExpressCompany() {
            return expressCompany;
        }

        public List<ExpressDetailVo> getExpressDetailVoList() {
            return expressDetailVoList;
        }

        public String getExpressNumber() {
            return expressNumber;
        }

        public String getExpressState() {
            return expressState;
        }

        public LogisticBean setExpressCompany(String expressCompany) {
            this.expressCompany = expressCompany;
            return this;
        }

        public LogisticBean setExpressDetailVoList(List<ExpressDetailVo> expressDetailVoList) {
            this.expressDetailVoList = expressDetailVoList;
            return this;
        }

        public LogisticBean setExpressNumber(String expressNumber) {
            this.expressNumber = expressNumber;
            return this;
        }

        public LogisticBean setExpressState(String expressState) {
            this.expressState = expressState;
            return this;
        }
    }
}
