/*
 * Wraps the map returned by the Alipay payment call, keeping its resultStatus and result entries;
 * a key the map lacks leaves the matching getter returning null.
 */
package cn.com.pritatec.b2c.utils.pay.alipay;

import java.util.Map;

/**
 * 支付宝支付结果：由支付接口返回的 map 构造（resultStatus、result）
 */
public class AliPayResult {
    private String resultStatus;
    private String resultInfo;

    public AliPayResult(Map<String, String> rawResult) {
        resultStatus = rawResult.get("resultStatus");
        resultInfo = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultInfo() {
        return resultInfo;
    }
}
