/*
 * Lookup enums that map server-side code strings or numbers to constants, display titles and view
 * types. Each enum's static get scans values() in declaration order and returns the first constant
 * whose key equals the argument. The fallback on no match differs: MerchantExchangeFloorStyle and
 * FloorStyle return MisMatching, PayWay returns Online, and the rest return null. The setters
 * change fields on the shared enum constant itself. A change is therefore seen by every user of
 * that constant for the rest of the process, and it also changes what get will match.
 */
package cn.com.pritatec.libs.b2c.data.code;

public class CodeMap {

	public enum MerchantExchangeFloorStyle {
		MisMatching("mismatching", 0),
		ShopInfo("shopInfo",1),
		ProductInfo("productInfo",2),
		HomePageHint("homePageHint", 3),;


		String floorStyle;
		int viewType;
		MerchantExchangeFloorStyle(String floorStyle, int viewType) {
			this.floorStyle = floorStyle;
			this.viewType = viewType;
		}

		/**
		 * A null or unknown style returns MisMatching, because equals(null) is false. Example:
		 * get("productInfo") gives ProductInfo with view type 2, and get("other") gives
		 * MisMatching with 0.
		 */
		public static MerchantExchangeFloorStyle get(String floorStyle) {
			for (MerchantExchangeFloorStyle fs : values()) {
				if (fs.floorStyle.equals(floorStyle)) return fs;
			}

			return MisMatching;
		}

		/**
		 * Mutates the constant for all callers; the view types here run 0 to 3 and overlap with
		 * the numbers used by the other floor enums.
		 */
		public MerchantExchangeFloorStyle setViewType(int viewType) {
			this.viewType = viewType;
			return this;
		}

		public String getFloorStyle() {
			return floorStyle;
		}

		public int getViewType() {
			return viewType;
		}

		public MerchantExchangeFloorStyle setFloorStyle(String floorStyle) {
			this.floorStyle = floorStyle;
			return this;
		}

	}

	// 楼层类型
	public enum FloorType {
		Banner("banner", 0),
		Channel("channel", 1),
		Hybrid("hybrid", 2),
		Recommend("recommend", 3),
		BackGround("backGround",4),
		Floors("floors",5),
		HomePageHint("homePageHint",6),;

		int viewType;
		String floorType;

		FloorType(String floorType, int viewType) {
			this.viewType = viewType;
			this.floorType = floorType;
		}

		/**
		 * Unlike the style enums, this returns null on no match, so callers must check the result
		 * before calling getViewType.
		 */
		public static FloorType get(String floorType) {
			for (FloorType ft : values()) {
				if (ft.floorType.equals(floorType)) return ft;
			}

			return null;
		}

		/**
		 * Returns void, unlike the chaining setters on the sibling enums.
		 */
		public void setViewType(int viewType) {
			this.viewType = viewType;
		}

		public String getFloorType() {
			return floorType;
		}

		public FloorType setFloorType(String floorType) {
			this.floorType = floorType;
			return this;
		}

		public int getViewType() {
			return viewType;
		}

	}

	// 楼层样式
	public enum FloorStyle {
		/**
		 * View types run 0 to 14 in declaration order and are distinct within this enum.
		 */
		MisMatching("mismatching", 0),
		TopBanner("tpl_i_banner_s1", 1),
		OtherBanner("tpl_i_banner_s5", 2),
		Channel("tpl_it_channel_s2", 3),
		GridAverageMove("tpl_it_gzhs_s4", 4),
		FourGridIrregular("tpl_i_gz_s3", 5),
		FourGridAverage1("tpl_i_gz_s6", 6),
		FourGridAverage2("tpl_i_gz_s9", 7),
		Recommend("recommend", 8),
		FloorHead("floorHead", 9),
		TwoGridAverage1("tpl_i_gz_s7", 10),
		TwoGridAverage2("tpl_i_gz_s8", 11),
		HomePageHint("homePageHint", 12),
		MarginBottom("marginBottom", 13),
		SpiltColumn("spiltColumn", 14),;

		String floorStyle;
		int viewType;

		FloorStyle(String floorStyle, int viewType) {
			this.floorStyle = floorStyle;
			this.viewType = viewType;
		}

		/**
		 * Example: get("tpl_i_gz_s6") gives FourGridAverage1 with view type 6, while an unknown or
		 * null style falls back to MisMatching with 0.
		 */
		public static FloorStyle get(String floorStyle) {
			for (FloorStyle fs : values()) {
				if (fs.floorStyle.equals(floorStyle)) return fs;
			}

			return MisMatching;
		}

		public FloorStyle setViewType(int viewType) {
			this.viewType = viewType;
			return this;
		}

		public String getFloorStyle() {
			return floorStyle;
		}

