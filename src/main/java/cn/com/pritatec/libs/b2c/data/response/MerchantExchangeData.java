/*
 * Holds one merchant's exchange listing: the fields inherited from ShopInfoBean plus a location
 * string, a list of products and a product count. Each product is a ProductListBean with its own
 * numbers, image address, price and name. Values are only stored and returned, and nothing keeps
 * productNum in step with the size of productList.
 */
package cn.com.pritatec.libs.b2c.data.response;

import java.util.List;

public class MerchantExchangeData extends ShopInfoBean {
    private String locationStr;
    /**
     * Stays null until setProductList is called. The setter keeps the caller's list reference, so
     * later changes to that list show through getProductList.
     */
    private List<ProductListBean> productList;
    /**
     * Set on its own and not from productList, so it can differ from the list's size. It defaults
     * to 0.
     */
    private int productNum;

    public String getLocationStr() {
        return locationStr;
    }

    public List<ProductListBean> getProductList() {
        return productList;
    }

    public int getProductNum() {
        return productNum;
    }

    public void setLocationStr(String locationStr) {
        this.locationStr = locationStr;
    }

    public void setProductList(List<ProductListBean> productList) {
        this.productList = productList;
    }

    public void setProductNum(int productNum) {
        this.productNum = productNum;
    }

    public static class ProductListBean {
        private String commoNo;//商品编号
        private String imgUrl;//图片地址
        private double price;//价格
        private String prodNo;//商品编号
        private String productName;//商品名称

        public String getCommoNo() {
            return commoNo;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public double getPrice() {
            return price;
        }

        public String getProdNo() {
            return prodNo;
        }

        public String getProductName() {
            return productName;
        }

        public void setCommoNo(String commoNo) {
            this.commoNo = commoNo;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public void setProdNo(String prodNo) {
            this.prodNo = prodNo;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }
    }
}
