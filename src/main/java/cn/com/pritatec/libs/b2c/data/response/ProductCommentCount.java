/*
 * Holds a product's comment counts in four int fields (general, good, inferior and total), each
 * with a getter and a fluent setter that returns this so calls can be chained.
 */
package cn.com.pritatec.libs.b2c.data.response;

public class ProductCommentCount {
    private int generalNum;
    private int goodNum;
    private int inferiorNum;
    /**
     * Stored on its own, apart from the other three counts; nothing here checks that it equals
     * their sum.
     */
    private int total;

    public int getGeneralNum() {
        return generalNum;
    }

    public int getGoodNum() {
        return goodNum;
    }

    public int getInferiorNum() {
        return inferiorNum;
    }

    public int getTotal() {
        return total;
    }

    public ProductCommentCount setGeneralNum(int generalNum) {
        this.generalNum = generalNum;
        return this;
    }

    public ProductCommentCount setGoodNum(int goodNum) {
        this.goodNum = goodNum;
        return this;
    }

    public ProductCommentCount setInferiorNum(int inferiorNum) {
        this.inferiorNum = inferiorNum;
        return this;
    }

    public ProductCommentCount setTotal(int total) {
        this.total = total;
        return this;
    }
}
