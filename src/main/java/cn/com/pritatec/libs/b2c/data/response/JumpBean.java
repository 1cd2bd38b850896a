/*
 * Pairs a target string to with a ParamsBean of parameters; both stay null until set, and both
 * setters return void.
 */
package cn.com.pritatec.libs.b2c.data.response;

public class JumpBean {
    private String to;
    private ParamsBean params;

    public ParamsBean getParams() {
        return params;
    }

    public String getTo() {
        return to;
    }

    public void setParams(ParamsBean params) {
        this.params = params;
    }

    public void setTo(String to) {
        this.to = to;
    }
}
