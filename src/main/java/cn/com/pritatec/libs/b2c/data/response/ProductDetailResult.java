/*
 * Turns one product-detail JSON response into a tree of plain objects through Gson and hands the
 * parts back through getters. A caller passes the response text to
 * ProductDetailResult.objectFromData. Gson matches every JSON key to the field of the same name,
 * builds the nested static classes for object values and for lists of them, drops keys that have
 * no field, and leaves missing ones at Java defaults. Every nested class except ProdPriceDataModel
 * also has its own objectFromData, so one fragment can be parsed alone. Nothing is cached or
 * shared between parses: each call builds a new Gson, and afterwards the objects are read through
 * getters or overwritten through setters.
 */
package cn.com.pritatec.libs.b2c.data.response;

import cn.com.pritatec.libs.b2c.data.base.ResponseModel;

import com.google.gson.Gson;

import java.util.List;

/**
 * Root of the parsed tree. Because it extends ResponseModel, Gson also fills any fields declared
 * there from the same top-level JSON object, so base and detail data arrive in one parse.
 */
public class ProductDetailResult extends ResponseModel {

    /**
     * Gson reads each field here from the JSON key spelled exactly like the field, case included,
     * because no field carries a serialized-name annotation. Renaming a field therefore silently
     * changes which key it reads: the old key is then dropped, and the field stays null or zero.
     */
    private OperatingCategoryVo2DataModel operatingCategoryVo2Data;
    /**
     * Parsed into ProductDataModel. A volume there that breaks its whole-number rule fails the
     * entire objectFromData call on this root, not just this one field.
     */
    private ProductDataModel productData;
    /**
     * Kept as raw text. Gson's string handling also accepts a JSON number or boolean here and
     * stores its text, so a value sent as 38 reads back as "38".
     */
    private String sizeNoData;
    /**
     * Built by Gson from the nested JSON object under shopInfo. It stays null when the key is
     * absent or set to JSON null.
     */
    private ShopInfoBean shopInfo;
    /**
     * Null when the key is missing or JSON null. Otherwise it holds a MapListDataModel with
     * nothing to read, because that type declares no fields.
     */
    private MapListDataModel mapListData;
    /**
     * Gson builds an ArrayList of CommodityPicDataModel from a JSON array. An empty array gives an
     * empty list, while a missing key or JSON null leaves the field null, so callers that iterate
     * it must check for null first.
     */
    private List<CommodityPicDataModel> commodityPicData;
    /**
     * Each element keeps only prodNo. Any other keys inside the element objects are dropped during
     * parsing.
     */
    private List<CustomProductPropsDataModel> customProductPropsData;
    /**
     * Elements are built as ProdSpecInfo, and the same null-versus-empty rule as commodityPicData
     * applies.
     */
    private List<ProdSpecInfo> prodSpecInfo;
    /**
     * Elements use ProductListDataModel. Its nested quantity and price types belong to it alone
     * and are not those of ProductDataModel or CommodityDataModel.ProductsModel, even though the
     * field names match.
     */
    private List<ProductListDataModel> productListData;
    /**
     * A single price object, unlike the lists of price rows held inside each product type. Its
     * type has no objectFromData, so it is filled when the enclosing object is parsed or when Gson
     * is called on ProdPriceDataModel directly.
     */
    private ProdPriceDataModel prodPriceData;
    /**
     * Gson matches this field to the JSON key isFavorite, not favorite, although the accessors are
     * named isFavorite() and setFavorite. A missing key leaves it false, the same as an explicit
     * false.
     */
    private boolean isFavorite;
    /**
     * Holds the third of the three category objects. See operatingCategoryVo1Data for why the
     * three cannot be swapped.
     */
    private OperatingCategoryVo3DataModel operatingCategoryVo3Data;
    /**
     * Holds a full CommodityDataModel tree, including its own products list. It is parsed in the
     * same pass as productData and productListData.
     */
    private CommodityDataModel commodityData;
    /**
     * A missing key gives 0, so zero sales and an absent value look the same. A fractional JSON
     * value such as 3.5 cannot fit an int and makes the parse throw a JsonSyntaxException.
     */
    private int salesVolume;
    private String collectId;
    /**
     * The string fields named with a Data suffix hold whatever text the server sends. None of them
     * is parsed into a number, date or enum here, so a format change on the server shows up only
     * where callers read them.
     */
    private String deliveryData;
    /**
     * Held as a String, so a JSON true arrives as the text "true". Tests on it must compare text,
     * not a boolean.
     */
    private String isFresh;
    /**
     * The three category fields use three separate classes with identical fields. A value of one
     * type cannot be assigned to another without copying each field by hand.
     */
    private OperatingCategoryVo1DataModel operatingCategoryVo1Data;
    private String commodityStateData;
    private String colorNoData;

    /**
     * Declared with a wildcard element type, so Gson picks the element types itself: JSON objects
     * become maps, numbers become Double, and strings and booleans keep their Java forms. A list
     * sent as [1, 2] therefore reads back as [1.0, 2.0], and callers must cast each element.
     */
    private List<?> colorPropListData;
    private List<?> commoPropListData;
    private List<?> commoPicListData;
    private List<?> sizePropListData;

    /**
     * Parses a full response. A new Gson is built on every call, so no settings or state carry
     * over between calls. Malformed JSON, or a value whose kind does not fit its field (such as a
     * string where an object is declared), makes Gson throw a JsonSyntaxException instead of
     * returning a partial result.
     */
    public static ProductDetailResult objectFromData(String str) {
        return new Gson().fromJson(str, ProductDetailResult.class);
    }

    public String getCollectId() {
        return collectId;
    }

    public String getColorNoData() {
        return colorNoData;
    }

    /**
     * Returns the stored list itself, not a copy. Adding or removing elements through the result
     * changes this object.
     */
    public List<?> getColorPropListData() {
        return colorPropListData;
    }

    public List<?> getCommoPicListData() {
        return commoPicListData;
    }

    public List<?> getCommoPropListData() {
        return commoPropListData;
    }

    public CommodityDataModel getCommodityData() {
        return commodityData;
    }

    public List<CommodityPicDataModel> getCommodityPicData() {
        return commodityPicData;
    }

    public String getCommodityStateData() {
        return commodityStateData;
    }

    public List<CustomProductPropsDataModel> getCustomProductPropsData() {
        return customProductPropsData;
    }

    public String getDeliveryData() {
        return deliveryData;
    }

    /**
     * Returns the raw text, or null when the key was missing or JSON null. Check for null before
     * comparing, or compare with a constant on the left.
     */
    public String getIsFresh() {
        return isFresh;
    }

    public MapListDataModel getMapListData() {
        return mapListData;
    }

    public OperatingCategoryVo1DataModel getOperatingCategoryVo1Data() {
        return operatingCategoryVo1Data;
    }

    public OperatingCategoryVo2DataModel getOperatingCategoryVo2Data() {
        return operatingCategoryVo2Data;
    }

    public OperatingCategoryVo3DataModel getOperatingCategoryVo3Data() {
        return operatingCategoryVo3Data;
    }

    /**
     * Null when prodPriceData was missing. On a returned object, any price key it lacked reads as
     * 0.0.
     */
    public ProdPriceDataModel getProdPriceData() {
        return prodPriceData;
    }

    public List<ProdSpecInfo> getProdSpecInfo() {
        return prodSpecInfo;
    }

