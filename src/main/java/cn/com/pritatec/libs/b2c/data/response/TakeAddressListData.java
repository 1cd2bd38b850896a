/*
 * Holds one take-address record for a seller, with an id, the address text, a creation date kept
 * as a string and an integer disableNo, all stored without checks. It implements Serializable, and
 * every field is a String or an int, so a whole record can be written out through Java
 * serialization.
 */
package cn.com.pritatec.libs.b2c.data.response;

import java.io.Serializable;

public class TakeAddressListData implements Serializable {
    private String createDate;
    /**
     * Defaults to 0 when not set; its value is stored and returned exactly as given.
     */
    private int disableNo;
    private String id;
    private String sellerNo;
    private String takeAddress;

    public String getCreateDate() {
        return createDate;
    }

    public int getDisableNo() {
        return disableNo;
    }

    public String getId() {
        return id;
    }

    public String getSellerNo() {
        return sellerNo;
    }

    public String getTakeAddress() {
        return takeAddress;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setDisableNo(int disableNo) {
        this.disableNo = disableNo;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSellerNo(String sellerNo) {
        this.sellerNo = sellerNo;
    }

    public void setTakeAddress(String takeAddress) {
        this.takeAddress = takeAddress;
    }
}
