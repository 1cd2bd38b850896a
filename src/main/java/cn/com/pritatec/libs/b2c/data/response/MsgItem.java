/*
 * Data holder for one message entry: identifiers, title, type, creation date, image address and a
 * clearable flag, each with a getter and setter. It implements Serializable, so instances can go
 * through Java serialization, and toString prints every field.
 */
package cn.com.pritatec.libs.b2c.data.response;

import java.io.Serializable;

public class MsgItem implements Serializable {

    private String id;
    private String title;
    private String type;
    private String xnSettingId;
    /**
     * Kept as a String exactly as set; nothing here parses or checks the date format.
     */
    private String createDate;
    private String outletId;
    private String imgUrl;
    /**
     * False until setClearable is called; isClearable follows the JavaBean naming for boolean
     * getters.
     */
    private boolean clearable;

    public String getCreateDate() {
        return createDate;
    }

    public String getId() {
        return id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getOutletId() {
        return outletId;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getXnSettingId() {
        return xnSettingId;
    }

    public boolean isClearable() {
        return clearable;
    }

    public void setClearable(boolean clearable) {
        this.clearable = clearable;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setOutletId(String outletId) {
        this.outletId = outletId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setXnSettingId(String xnSettingId) {
        this.xnSettingId = xnSettingId;
    }

    @Override
    public String toString() {
        // A null field prints as the word null inside the quotes, for example id='null', because
        // string concatenation turns a null reference into "null".
        return "MsgItem{" +
                "id='" + id + '\'' +
                ", title='" + title + '\'' +
                ", type='" + type + '\'' +
                ", xnSettingId='" + xnSettingId + '\'' +
                ", createDate='" + createDate + '\'' +
                ", outletId='" + outletId + '\'' +
                ", imgUrl='" + imgUrl + '\'' +
                ", clearable=" + clearable +
                '}';
    }
}