		public int getViewType() {
			return viewType;
		}

		public FloorStyle setFloorStyle(String floorStyle) {
			this.floorStyle = floorStyle;
			return this;
		}
	}

	// 商品类型
	public enum FoodType {
		/*生鲜*/
		Seafood("0", "生鲜"),
		/*非生鲜*/
		NonSeafood("1", "非生鲜");

		String code;
		String name;

		FoodType(String code, String name) {
			this.code = code;
			this.name = name;
		}

		/**
		 * Matches on code, so "1" gives NonSeafood; a null or unknown code returns null.
		 */
		public static FoodType get(String code) {
			for (FoodType type : values()) {
				if (type.getCode().equals(code)) {
					return type;
				}
			}
			return null;
		}

		public String getCode() {
			return code;
		}

		public FoodType setCode(String code) {
			this.code = code;
			return this;
		}

		public String getName() {
			return name;
		}

		public FoodType setName(String name) {
			this.name = name;
			return this;
		}
	}

	// 付款方式
	public enum PaymentType {
		/**
		 * Codes "1" to "6" follow declaration order here, unlike CouponStatus.
		 */
		payOnline("1","在线支付"),
		CashOnDelivery("2","货到付款"),
		PaymentTotTheStore("3","到店支付"),
		ElectronicAccount("4","电子账户"),
		HybridPayment("5","混合支付"),
		PaymentVoucher("6","代金券支付");

		String code;
		String name;

		PaymentType(String code, String name) {
			this.code = code;
			this.name = name;
		}

		/**
		 * Linear scan by code string; "7" or null yields null.
		 */
		public static PaymentType get(String code) {
			for (PaymentType type : values()) {
				if (type.getCode().equals(code)) {
					return type;
				}
			}
			return null;
		}

		public String getCode() {
			return code;
		}

		public PaymentType setCode(String code) {
			this.code = code;
			return this;
		}

		public String getName() {
			return name;
		}

		public PaymentType setName(String name) {
			this.name = name;
			return this;
		}

	}

	// 代金券状态
	public enum CouponStatus {
		/**
		 * Codes are not in declaration order: InUse is "4" and Expired is "2", so a status cannot
		 * be derived from its ordinal.
		 */
		NotUsed("0", "未使用"),
		AlreadyUse("1", "已使用"),
		InUse("4", "使用中"),
		Expired("2", "已过期");

		String code;
		String name;

		CouponStatus(String code, String name) {
			this.code = code;
			this.name = name;
		}

		public static CouponStatus get(String code) {
			for (CouponStatus type : values()) {
				if (type.getCode().equals(code)) {
					return type;
				}
			}
			return null;
		}

		public String getCode() {
			return code;
		}

		public CouponStatus setCode(String code) {
			this.code = code;
			return this;
		}

		public String getName() {
			return name;
		}

		public CouponStatus setName(String name) {
			this.name = name;
			return this;
		}
	}

	// 支付方式
	public enum PayWay{

		/*在线支付*/
		Online(0,"在线支付"),

		/*到店支付*/
		StorePay(1, "到店支付"),

		/*货到付款*/
		AfterPay(2, "货到付款");

		private String title;
		private int code;
		PayWay(int code,String title){
			this.title = title;
			this.code = code;
		}


		/**
		 * An unknown code falls back to Online rather than null; for example, get(5) returns
		 * Online with code 0.
		 */
		public static PayWay get(int code){
			for (PayWay way : values()){
				if (way.getCode() == code){
					return way;
				}
			}
			return Online;
		}
		public String getTitle() {
			return title;
		}

		public int getCode() {
			return code;
		}

	}

	/** 配送方式 */
	public enum ShippingWay{

		/*客户自提*/
		SelfPick(1, "客户自提"),

		/*商家配送*/
		Seller(3, "商家配送");

		private String title;
		private int code;
		ShippingWay(int code, String title){
			this.title = title;
			this.code = code;
		}

		/**
		 * Only codes 1 and 3 exist, so get(2) returns null.
		 */
		public static ShippingWay get(int code){
			for (ShippingWay way : values()){
				if (way.getCode() == code){
					return way;
				}
			}
			return null;
		}

		public String getTitle() {
			return title;
		}

		public int getCode() {
			return code;
		}
	}

	/* 订单状态 */
	public enum OrderStatus {

		/*全部订单*/
		AllOrder("0", "全部订单"),

		/*待支付*/
		WaitPayOrder("1", "待支付订单"),

		/*待发货*/
		WaitDeliveryOrder("3", "待发货订单"),

		/*待收货*/
		WaiGetGoodsOrder("4", "待收货订单"),

		/*已完成*/
		OverOrder("5", "已完成订单"),

