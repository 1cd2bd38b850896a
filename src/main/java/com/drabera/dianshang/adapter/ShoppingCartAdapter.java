/*
 * Backs one shopping-cart list inside ShoppingCartActivity, either the fresh seafood items
 * (foodType 0) or the other items (foodType 1), binding each CartItems to a recycled row. Taps on
 * minus, plus, the checkbox, the layout around it, or Enter in the quantity field all follow the
 * same path. Each one first adjusts the owning fragment's checkNum or the item's buy state, then
 * reads the fragment's selected-products string and passes it with a product number and quantity
 * to updateCartProd. That method builds an encoded request URL and runs an HttpTask off the main
 * thread. On success, the task refills the shared list with the returned cart's items for this
 * foodType and refreshes the fragment's total, the select-all box and the activity.
 */
package com.drabera.dianshang.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.drabera.dianshang.R;
import com.drabera.dianshang.bean.BaseData;
import com.drabera.dianshang.bean.Cart;
import com.drabera.dianshang.bean.CartBean;
import com.drabera.dianshang.bean.CartItems;
import com.drabera.dianshang.fragment.FreshSeaFoodFragment;
import com.drabera.dianshang.fragment.NonSeafoodFragment;
import com.drabera.dianshang.ui.CommodityDetail;
import com.drabera.dianshang.ui.ShoppingCartActivity;
import com.drabera.dianshang.utils.JsonHelper;
import com.drabera.dianshang.utils.ProjectUtils;
import com.drabera.dianshang.utils.SharedPreferencesUtils;
import com.lidroid.xutils.HttpUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

import net.tsz.afinal.FinalBitmap;

/**
 * @ClassName: ShoppingCartAdapter
 * @Description: 购物车列表（精选商品或标准品）的适配器
 */

public class ShoppingCartAdapter extends BaseAdapter {
    /**
     * Every listener casts this to ShoppingCartActivity, so the adapter must be created with that
     * activity as its context.
     */
    private Context context;
    /**
     * The caller's list instance is kept. onPostExecute clears and refills this same object, so
     * the fragment and activity that hold it see the new items.
     */
    private List<CartItems> list;

    /**
     * Replaced by the cart parsed from each successful update reply.
     */
    private Cart cart = new Cart();
    /**
     * Picks which fragment the listeners talk to: 0 means fragments.get(0) as
     * FreshSeaFoodFragment, anything else means fragments.get(1) as NonSeafoodFragment.
     */
    private int foodType;//0：精选  1：标准品

    private FinalBitmap bitmap;
    private HttpUtils httpUtils;
    /**
     * One dialog is shared by all requests. updateCartProd shows it and onPostExecute dismisses
     * it.
     */
    private ProgressDialog progressDialog;

    /**
     * @param context  上下文
     * @param list     列表数据
     * @param foodType 商品类别：0精选生鲜商品，1标准品其他商品
     */
    public ShoppingCartAdapter(Context context, List<CartItems> list, int foodType) {
        super();
        this.context = context;
        this.list = list;
        this.foodType = foodType;
        httpUtils = new HttpUtils();
        ProjectUtils.addCookie(context, httpUtils);
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("正在加载中...");
        bitmap = new FinalBitmap(context);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the id, so ids change whenever the list is refilled.
        return position;
    }

