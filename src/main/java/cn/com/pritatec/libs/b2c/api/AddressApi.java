package cn.com.pritatec.libs.b2c.api;

import cn.com.pritatec.libs.b2c.data.base.RequestModel;
import cn.com.pritatec.libs.b2c.data.base.ResponseModel;
import cn.com.pritatec.libs.b2c.data.request.AddressEditParam;
import cn.com.pritatec.libs.b2c.data.request.CodeAddressParam;
import cn.com.pritatec.libs.b2c.data.response.AddressChangeData;
import cn.com.pritatec.libs.b2c.data.response.AddressEditResult;
import cn.com.pritatec.libs.b2c.data.response.AddressResult;
import cn.com.pritatec.libs.b2c.data.response.CodeAddressResult;

import com.drabera.dj.libs.network.callback.RequestBuilder;
import com.drabera.dj.libs.network.callback.SimpleResponseCallback;
import com.drabera.dj.libs.network.config.Api;

/**
 * Desc: 定义与收货地址相关的api
 */
public class AddressApi {

  /**
   * Description 新增收货地址
   * Other 新增收货地址信息
   *
   * @param addressParam    新增地址响应参数
   * @param fragmentManager 管理fragment的
   * @param callback        响应回调
   * @return builder
   */
  public static RequestBuilder addAddress(Object fragmentManager, AddressEditParam addressParam,
      SimpleResponseCallback<AddressEditResult> callback) {
    // addAddress and updateAddress both take an AddressEditParam and parse the reply as
    // AddressEditResult; only the endpoint tells them apart.
    return new RequestBuilder<>(fragmentManager, Api.AddAddress, addressParam,
        AddressEditResult.class, callback).send();
  }

  /**
   * Description 查询收货地址列表
   * Other 查询收获地址列表信息
   *
   * @param fragmentManager 管理fragment的
   * @param callback        响应回调
   * @return builder
   */
  public static RequestBuilder queryAddressList(Object fragmentManager,
      SimpleResponseCallback<AddressResult> callback) {
    // The list query needs no fields, yet it still sends an empty RequestModel rather than null.
    return new RequestBuilder<>(fragmentManager, Api.QueryAddressList, new RequestModel(),
        AddressResult.class, callback).send();
  }

  /**
   * Description 设置默认的收货地址
   * Other 将某条收货地址设置为默认的收货地址
   *
   * @param fragmentManager 管理fragment的
   * @param callback        响应回调
   * @return builder
   */
  public static RequestBuilder setDefaultAddress(Object fragmentManager, String addressNo,
      SimpleResponseCallback<ResponseModel> callback) {
    // Only addressNo is set on a fresh AddressEditParam; every other field keeps its default.
    // deleteAddress builds the same object, so the endpoint alone decides whether the address
    // becomes the default or is deleted.
    return new RequestBuilder<>(fragmentManager, Api.SetDefaultAddress,
        new AddressEditParam().setAddressNo(addressNo), ResponseModel.class, callback).send();
  }

  /**
   * Description 修改某条收货地址信息
   *
   * @param param           编辑收货地址参数
   * @param fragmentManager 管理fragment的
   * @param callback        响应回调
   * @return builder
   */
  public static RequestBuilder updateAddress(Object fragmentManager,
      AddressEditParam param,
      SimpleResponseCallback<AddressEditResult> callback) {
    // The caller's param is sent unchanged, so any field left unset there is sent unset.
    return new RequestBuilder<>(fragmentManager, Api.UpdateAddress,
        param, AddressEditResult.class, callback).send();
  }

  /**
   * Description 查询省份列表
   * Other 加载省份列表信息
   *
   * @param fragmentManager 管理fragment的
   * @param callback        响应回调
   * @return builder
   */
  public static RequestBuilder queryProvinceList(Object fragmentManager,
      SimpleResponseCallback<CodeAddressResult> callback) {
    // Provinces are the top level, so no parent code is set on the CodeAddressParam.
    return new RequestBuilder<>(fragmentManager, Api.QueryProvinceList,
        new CodeAddressParam(), CodeAddressResult.class, callback).send();
  }

  /**
   * Description 删除某条收货地址信息
   * Other 删除某条收货地址信息
   *
   * @param fragmentManager 管理fragment的
   * @param callback        响应回调
   * @return builder
   */
  public static RequestBuilder deleteAddress(Object fragmentManager, String addressNo,
      SimpleResponseCallback<ResponseModel> callback) {
    return new RequestBuilder<>(fragmentManager, Api.DeleteAddress,
        new AddressEditParam().setAddressNo(addressNo), ResponseModel.class, callback).send();
  }

  /**
   * Description 切换收货地址
   * Other 切换收货地址
   *
   * @param fragmentManager 管理fragment的
   * @param callback        响应回调
   * @return builder
   */
  public static RequestBuilder changeAddress(Object fragmentManager, AddressEditParam param,
      SimpleResponseCallback<AddressChangeData> callback) {
    // This goes to Api.changeAddress and replies with AddressChangeData. OrderApi.switchAddress
    // uses Api.SwitchAddress and OrderConfirmDataResponse instead.
    return new RequestBuilder<>(fragmentManager, Api.changeAddress,
        param, AddressChangeData.class, callback).send();
  }

  /**
   * Description 查询城市列表
   * Other  请求城市列表
   *
   * @param fragmentManager 管理fragment的
   * @param callback        响应回调
   * @return builder
   */
  public static RequestBuilder queryCityList(Object fragmentManager, String provideNo,
      SimpleResponseCallback<CodeAddressResult> callback) {
    // provideNo becomes the parent code, so the reply lists the entries under that province.
    return new RequestBuilder<>(fragmentManager, Api.QueryCityList,
        new CodeAddressParam().setParentNo(provideNo), CodeAddressResult.class, callback).send();
  }

  /**
   * Description 查询地区信息
   * Other 查询地区
   *
   * @param fragmentManager 管理fragment的
   * @param callback        响应回调
   * @return builder
   */
  public static RequestBuilder queryDistrictList(Object fragmentManager, String cityNo,
      SimpleResponseCallback<CodeAddressResult> callback) {
    // cityNo becomes the parent code. A null or stale cityNo is passed on as is, since nothing
    // here checks it.
    return new RequestBuilder<>(fragmentManager, Api.QueryDistrictList,
        new CodeAddressParam().setParentNo(cityNo), CodeAddressResult.class, callback).send();
  }
}