    /**
     * Returns the single product object. Its getSellPrice drops the fraction, so read prices from
     * getProdPriceData or from the nested price rows when the fraction matters.
     */
    public ProductDataModel getProductData() {
        return productData;
    }

    public List<ProductListDataModel> getProductListData() {
        return productListData;
    }

    public int getSalesVolume() {
        return salesVolume;
    }

    public ShopInfoBean getShopInfo() {
        return shopInfo;
    }

    public String getSizeNoData() {
        return sizeNoData;
    }

    public List<?> getSizePropListData() {
        return sizePropListData;
    }

    public boolean isFavorite() {
        return isFavorite;
    }

    /**
     * Returns this so calls can chain. Of the setters on this class, only setCollectId,
     * setFavorite, setProdSpecInfo and setShopInfo return the object. The rest return void, so a
     * void setter can only be the last call in a chain, e.g.
     * result.setCollectId(id).setFavorite(true).setShopInfo(shop).
     */
    public ProductDetailResult setCollectId(String collectId) {
        this.collectId = collectId;
        return this;
    }

    public void setColorNoData(String colorNoData) {
        this.colorNoData = colorNoData;
    }

    /**
     * Keeps a reference to the caller's list. Later changes the caller makes to that list show
     * through getColorPropListData.
     */
    public void setColorPropListData(List<?> colorPropListData) {
        this.colorPropListData = colorPropListData;
    }

    public void setCommoPicListData(List<?> commoPicListData) {
        this.commoPicListData = commoPicListData;
    }

    public void setCommoPropListData(List<?> commoPropListData) {
        this.commoPropListData = commoPropListData;
    }

    /**
     * Replaces the whole commodity tree. The nested lists of the previous one are not carried over
     * or merged.
     */
    public void setCommodityData(CommodityDataModel commodityData) {
        this.commodityData = commodityData;
    }

    public void setCommodityPicData(List<CommodityPicDataModel> commodityPicData) {
        this.commodityPicData = commodityPicData;
    }

    public void setCommodityStateData(String commodityStateData) {
        this.commodityStateData = commodityStateData;
    }

    public void setCustomProductPropsData(List<CustomProductPropsDataModel> customProductPropsData) {
        this.customProductPropsData = customProductPropsData;
    }

    public void setDeliveryData(String deliveryData) {
        this.deliveryData = deliveryData;
    }

    /**
     * Writes the isFavorite field and returns this for chaining. The method name drops the is
     * prefix, while the field and the getter keep it.
     */
    public ProductDetailResult setFavorite(boolean favorite) {
        isFavorite = favorite;
        return this;
    }

    public void setIsFresh(String isFresh) {
        this.isFresh = isFresh;
    }

    public void setMapListData(MapListDataModel mapListData) {
        this.mapListData = mapListData;
    }

    public void setOperatingCategoryVo1Data(OperatingCategoryVo1DataModel operatingCategoryVo1Data) {
        this.operatingCategoryVo1Data = operatingCategoryVo1Data;
    }

    public void setOperatingCategoryVo2Data(OperatingCategoryVo2DataModel operatingCategoryVo2Data) {
        this.operatingCategoryVo2Data = operatingCategoryVo2Data;
    }

    public void setOperatingCategoryVo3Data(OperatingCategoryVo3DataModel operatingCategoryVo3Data) {
        this.operatingCategoryVo3Data = operatingCategoryVo3Data;
    }

    public void setProdPriceData(ProdPriceDataModel prodPriceData) {
        this.prodPriceData = prodPriceData;
    }

    /**
     * Replaces the list reference and returns this. Nothing is merged with the list Gson built.
     */
    public ProductDetailResult setProdSpecInfo(List<ProdSpecInfo> prodSpecInfo) {
        this.prodSpecInfo = prodSpecInfo;
        return this;
    }

    public void setProductData(ProductDataModel productData) {
        this.productData = productData;
    }

    public void setProductListData(List<ProductListDataModel> productListData) {
        this.productListData = productListData;
    }

    /**
     * A plain int store. Negative values are kept as given, because nothing here checks the range.
     */
    public void setSalesVolume(int salesVolume) {
        this.salesVolume = salesVolume;
    }

    /**
     * Returns this like the other chaining setters. Passing null clears the shop data.
     */
    public ProductDetailResult setShopInfo(ShopInfoBean shopInfo) {
        this.shopInfo = shopInfo;
        return this;
    }

    public void setSizeNoData(String sizeNoData) {
        this.sizeNoData = sizeNoData;
    }

    public void setSizePropListData(List<?> sizePropListData) {
        this.sizePropListData = sizePropListData;
    }

    /**
     * One operating-category record with a flat set of scalar fields and no nested objects. Vo1
     * and Vo3 declare the same fields in the same order, but as separate classes they cannot stand
     * in for each other, and a change to one leaves the other two untouched.
     */
    public static class OperatingCategoryVo2DataModel {

        /**
         * The int flag fields here default to 0 when their key is missing, so 0 cannot tell an
         * absent flag from an explicit 0. Gson still reads a quoted number such as "1" as an int,
         * while non-numeric text throws.
         */
        private int isEnable;
        private int isRecommand;
        /**
         * Read as given. Nothing here checks it against any other field of the record.
         */
        private int level;
        private String oprtCatKey;
        /**
         * Timestamps are kept as the server's text with no parsing. Any date arithmetic needs the
         * caller to parse them.
         */
        private String updateTime;
        private String oprtCatNo;
        private String oprtCatPno;
        /**
         * Kept as one string. This class neither splits it nor checks it.
         */
        private String oprtCatPath;
        private int deleteFlag;
        private String seoKey;
        private String oprtCatName;
        /**
         * Ids are text, so a numeric JSON id becomes its digits as text: 1001 reads as "1001".
         */
        private String id;
        private String description;
        private String seoTitle;
        /**
         * sortNo is only carried along. No class here sorts categories, pictures or anything else
         * by it.
         */
        private int sortNo;
        private String seoDescription;
        private String createTime;

