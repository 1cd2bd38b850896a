/*
 * Carries the parameters attached to a floor or cell target: channel, product, promotion and title
 * strings. It implements Serializable and has only String fields, which lets FloorCellData stay
 * serializable while it holds one. Only setTitle returns the object for chaining.
 */
package cn.com.pritatec.libs.b2c.data.response;

import java.io.Serializable;

public class FloorParams implements Serializable {
    private String channelId; //家装、腕表、料理、移动、珠宝等
    private String productId; //商品id
    private String promotionId; //营销活动id
    private String title; //标题

    public String getChannelId() {
        return channelId;
    }

    public String getProductId() {
        return productId;
    }

    public String getPromotionId() {
        return promotionId;
    }

    public String getTitle() {
        return title;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setPromotionId(String promotionId) {
        this.promotionId = promotionId;
    }

    public FloorParams setTitle(String title) {
        this.title = title;
        return this;
    }
}