    /**
     * Rows are recycled through the ViewHolder in the view tag. Every field and listener is set
     * again on each call, so a reused row never keeps the previous item's state or reacts for an
     * old position.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.list_cart_item, null);
            holder = new ViewHolder();
            holder.fresh_seafood_txt = (TextView) convertView.findViewById(R.id.fresh_seafood_txt);
            holder.check_lay = (LinearLayout) convertView.findViewById(R.id.check_lay);
            holder.check = (CheckBox) convertView.findViewById(R.id.arrow);
            holder.goods_img = (ImageView) convertView.findViewById(R.id.goods_img);
            holder.goods_lay = (LinearLayout) convertView.findViewById(R.id.goods_lay);
            holder.goods_title = (TextView) convertView.findViewById(R.id.goods_title);
            holder.sub_bt = (TextView) convertView.findViewById(R.id.sub_bt);
            holder.goods_num_et = (EditText) convertView.findViewById(R.id.goods_num_et);
            holder.add_bt = (TextView) convertView.findViewById(R.id.add_bt);
            holder.price_text = (TextView) convertView.findViewById(R.id.price_text);
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        /**获取相应的数据 */
        final CartItems cartItems = list.get(position);
        // The image URL is the stored path prefix plus picUrl plus a size suffix chosen by
        // extension. For example, "a/b.png" becomes prefix + "a/b.png_100x100.png", and "a/b.gif"
        // falls to the last branch and gets "_100x100.jpg".
        String path = SharedPreferencesUtils.getStringPreference(context, SharedPreferencesUtils.SHARE_IMG_PATH_HEAD) + cartItems.getPicUrl();
        if (cartItems.getPicUrl() != null && !"".equals(cartItems.getPicUrl())) {
            if (cartItems.getPicUrl().contains(".png")) {
                path += "_100x100.png";
            } else if (cartItems.getPicUrl().contains(".JPG")) {
                path += "_100x100.JPG";
            } else {
                path += "_100x100.jpg";
            }
        }
        // Placeholders are set before display so the loading and failure images apply to this
        // request.
        bitmap.configDefaultLoadFailedImage(R.drawable.img_bg);
        bitmap.configDefaultLoadingImage(R.drawable.img_bg);
        bitmap.display(holder.goods_img, path);
        holder.goods_title.setText(cartItems.getProdName());
        holder.price_text.setText("¥ " + cartItems.getPromotionPrice());
        // Reflects the item's buy state. A recycled row would otherwise keep the previous row's
        // tick.
        holder.check.setChecked(cartItems.isBuyState());
        holder.goods_num_et.setText("" + cartItems.getQuantity());


        // The anonymous listeners need an effectively final reference. holder is assigned in two
        // branches, so it cannot be captured directly.
        final ViewHolder finalHolder = holder;
        /**减少按钮点击事件-*/
        holder.sub_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String checkProds = "";
                // The listeners always call getCheckedItems right before reading getCheckProds.
                if (foodType == 0) {
                    ((FreshSeaFoodFragment) (((ShoppingCartActivity) context).fragments.get(0))).getCheckedItems();
                    checkProds = ((FreshSeaFoodFragment) (((ShoppingCartActivity) context).fragments.get(0))).getCheckProds();
                    // An unchecked item adds to checkNum only when the decrement will actually be
                    // sent. With quantity 1 the guard below returns first and the counter stays
                    // unchanged.
                    if (!cartItems.isBuyState() && cartItems.getQuantity() > 1) {
                        ((FreshSeaFoodFragment) (((ShoppingCartActivity) context).fragments.get(0))).checkNum++;
                    }
                } else {
                    ((NonSeafoodFragment) (((ShoppingCartActivity) context).fragments.get(1))).getCheckedItems();
                    checkProds = ((NonSeafoodFragment) (((ShoppingCartActivity) context).fragments.get(1))).getCheckProds();
                    if (!cartItems.isBuyState() && cartItems.getQuantity() > 1) {
                        ((NonSeafoodFragment) (((ShoppingCartActivity) context).fragments.get(1))).checkNum++;
                    }

                }