        /**
         * Parses a single category object, for callers that hold just that fragment. Keys that
         * match no field of this type are ignored.
         */
        public static OperatingCategoryVo2DataModel objectFromData(String str) {
            return new Gson().fromJson(str, OperatingCategoryVo2DataModel.class);
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getDeleteFlag() {
            return deleteFlag;
        }

        public String getDescription() {
            return description;
        }

        public String getId() {
            return id;
        }

        public int getIsEnable() {
            return isEnable;
        }

        public int getIsRecommand() {
            return isRecommand;
        }

        public int getLevel() {
            return level;
        }

        public String getOprtCatKey() {
            return oprtCatKey;
        }

        public String getOprtCatName() {
            return oprtCatName;
        }

        public String getOprtCatNo() {
            return oprtCatNo;
        }

        public String getOprtCatPath() {
            return oprtCatPath;
        }

        public String getOprtCatPno() {
            return oprtCatPno;
        }

        public String getSeoDescription() {
            return seoDescription;
        }

        public String getSeoKey() {
            return seoKey;
        }

        public String getSeoTitle() {
            return seoTitle;
        }

        public int getSortNo() {
            return sortNo;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setDeleteFlag(int deleteFlag) {
            this.deleteFlag = deleteFlag;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIsEnable(int isEnable) {
            this.isEnable = isEnable;
        }

        public void setIsRecommand(int isRecommand) {
            this.isRecommand = isRecommand;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public void setOprtCatKey(String oprtCatKey) {
            this.oprtCatKey = oprtCatKey;
        }

        public void setOprtCatName(String oprtCatName) {
            this.oprtCatName = oprtCatName;
        }

        public void setOprtCatNo(String oprtCatNo) {
            this.oprtCatNo = oprtCatNo;
        }

        public void setOprtCatPath(String oprtCatPath) {
            this.oprtCatPath = oprtCatPath;
        }

        public void setOprtCatPno(String oprtCatPno) {
            this.oprtCatPno = oprtCatPno;
        }

        public void setSeoDescription(String seoDescription) {
            this.seoDescription = seoDescription;
        }

        public void setSeoKey(String seoKey) {
            this.seoKey = seoKey;
        }

        public void setSeoTitle(String seoTitle) {
            this.seoTitle = seoTitle;
        }

        public void setSortNo(int sortNo) {
            this.sortNo = sortNo;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }
    }

    /**
     * Product entry with the same field names as CommodityDataModel.ProductsModel and
     * ProductListDataModel. Here volume is an int, while those two types use a double.
     * The same JSON may therefore parse into those types and fail here.
     */
    public static class ProductDataModel {

        /**
         * An int flag that reads as 0 when its key is missing. A JSON true or false here does not
         * convert to an int and makes the parse throw.
         */
        private int isVirtualStock;
        private String defaultPic;
        private int deleteFlag;
        private String updateTime;
        private String commoNo;
        /**
         * Held as a double so a value such as 12.5 in the JSON parses. getSellPrice returns only
         * the whole part.
         */
        private double sellPrice;
        /**
         * Accepts whole or fractional JSON numbers, so 2 arrives as 2.0.
         */
        private double weight;
        private String prodName;
        private String createTime;
        private String sellerNo;
        private String id;
        /**
         * Must be a whole number in the JSON. A value such as 0.5 makes the parse throw, while
         * the double volume in the sibling product types accepts it.
         */
        private int volume;
        private String sellerProdNo;
        private String prodNo;
        /**
         * An untyped list: objects inside arrive as maps and numbers as Double.
         */
        private List<?> specPropValues;
        /**
         * Names ProductDataModel.ProdQuantitiesModel, the class nested just below, because Java
         * name lookup takes the nearest enclosing scope first. The like-named classes in
         * ProductsModel and ProductListDataModel are different types.
         */
        private List<ProdQuantitiesModel> prodQuantities;
        /**
         * Each element is one ProdPricesModel. The prices inside stay full doubles, unlike this
         * class's own getSellPrice.
         */
        private List<ProdPricesModel> prodPrices;

        /**
         * Parses one product object on its own with a fresh Gson. The result is not attached to
         * any ProductDetailResult.
         */
        public static ProductDataModel objectFromData(String str) {
            return new Gson().fromJson(str, ProductDataModel.class);
        }

        public String getCommoNo() {
            return commoNo;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getDefaultPic() {
            return defaultPic;
        }

        public int getDeleteFlag() {
            return deleteFlag;
        }

        public String getId() {
            return id;
        }

        public int getIsVirtualStock() {
            return isVirtualStock;
        }

        public String getProdName() {
            return prodName;
        }

        public String getProdNo() {
            return prodNo;
        }

        public List<ProdPricesModel> getProdPrices() {
            return prodPrices;
        }

        public List<ProdQuantitiesModel> getProdQuantities() {
            return prodQuantities;
        }

        /**
         * The cast truncates toward zero: 12.9 gives 12 and -3.7 gives -3. A stored value above
         * Integer.MAX_VALUE comes back as Integer.MAX_VALUE, because Java's double-to-int cast
         * clamps to the int range.
         */
        public int getSellPrice() {
            return (int) sellPrice;
        }

        public String getSellerNo() {
            return sellerNo;
        }

        public String getSellerProdNo() {
            return sellerProdNo;
        }

        public List<?> getSpecPropValues() {
            return specPropValues;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public int getVolume() {
            return volume;
        }

        public double getWeight() {
            return weight;
        }

        public void setCommoNo(String commoNo) {
            this.commoNo = commoNo;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setDefaultPic(String defaultPic) {
            this.defaultPic = defaultPic;
        }

        public void setDeleteFlag(int deleteFlag) {
            this.deleteFlag = deleteFlag;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIsVirtualStock(int isVirtualStock) {
            this.isVirtualStock = isVirtualStock;
        }

        public void setProdName(String prodName) {
            this.prodName = prodName;
        }

        public void setProdNo(String prodNo) {
            this.prodNo = prodNo;
        }

        public void setProdPrices(List<ProdPricesModel> prodPrices) {
            this.prodPrices = prodPrices;
        }

        public void setProdQuantities(List<ProdQuantitiesModel> prodQuantities) {
            this.prodQuantities = prodQuantities;
        }

        public void setSellPrice(int sellPrice) {
            this.sellPrice = sellPrice;
        }

        public void setSellerNo(String sellerNo) {
            this.sellerNo = sellerNo;
        }

        public void setSellerProdNo(String sellerProdNo) {
            this.sellerProdNo = sellerProdNo;
        }

        public void setSpecPropValues(List<?> specPropValues) {
            this.specPropValues = specPropValues;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public void setVolume(int volume) {
            this.volume = volume;
        }

        public void setWeight(double weight) {
            this.weight = weight;
        }

        /**
         * One quantity row tied to a prodNo and a storageNo, used inside ProductDataModel. It has
         * the same fields as the ProdQuantitiesModel classes nested in ProductsModel and
         * ProductListDataModel, but it cannot be assigned to them.
         */
        public static class ProdQuantitiesModel {

            private String id;
            private String operateTime;
            private String operatorNo;
            private String prodNo;
            /**
             * {"quantity": 4} gives 4. A missing key gives 0, and a fraction such as 1.5 makes the
             * parse throw.
             */
            private int quantity;
            private String storageNo;

            /**
             * Parses one quantity object with a fresh Gson. The top-level JSON value must be an
             * object.
             */
            public static ProdQuantitiesModel objectFromData(String str) {
                return new Gson().fromJson(str, ProdQuantitiesModel.class);
            }

            public String getId() {
                return id;
            }

            public String getOperateTime() {
                return operateTime;
            }

            public String getOperatorNo() {
                return operatorNo;
            }

            public String getProdNo() {
                return prodNo;
            }

            public int getQuantity() {
                return quantity;
            }

            public String getStorageNo() {
                return storageNo;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setOperateTime(String operateTime) {
                this.operateTime = operateTime;
            }

            public void setOperatorNo(String operatorNo) {
                this.operatorNo = operatorNo;
            }

            public void setProdNo(String prodNo) {
                this.prodNo = prodNo;
            }

            public void setQuantity(int quantity) {
                this.quantity = quantity;
            }

            public void setStorageNo(String storageNo) {
                this.storageNo = storageNo;
            }
        }

        /**
         * Three prices per row, all doubles. A missing price reads as 0.0, so a zero price and an
         * absent one look alike. Doubles hold most decimal prices only approximately: 0.1 + 0.2
         * gives 0.30000000000000004, not 0.3, so rounding for display is left to callers.
         */
        public static class ProdPricesModel {

            private double costPrice;
            private double marketPrice;
            private String channelNo;
            private String operateTime;
            private String id;
            private String prodNo;
            private String operatorNo;
            private double sellPrice;

            /**
             * Parses a single price row with a fresh Gson.
             */
            public static ProdPricesModel objectFromData(String str) {
                return new Gson().fromJson(str, ProdPricesModel.class);
            }

            public String getChannelNo() {
                return channelNo;
            }

            public double getCostPrice() {
                return costPrice;
            }

            public String getId() {
                return id;
            }

            public double getMarketPrice() {
                return marketPrice;
            }

            public String getOperateTime() {
                return operateTime;
            }

            public String getOperatorNo() {
                return operatorNo;
            }

            public String getProdNo() {
                return prodNo;
            }

            public double getSellPrice() {
                return sellPrice;
            }

            public void setChannelNo(String channelNo) {
                this.channelNo = channelNo;
            }

            public void setCostPrice(double costPrice) {
                this.costPrice = costPrice;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setMarketPrice(double marketPrice) {
                this.marketPrice = marketPrice;
            }

            public void setOperateTime(String operateTime) {
                this.operateTime = operateTime;
            }

            public void setOperatorNo(String operatorNo) {
                this.operatorNo = operatorNo;
            }

            public void setProdNo(String prodNo) {
                this.prodNo = prodNo;
            }

            public void setSellPrice(double sellPrice) {
                this.sellPrice = sellPrice;
            }
        }
    }

    /**
     * Declares no fields, so Gson reads any JSON object into an empty instance and discards every
     * key inside it. A JSON array or string under mapListData does not fit an object type and
     * makes the whole parse throw.
     */
    public static class MapListDataModel {

        /**
         * Returns an instance with nothing to read whenever the input is a JSON object. Its only
         * use is telling a parsed object from null.
         */
        public static MapListDataModel objectFromData(String str) {

            return new Gson().fromJson(str, MapListDataModel.class);
        }
    }

    /**
     * One picture row for the root's commodityPicData list. CommodityDataModel.CommoPicsModel has
     * the same fields, but the two are separate types, and a list of one cannot be used as a list
     * of the other.
     */
    public static class CommodityPicDataModel {

        private String commoPicNo;
        private int isSpecRelated;
        /**
         * Stored as text. Nothing here checks or resolves it.
         */
        private String picUrl;
        private String commoNo;
        private String id;
        /**
         * An int flag, 0 when missing. Nothing here checks that at most one picture in a list has
         * it set, so callers that pick a default must handle none or several.
         */
        private int isDefault;
        /**
         * The list's order is the JSON array order. This value is not applied to it here.
         */
        private int sortNo;

        /**
         * Parses one picture object alone with a fresh Gson.
         */
        public static CommodityPicDataModel objectFromData(String str) {

            return new Gson().fromJson(str, CommodityPicDataModel.class);
        }

        public String getCommoNo() {
            return commoNo;
        }

        public String getCommoPicNo() {
            return commoPicNo;
        }

        public String getId() {
            return id;
        }

        public int getIsDefault() {
            return isDefault;
        }

        public int getIsSpecRelated() {
            return isSpecRelated;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public int getSortNo() {
            return sortNo;
        }

        public void setCommoNo(String commoNo) {
            this.commoNo = commoNo;
        }

        public void setCommoPicNo(String commoPicNo) {
            this.commoPicNo = commoPicNo;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIsDefault(int isDefault) {
            this.isDefault = isDefault;
        }

        public void setIsSpecRelated(int isSpecRelated) {
            this.isSpecRelated = isSpecRelated;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public void setSortNo(int sortNo) {
            this.sortNo = sortNo;
        }
    }

    /**
     * Same field set as the Vo2 and Vo3 category classes. The flag, timestamp and sort rules given
     * on Vo2 hold unchanged here.
     */
    public static class OperatingCategoryVo1DataModel {

        private int isEnable;
        private int isRecommand;
        private int level;
        private String oprtCatKey;
        private String updateTime;
        private String oprtCatNo;
        private String oprtCatPno;
        private String oprtCatPath;
        private int deleteFlag;
        private String seoKey;
        private String oprtCatName;
        private String id;
        private String description;
        private String seoTitle;
        private int sortNo;
        private String seoDescription;
        private String createTime;

        /**
         * Parses one category object of this type. Keys it has no field for are dropped.
         */
        public static OperatingCategoryVo1DataModel objectFromData(String str) {
            return new Gson().fromJson(str, OperatingCategoryVo1DataModel.class);
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getDeleteFlag() {
            return deleteFlag;
        }

        public String getDescription() {
            return description;
        }

        public String getId() {
            return id;
        }

        public int getIsEnable() {
            return isEnable;
        }

        public int getIsRecommand() {
            return isRecommand;
        }

        public int getLevel() {
            return level;
        }

        public String getOprtCatKey() {
            return oprtCatKey;
        }

        public String getOprtCatName() {
            return oprtCatName;
        }

        public String getOprtCatNo() {
            return oprtCatNo;
        }

        public String getOprtCatPath() {
            return oprtCatPath;
        }

        public String getOprtCatPno() {
            return oprtCatPno;
        }

        public String getSeoDescription() {
            return seoDescription;
        }

        public String getSeoKey() {
            return seoKey;
        }

        public String getSeoTitle() {
            return seoTitle;
        }

        public int getSortNo() {
            return sortNo;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setDeleteFlag(int deleteFlag) {
            this.deleteFlag = deleteFlag;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIsEnable(int isEnable) {
            this.isEnable = isEnable;
        }

        public void setIsRecommand(int isRecommand) {
            this.isRecommand = isRecommand;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public void setOprtCatKey(String oprtCatKey) {
            this.oprtCatKey = oprtCatKey;
        }

        public void setOprtCatName(String oprtCatName) {
            this.oprtCatName = oprtCatName;
        }

        public void setOprtCatNo(String oprtCatNo) {
            this.oprtCatNo = oprtCatNo;
        }

        public void setOprtCatPath(String oprtCatPath) {
            this.oprtCatPath = oprtCatPath;
        }

        public void setOprtCatPno(String oprtCatPno) {
            this.oprtCatPno = oprtCatPno;
        }

        public void setSeoDescription(String seoDescription) {
            this.seoDescription = seoDescription;
        }

        public void setSeoKey(String seoKey) {
            this.seoKey = seoKey;
        }

        public void setSeoTitle(String seoTitle) {
            this.seoTitle = seoTitle;
        }

        public void setSortNo(int sortNo) {
            this.sortNo = sortNo;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }
    }

    /**
     * The largest record: scalar commodity fields plus two nested objects (commoPublish,
     * commoCensor) and two typed lists (commoPics, products), each bound by field name. Its nested
     * classes sit inside it, so within this class the names ProductsModel and CommoPicsModel refer
     * to those nested versions.
     */
    public static class CommodityDataModel {

        private int isForbidAirCargo;
        private String defaultPic;
        private String catNo;
        private int isRedeption;
        private String deliveryType;
        /**
         * costPrice and marketPrice keep any fraction: 19.9 in the JSON reads back as the nearest
         * double to 19.9.
         */
        private double costPrice;
        private String commoNo;
        private String updateTime;
        private String packageInfo;
        private double weight;
        private String warrantyInfo;
        private int deleteFlag;
        private String unit;
        private double marketPrice;
        /**
         * An int read as given, 0 both when sent as 0 and when absent. Nothing in this class
         * applies it to any quantity.
         */
        private int limitQuantity;
        private String seoTitle;
        private String sellerNo;
        private String id;
        private int isGift;
        private int quantityPeriod;
        private int sellMode;
        private String seoDescription;
        private String createTime;
        private String seoKey;
        private String description;
        private String commoPyName;
        private String commoName;
        private String commoTitle;
        private String productionPlace;
        /**
         * A double here, so fractional volumes such as 0.5 parse.
         */
        private double volume;
        private int isSell;
        private int popularizeFlag;
        private String brandNo;
        /**
         * Null when the key is missing or JSON null. Otherwise it is a CommoPublishModel built
         * from the nested object.
         */
        private CommoPublishModel commoPublish;
        private int isUnionSell;
        private CommoCensorModel commoCensor;
        /**
         * An ArrayList of CommoPicsModel, null when absent and empty for [].
         */
        private List<CommoPicsModel> commoPics;
        /**
         * Resolves to CommodityDataModel.ProductsModel. Each element carries its own quantity and
         * price rows, so such rows appear here per product as well as under the root's productData
         * and productListData.
         */
        private List<ProductsModel> products;
        /**
         * Untyped lists, as at the root: objects inside become maps and numbers become Double.
         */
        private List<?> extPropValues;
        private List<?> specPropPics;

        /**
         * Parses a commodity object with all its nested records in one call. A type mismatch
         * anywhere in the nested tree fails the whole call.
         */
        public static CommodityDataModel objectFromData(String str) {

            return new Gson().fromJson(str, CommodityDataModel.class);
        }

        public String getBrandNo() {
            return brandNo;
        }

        public String getCatNo() {
            return catNo;
        }

        public CommoCensorModel getCommoCensor() {
            return commoCensor;
        }

        public String getCommoName() {
            return commoName;
        }

        public String getCommoNo() {
            return commoNo;
        }

        public List<CommoPicsModel> getCommoPics() {
            return commoPics;
        }

        public CommoPublishModel getCommoPublish() {
            return commoPublish;
        }

        public String getCommoPyName() {
            return commoPyName;
        }

        public String getCommoTitle() {
            return commoTitle;
        }

        public double getCostPrice() {
            return costPrice;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getDefaultPic() {
            return defaultPic;
        }

        public int getDeleteFlag() {
            return deleteFlag;
        }

        public String getDeliveryType() {
            return deliveryType;
        }

        public String getDescription() {
            return description;
        }

        public List<?> getExtPropValues() {
            return extPropValues;
        }

        public String getId() {
            return id;
        }

        public int getIsForbidAirCargo() {
            return isForbidAirCargo;
        }

        public int getIsGift() {
            return isGift;
        }

        public int getIsRedeption() {
            return isRedeption;
        }

        public int getIsSell() {
            return isSell;
        }

        public int getIsUnionSell() {
            return isUnionSell;
        }

        public int getLimitQuantity() {
            return limitQuantity;
        }

        public double getMarketPrice() {
            return marketPrice;
        }

        public String getPackageInfo() {
            return packageInfo;
        }

        public int getPopularizeFlag() {
            return popularizeFlag;
        }

        public String getProductionPlace() {
            return productionPlace;
        }

        public List<ProductsModel> getProducts() {
            return products;
        }

        public int getQuantityPeriod() {
            return quantityPeriod;
        }

        public int getSellMode() {
            return sellMode;
        }

        public String getSellerNo() {
            return sellerNo;
        }

        public String getSeoDescription() {
            return seoDescription;
        }

        public String getSeoKey() {
            return seoKey;
        }

        public String getSeoTitle() {
            return seoTitle;
        }

        public List<?> getSpecPropPics() {
            return specPropPics;
        }

        public String getUnit() {
            return unit;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public double getVolume() {
            return volume;
        }

        public String getWarrantyInfo() {
            return warrantyInfo;
        }

        public double getWeight() {
            return weight;
        }

        public void setBrandNo(String brandNo) {
            this.brandNo = brandNo;
        }

        public void setCatNo(String catNo) {
            this.catNo = catNo;
        }

        public void setCommoCensor(CommoCensorModel commoCensor) {
            this.commoCensor = commoCensor;
        }

        public void setCommoName(String commoName) {
            this.commoName = commoName;
        }

        public void setCommoNo(String commoNo) {
            this.commoNo = commoNo;
        }

        public void setCommoPics(List<CommoPicsModel> commoPics) {
            this.commoPics = commoPics;
        }

        public void setCommoPublish(CommoPublishModel commoPublish) {
            this.commoPublish = commoPublish;
        }

        public void setCommoPyName(String commoPyName) {
            this.commoPyName = commoPyName;
        }

        public void setCommoTitle(String commoTitle) {
            this.commoTitle = commoTitle;
        }

        public void setCostPrice(double costPrice) {
            this.costPrice = costPrice;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setDefaultPic(String defaultPic) {
            this.defaultPic = defaultPic;
        }

        public void setDeleteFlag(int deleteFlag) {
            this.deleteFlag = deleteFlag;
        }

        public void setDeliveryType(String deliveryType) {
            this.deliveryType = deliveryType;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setExtPropValues(List<?> extPropValues) {
            this.extPropValues = extPropValues;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIsForbidAirCargo(int isForbidAirCargo) {
            this.isForbidAirCargo = isForbidAirCargo;
        }

        public void setIsGift(int isGift) {
            this.isGift = isGift;
        }

        public void setIsRedeption(int isRedeption) {
            this.isRedeption = isRedeption;
        }

        public void setIsSell(int isSell) {
            this.isSell = isSell;
        }

        public void setIsUnionSell(int isUnionSell) {
            this.isUnionSell = isUnionSell;
        }

        public void setLimitQuantity(int limitQuantity) {
            this.limitQuantity = limitQuantity;
        }

        public void setMarketPrice(double marketPrice) {
            this.marketPrice = marketPrice;
        }

        public void setPackageInfo(String packageInfo) {
            this.packageInfo = packageInfo;
        }

        public void setPopularizeFlag(int popularizeFlag) {
            this.popularizeFlag = popularizeFlag;
        }

        public void setProductionPlace(String productionPlace) {
            this.productionPlace = productionPlace;
        }

        public void setProducts(List<ProductsModel> products) {
            this.products = products;
        }

        public void setQuantityPeriod(int quantityPeriod) {
            this.quantityPeriod = quantityPeriod;
        }

        public void setSellMode(int sellMode) {
            this.sellMode = sellMode;
        }

        public void setSellerNo(String sellerNo) {
            this.sellerNo = sellerNo;
        }

        public void setSeoDescription(String seoDescription) {
            this.seoDescription = seoDescription;
        }

        public void setSeoKey(String seoKey) {
            this.seoKey = seoKey;
        }

        public void setSeoTitle(String seoTitle) {
            this.seoTitle = seoTitle;
        }

        public void setSpecPropPics(List<?> specPropPics) {
            this.specPropPics = specPropPics;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public void setVolume(double volume) {
            this.volume = volume;
        }

        public void setWarrantyInfo(String warrantyInfo) {
            this.warrantyInfo = warrantyInfo;
        }

        public void setWeight(double weight) {
            this.weight = weight;
        }

        /**
         * A single status record attached to a commodity. The time and operator fields are plain
         * text with no parsing.
         */
        public static class CommoCensorModel {

            private String operateTime;
            /**
             * An int, 0 when the key is missing, so an absent status and status 0 look the same.
             */
            private int censorStatus;
            private String commoNo;
            private String id;
            private String operatorNo;

            /**
             * Parses one such status object on its own.
             */
            public static CommoCensorModel objectFromData(String str) {
                return new Gson().fromJson(str, CommoCensorModel.class);
            }

            public int getCensorStatus() {
                return censorStatus;
            }

            public String getCommoNo() {
                return commoNo;
            }

            public String getId() {
                return id;
            }

            public String getOperateTime() {
                return operateTime;
            }

            public String getOperatorNo() {
                return operatorNo;
            }

            public void setCensorStatus(int censorStatus) {
                this.censorStatus = censorStatus;
            }

            public void setCommoNo(String commoNo) {
                this.commoNo = commoNo;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setOperateTime(String operateTime) {
                this.operateTime = operateTime;
            }

            public void setOperatorNo(String operatorNo) {
                this.operatorNo = operatorNo;
            }
        }

        /**
         * A publish record attached to a commodity. channelNo is text and is not matched here
         * against the channelNo of any price row.
         */
        public static class CommoPublishModel {

            private String channelNo;
            private String operateTime;
            private String commoNo;
            private String id;
            private String operatorNo;
            /**
             * Read like censorStatus: an int, 0 when missing.
             */
            private int publishStatus;

            public static CommoPublishModel objectFromData(String str) {
                return new Gson().fromJson(str, CommoPublishModel.class);
            }

            public String getChannelNo() {
                return channelNo;
            }

            public String getCommoNo() {
                return commoNo;
            }

            public String getId() {
                return id;
            }

            public String getOperateTime() {
                return operateTime;
            }

            public String getOperatorNo() {
                return operatorNo;
            }

            public int getPublishStatus() {
                return publishStatus;
            }

            public void setChannelNo(String channelNo) {
                this.channelNo = channelNo;
            }

            public void setCommoNo(String commoNo) {
                this.commoNo = commoNo;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setOperateTime(String operateTime) {
                this.operateTime = operateTime;
            }

            public void setOperatorNo(String operatorNo) {
                this.operatorNo = operatorNo;
            }

            public void setPublishStatus(int publishStatus) {
                this.publishStatus = publishStatus;
            }
        }

        /**
         * Same fields and rules as CommodityPicDataModel. This copy lives here so that
         * CommodityDataModel's commoPics list binds to a type nested in it.
         */
        public static class CommoPicsModel {

            private String commoPicNo;
            private int isSpecRelated;
            private String picUrl;
            private String commoNo;
            private String id;
            private int isDefault;
            private int sortNo;


            /**
             * Parses one picture object alone. The result is a CommoPicsModel and not a
             * CommodityPicDataModel.
             */
            public static CommoPicsModel objectFromData(String str) {

                return new Gson().fromJson(str, CommoPicsModel.class);
            }

            public String getCommoNo() {
                return commoNo;
            }

            public String getCommoPicNo() {
                return commoPicNo;
            }

            public String getId() {
                return id;
            }

            public int getIsDefault() {
                return isDefault;
            }

            public int getIsSpecRelated() {
                return isSpecRelated;
            }

            public String getPicUrl() {
                return picUrl;
            }

            public int getSortNo() {
                return sortNo;
            }

            public void setCommoNo(String commoNo) {
                this.commoNo = commoNo;
            }

            public void setCommoPicNo(String commoPicNo) {
                this.commoPicNo = commoPicNo;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setIsDefault(int isDefault) {
                this.isDefault = isDefault;
            }

            public void setIsSpecRelated(int isSpecRelated) {
                this.isSpecRelated = isSpecRelated;
            }

            public void setPicUrl(String picUrl) {
                this.picUrl = picUrl;
            }

            public void setSortNo(int sortNo) {
                this.sortNo = sortNo;
            }
        }

        /**
         * Product entry inside CommodityDataModel.products. Its getters return the stored doubles
         * unchanged, so for the same JSON getSellPrice here yields 12.5 where
         * ProductDataModel.getSellPrice yields 12.
         */
        public static class ProductsModel {

            private int isVirtualStock;
            private String defaultPic;
            private int deleteFlag;
            private String updateTime;
            private String commoNo;
            private double sellPrice;
            private double weight;
            private String prodName;
            private String createTime;
            private String sellerNo;
            private String id;
            private double volume;
            private String sellerProdNo;
            private String prodNo;
            private List<?> specPropValues;
            /**
             * Resolves to ProductsModel.ProdQuantitiesModel, the class nested below, not the one
             * in ProductDataModel.
             */
            private List<ProdQuantitiesModel> prodQuantities;
            private List<ProdPricesModel> prodPrices;

            /**
             * Parses one product object into this type with a fresh Gson.
             */
            public static ProductsModel objectFromData(String str) {
                return new Gson().fromJson(str, ProductsModel.class);
            }

            public String getCommoNo() {
                return commoNo;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getDefaultPic() {
                return defaultPic;
            }

            public int getDeleteFlag() {
                return deleteFlag;
            }

            public String getId() {
                return id;
            }

            public int getIsVirtualStock() {
                return isVirtualStock;
            }

            public String getProdName() {
                return prodName;
            }

            public String getProdNo() {
                return prodNo;
            }

            public List<ProdPricesModel> getProdPrices() {
                return prodPrices;
            }

            public List<ProdQuantitiesModel> getProdQuantities() {
                return prodQuantities;
            }

            public double getSellPrice() {
                return sellPrice;
            }

            public String getSellerNo() {
                return sellerNo;
            }

            public String getSellerProdNo() {
                return sellerProdNo;
            }

            public List<?> getSpecPropValues() {
                return specPropValues;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public double getVolume() {
                return volume;
            }

            public double getWeight() {
                return weight;
            }

            public void setCommoNo(String commoNo) {
                this.commoNo = commoNo;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setDefaultPic(String defaultPic) {
                this.defaultPic = defaultPic;
            }

            public void setDeleteFlag(int deleteFlag) {
                this.deleteFlag = deleteFlag;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setIsVirtualStock(int isVirtualStock) {
                this.isVirtualStock = isVirtualStock;
            }

            public void setProdName(String prodName) {
                this.prodName = prodName;
            }

            public void setProdNo(String prodNo) {
                this.prodNo = prodNo;
            }

            public void setProdPrices(List<ProdPricesModel> prodPrices) {
                this.prodPrices = prodPrices;
            }

            public void setProdQuantities(List<ProdQuantitiesModel> prodQuantities) {
                this.prodQuantities = prodQuantities;
            }

            public void setSellPrice(double sellPrice) {
                this.sellPrice = sellPrice;
            }

            public void setSellerNo(String sellerNo) {
                this.sellerNo = sellerNo;
            }

            public void setSellerProdNo(String sellerProdNo) {
                this.sellerProdNo = sellerProdNo;
            }

            public void setSpecPropValues(List<?> specPropValues) {
                this.specPropValues = specPropValues;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }

            public void setVolume(double volume) {
                this.volume = volume;
            }

            public void setWeight(double weight) {
                this.weight = weight;
            }

            /**
             * Same fields as ProductDataModel.ProdQuantitiesModel. quantity is an int, 0 when
             * absent, and a fraction makes the parse throw.
             */
            public static class ProdQuantitiesModel {

                private String id;
                private String operateTime;
                private String operatorNo;
                private String prodNo;
                private int quantity;
                private String storageNo;

                /**
                 * Parses one quantity row alone. The top-level JSON value must be an object.
                 */
                public static ProdQuantitiesModel objectFromData(String str) {
                    return new Gson().fromJson(str, ProdQuantitiesModel.class);
                }

                public String getId() {
                    return id;
                }

                public String getOperateTime() {
                    return operateTime;
                }

                public String getOperatorNo() {
                    return operatorNo;
                }

                public String getProdNo() {
                    return prodNo;
                }

                public int getQuantity() {
                    return quantity;
                }

                public String getStorageNo() {
                    return storageNo;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public void setOperateTime(String operateTime) {
                    this.operateTime = operateTime;
                }

                public void setOperatorNo(String operatorNo) {
                    this.operatorNo = operatorNo;
                }

                public void setProdNo(String prodNo) {
                    this.prodNo = prodNo;
                }

                public void setQuantity(int quantity) {
                    this.quantity = quantity;
                }

                public void setStorageNo(String storageNo) {
                    this.storageNo = storageNo;
                }
            }

            /**
             * Price row for a ProductsModel. All three prices are doubles and read as 0.0 when
             * their keys are absent.
             */
            public static class ProdPricesModel {

                private double costPrice;
                private double marketPrice;
                private String channelNo;
                private String operateTime;
                private String id;
                private String prodNo;
                private String operatorNo;
                private double sellPrice;

                /**
                 * Parses a single price row of this nested type.
                 */
                public static ProdPricesModel objectFromData(String str) {
                    return new Gson().fromJson(str, ProdPricesModel.class);
                }

                public String getChannelNo() {
                    return channelNo;
                }

                public double getCostPrice() {
                    return costPrice;
                }

                public String getId() {
                    return id;
                }

                public double getMarketPrice() {
                    return marketPrice;
                }

                public String getOperateTime() {
                    return operateTime;
                }

                public String getOperatorNo() {
                    return operatorNo;
                }

                public String getProdNo() {
                    return prodNo;
                }

                public double getSellPrice() {
                    return sellPrice;
                }

                public void setChannelNo(String channelNo) {
                    this.channelNo = channelNo;
                }

                public void setCostPrice(double costPrice) {
                    this.costPrice = costPrice;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public void setMarketPrice(int marketPrice) {
                    this.marketPrice = marketPrice;
                }

                public void setOperateTime(String operateTime) {
                    this.operateTime = operateTime;
                }

                public void setOperatorNo(String operatorNo) {
                    this.operatorNo = operatorNo;
                }

                public void setProdNo(String prodNo) {
                    this.prodNo = prodNo;
                }

                public void setSellPrice(double sellPrice) {
                    this.sellPrice = sellPrice;
                }
            }
        }
    }

    /**
     * Binds only prodNo. Gson discards every other key in each element object, so no other
     * properties sent there can be reached through this class.
     */
    public static class CustomProductPropsDataModel {

        private String prodNo;

        /**
         * Parses one element object. Keys other than prodNo are dropped.
         */
        public static CustomProductPropsDataModel objectFromData(String str) {
            return new Gson().fromJson(str, CustomProductPropsDataModel.class);
        }

        public String getProdNo() {
            return prodNo;
        }

        public void setProdNo(String prodNo) {
            this.prodNo = prodNo;
        }
    }

    /**
     * Third copy of the category record shape. The rules given on Vo2 hold here too.
     */
    public static class OperatingCategoryVo3DataModel {

        private int isEnable;
        private int isRecommand;
        private int level;
        private String oprtCatKey;
        private String updateTime;
        private String oprtCatNo;
        private String oprtCatPno;
        private String oprtCatPath;
        private int deleteFlag;
        private String seoKey;
        private String oprtCatName;
        private String id;
        private String description;
        private String seoTitle;
        private int sortNo;
        private String seoDescription;
        private String createTime;

        /**
         * Parses one category object of this type.
         */
        public static OperatingCategoryVo3DataModel objectFromData(String str) {

            return new Gson().fromJson(str, OperatingCategoryVo3DataModel.class);
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getDeleteFlag() {
            return deleteFlag;
        }

        public String getDescription() {
            return description;
        }

        public String getId() {
            return id;
        }

        public int getIsEnable() {
            return isEnable;
        }

        public int getIsRecommand() {
            return isRecommand;
        }

        public int getLevel() {
            return level;
        }

        public String getOprtCatKey() {
            return oprtCatKey;
        }

        public String getOprtCatName() {
            return oprtCatName;
        }

        public String getOprtCatNo() {
            return oprtCatNo;
        }

        public String getOprtCatPath() {
            return oprtCatPath;
        }

        public String getOprtCatPno() {
            return oprtCatPno;
        }

        public String getSeoDescription() {
            return seoDescription;
        }

        public String getSeoKey() {
            return seoKey;
        }

        public String getSeoTitle() {
            return seoTitle;
        }

        public int getSortNo() {
            return sortNo;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setDeleteFlag(int deleteFlag) {
            this.deleteFlag = deleteFlag;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIsEnable(int isEnable) {
            this.isEnable = isEnable;
        }

        public void setIsRecommand(int isRecommand) {
            this.isRecommand = isRecommand;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public void setOprtCatKey(String oprtCatKey) {
            this.oprtCatKey = oprtCatKey;
        }

        public void setOprtCatName(String oprtCatName) {
            this.oprtCatName = oprtCatName;
        }

        public void setOprtCatNo(String oprtCatNo) {
            this.oprtCatNo = oprtCatNo;
        }

        public void setOprtCatPath(String oprtCatPath) {
            this.oprtCatPath = oprtCatPath;
        }

        public void setOprtCatPno(String oprtCatPno) {
            this.oprtCatPno = oprtCatPno;
        }

        public void setSeoDescription(String seoDescription) {
            this.seoDescription = seoDescription;
        }

        public void setSeoKey(String seoKey) {
            this.seoKey = seoKey;
        }

        public void setSeoTitle(String seoTitle) {
            this.seoTitle = seoTitle;
        }

        public void setSortNo(int sortNo) {
            this.sortNo = sortNo;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }
    }

    /**
     * Standalone price record for the root's prodPriceData. Every setter returns this, so a value
     * can be built in one chain, e.g. new
     * ProdPriceDataModel().setProdNo(no).setSellPrice(12.5).setMarketPrice(15.0). There is no
     * objectFromData here, so parsing one alone means calling Gson on this class directly.
     */
    public static class ProdPriceDataModel {

        /**
         * Prices are doubles, and a missing price reads as 0.0 rather than null.
         */
        private double costPrice;
        private double marketPrice;
        private String channelNo;
        private String operateTime;
        private String id;
        private String prodNo;
        private String operatorNo;
        private double sellPrice;

        public String getChannelNo() {
            return channelNo;
        }

        public double getCostPrice() {
            return costPrice;
        }

        public String getId() {
            return id;
        }

        public double getMarketPrice() {
            return marketPrice;
        }

        public String getOperateTime() {
            return operateTime;
        }

        public String getOperatorNo() {
            return operatorNo;
        }

        public String getProdNo() {
            return prodNo;
        }

        public double getSellPrice() {
            return sellPrice;
        }

        /**
         * Each setter stores its value and returns this, which lets the chain go on.
         */
        public ProdPriceDataModel setChannelNo(String channelNo) {
            this.channelNo = channelNo;
            return this;
        }

        public ProdPriceDataModel setCostPrice(double costPrice) {
            this.costPrice = costPrice;
            return this;
        }

        public ProdPriceDataModel setId(String id) {
            this.id = id;
            return this;
        }

        public ProdPriceDataModel setMarketPrice(double marketPrice) {
            this.marketPrice = marketPrice;
            return this;
        }

        public ProdPriceDataModel setOperateTime(String operateTime) {
            this.operateTime = operateTime;
            return this;
        }

        public ProdPriceDataModel setOperatorNo(String operatorNo) {
            this.operatorNo = operatorNo;
            return this;
        }

        public ProdPriceDataModel setProdNo(String prodNo) {
            this.prodNo = prodNo;
            return this;
        }

        public ProdPriceDataModel setSellPrice(double sellPrice) {
            this.sellPrice = sellPrice;
            return this;
        }
    }

    /**
     * Element type of the root's productListData. It has the same fields as
     * CommodityDataModel.ProductsModel, with double volume and prices, and its nested quantity and
     * price classes are types of its own.
     */
    public static class ProductListDataModel {

        private int isVirtualStock;
        private String defaultPic;
        private int deleteFlag;
        private String updateTime;
        private String commoNo;
        private double sellPrice;
        private double weight;
        private String prodName;
        private String createTime;
        private String sellerNo;
        private String id;
        private double volume;
        private String sellerProdNo;
        private String prodNo;
        private List<?> specPropValues;
        /**
         * Resolves to ProductListDataModel.ProdQuantitiesModel, the class nested below, because
         * the nearest enclosing scope wins.
         */
        private List<ProdQuantitiesModel> prodQuantities;
        private List<ProdPricesModel> prodPrices;

        /**
         * Parses one list element on its own with a fresh Gson.
         */
        public static ProductListDataModel objectFromData(String str) {

            return new Gson().fromJson(str, ProductListDataModel.class);
        }

        public String getCommoNo() {
            return commoNo;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getDefaultPic() {
            return defaultPic;
        }

        public int getDeleteFlag() {
            return deleteFlag;
        }

        public String getId() {
            return id;
        }

        public int getIsVirtualStock() {
            return isVirtualStock;
        }

        public String getProdName() {
            return prodName;
        }

        public String getProdNo() {
            return prodNo;
        }

        public List<ProdPricesModel> getProdPrices() {
            return prodPrices;
        }

        public List<ProdQuantitiesModel> getProdQuantities() {
            return prodQuantities;
        }

        /**
         * Returns the full double: 12.5 stays 12.5.
         */
        public double getSellPrice() {
            return sellPrice;
        }

        public String getSellerNo() {
            return sellerNo;
        }

        public String getSellerProdNo() {
            return sellerProdNo;
        }

        public List<?> getSpecPropValues() {
            return specPropValues;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public double getVolume() {
            return volume;
        }

        public double getWeight() {
            return weight;
        }

        public void setCommoNo(String commoNo) {
            this.commoNo = commoNo;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setDefaultPic(String defaultPic) {
            this.defaultPic = defaultPic;
        }

        public void setDeleteFlag(int deleteFlag) {
            this.deleteFlag = deleteFlag;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIsVirtualStock(int isVirtualStock) {
            this.isVirtualStock = isVirtualStock;
        }

        public void setProdName(String prodName) {
            this.prodName = prodName;
        }

        public void setProdNo(String prodNo) {
            this.prodNo = prodNo;
        }

        public void setProdPrices(List<ProdPricesModel> prodPrices) {
            this.prodPrices = prodPrices;
        }

        public void setProdQuantities(List<ProdQuantitiesModel> prodQuantities) {
            this.prodQuantities = prodQuantities;
        }

        public void setSellPrice(double sellPrice) {
            this.sellPrice = sellPrice;
        }

        public void setSellerNo(String sellerNo) {
            this.sellerNo = sellerNo;
        }

        public void setSellerProdNo(String sellerProdNo) {
            this.sellerProdNo = sellerProdNo;
        }

        public void setSpecPropValues(List<?> specPropValues) {
            this.specPropValues = specPropValues;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public void setVolume(double volume) {
            this.volume = volume;
        }

        public void setWeight(double weight) {
            this.weight = weight;
        }

        /**
         * Quantity row for ProductListDataModel. The same field rules as the other quantity row
         * classes apply.
         */
        public static class ProdQuantitiesModel {

            private String id;
            private String operateTime;
            private String operatorNo;
            private String prodNo;
            /**
             * An int: 0 when absent, while a fraction such as 2.5 makes the parse throw.
             */
            private int quantity;
            private String storageNo;

            /**
             * Parses one quantity row of this nested type.
             */
            public static ProdQuantitiesModel objectFromData(String str) {

                return new Gson().fromJson(str, ProdQuantitiesModel.class);
            }

            public String getId() {
                return id;
            }

            public String getOperateTime() {
                return operateTime;
            }

            public String getOperatorNo() {
                return operatorNo;
            }

            public String getProdNo() {
                return prodNo;
            }

            public int getQuantity() {
                return quantity;
            }

            public String getStorageNo() {
                return storageNo;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setOperateTime(String operateTime) {
                this.operateTime = operateTime;
            }

            public void setOperatorNo(String operatorNo) {
                this.operatorNo = operatorNo;
            }

            public void setProdNo(String prodNo) {
                this.prodNo = prodNo;
            }

            public void setQuantity(int quantity) {
                this.quantity = quantity;
            }

            public void setStorageNo(String storageNo) {
                this.storageNo = storageNo;
            }
        }

        /**
         * Price row for ProductListDataModel, with doubles that read as 0.0 when absent.
         */
        public static class ProdPricesModel {

            private double costPrice;
            private double marketPrice;
            private String channelNo;
            private String operateTime;
            private String id;
            private String prodNo;
            private String operatorNo;
            private double sellPrice;

            /**
             * Parses one price row of this nested type with a fresh Gson.
             */
            public static ProdPricesModel objectFromData(String str) {
                return new Gson().fromJson(str, ProdPricesModel.class);
            }

            public String getChannelNo() {
                return channelNo;
            }

            public double getCostPrice() {
                return costPrice;
            }

            public String getId() {
                return id;
            }

            public double getMarketPrice() {
                return marketPrice;
            }

            public String getOperateTime() {
                return operateTime;
            }

            public String getOperatorNo() {
                return operatorNo;
            }

            public String getProdNo() {
                return prodNo;
            }

            public double getSellPrice() {
                return sellPrice;
            }

            public void setChannelNo(String channelNo) {
                this.channelNo = channelNo;
            }

            public void setCostPrice(double costPrice) {
                this.costPrice = costPrice;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setMarketPrice(double marketPrice) {
                this.marketPrice = marketPrice;
            }

            public void setOperateTime(String operateTime) {
                this.operateTime = operateTime;
            }

            public void setOperatorNo(String operatorNo) {
                this.operatorNo = operatorNo;
            }

            public void setProdNo(String prodNo) {
                this.prodNo = prodNo;
            }

            public void setSellPrice(double sellPrice) {
                this.sellPrice = sellPrice;
            }
        }

    }
}
