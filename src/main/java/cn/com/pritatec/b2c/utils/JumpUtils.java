/*
 * Turns jump targets attached to home-page floor cells and floor headers into screen navigation,
 * and recognises product links embedded in web URLs. jumpFromCell and jumpFromHead check their
 * inputs and resolve the jump's "to" code through CodeMap.ToEnum. They hand the enum, params and
 * title to performJump, which builds an intent with IntentUtils or launches a web view. A null
 * enum does nothing, and a target this switch does not handle shows a toast.
 */
package cn.com.pritatec.b2c.utils;

import android.content.Context;

import cn.com.pritatec.b2c.common.CommonWebViewActivity;
import cn.com.pritatec.b2c.common.O2OWebViewActivity;
import cn.com.pritatec.b2c.m.product.MainProductActivity;
import cn.com.pritatec.libs.b2c.data.code.CodeMap;
import cn.com.pritatec.libs.b2c.data.response.FloorCellDataBean;
import cn.com.pritatec.libs.b2c.data.response.ParamsBean;
import cn.com.pritatec.libs.b2c.data.view.FloorHeadViewItem;

import com.drabera.dj.libs.base.utils.ToastUtils;
import com.drabera.dj.libs.base.utils.text.StringUtils;

public class JumpUtils {

    /**
     * Every case except ShopList needs params and does nothing when it is null. ShopList needs no
     * params.
     */
    private static void performJump(Context context, CodeMap.ToEnum toEnum, ParamsBean params, String title) {
        if (toEnum != null) {
            switch (toEnum) {
                case ProductDetail: {
                    //商品主页
                    if (params != null)
                        context.startActivity(IntentUtils.mainProductIntent(context, params.getProdNo()));
                    break;
                }
                // A category jump passes only the category number; the category name is sent
                // empty.
                case ProductCategroy: {
                    if (params != null)
                        context.startActivity(IntentUtils.sortSearchIntent(context, params.getProductCategoryNo(), ""));
                    break;
                }
                case Search: {
                    if (params != null)
                        context.startActivity(IntentUtils.searchIntent(context,params.getKeyWord()));
                    break;
                }
                case Shop: {
                    if(params != null)
                        context.startActivity(IntentUtils.shopHomeIntent(context,params.getShopId()));
                    break;
                }
                case ShopList: {
                    context.startActivity(IntentUtils.merchantExchangeIntent(context));
                    break;
                }
                // URLs whose urlType is "djo2o" open in O2OWebViewActivity. All others open in
                // CommonWebViewActivity with its flag set to true. title is the cell title, or
                // null when the jump comes from a header.
                case Web: {
                    //交由h5跳转
                    if (params != null) {
                        if ("djo2o".equals(params.getUrlType()) && params != null) {
                            O2OWebViewActivity.launch(context, params.getUrl(), title);
                        } else {
                            CommonWebViewActivity.launch(context, params.getUrl(), title, true);
                        }
                    }
                    break;
                }
                default:
                    ToastUtils.show("没有该类型的跳转参数,请联系管理员!");
                    break;
            }
        }
    }

    /**
     * Cell jumps pass the cell title so that a web page can show it.
     */
    public static void jumpFromCell(Context context,FloorCellDataBean data){
        if (context != null
                && data != null
                && data.getJump() != null) {
            performJump(context, CodeMap.ToEnum.get(data.getJump().getTo()), data.getJump().getParams(), data.getTitle());
        }
    }

    /**
     * Header "more" jumps carry no title.
     */
    public static void jumpFromHead(Context context, FloorHeadViewItem data) {
        if (context != null
                && data != null
                && data.getMoreJump() != null) {
            performJump(context, CodeMap.ToEnum.get(data.getMoreJump().getTo()), data.getMoreJump().getParams(), null);
        }
    }

    /**
     * Handles only URLs containing "#appwebproductlink". The marker is removed, and the query
     * after "?" is split on "&" and "=". For "x?prodNo=12&commodityNo=7#appwebproductlink" it
     * finds prodNo "12", opens that product and returns true. A URL with no "?" part opens nothing
     * and returns false.
     */
    public static boolean openProductLink(Context context, String url) {
        boolean openResult = false;
        if(StringUtils.contains(url, "#appwebproductlink")) {
            String params = StringUtils.replace(url, "#appwebproductlink", "");
            String split[] = StringUtils.split(params, "?");
            if (split != null && split.length > 1) {
                split = StringUtils.split(split[1], "&");
                if(split != null) {
                    String prodNo_ = null;
                    String commodityNo_ = null;
                    for (String s : split) {
                        String ss[] = StringUtils.split(s, "=");
                        // Pairs without a value are skipped. The loop stops early once both prodNo
                        // and commodityNo are non-blank.
                        if (ss != null && ss.length > 1) {
                            if(StringUtils.equals("prodNo", ss[0])){
                                prodNo_ = ss[1];
                            }
                            if(StringUtils.equals("commodityNo", ss[0])){
                                commodityNo_ = ss[1];
                            }
                            if(StringUtils.isNotBlank(prodNo_) && StringUtils.isNotBlank(commodityNo_))
                                break;
                        }
                    }
                    // Opens the product with whatever prodNo was found; it stays null when the
                    // query has no prodNo pair.
                    MainProductActivity.open(context,prodNo_);
                    openResult = true;
                }
            }
        }
        return openResult;
    }
}