                // For example, quantity 1 gives 0, so a toast is shown and no request is made.
                // Quantity 3 sends 2.
                if ((cartItems.getQuantity() - 1) < 1) {
                    Toast.makeText(context, "商品数量不能小于1", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Sends the current selection together with this product and its new quantity. The
                // row shows the new value only after the reply refills the list.
                updateCartProd(checkProds, cartItems.getProdNo(), cartItems.getQuantity() - 1);


            }
        });
        /**增加按钮点击事件-*/
        holder.add_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String checkProds = "";
                if (foodType == 0) {
                    ((FreshSeaFoodFragment) (((ShoppingCartActivity) context).fragments.get(0))).getCheckedItems();
                    checkProds = ((FreshSeaFoodFragment) (((ShoppingCartActivity) context).fragments.get(0))).getCheckProds();
                    // The plus button has no upper limit, and an unchecked item always adds to
                    // checkNum before the increment is sent.
                    if (!cartItems.isBuyState()) {
                        ((FreshSeaFoodFragment) (((ShoppingCartActivity) context).fragments.get(0))).checkNum++;
                    }
                } else {
                    ((NonSeafoodFragment) (((ShoppingCartActivity) context).fragments.get(1))).getCheckedItems();
                    checkProds = ((NonSeafoodFragment) (((ShoppingCartActivity) context).fragments.get(1))).getCheckProds();
                    if (!cartItems.isBuyState()) {
                        ((NonSeafoodFragment) (((ShoppingCartActivity) context).fragments.get(1))).checkNum++;
                    }

                }

                // For example, quantity 4 sends 5.
                updateCartProd(checkProds, cartItems.getProdNo(), cartItems.getQuantity() + 1);
            }
        });

        /**重新计算所有商品的价格金额*/
        holder.check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String checkProds = "";
                if (foodType == 0) {
                    // CheckBox toggles itself before its click listener runs, so isChecked here is
                    // already the new state.
                    if (finalHolder.check.isChecked()) {

                        // This is the same object as cartItems, so the buy state change is passed
                        // to the fragment through setData before the selection is read back.
                        list.get(position).setBuyState(true);
                        ((FreshSeaFoodFragment) (((ShoppingCartActivity) context).fragments.get(0))).checkNum++;
                    } else {
                        ((FreshSeaFoodFragment) (((ShoppingCartActivity) context).fragments.get(0))).checkNum--;
                        list.get(position).setBuyState(false);
                    }
                    ((FreshSeaFoodFragment) (((ShoppingCartActivity) context).fragments.get(0))).setData(list);
                    ((FreshSeaFoodFragment) (((ShoppingCartActivity) context).fragments.get(0))).getCheckedItems();
                    checkProds = ((FreshSeaFoodFragment) (((ShoppingCartActivity) context).fragments.get(0))).getCheckProds();
                } else {
                    if (finalHolder.check.isChecked()) {
                        list.get(position).setBuyState(true);
                        ((NonSeafoodFragment) (((ShoppingCartActivity) context).fragments.get(1))).checkNum++;
                    } else {
                        list.get(position).setBuyState(false);
                        ((NonSeafoodFragment) (((ShoppingCartActivity) context).fragments.get(1))).checkNum--;
                    }

                    ((NonSeafoodFragment) (((ShoppingCartActivity) context).fragments.get(1))).setData(list);
                    ((NonSeafoodFragment) (((ShoppingCartActivity) context).fragments.get(1))).getCheckedItems();
                    checkProds = ((NonSeafoodFragment) (((ShoppingCartActivity) context).fragments.get(1))).getCheckProds();
                }

                // An empty product number and 0 send only the new selection, so the server can
                // return updated totals.
                updateCartProd(checkProds, "", 0);
            }
        });

        /**重新计算所有商品的价格金额*/
        holder.check_lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String checkProds = "";
                if (foodType == 0) {
                    // A click on the surrounding layout does not toggle the checkbox. isChecked is
                    // still the old state, so each branch does the reverse of the checkbox
                    // listener above.
                    if (finalHolder.check.isChecked()) {
                        ((FreshSeaFoodFragment) (((ShoppingCartActivity) context).fragments.get(0))).checkNum--;
                        list.get(position).setBuyState(false);
                    } else {
                        ((FreshSeaFoodFragment) (((ShoppingCartActivity) context).fragments.get(0))).checkNum++;
                        list.get(position).setBuyState(true);
                    }
                    ((FreshSeaFoodFragment) (((ShoppingCartActivity) context).fragments.get(0))).setData(list);
                    ((FreshSeaFoodFragment) (((ShoppingCartActivity) context).fragments.get(0))).getCheckedItems();
                    checkProds = ((FreshSeaFoodFragment) (((ShoppingCartActivity) context).fragments.get(0))).getCheckProds();
                } else {
                    if (finalHolder.check.isChecked()) {
                        ((NonSeafoodFragment) (((ShoppingCartActivity) context).fragments.get(1))).checkNum--;
                        list.get(position).setBuyState(false);
                    } else {
                        ((NonSeafoodFragment) (((ShoppingCartActivity) context).fragments.get(1))).checkNum++;
                        list.get(position).setBuyState(true);
                    }

                    ((NonSeafoodFragment) (((ShoppingCartActivity) context).fragments.get(1))).setData(list);
                    ((NonSeafoodFragment) (((ShoppingCartActivity) context).fragments.get(1))).getCheckedItems();
                    checkProds = ((NonSeafoodFragment) (((ShoppingCartActivity) context).fragments.get(1))).getCheckProds();
                }

                // As with the checkbox, only the selection is sent.
                updateCartProd(checkProds, "", 0);
            }
        });


        /**商品图片点击事件*/
        holder.goods_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The image and the title area both open the same detail screen with the prodNo
                // and commoNo extras.
                context.startActivity(new Intent(context, CommodityDetail.class).putExtra("prodNo", cartItems.getProdNo()).putExtra("commoNo", cartItems.getCommodityNo()));
            }
        });

        /**商品标题点击事件 */
        holder.goods_lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, CommodityDetail.class).putExtra("prodNo", cartItems.getProdNo()).putExtra("commoNo", cartItems.getCommodityNo()));
            }
        });


        /**商品数量EditText-点击完成事件*/
        holder.goods_num_et.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Returning false for other keys lets the EditText handle normal typing.
                if (keyCode == KeyEvent.KEYCODE_ENTER) {

                    //执行回车后的处理事件
                    InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    // onKey fires for both key down and key up. Acting only on ACTION_DOWN sends
                    // one request per Enter, while the true returned below still consumes the key
                    // up.
                    if (event.getAction() == KeyEvent.ACTION_DOWN && imm.isActive()) {
                        imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);

                        String checkProds = "";

                        if (foodType == 0) {
                            ((FreshSeaFoodFragment) (((ShoppingCartActivity) context).fragments.get(0))).getCheckedItems();
                            checkProds = ((FreshSeaFoodFragment) (((ShoppingCartActivity) context).fragments.get(0))).getCheckProds();

                        } else {
                            ((NonSeafoodFragment) (((ShoppingCartActivity) context).fragments.get(1))).getCheckedItems();
                            checkProds = ((NonSeafoodFragment) (((ShoppingCartActivity) context).fragments.get(1))).getCheckProds();

                        }
                        System.out.println("改变数据：" + finalHolder.goods_num_et.getText().toString());
                        int num;
                        try {
                            // Text such as "12a" or an empty field throws NumberFormatException
                            // and is treated as 0.
                            num = Integer.parseInt(finalHolder.goods_num_et.getText().toString());
                        } catch (NumberFormatException e) {
                            num = 0;
                        }
                        // Empty, non-numeric or below-1 text is not sent; the stored quantity is
                        // shown again. Otherwise the typed number is sent as is.
                        if (num < 1) {
                            Toast.makeText(context, "商品数量不能小于1", Toast.LENGTH_SHORT).show();
                            finalHolder.goods_num_et.setText("" + cartItems.getQuantity());
                            return true;
                        }
                        System.out.println("选中：" + checkProds + " 货品编号：" + cartItems.getProdNo() + " 数量：" + num);
                        // Unlike the plus and minus buttons, this path leaves checkNum unchanged.
                        updateCartProd(checkProds, cartItems.getProdNo(), num);
                    }
                    return true;
                }
                return false;
            }
        });
        return convertView;
    }


    /**
     * @param prods 复选框选择的商品列表
     * @param prod  商品货号
     * @param num   商品数量
     * @return void
     * @Description: 更新购物车商品信息
     */
    private void updateCartProd(String prods, String prod, int num) {
        // The dialog stays up until onPostExecute dismisses it. That happens on every outcome,
        // including a null or empty reply.
        progressDialog.show();
        System.out.println("参数：" + prods + "    ===" + prod + "     ==" + num + "   &foodType=" + foodType);
        // checkProds and prodNo are URL-encoded, while num is an int and is appended as is. For
        // example, checkProds "a b&c" is sent as "a+b%26c".
        String url = String.format("https://shop.example/%s", "mall/cart/mobileUpdateCartProd.ihtml?jsonpCallback=0" + "&checkProds=" + encodeParam(prods) + "&prodNo=" + encodeParam(prod) + "&num=" + num);
        System.out.println(url);
        // A fresh task is created for each call, because an AsyncTask instance can run only once.
        new HttpTask("1").execute(url);

    }

    /**
     * Returns "" for null. Otherwise it returns the application/x-www-form-urlencoded form in
     * UTF-8, a charset every Java platform must support, so the catch only wraps an impossible
     * case.
     */
    private static String encodeParam(String value) {
        if (value == null) {
            return "";
        }
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Runs one cart update request. doInBackground fetches the reply off the main thread, and
     * onPostExecute applies it to the list, the fragment and the activity on the main thread.
     */
    class HttpTask extends AsyncTask<String, Void, String> {
        public String type;

        private HttpTask(String t) {
            super();
            this.type = t;
        }

        @Override
        protected String doInBackground(String... params) {
            // Returns the raw reply text. A null or empty result is handled in onPostExecute as a
            // network failure.
            String myresult = JsonHelper.getJson(params[0]);

            return myresult;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            progressDialog.dismiss();
            if (result != null && !"".equals(result)) {
                // The reply passes through ProjectUtils.getJson first. Both BaseData and CartBean
                // are parsed from that output.
                String decodeResult = ProjectUtils.getJson(result);
                BaseData baseData = JSONObject.parseObject(decodeResult, BaseData.class);
                // The result field is compared as the string "true". Any other value shows the
                // server message instead of changing the list.
                if (baseData.getResult().equals("true")) {
                    CartBean cartBean = (CartBean)JSONObject.parseObject(decodeResult, CartBean.class);
                    cart = cartBean.getCart();
                    System.out.println("update商品信息：" + cart);
                    // The list is cleared and refilled in place, so holders of this reference see
                    // only the server's items for this foodType.
                    list.clear();
                    if (foodType == 0) {
                        for (int i = 0; i < cart.getFreshSeafoodItems().size(); i++) {
                            CartItems cartItems = cart.getFreshSeafoodItems().get(i);
                            // Each item is tagged with this adapter's foodType, since the items
                            // come straight from the parsed cart.
                            cartItems.setFoodType(0);
                            list.add(cartItems);
                        }

                        ((FreshSeaFoodFragment) (((ShoppingCartActivity) context).fragments.get(0))).total_price.setText("" + cart.getPriceTotal());
                        ((FreshSeaFoodFragment) (((ShoppingCartActivity) context).fragments.get(0))).setData(list);

                        // The select-all box is ticked only when checkNum equals the new item
                        // count. For example, 3 items with checkNum 3 ticks it, while checkNum 2
                        // clears it.
                        if (((FreshSeaFoodFragment) (((ShoppingCartActivity) context).fragments.get(0))).checkNum == list.size())
                            ((FreshSeaFoodFragment) (((ShoppingCartActivity) context).fragments.get(0))).all_arrow.setChecked(true);
                        else
                            ((FreshSeaFoodFragment) (((ShoppingCartActivity) context).fragments.get(0))).all_arrow.setChecked(false);

                    } else {
                        for (int i = 0; i < cart.getNonSeafoodItems().size(); i++) {
                            CartItems cartItems = cart.getNonSeafoodItems().get(i);
                            cartItems.setFoodType(1);
                            list.add(cartItems);
                        }
                        ((NonSeafoodFragment) (((ShoppingCartActivity) context).fragments.get(1))).total_price.setText("" + cart.getPriceTotal());
                        ((NonSeafoodFragment) (((ShoppingCartActivity) context).fragments.get(1))).setData(list);

                        if (((NonSeafoodFragment) (((ShoppingCartActivity) context).fragments.get(1))).checkNum == list.size())
                            ((NonSeafoodFragment) (((ShoppingCartActivity) context).fragments.get(1))).all_arrow.setChecked(true);
                        else
                            ((NonSeafoodFragment) (((ShoppingCartActivity) context).fragments.get(1))).all_arrow.setChecked(false);
                    }
                    ((ShoppingCartActivity) context).setData(list);
                    //通过把后台数据直接刷新到list界面，不需要重新在初始化list数据
                } else {
                    Toast.makeText(context, baseData.getMessage(), Toast.LENGTH_SHORT).show();
                }
                // Runs after both success and a server-side false, so the rows are rebuilt in
                // either case.
                ShoppingCartAdapter.this.notifyDataSetChanged();

            } else {
                // A null or empty reply leaves the list and totals as they were.
                Toast.makeText(context, "网络异常,请稍后重试", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Caches the row's child views so findViewById runs only when a row is first inflated.
     */
    public class ViewHolder {

        /**
         * 精选生鲜标题
         */
        public TextView fresh_seafood_txt;

        /**
         * Area around the checkbox. Its click flips the selection without toggling the box itself.
         */
        public LinearLayout check_lay;

        /**
         * 选择框
         */
        public CheckBox check;

        /**
         * 商品图片
         */
        public ImageView goods_img;

        /**
         * Title area. A click opens the same detail screen as the image.
         */
        public LinearLayout goods_lay;

        /**
         * 商品标题
         */
        public TextView goods_title;

        /**
         * 减按钮
         */
        public TextView sub_bt;


        /**
         * 商品数量
         */
        public EditText goods_num_et;

        /**
         * 加按钮
         */
        public TextView add_bt;

        /**
         * 商品，单个总价
         */
        public TextView price_text;


    }
}
