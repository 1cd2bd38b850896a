/*
 * Sends the category query with a null body, parses the reply as Category and passes it to the
 * caller's callback.
 */
package cn.com.pritatec.libs.b2c.api;

import cn.com.pritatec.libs.b2c.data.response.Category;

import com.drabera.dj.libs.network.callback.RequestBuilder;
import com.drabera.dj.libs.network.callback.SimpleResponseCallback;
import com.drabera.dj.libs.network.config.Api;

/**
 * Desc: 与商品分类相关的Api
 */
public class CategoryApi {

  /**
   * Description 加载商品分类
   * Other 加载商品分类
   *
   * @param fragmentManager 管理fragment的
   * @param callback        响应回调
   */
  public static RequestBuilder queryCategory(Object fragmentManager,
      SimpleResponseCallback<Category> callback) {
    // The body argument is null, so no parameter object is built for this query.
    return new RequestBuilder<>(fragmentManager, Api.QueryCategory,
        null, Category.class, callback).send();
  }
}
