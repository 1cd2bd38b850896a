/*
 * Static entry points for the shop, search, merchant-exchange and region requests. Each method
 * pairs an Api endpoint constant with a request object and the response class to parse into,
 * builds a RequestBuilder with the caller's tag and callback, and returns whatever send() returns.
 * The methods share no state, so they can be called in any order. The callback's generic type
 * matches the response class passed next to it; keeping those two in step lets the callback
 * receive the parsed type.
 */
package cn.com.pritatec.libs.b2c.api;

import cn.com.pritatec.libs.b2c.data.base.RequestModel;
import cn.com.pritatec.libs.b2c.data.request.CategorySearchParam;
import cn.com.pritatec.libs.b2c.data.request.MerchantExchangeParam;
import cn.com.pritatec.libs.b2c.data.request.SearchParam;
import cn.com.pritatec.libs.b2c.data.request.SearchShopProductParam;
import cn.com.pritatec.libs.b2c.data.request.ShopHomeCategoryParam;
import cn.com.pritatec.libs.b2c.data.request.ShopHomeParam;
import cn.com.pritatec.libs.b2c.data.response.GeoRegionResponse;
import cn.com.pritatec.libs.b2c.data.response.MerchantExchangeResponse;
import cn.com.pritatec.libs.b2c.data.response.SearchResult;
import cn.com.pritatec.libs.b2c.data.response.SearchShopProductResponse;
import cn.com.pritatec.libs.b2c.data.response.ShopHomeResponse;
import cn.com.pritatec.libs.b2c.data.response.ShopProductCategoriesResponse;

import com.drabera.dj.libs.network.callback.RequestBuilder;
import com.drabera.dj.libs.network.callback.SimpleResponseCallback;
import com.drabera.dj.libs.network.config.Api;

public class ShopApi {

	/**
	 * Parses into SearchResult like querySearchList, but it calls a different endpoint and takes a
	 * CategorySearchParam instead of a SearchParam.
	 */
	public static RequestBuilder querySortSearchList(Object tag, CategorySearchParam request,
													 SimpleResponseCallback<SearchResult> callback) {
		return new RequestBuilder<SearchResult>(tag, Api.QuerySortSearchList, request, SearchResult.class, callback).send();
	}
	/**
	 * The MerchantExchangeResponse parsed here is the data the MerchantExchangeFloorStyle codes in
	 * CodeMap are matched against.
	 */
	public static RequestBuilder merchantExchange(
			Object tag,
			MerchantExchangeParam request,
			SimpleResponseCallback<MerchantExchangeResponse> callback
	) {
		return new RequestBuilder<MerchantExchangeResponse>(tag, Api.MerchantExchange, request, MerchantExchangeResponse.class, callback).send();
	}

	public static RequestBuilder querySearchList(
			Object tag,
			SearchParam request,
			SimpleResponseCallback<SearchResult> callback
	) {
		return new RequestBuilder<SearchResult>(tag, Api.QuerySearchList, request, SearchResult.class, callback).send();
	}

	public static RequestBuilder searchShopProduct(
			Object tag,
			SearchShopProductParam request,
			SimpleResponseCallback<SearchShopProductResponse> callback
	) {
		return new RequestBuilder<SearchShopProductResponse>(tag, Api.SearchShopProduct, request, SearchShopProductResponse.class, callback).send();
	}

	/**
	 * The request type is ShopHomeCategoryParam, shared in name with the shop home call, while the
	 * reply is parsed as ShopProductCategoriesResponse.
	 */
	public static RequestBuilder shopProductCategories(
			Object tag,
			ShopHomeCategoryParam request,
			SimpleResponseCallback<ShopProductCategoriesResponse> callback
	) {
		return new RequestBuilder<ShopProductCategoriesResponse>(tag, Api.ShopProductCategories, request, ShopProductCategoriesResponse.class, callback).send();
	}

	public static RequestBuilder shopHome(Object tag, ShopHomeParam request, SimpleResponseCallback<ShopHomeResponse> callback) {
		return new RequestBuilder<ShopHomeResponse>(tag, Api.ShopHome, request, ShopHomeResponse.class, callback).send();
	}

	/**
	 * The caller supplies no parameters, so a default RequestModel is sent, whose jsonpCallback is
	 * "0".
	 */
	public static RequestBuilder geoRegion(Object tag, SimpleResponseCallback<GeoRegionResponse> callback) {
		return new RequestBuilder<GeoRegionResponse>(tag, Api.GeoRegion, new RequestModel(), GeoRegionResponse.class, callback).send();
	}

}
