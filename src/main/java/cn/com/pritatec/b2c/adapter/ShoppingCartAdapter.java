/*
 * Renders shopping cart rows and pushes each row edit to the server. bindCartItem fills a row and
 * wires its checkbox, minus, plus and quantity controls, and each control calls updateCartItem.
 * updateCartItem sends the change with CartApi.updateCartProduct while a progress view is shown.
 * The response's total goes to the PriceListener, and the matching row of the chosen food-type
 * list replaces the local entry. When the host is a CartFragment, it then refreshes its select-all
 * and settle views from the shared cartItems list.
 */
package cn.com.pritatec.b2c.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;

import cn.com.pritatec.b2c.common.CommonCallback;
import cn.com.pritatec.b2c.common.ProgressView;
import cn.com.pritatec.b2c.m.cart.CartFragment;
import cn.com.pritatec.b2c.utils.AppUtils;
import cn.com.pritatec.b2c.view.ProductNumEditDialog;
import cn.com.pritatec.libs.b2c.api.CartApi;
import cn.com.pritatec.libs.b2c.data.code.CodeMap.FoodType;
import cn.com.pritatec.libs.b2c.data.request.ShoppingCartParam;
import cn.com.pritatec.libs.b2c.data.response.ShoppingCartData;
import cn.com.pritatec.libs.b2c.data.response.ShoppingCartData.CartItems;
import cn.com.pritatec.libs.b2c.data.response.ShoppingCartResponse;
import cn.com.pritatec.libs.b2c.data.response.SpecBean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.drabera.dianshang.R;
import com.drabera.dj.libs.base.adapter.CommonAdapter;
import com.drabera.dj.libs.base.adapter.ViewHolder;
import com.drabera.dj.libs.base.utils.CollectionUtils;
import com.drabera.dj.libs.base.utils.text.StringUtils;
import com.drabera.dj.libs.network.config.NetworkConfig;

import java.util.List;

/**
 * Desc:    购物车适配器
 */
public class ShoppingCartAdapter extends CommonAdapter<CartItems> {
    /**
     * Host fragment. It supplies the activity for the edit dialog and the owner for CartApi
     * requests, and gives optional progress and cart-view hooks found through instanceof checks.
     */
    private Fragment fragment;
    /**
     * Created on the first quantity tap and reused for every later row.
     */
    private ProductNumEditDialog numEditDialog;
    /**
     * Same list reference that is handed to the superclass; server results are written back into
     * it by position.
     */
    private List<CartItems> cartItems;

    /**
     * Food type code that chooses which server list, seafood or non-seafood, the refreshed row is
     * read from. If it maps to no FoodType, a response updates nothing, not even the total.
     */
    private String foodType;
    private PriceListener priceListener;

    public ShoppingCartAdapter(Context context, List<CartItems> datas, Fragment fragment, PriceListener
            priceListener) {
        super(context, datas);
        this.cartItems = datas;
        this.priceListener = priceListener;
        this.fragment = fragment;
    }

    public ShoppingCartAdapter setFoodType(String foodType) {
        this.foodType = foodType;
        return this;
    }

    @Override
    public int getLayoutId(int position, CartItems item) {
        return getLayoutRes(position, item);
    }

    @Override
    public void convert(ViewHolder holder, CartItems t) {
        bindCartItem(holder, t);
    }

    public int getLayoutRes(int positioin, CartItems item) {
        return R.layout.list_shopping_cart_item;
    }

