/*
 * Sends feedback, fetches mobile properties and uploads an image through RequestBuilder, each
 * returning the builder after send(). The property query wraps the caller's callback so the image
 * URL prefix is saved before the caller sees the reply; the upload pairs one file part with an
 * UploadFileParam holding the product number.
 */
package cn.com.pritatec.libs.b2c.api;

import cn.com.pritatec.libs.b2c.data.base.RequestModel;
import cn.com.pritatec.libs.b2c.data.base.ResponseModel;
import cn.com.pritatec.libs.b2c.data.request.SendFeedbackParam;
import cn.com.pritatec.libs.b2c.data.request.UploadFileParam;
import cn.com.pritatec.libs.b2c.data.response.Property;
import cn.com.pritatec.libs.b2c.data.response.PropertyConstant;
import cn.com.pritatec.libs.b2c.data.utils.SPUtils;

import com.drabera.dj.libs.base.utils.CollectionUtils;
import com.drabera.dj.libs.network.callback.RequestBuilder;
import com.drabera.dj.libs.network.callback.SimpleResponseCallback;
import com.drabera.dj.libs.network.config.Api;
import com.drabera.dj.libs.network.request.RequestParam;

import java.io.File;
import java.net.URLConnection;
import java.util.List;

public class MiscApi {

  /**
   * Description 发送意见反馈
   * Other 发送用户反馈意见到服务器
   *
   * @param sendFeedbackParam 发送反馈意见请求参数
   * @param fragmentManager   管理fragment的
   * @param callback          响应回调
   */
  public static RequestBuilder sendFeedback(Object fragmentManager,
      SendFeedbackParam sendFeedbackParam,
      SimpleResponseCallback<ResponseModel> callback) {
    return new RequestBuilder<>(fragmentManager, Api.SendFeedback, sendFeedbackParam,
        ResponseModel.class, callback).send();
  }

  /**
   * Description 获取商品图片路径前缀
   * Other 获取商品图片路径前缀, 获取成功后将前缀存储本地备用
   *
   * @param fragmentManager 管理fragment的
   * @param callback        响应回调
   */
  public static RequestBuilder getMobileProperty(Object fragmentManager,
      SimpleResponseCallback<Property> callback) {
    // The caller's callback is not given to the builder directly; an inner callback sees the reply
    // first, and the outer callback may be null.
    return new RequestBuilder<>(fragmentManager, Api.GetMobileProperty,
        new RequestModel(), Property.class,
        new SimpleResponseCallback<Property>() {
          @Override
          public void onResponse(Property property) {
            handleProperty(property);
          }

          @Override
          public void onFailure(Exception e) {
            // With a null callback, the failure goes nowhere.
            if (callback != null) {
              callback.onFailure(e);
            }
          }

          private void handleProperty(Property property) {
            PropertyConstant propertyConstant = property.getPropertyConstant();
            // The prefix is saved only when the reply has a PropertyConstant; the caller is
            // notified either way.
            if (propertyConstant != null) {
              SPUtils.saveImageUrlPrefix(propertyConstant.getCommodityImgPath());
            }

            if (callback != null) {
              callback.onResponse(property);
            }
          }
        }).send();
  }

  /**
   * Description 上传图片
   *
   * @param fragmentManager 管理fragment的
   * @param prodNo          商品唯一码
   * @param path            上传文件的路径
   * @param callback        响应回调
   */
  public static RequestBuilder uploadImage(Object fragmentManager, String prodNo, String path,
      SimpleResponseCallback<String> callback) {

    List<RequestParam> partList = CollectionUtils.newArrayList();
    RequestParam fileParam = new RequestParam(path);
    // The name is taken from the trimmed path, while the part was built from path as given; for
    // example /sd/a.jpg gives a.jpg.
    String fileName = new File(path.trim()).getName();
    fileParam.setParamName("file");
    fileParam.setFileName(fileName);
    // The content type is guessed from the file extension; when URLConnection cannot match it,
    // such as an unknown extension, the part is declared as image/png.
    String mediaType = URLConnection.guessContentTypeFromName(fileName);
    fileParam.setMediaType(mediaType != null ? mediaType : "image/png");

    partList.add(fileParam);

    UploadFileParam requestParam = new UploadFileParam().setProdNo(prodNo);

    // This overload puts the part list between the body and the response class.
    return new RequestBuilder<>(fragmentManager, Api.UploadImage, requestParam,
        partList, String.class, callback).send();
  }
}
