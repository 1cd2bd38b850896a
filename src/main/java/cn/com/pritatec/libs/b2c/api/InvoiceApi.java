package cn.com.pritatec.libs.b2c.api;

import cn.com.pritatec.libs.b2c.data.request.BillDataParam;
import cn.com.pritatec.libs.b2c.data.response.BillData;

import com.drabera.dj.libs.network.callback.RequestBuilder;
import com.drabera.dj.libs.network.callback.SimpleResponseCallback;
import com.drabera.dj.libs.network.config.Api;

/**
 * Desc: 与发票相关的API
 */
public class InvoiceApi {

  /**
   * Description 保存发票
   * Other 提交保存发票操作
   *
   * @param billDataParam   保存发票参数参数
   * @param fragmentManager 管理fragment的
   * @param callback        响应回调
   * @return builder
   */
  public static RequestBuilder saveInvoice(Object fragmentManager, BillDataParam billDataParam,
      SimpleResponseCallback<BillData> callback) {
    // Goes to Api.MobileViewSaveInvoice. The reply is parsed as BillData rather than a plain
    // ResponseModel, so the saved invoice data comes back to the caller.
    return new RequestBuilder<>(fragmentManager, Api.MobileViewSaveInvoice,
        billDataParam, BillData.class, callback).send();
  }
}
