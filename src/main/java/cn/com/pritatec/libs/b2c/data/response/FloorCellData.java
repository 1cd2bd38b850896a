/*
 * Holds one cell of a floor: an image, a title, a tag word, a price, code and state strings, and a
 * target given either by the to string plus FloorParams or by a link. It is Serializable, and
 * every field is a String, a Double or a Serializable FloorParams, so a whole cell can be
 * serialized. setCode, setLink and setState return the cell for chaining, while the other setters
 * return void.
 */
package cn.com.pritatec.libs.b2c.data.response;

import java.io.Serializable;

public class FloorCellData implements Serializable {
    private String imgUrl; //图片地址
    private String title; //标题
    private String word; //标签
    /**
     * This is a boxed Double, so it is null rather than 0 when never set, and unboxing it without
     * a check throws a NullPointerException.
     */
    private Double price; //活动价格
    private String code;
    private String state; // 业务状态（0-即将开始；1-马上开始；2-正在指定；3-停止预约）

    private String to; //参考jump to
    private FloorParams params;

    private String link; //webviews 链接地址

    public String getCode() {
        return code;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getLink() {
        return link;
    }

    public FloorParams getParams() {
        return params;
    }

    public Double getPrice() {
        return price;
    }

    public String getState() {
        return state;
    }

    public String getTitle() {
        return title;
    }

    public String getTo() {
        return to;
    }

    public String getWord() {
        return word;
    }

    public FloorCellData setCode(String code) {
        this.code = code;
        return this;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public FloorCellData setLink(String link) {
        this.link = link;
        return this;
    }

    public void setParams(FloorParams params) {
        this.params = params;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public FloorCellData setState(String state) {
        this.state = state;
        return this;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public void setWord(String word) {
        this.word = word;
    }
}