    public void bindCartItem(final ViewHolder holder, final CartItems cartItem) {
        // The position is captured at bind time. Every click listener below reuses it as the index
        // into cartItems and into the server lists.
        final int cartPostion = holder.getPosition();
        if (cartPostion == 0) {
            holder.setVisible(R.id.sellerView, true);
        } else {
            // The seller header shows on the first row and wherever the seller name changes from
            // the previous row. For example, sellers A, A, B show headers on rows 0 and 2 only.
            if (cartItem.getSellerName().equals(cartItems.get(cartPostion - 1).getSellerName())) {
                holder.setVisible(R.id.sellerView, false);
            } else {
                holder.setVisible(R.id.sellerView, true);
            }
        }

        holder.setText(R.id.fresh_seafood_txt, cartItem.getSellerName());
        holder.setText(R.id.goods_title, cartItem.getProdName());

        holder.setText(R.id.price_text, AppUtils.formatMoney(cartItem.getPromotionPrice()));
        holder.setText(R.id.goods_num, String.valueOf(cartItem.getQuantity()));
        holder.setText(R.id.prodSpec,formatSpecs(cartItem.getSpec()));

        boolean checked = cartItem.isBuyState();
        holder.setChecked(R.id.check, checked);
        if (checked) {
            holder.setAlpha(R.id.cartItem, 1.0f);
        } else {
            holder.setAlpha(R.id.cartItem, 0.5f);
        }
        // A URL containing "http" is used as it stands; anything else, blank included, is appended
        // to the configured image prefix.
        String picUrl;
        if (StringUtils.noneBlank(cartItem.getPicUrl()) && cartItem.getPicUrl().contains("http")) {
            picUrl = cartItem.getPicUrl();
        } else {
            picUrl = NetworkConfig.loadImagePrefix() + cartItem.getPicUrl();
        }

        Glide.with(mContext)
                .load(AppUtils.resolveLocalPath(picUrl))
                .placeholder(R.drawable.product_default_line)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into((ImageView) holder.getView(R.id.goods_img));
        // The checkbox sends the unchanged quantity in check mode, and updateCartItem decides from
        // isBuyState whether this selects or deselects the item.
        holder.setOnClickListener(R.id.check, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int num = cartItem.getQuantity();
                updateCartItem(checkMode, cartPostion, num, cartItem);
            }
        });

        holder.setOnClickListener(R.id.sub_bt, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Minus does nothing at quantity 1, so decrementing never goes below 1.
                if (cartItem.getQuantity() > 1) {
                    int num = cartItem.getQuantity();
                    updateCartItem(defaultMode, cartPostion, num - 1, cartItem);
                }
            }
        });

        holder.setOnClickListener(R.id.add_bt, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int num = cartItem.getQuantity();
                updateCartItem(defaultMode, cartPostion, num + 1, cartItem);
            }
        });

        // Tapping the number opens the edit dialog preset to the current quantity. The listener is
        // replaced on each tap, so confirm applies to the row tapped last.
        holder.setOnClickListener(R.id.goods_num, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int num = cartItem.getQuantity();
                if (numEditDialog == null) {
                    numEditDialog = new ProductNumEditDialog(fragment.getActivity());
                }
                numEditDialog.show();
                numEditDialog.setNum(num);
                numEditDialog.setListener(new ProductNumEditDialog.NumEditListener() {
                    @Override
                    public void onCancel() {
                        numEditDialog.dismiss();
                    }

                    @Override
                    public void onConfirm(String etNum) {
                        numEditDialog.dismiss();
                        updateCartItem(defaultMode, cartPostion, Integer.valueOf(etNum), cartItem);
                    }
                });
            }
        });
    }

    /**
     * Builds the comma-separated product numbers of checked items other than cartItem. For
     * example, if the fragment returns "A,B,C" and the item is B, "A,B,C," loses "B," to give
     * "A,C,", and cutting the final comma gives "A,C". It returns "" when nothing else is checked
     * or the host is not a CartFragment.
     */
    private String getOtherCheckedProds(CartItems cartItem) {
        if (cartItem != null && fragment instanceof CartFragment) {
            String prods = ((CartFragment) fragment).getCheckProds(false, cartItems);
            prods += ",";
            String otherProds = prods.replace(cartItem.getProdNo() + ",", "");
            if (StringUtils.noneBlank(otherProds)) {
                return otherProds.substring(0, otherProds.length() - 1);
            }
        }
        return "";
    }

    /**
     * Joins spec pairs as "name:value", each followed by two spaces. For example, Color/Red and
     * Size/L give "Color:Red  Size:L  ". It returns null, not "", when the list is empty.
     */
    private String formatSpecs(List<SpecBean> specs) {
        String specStr = null;
        if (CollectionUtils.isNotEmpty(specs)) {
            specStr = "";
            for (SpecBean spec : specs) {
                specStr += String.format("%s:%s  ",spec.getSpecName(),spec.getSpecValue());
            }
        }
        return specStr;
    }

    /**
     * Request modes for updateCartItem: defaultMode sets a quantity and checkMode toggles
     * selection.
     */
    private int defaultMode = 0;
    private int checkMode = 1;

    /**
     * checkProds always lists the other checked products. In check mode, an item that is currently
     * checked is sent with an empty product number and zero quantity, which leaves it out of the
     * request entirely. Every other call names the item with num. The loading view is hidden in
     * both the failure and the response path.
     */
    private void updateCartItem(final int mode, final int position, int num, final CartItems item) {
        if (item != null) {
            showLoading();
            final ShoppingCartParam param = new ShoppingCartParam();
            param.setCheckProds(getOtherCheckedProds(item));
            if (mode == checkMode && item.isBuyState()) {
                param.setProdNo("");
                param.setNum(0);
            } else {
                param.setProdNo(item.getProdNo());
                param.setNum(num);
            }
            CartApi.updateCartProduct(fragment, param, new CommonCallback() {
                @Override
                public boolean onHandleFailure(Exception ex, String msg) {
                    hideLoading();
                    return super.onHandleFailure(ex, msg);
                }

                @Override
                public void onHandleResponse(Object obj) {
                    onCartResponse((ShoppingCartResponse) obj);
                }

                // The refreshed row is taken at the same position from the list matching foodType,
                // so the server list has to keep the local order.
                private void onCartResponse(ShoppingCartResponse response) {
                    hideLoading();
                    ShoppingCartData data = response.getCart();
                    if (data != null) {
                        CartItems updateItem = null;
                        FoodType foodTypeEnum = FoodType.get(foodType);
                        if (foodTypeEnum != null) {
                            switch (foodTypeEnum) {
                                case Seafood:
                                    if (CollectionUtils.isNotEmpty(data.getFreshSeafoodItems())) {
                                        List<CartItems> fooditems = data.getFreshSeafoodItems();
                                        if (CollectionUtils.isNotEmpty(fooditems)) {
                                            updateItem = fooditems.get(position);
                                        }
                                    }
                                    break;
                                case NonSeafood:
                                    if (CollectionUtils.isNotEmpty(data.getNonSeafoodItems())) {
                                        List<CartItems> fooditems = data.getNonSeafoodItems();
                                        if (CollectionUtils.isNotEmpty(fooditems)) {
                                            updateItem = fooditems.get(position);
                                        }
                                    }
                                    break;
                            }

                            // The total is reported whenever foodType resolves, even when no row
                            // was replaced.
                            priceListener.updateTotalPrice(data.getPriceTotal());
                            if (updateItem != null) {
                                cartItems.set(position, updateItem);
                                notifyDataSetChanged();
                            }
                            // The select-all and settle views are recomputed from the local list
                            // after every resolved response.
                            refreshAllCheck(cartItems);
                            refreshSettleBg(cartItems);
                        }
                    }
                }
            });
        }
    }

    /**
     * Loading indication only appears when the host fragment implements ProgressView; otherwise
     * both helpers do nothing.
     */
    private void showLoading() {
        if (fragment instanceof ProgressView) {
            ((ProgressView) fragment).showProgress(null, false, true);
        }
    }

    private void hideLoading() {
        if (fragment instanceof ProgressView) {
            ((ProgressView) fragment).hideProgress();
        }
    }

    private void refreshAllCheck(List<CartItems> data) {
        if (CollectionUtils.isNotEmpty(data)) {
            if (fragment instanceof CartFragment) {
                CartFragment cartFragment = (CartFragment) fragment;
                cartFragment.setAllCheckView(data);
            }

        }
    }

    private void refreshSettleBg(List<CartItems> data) {
        if (CollectionUtils.isNotEmpty(data)) {
            if (fragment instanceof CartFragment) {
                CartFragment cartFragment = (CartFragment) fragment;
                cartFragment.updateSettleBg(data);
            }

        }
    }

    /**
     * Receives the cart total from each update response so the host can show it again.
     */
    public interface PriceListener {
        void updateTotalPrice(double totalPrice);
    }
}
