/*
 * Request parameters for shopping-cart calls, built by chaining setters that each return the same
 * instance. The quantity is kept internally as text and converted whenever it is set or read.
 */
package cn.com.pritatec.libs.b2c.data.request;

import cn.com.pritatec.libs.b2c.data.base.RequestModel;

public class ShoppingCartParam extends RequestModel {

    private String checkProds;
    private String foodType;
    /**
     * Held as a decimal string. setNum writes it and getNum parses it back, so a quantity of 5 is
     * stored as "5" and read back as 5.
     */
    private String num;
    private String prodNo;
    private String prodNos;

    public String getCheckProds() {
        return checkProds;
    }

    public String getFoodType() {
        return foodType;
    }

    /**
     * Gives 0 if setNum was never called.
     */
    public int getNum() {
        return num == null ? 0 : Integer.valueOf(num);
    }

    public String getProdNo() {
        return prodNo;
    }

    public String getProdNos() {
        return prodNos;
    }

    public ShoppingCartParam setCheckProds(String checkProds) {
        this.checkProds = checkProds;
        return this;
    }

    public ShoppingCartParam setFoodType(String foodType) {
        this.foodType = foodType;
        return this;
    }

    /**
     * Converts the int to its decimal text, so negative numbers are stored as well, for example -2
     * becomes "-2".
     */
    public ShoppingCartParam setNum(int num) {
        this.num = String.valueOf(num);
        return this;
    }

    public ShoppingCartParam setProdNo(String prodNo) {
        this.prodNo = prodNo;
        return this;
    }

    public ShoppingCartParam setProdNos(String prodNos) {
        this.prodNos = prodNos;
        return this;
    }
}