		/*售后订单*/
		AfterSale("6", "售后订单");

		private String title;
		private String code;

		OrderStatus(String code, String title) {
			this.title = title;
			this.code = code;
		}

		/**
		 * The codes skip "2", so get("2") returns null; AllOrder's "0" is matched like any other
		 * code.
		 */
		public static OrderStatus get(String code) {
			for (OrderStatus status : values()) {
				if (status.getCode().equals(code)) {
					return status;
				}
			}
			return null;
		}

		public String getTitle() {
			return title;
		}

		public String getCode() {
			return code;
		}
	}

	/* 发票抬头 */
	public enum InvoiceTitleType {
		/**
		 * Person is "2" and Employer is "1", the reverse of declaration order.
		 */
		Person("2","个人"),
		Employer("1","单位");
		private String title;
		private String code;

		InvoiceTitleType(String code, String title) {
			this.title = title;
			this.code = code;
		}

		public static InvoiceTitleType get(String code) {
			for (InvoiceTitleType status : values()) {
				if (status.getCode().equals(code)) {
					return status;
				}
			}
			return null;
		}

		public InvoiceTitleType setTitle(String title){
			this.title = title;
			return this;
		}
		public String getTitle() {
			return title;
		}

		public String getCode() {
			return code;
		}

		public InvoiceTitleType setCode(String code){
			this.code = code;
			return this;
		}
	}

	/* 退货原因 */
	public enum ReturnReason {
		/*七天无理由退货*/
		SevenDaysNoReasonToReturn("1", "七天无理由退货"),
		/*商品破损*/
		CommodityDamage("2", "商品破损"),
		/*收到假货*/
		ReceivedAFake("3", "收到假货");
		private String title;
		private String code;
		ReturnReason(String code, String title) {
			this.title = title;
			this.code = code;
		}

		/**
		 * Looks up by title, not code: get("商品破损") returns CommodityDamage, while a code such as
		 * "2" returns null.
		 */
		public static ReturnReason get(String title) {
			for (ReturnReason reason : values()) {
				if (reason.getTitle().equals(title)) {
					return reason;
				}
			}
			return null;
		}

		/**
		 * Changing a title also changes which string get matches for this constant.
		 */
		public ReturnReason setTitle(String title){
			this.title = title;
			return this;
		}
		public String getTitle() {
			return title;
		}

		public String getCode() {
			return code;
		}

		public ReturnReason setCode(String code){
			this.code = code;
			return this;
		}
	}

	/* 退货方式 */
	public enum ReturnWay {
		/*快递至商家*/
		ToSeller("1", "快递至商家");
		private String title;
		private String code;
		ReturnWay(String code, String title) {
			this.title = title;
			this.code = code;
		}

		/**
		 * Also keyed by title; with a single constant, any other string or null returns null.
		 */
		public static ReturnWay get(String title) {
			for (ReturnWay returnWay : values()) {
				if (returnWay.getTitle().equals(title)) {
					return returnWay;
				}
			}
			return null;
		}

		public ReturnWay setTitle(String title){
			this.title = title;
			return this;
		}

		public String getTitle() {
			return title;
		}

		public String getCode() {
			return code;
		}

		public ReturnWay setCode(String code){
			this.code = code;
			return this;
		}
	}

	public enum ToEnum{

		/*网页*/Web("web"),
		/*产品详情*/ ProductDetail("productDetail"),
		/*产品分类*/ ProductCategroy("productCategroy"),
		/*商店*/ Shop("shop"),
		/*商店集合*/ ShopList("shopList"),
		/*搜索*/ Search("search");

		ToEnum(String value){
			this.value = value;
		}

		private String value;

		/**
		 * Matches on value: get("shop") gives Shop, and an unknown or null target returns null.
		 */
		public static ToEnum get(String value){
			for (ToEnum e:values()){
				if (e.getValue().equals(value))
					return e;
			}

			return null;
		}

		public String getValue() {
			return value;
		}

		public ToEnum setValue(String value) {
			this.value = value;
			return this;
		}
	}



	/**
	 * 布局组件对齐方式
	 */
	public enum FloorTitleAlign {

		Left("left"),

		Center("center"),

		Right("right");

		private String align;

		private FloorTitleAlign(String align) {
			this.align = align;
		}

		/**
		 * Indexed loop over values(); a null or unknown alignment returns null.
		 */
		public static FloorTitleAlign get(String a) {
			for (int i = 0, l = values().length; i < l; ++i) {
				if (values()[i].getAlign().equals(a)) {
					return values()[i];
				}
			}

			return null;
		}

		public String getAlign() {
			return align;
		}

		public CodeMap.FloorTitleAlign setAlign(String align) {
			this.align = align;
			return this;
		}
	}
}
