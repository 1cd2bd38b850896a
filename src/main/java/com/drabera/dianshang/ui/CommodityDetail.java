/*
 * Shows one product's detail screen and drives every request it needs. initData reads prodNo from
 * the intent, seeds a shared cookie store with the app's session cookie, then starts four
 * requests: detail, recommendations, stock and cart count. Two AsyncTask subclasses fetch JSON off
 * the UI thread and branch on a string type code; a few xUtils callbacks do the same inline. The
 * detail response (CollectTask "5") replaces commoNo and only then requests comments and comment
 * counts, so those always follow it. Click handlers read state that these responses fill in
 * (productStock, commodityStateData, commoNo, description) and check it before acting.
 */
package com.drabera.dianshang.ui;

import android.content.Intent;
import android.graphics.Paint;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.drabera.dianshang.R;
import com.drabera.dianshang.adapter.CommonAdvPagerAdapter;
import com.drabera.dianshang.adapter.HorizontalListViewAdapter;
import com.drabera.dianshang.adapter.HorizontialListView;
import com.drabera.dianshang.base.BaseActivity;
import com.drabera.dianshang.base.BaseApplication;
import com.drabera.dianshang.bean.Comments;
import com.drabera.dianshang.bean.CommentsBean;
import com.drabera.dianshang.bean.CommoList;
import com.drabera.dianshang.bean.CommoListBean;
import com.drabera.dianshang.bean.CommoPics;
import com.drabera.dianshang.utils.DialogUtils;
import com.drabera.dianshang.utils.JsonHelper;
import com.drabera.dianshang.utils.MyCookieStore;
import com.drabera.dianshang.utils.ProjectUtils;
import com.drabera.dianshang.utils.SharedPreferencesUtils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.FinalBitmap;

import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.cookie.BasicClientCookie;
import org.json.JSONException;

/**
 * The activity is its own click listener for every tappable view set up in initUI, and its own
 * page listener for the picture pager, so onClick and onPageSelected both branch on which view or
 * page fired.
 */
public class CommodityDetail extends BaseActivity implements
		View.OnClickListener, ViewPager.OnPageChangeListener {
	/**
	 * Null until the detail response sets it; the cart button forwards whatever value is held at
	 * tap time as the "isFresh" extra.
	 */
	private String isFresh;
	private EditText tv_count;
	private ImageView tv_back;
	private TextView tv_title;
	private TextView tv_cart;
	private TextView textView1;
	private int count = 1;
	private TextView tv_subtraction, tv_add;
	private Button btn_add_cart, btn_to_pay;
	private HorizontialListView lv_show;
	private TextView commondity_title, sub_commondity_title, tv_now_price,
			tv_old_price, tv_stock_count, tv_commondity_off;
	private TextView good_appraise, tv_name_one, tv_content_one, tv_time_one,
			tv_name_two, tv_content_two, tv_time_two, tv_name_three,
			tv_content_three, tv_time_three;
	HorizontalListViewAdapter hListViewAdapter;
	private TextView tv_sale_count;
	/**
	 * Stock as the server's string. Null means not loaded yet, which makes the cart and buy
	 * buttons ask again instead of comparing. The value "0" is also set when the stock request
	 * reports code "300".
	 */
	String productStock;
	private LinearLayout ll_comment;
	private ImageView comment_star_one, comment_star_two, comment_star_three,
			comment_star_four, comment_star_five, comment_star_one2,
			comment_star_two2, comment_star_three2, comment_star_four2,
			comment_star_five2, comment_star_one3, comment_star_two3,
			comment_star_three3, comment_star_four3, comment_star_five3;
	private RelativeLayout rl_one, ll_check_pic;
	private RelativeLayout rl_two;
	private RelativeLayout rl_three;
	private TextView tv_share;

	private TextView tv_add_collect, tv_add_collect1;
	/**
	 * prodNo comes only from the intent and keys the detail, stock, recommendation, cart and order
	 * requests. commoNo may arrive in the intent but is overwritten by the detail response;
	 * collecting and opening the full comment list both need it to be non-empty.
	 */
	private String commoNo, prodNo;

	// 广告轮播
	private RelativeLayout ll_check_appraise;
	private RelativeLayout vp_rl;
	private ViewPager vp_adv;
	private LinearLayout guide_dot;

	/**
	 * The same list instance is handed to hListViewAdapter, so addAll followed by
	 * notifyDataSetChanged is enough to refresh the strip. Each recommendation response appends
	 * and never clears.
	 */
	private ArrayList<CommoList> commoList = new ArrayList<CommoList>();
	/**
	 * Cleared and refilled on each detail response; its size sets both the pager page count and
	 * the dot count.
	 */
	private ArrayList<CommoPics> commoPics = new ArrayList<CommoPics>();
	/**
	 * Built by the detail response; onPageSelected iterates over it, so it must hold as many
	 * entries as dotsView.
	 */
	private ArrayList<View> views;
	private ImageView[] dotsView;
	public int currentIndex = 0;

	private FinalBitmap bitmap;

	/**
	 * Holds the most recently parsed comment page, replaced by each comment response.
	 */
	private Comments comments = new Comments();

	private HttpUtils httpUtils;

	private List<String> items = new ArrayList<String>();

	private String description;

	/**
	 * Sent as the pageNo of the comment request made after the detail loads.
	 */
	private int page = 1;

	private RelativeLayout rl_no_comment;

	/**
	 * Starts as "1", so the buy check passes until the detail response replaces it with the
	 * server's value. Any value other than "1" shows the off-shelf marker and blocks buying.
	 */
	private String commodityStateData = "1";

	@Override
	protected int getContentViewLayoutResId() {
		return R.layout.activity_commoditydetail;
	}

	/**
	 * Binds all views, sizes the picture pager, attaches listeners and wires the recommendation
	 * strip. It does no network work; initData starts the requests.
	 */
	@Override
	protected void initUI(Bundle savedInstanceState) {
		tv_back = (ImageView) this.findViewById(R.id.tv_back);
		tv_title = (TextView) this.findViewById(R.id.tv_title);
		tv_cart = (TextView) this.findViewById(R.id.tv_cart);
		textView1 = (TextView) this.findViewById(R.id.textView1);
		commondity_title = (TextView) this.findViewById(R.id.commondity_title);

		/* 子标题 */
		sub_commondity_title = (TextView) this
				.findViewById(R.id.sub_commondity_title);

		/* 商品现价 */
		tv_now_price = (TextView) this.findViewById(R.id.tv_now_price);
		/* 商品原价 */
		tv_old_price = (TextView) this.findViewById(R.id.tv_old_price);

		/* 商品库存量 */
		tv_stock_count = (TextView) this.findViewById(R.id.tv_stock_count);

		/* 商品销量 */
		tv_sale_count = (TextView) this.findViewById(R.id.tv_sale_count);

		tv_commondity_off = (TextView) this
				.findViewById(R.id.tv_commondity_off);
		/* 评论列表 */
		ll_comment = (LinearLayout) this.findViewById(R.id.ll_comment);

		rl_no_comment = (RelativeLayout) this.findViewById(R.id.rl_no_comment);
		/* 查看详细图文 */
		ll_check_pic = (RelativeLayout) this.findViewById(R.id.ll_check_pic);

		/* 查看更多评价 */
		ll_check_appraise = (RelativeLayout) this
				.findViewById(R.id.ll_check_appraise);

		/* 底部加入购物车按钮 */
		btn_add_cart = (Button) this.findViewById(R.id.btn_add_cart);

		/* 底部立即购买按钮 */
		btn_to_pay = (Button) this.findViewById(R.id.btn_to_pay);

		// Adapter
		lv_show = (HorizontialListView) this.findViewById(R.id.lv_show);

		// 轮播 商品大图
		vp_rl = (RelativeLayout) this.findViewById(R.id.vp_rl);
		vp_adv = (ViewPager) this.findViewById(R.id.vp_adv);

		// 轮播标志点
		guide_dot = (LinearLayout) this.findViewById(R.id.guide_dot);

		// 商品数量选择器
		/* 减 */
		tv_subtraction = (TextView) this.findViewById(R.id.tv_subtraction);
		/* 加 */
		tv_add = (TextView) this.findViewById(R.id.txt_add);
		/* 商品数量 */
		tv_count = (EditText) this.findViewById(R.id.tv_count);

		tv_add_collect = (TextView) this.findViewById(R.id.tv_add_collect);

		tv_add_collect1 = (TextView) this.findViewById(R.id.tv_add_collect1);

		/*
		 * 商品评论信息
		 */

		// 好评率
		good_appraise = (TextView) this.findViewById(R.id.good_appraise);

		// 第一条评论信息
		// 评论打分星星
		comment_star_one = (ImageView) this.findViewById(R.id.comment_star_one);
		comment_star_two = (ImageView) this.findViewById(R.id.comment_star_two);
		comment_star_three = (ImageView) this.findViewById(R.id.comment_star_three);
		comment_star_four = (ImageView) this.findViewById(R.id.comment_star_four);
		comment_star_five = (ImageView) this.findViewById(R.id.comment_star_five);

		/* 第二条评论信息 */

		/* 评论打分 */
		comment_star_one2 = (ImageView) this.findViewById(R.id.comment_star_one2);
		comment_star_two2 = (ImageView) this.findViewById(R.id.comment_star_two2);
		comment_star_three2 = (ImageView) this.findViewById(R.id.comment_star_three2);
		comment_star_four2 = (ImageView) this.findViewById(R.id.comment_star_four2);
		comment_star_five2 = (ImageView) this.findViewById(R.id.comment_star_five2);

		/* 第三条评论信息 */

		/* 评论打分 */
		comment_star_one3 = (ImageView) this.findViewById(R.id.comment_star_one3);
		comment_star_two3 = (ImageView) this.findViewById(R.id.comment_star_two3);
		comment_star_three3 = (ImageView) this.findViewById(R.id.comment_star_three3);
		comment_star_four3 = (ImageView) this.findViewById(R.id.comment_star_four3);
		comment_star_five3 = (ImageView) this.findViewById(R.id.comment_star_five3);

		/**
		 * 评论昵称 评论时间 评论内容
		 */
		tv_name_one = (TextView) this.findViewById(R.id.tv_name_one);
		tv_time_one = (TextView) this.findViewById(R.id.tv_time_one);
		tv_content_one = (TextView) this.findViewById(R.id.tv_content_one);

		tv_name_two = (TextView) this.findViewById(R.id.tv_name_two);
		tv_time_two = (TextView) this.findViewById(R.id.tv_time_two);
		tv_content_two = (TextView) this.findViewById(R.id.tv_content_two);

		tv_name_three = (TextView) this.findViewById(R.id.tv_name_three);
		tv_time_three = (TextView) this.findViewById(R.id.tv_time_three);
		tv_content_three = (TextView) this.findViewById(R.id.tv_content_three);

		rl_one = (RelativeLayout) this.findViewById(R.id.rl_one);
		rl_two = (RelativeLayout) this.findViewById(R.id.rl_two);
		rl_three = (RelativeLayout) this.findViewById(R.id.rl_three);

		tv_share = (TextView) this.findViewById(R.id.tv_share);

		// 设置商品大图显示容器的宽高

		final DisplayMetrics metrics = getResources().getDisplayMetrics();

		Display display = getWindowManager().getDefaultDisplay();

		// Fills the same metrics object read just below, so widthPixels comes from the window's
		// default display.
		display.getMetrics(metrics);

		int width = metrics.widthPixels;

		LinearLayout.LayoutParams mLayoutParams = new LinearLayout.LayoutParams(
				width, width);
		vp_rl.setLayoutParams(mLayoutParams);

		// The cart icon is revealed and given a drawable here, so this screen's header shows it
		// while it stays hidden by default.
		tv_title.setText("商品详情");
		tv_cart.setVisibility(View.VISIBLE);
		tv_cart.setBackgroundResource(R.drawable.cart);
		tv_cart.setOnClickListener(this);
		tv_subtraction.setOnClickListener(this);
		tv_add.setOnClickListener(this);
		tv_back.setOnClickListener(this);
		ll_check_pic.setOnClickListener(this);
		btn_add_cart.setOnClickListener(this);
		btn_to_pay.setOnClickListener(this);
		tv_add_collect.setOnClickListener(this);
		tv_add_collect1.setOnClickListener(this);
		ll_check_appraise.setOnClickListener(this);

		tv_share.setOnClickListener(this);

		// 数量输入框不允许单独输入0
		tv_count.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				String text = s.toString(); // 得到文本内容
				if (s.toString().length() == 1
						&& text.equalsIgnoreCase("0")) {
					s.clear();
				}
			}
		});

		/* 限制输入框只能输入数字 */
		tv_count.setInputType(InputType.TYPE_CLASS_NUMBER);

		// adapter
		hListViewAdapter = new HorizontalListViewAdapter(getApplicationContext(),
				commoList);
		lv_show.setAdapter(hListViewAdapter);
		lv_show.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			// A tap opens another CommodityDetail for the first product of the tapped
			// recommendation. That prodNo drives the new screen's whole request chain.
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				hListViewAdapter.notifyDataSetChanged();

				Intent intent = new Intent(CommodityDetail.this,
						CommodityDetail.class);
				intent.putExtra("prodNo",
						commoList.get(position).getProducts().get(0).getProdNo());
				ProjectUtils.startActivityWithAnim(CommodityDetail.this, intent,
						false, "1");

			}
		});
	}

	/**
	 * Runs after initUI. It prepares the HTTP client and cookies before any request, because the
	 * four calls at the end rely on httpUtils and bitmap being set.
	 */
	@Override
	protected void initData(Bundle savedInstanceState) {
		commoNo = this.getIntent().getStringExtra("commoNo");
		prodNo = this.getIntent().getStringExtra("prodNo");
		httpUtils = new HttpUtils();

		// 创建cookie存储器
		DefaultHttpClient dh = (DefaultHttpClient) httpUtils.getHttpClient();

		MyCookieStore.cookieStore = dh.getCookieStore();

		// 清除历史cookie
		MyCookieStore.cookieStore.clear();

		String strCookie = BaseApplication.cookie;

		// Prints only whether a cookie exists, not its value.
		System.out.println("BaseApplication==Cookie："
				+ (TextUtils.isEmpty(strCookie) ? "empty" : "set"));

		// 让客户端已登录的cookie状态和服务器保持一致

		if (!TextUtils.isEmpty(strCookie)) {
			BasicClientCookie c = new BasicClientCookie("JSESSIONID", strCookie);
			c.setVersion(0);// 设置Cookie版本
			c.setSecure(true);
			c.setPath("//");
			c.setDomain("10.72.86.215");
			MyCookieStore.cookieStore.addCookie(c);
		}

		// Registers the store with httpUtils, which sends its cookies on the xUtils callback
		// requests in this class.
		httpUtils.configCookieStore(MyCookieStore.cookieStore);

		bitmap = new FinalBitmap(CommodityDetail.this);

		// 获取当前商品的详情
		getCommodityDetail(prodNo);
		getCommoRecommend(prodNo);
		getProdNum(prodNo);
		getCatNum();

	}

	/**
	 * 请求评论
	 * 
	 * @param commoNo
	 * @param state
	 * @param pageNo
	 */
	private void getCommentDetail(String commoNo, String state, String pageNo) {

		String url = "https://www.shop.example/mall/commodity/mobileGetComments.ihtml?jsonpCallback=0&commoNo="
				+ commoNo + "&state=" + state + "&pageNo=" + pageNo;
		httpUtils.send(HttpRequest.HttpMethod.GET, url,
				new RequestCallBack<String>() {

					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {

						// The raw body goes through ProjectUtils.getJson before fastjson parses it
						// into CommentsBean.
						String s = ProjectUtils.getJson(responseInfo.result);
						System.out.println("评论：" + s);
						// 评论

						comments = JSONObject
								.parseObject(s, CommentsBean.class)
								.getComments();

						if (comments.getRows().size() == 0) {
							ll_comment.setVisibility(View.GONE);
							rl_no_comment.setVisibility(View.VISIBLE);
							ll_check_appraise.setClickable(false);
						} else {

							if (comments.getRows().size() == 1) {

								/* 为第一个评论赋值 */

								tv_name_one.setText(hideTelephone(comments
										.getRows().get(0).getMemberName()));
								tv_content_one.setText(comments.getRows()
										.get(0).getCommentContent());
								tv_time_one.setText(comments.getRows().get(0)
										.getCreateTime());

								// The score string is parsed to an int, so a score must be numeric
								// for the stars to be set.
								int star = Integer.valueOf(comments.getRows()
										.get(0).getCommentScore());

								System.out.println("星级 "
										+ comments.getRows().get(0)
												.getCommentScore());

								// The cases deliberately fall through: a score of 3 enters at case
								// 3 and lights stars three, two and one before the break. A score
								// of 0 or above 5 matches no case and leaves every star as it was.
								switch (star) {
								case 5:
									comment_star_five
											.setImageResource(R.drawable.comment_star_select);

									System.out.println("5 " + star);
								case 4:
									comment_star_four
											.setImageResource(R.drawable.comment_star_select);
									System.out.println("4 " + star);
								case 3:
									comment_star_three
											.setImageResource(R.drawable.comment_star_select);
									System.out.println("3 " + star);
								case 2:
									comment_star_two
											.setImageResource(R.drawable.comment_star_select);
									System.out.println("2 " + star);
								case 1:
									comment_star_one
											.setImageResource(R.drawable.comment_star_select);
									System.out.println("1 " + star);
									break;
								}

								rl_one.setVisibility(View.VISIBLE);

							} else if (comments.getRows().size() == 2) {
								/* 为第一个评论赋值 */
								tv_name_one.setText(hideTelephone(comments
										.getRows().get(0).getMemberName()));
								tv_content_one.setText(comments.getRows()
										.get(0).getCommentContent());
								tv_time_one.setText(comments.getRows().get(0)
										.getCreateTime());

								/* 为第二评论赋值 */
								tv_name_two.setText(hideTelephone(comments
										.getRows().get(1).getMemberName()));
								tv_content_two.setText(comments.getRows()
										.get(1).getCommentContent());
								tv_time_two.setText(comments.getRows().get(1)
										.getCreateTime());

								rl_one.setVisibility(View.VISIBLE);
								rl_two.setVisibility(View.VISIBLE);

							} else {
								/** 为第一个评论赋值 **/

								// 评论昵称
								tv_name_one.setText(hideTelephone(comments
										.getRows().get(0).getMemberName()));
								// 评论内容
								tv_content_one.setText(comments.getRows()
										.get(0).getCommentContent());
								tv_time_one.setText(comments.getRows().get(0)
										.getCreateTime());

								/** 为第二评论赋值 **/
								tv_name_two.setText(hideTelephone(comments
										.getRows().get(1).getMemberName()));
								tv_content_two.setText(comments.getRows()
										.get(1).getCommentContent());
								tv_time_two.setText(comments.getRows().get(1)
										.getCreateTime());

								/* 为第三个评论赋值 */
								tv_name_three.setText(hideTelephone(comments
										.getRows().get(2).getMemberName()));
								tv_content_three.setText(comments.getRows()
										.get(2).getCommentContent());
								tv_time_three.setText(comments.getRows().get(2)
										.getCreateTime());

								rl_one.setVisibility(View.VISIBLE);
								rl_two.setVisibility(View.VISIBLE);
								rl_three.setVisibility(View.VISIBLE);
							}
							Log.i("s", s);
						}
					}

					@Override
					public void onFailure(HttpException error, String msg) {
						Toast.makeText(CommodityDetail.this, "网络异常,请稍后重试",
								Toast.LENGTH_SHORT).show();
					}
				});
	}

	/**
	 * Fills the comment section from an already unwrapped JSON string; CollectTask type "2" calls
	 * it. Unlike the xUtils variant, it lights stars for every row it shows: the first row for one
	 * comment, two rows for two, three rows for three or more. Extra rows beyond three are
	 * ignored.
	 */
	private void setComment(String s) {
		System.out.println("评论：" + s);
		// 评论
		comments = JSONObject.parseObject(s, CommentsBean.class)
				.getComments();

		// An empty page hides the comment list, shows the empty notice and turns off the row that
		// opens all comments, since there is nothing more to view.
		if (comments.getRows().size() == 0) {
			ll_comment.setVisibility(View.GONE);
			rl_no_comment.setVisibility(View.VISIBLE);
			ll_check_appraise.setClickable(false);
		} else {

			if (comments.getRows().size() == 1) {

				/* 为第一个评论赋值 */

				tv_name_one.setText(hideTelephone(comments.getRows().get(0)
						.getMemberName()));
				tv_content_one.setText(comments.getRows().get(0)
						.getCommentContent());
				tv_time_one.setText(comments.getRows().get(0).getCreateTime());

				int star = Integer.valueOf(comments.getRows().get(0)
						.getCommentScore());

				// Falls through from the entered case downward: score 4 lights stars four to one.
				// Scores outside 1–5 light nothing.
				switch (star) {
				case 5:
					comment_star_five
							.setImageResource(R.drawable.comment_star_select);

				case 4:
					comment_star_four
							.setImageResource(R.drawable.comment_star_select);
				case 3:
					comment_star_three
							.setImageResource(R.drawable.comment_star_select);
				case 2:
					comment_star_two
							.setImageResource(R.drawable.comment_star_select);
				case 1:
					comment_star_one
							.setImageResource(R.drawable.comment_star_select);
					break;
				}

				rl_one.setVisibility(View.VISIBLE);

			} else if (comments.getRows().size() == 2) {
				/* 为第一个评论赋值 */
				tv_name_one.setText(hideTelephone(comments.getRows().get(0)
						.getMemberName()));
				tv_content_one.setText(comments.getRows().get(0)
						.getCommentContent());
				tv_time_one.setText(comments.getRows().get(0).getCreateTime());

				/* 为第二评论赋值 */
				tv_name_two.setText(hideTelephone(comments.getRows().get(1)
						.getMemberName()));
				tv_content_two.setText(comments.getRows().get(1)
						.getCommentContent());
				tv_time_two.setText(comments.getRows().get(1).getCreateTime());

				rl_one.setVisibility(View.VISIBLE);
				rl_two.setVisibility(View.VISIBLE);

				int star = Integer.valueOf(comments.getRows().get(0)
						.getCommentScore());

				switch (star) {
				case 5:
					comment_star_five
							.setImageResource(R.drawable.comment_star_select);

				case 4:
					comment_star_four
							.setImageResource(R.drawable.comment_star_select);
				case 3:
					comment_star_three
							.setImageResource(R.drawable.comment_star_select);
				case 2:
					comment_star_two
							.setImageResource(R.drawable.comment_star_select);
				case 1:
					comment_star_one
							.setImageResource(R.drawable.comment_star_select);
					break;
				}

				int star1 = Integer.valueOf(comments.getRows().get(1)
						.getCommentScore());

				// Same fall-through for the second row's star set; each row has its own five
				// ImageViews.
				switch (star1) {
				case 5:
					comment_star_five2
							.setImageResource(R.drawable.comment_star_select);

				case 4:
					comment_star_four2
							.setImageResource(R.drawable.comment_star_select);
				case 3:
					comment_star_three2
							.setImageResource(R.drawable.comment_star_select);
				case 2:
					comment_star_two2
							.setImageResource(R.drawable.comment_star_select);
				case 1:
					comment_star_one2
							.setImageResource(R.drawable.comment_star_select);
					break;
				}

			} else {
				/** 为第一个评论赋值 **/

				// 评论昵称
				tv_name_one.setText(hideTelephone(comments.getRows().get(0)
						.getMemberName()));
				// 评论内容
				tv_content_one.setText(comments.getRows().get(0)
						.getCommentContent());
				tv_time_one.setText(comments.getRows().get(0).getCreateTime());

				/** 为第二评论赋值 **/
				tv_name_two.setText(hideTelephone(comments.getRows().get(1)
						.getMemberName()));
				tv_content_two.setText(comments.getRows().get(1)
						.getCommentContent());
				tv_time_two.setText(comments.getRows().get(1).getCreateTime());

				/* 为第三个评论赋值 */
				tv_name_three.setText(hideTelephone(comments.getRows().get(2)
						.getMemberName()));
				tv_content_three.setText(comments.getRows().get(2)
						.getCommentContent());
				tv_time_three.setText(comments.getRows().get(2).getCreateTime());

				rl_one.setVisibility(View.VISIBLE);
				rl_two.setVisibility(View.VISIBLE);
				rl_three.setVisibility(View.VISIBLE);

				int star = Integer.valueOf(comments.getRows().get(0)
						.getCommentScore());

				switch (star) {
				case 5:
					comment_star_five
							.setImageResource(R.drawable.comment_star_select);

				case 4:
					comment_star_four
							.setImageResource(R.drawable.comment_star_select);
				case 3:
					comment_star_three
							.setImageResource(R.drawable.comment_star_select);
				case 2:
					comment_star_two
							.setImageResource(R.drawable.comment_star_select);
				case 1:
					comment_star_one
							.setImageResource(R.drawable.comment_star_select);
					break;
				}

				int star1 = Integer.valueOf(comments.getRows().get(1)
						.getCommentScore());

				switch (star1) {
				case 5:
					comment_star_five2
							.setImageResource(R.drawable.comment_star_select);

				case 4:
					comment_star_four2
							.setImageResource(R.drawable.comment_star_select);
				case 3:
					comment_star_three2
							.setImageResource(R.drawable.comment_star_select);
				case 2:
					comment_star_two2
							.setImageResource(R.drawable.comment_star_select);
				case 1:
					comment_star_one2
							.setImageResource(R.drawable.comment_star_select);
					break;
				}

				int star2 = Integer.valueOf(comments.getRows().get(2)
						.getCommentScore());

				// Third row's stars, following the same pattern as the first two rows.
				switch (star2) {
				case 5:
					comment_star_five3
							.setImageResource(R.drawable.comment_star_select);

				case 4:
					comment_star_four3
							.setImageResource(R.drawable.comment_star_select);
				case 3:
					comment_star_three3
							.setImageResource(R.drawable.comment_star_select);
				case 2:
					comment_star_two3
							.setImageResource(R.drawable.comment_star_select);
				case 1:
					comment_star_one3
							.setImageResource(R.drawable.comment_star_select);
					break;
				}

			}
		}

	}

	/**
	 * Masks names that are exactly 11 characters by keeping the first three and last four:
	 * "12345678901" becomes "123****8901". Null becomes an empty string; any other length is
	 * returned unchanged.
	 */
	private String hideTelephone(String telephone) {
		if (telephone == null) {
			return "";
		}
		if (telephone.length() == 11) {
			telephone = telephone.substring(0, 3) + "****"
					+ telephone.substring(7, 11);
		}

		return telephone;
	}

	/**
	 * An empty field counts as 0, so "+" on an empty field yields 1, and "-" does nothing because
	 * 0 is not above 1.
	 */
	private long parseCount() {
		String text = tv_count.getText().toString().trim();
		return TextUtils.isEmpty(text) ? 0 : Long.valueOf(text);
	}

	/**
	 * 获取当前商品详情
	 * 
	 * @param prodNo
	 */
	private void getCommodityDetail(String prodNo) {
		DialogUtils.getInstance().dialogShow(CommodityDetail.this);
		String URL = String
				.format("https://www.shop.example/%s",
						"mall/commodity/mobileGetCommodityDetail.ihtml?jsonpCallback=0&prodNo="
								+ prodNo);

		new CollectTask("5").execute(URL);
	}

	/**
	 * 获取推荐
	 * 
	 * @param prodNo2
	 */
	private void getCommoRecommend(String prodNo2) {
		String URL = String.format("https://www.shop.example/%s",
				"mall/commodity/mobileGetCommoRecommend.ihtml?jsonpCallback=0&productNo="
						+ prodNo);

		new CollectTask("4").execute(URL);
	}

	/**
	 * 获取商品库存
	 * 
	 * @param prodNo
	 */
	private void getProdNum(String prodNo) {

		String URL = String.format("https://www.shop.example/%s",
				"mall/commodity/mobileGetProductStock.ihtml?jsonpCallback=0&productNo="
						+ prodNo);

		new CollectTask("3").execute(URL);

	}

	/**
	 * 加入购物车
	 */
	private void addProdToCart(String prodNo, String num) {
		String URL = String
				.format("https://www.shop.example/%s",
						"mall/cart/mobileAddProdToCart.ihtml?jsonpCallback=0&prodNo="
								+ prodNo + "&num=" + num + "&sellType=" + 1);
		httpUtils.send(HttpRequest.HttpMethod.GET, URL,
				new RequestCallBack<String>() {

					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						String s = ProjectUtils.getJson(responseInfo.result);
						System.out.println(s);

						try {
							org.json.JSONObject jsonObject = new org.json.JSONObject(s);
							if ("false".equalsIgnoreCase(jsonObject
									.getString("result"))) {
								Toast.makeText(CommodityDetail.this, "加入购物车失败",
										Toast.LENGTH_SHORT).show();
							} else if ("true".equalsIgnoreCase(jsonObject
									.getString("result"))) {
								Toast.makeText(CommodityDetail.this, "加入购物车成功",
										Toast.LENGTH_SHORT).show();
							}

						} catch (JSONException e) {

							e.printStackTrace();
						}

					}

					@Override
					public void onFailure(HttpException error, String msg) {
						Toast.makeText(CommodityDetail.this, "网络异常,请稍后重试",
								Toast.LENGTH_SHORT).show();
					}
				});
	}

	/**
	 * TestTask type "1" stores the server's listData as the app-wide BaseApplication.cartNum.
	 */
	private void getCatNum() {

		String URL = String.format("https://www.shop.example/%s",
				"mall/main/getCatNum.ihtml?jsonpCallback=0");

		new TestTask("1").execute(URL);
	}

	/**
	 * The cart button uses this one. TestTask type "2" reports the result and, on success, calls
	 * getCatNum again so the stored cart count follows the addition.
	 */
	private void addProdToCart1(String prodNo, String num) {
		String URL = String
				.format("https://www.shop.example/%s",
						"mall/cart/mobileAddProdToCart.ihtml?jsonpCallback=0&prodNo="
								+ prodNo + "&num=" + num + "&sellType=" + 1);

		new TestTask("2").execute(URL);

	}

	/**
	 * Shows the loading dialog and parses the result with setComment through CollectTask type "2".
	 * The detail response calls it with state "0" and the current page.
	 */
	private void getCommentDetail1(String commoNo, String state, String pageNo) {
		String URL = "https://www.shop.example/mall/commodity/mobileGetComments.ihtml?jsonpCallback=0&commoNo="
				+ commoNo + "&state=" + state + "&pageNo=" + pageNo;
		DialogUtils.getInstance().dialogShow(CommodityDetail.this);
		new CollectTask("2").execute(URL);
	}

	/**
	 * TestTask type "3" turns the returned good and total counts into the good-rating label.
	 */
	private void getCommentsCountNum(String commoNo) {

		String URL = String
				.format("https://www.shop.example/%s",
						"mall/commodity/mobileGetCommentsCountNum.ihtml?jsonpCallback=0&commoNo="
								+ commoNo);

		new TestTask("3").execute(URL);

	}

	/**
	 * There is no case for type "4" in TestTask, so this falls into the final branch, which checks
	 * login and then opens order confirmation.
	 */
	private void getLoginMemberInfo() {

		String URL = String
				.format("https://www.shop.example/%s",
						"mall/member/mobileLoginMemberInfo.ihtml?jsonpCallback=0");

		new TestTask("4").execute(URL);
	}

	/**
	 * Reports "noLogin" and "false" results as toasts; a "true" result and network failure take no
	 * visible action.
	 */
	private void confirmTrade(String prods) {
		String URL = String.format("https://www.shop.example/%s",
				"mall/order/trade/mobileToConfirmTrade.ihtml?jsonpCallback=0&prods="
						+ prods);
		httpUtils.send(HttpRequest.HttpMethod.GET, URL,
				new RequestCallBack<String>() {

					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {

						String s = ProjectUtils.getJson(responseInfo.result);
						try {
							org.json.JSONObject jsonObject = new org.json.JSONObject(s);
							if ("noLogin".equalsIgnoreCase(jsonObject
									.getString("result"))) {
								Toast.makeText(CommodityDetail.this, "请先登录",
										Toast.LENGTH_SHORT).show();
							} else if ("false".equalsIgnoreCase(jsonObject
									.getString("result"))) {
								Toast.makeText(CommodityDetail.this, "获取订单失败",
										Toast.LENGTH_SHORT).show();
							} else if ("true".equalsIgnoreCase(jsonObject
									.getString("result"))) {

							}

						} catch (JSONException e) {

							e.printStackTrace();
						}

					}

					@Override
					public void onFailure(HttpException error, String msg) {

					}
				});

	}

	/**
	 * 添加收藏
	 * 
	 * @param prodNo
	 */
	private void addCommodityCollect(String prodNo) {
		String URL = String
				.format("https://www.shop.example/%s",
						"mall/member/mobileAddCommodityCollect.ihtml?jsonpCallback=0&commodityId="
								+ prodNo);
		httpUtils.send(HttpRequest.HttpMethod.GET, URL,
				new RequestCallBack<String>() {

					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {

					}

					@Override
					public void onFailure(HttpException error, String msg) {
						Toast.makeText(CommodityDetail.this, "网络异常,请稍后重试",
								Toast.LENGTH_SHORT).show();
					}
				});
	}

	/**
	 * 显示圆点
	 * 
	 * @param count
	 */
	private void initDotView(int count) {
		ImageView iv = new ImageView(this);
		dotsView = new ImageView[count];
		guide_dot.removeAllViews();
		for (int i = 0; i < count; i++) {
			iv = new ImageView(this);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(10,
					10);
			params.rightMargin = 5;
			params.bottomMargin = 5;
			iv.setLayoutParams(params);
			dotsView[i] = iv;
			if (i == 0) {
				iv.setImageResource(R.drawable.page_now);
			} else {
				iv.setImageResource(R.drawable.page);
			}
			guide_dot.addView(iv);
		}
	}

	/**
	 * Every button on the screen lands here, keyed by view id.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.tv_back:
			ProjectUtils.backword(this);
			break;
		// The cart screen gets isFresh as loaded by the detail response, or null before it
		// arrives.
		case R.id.tv_cart:
			Intent intent2 = new Intent(this, ShoppingCartActivity.class)
					.putExtra("isFresh", isFresh);
			ProjectUtils.startActivityWithAnim(CommodityDetail.this, intent2,
					false, "1");
			System.out.println("生鲜：" + isFresh);

			break;

		case R.id.tv_share:
			Toast.makeText(CommodityDetail.this, "功能开发中", Toast.LENGTH_SHORT)
					.show();
			break;

		// Both collect views send the same request. commoNo must be set first, either from the
		// intent or from the detail response, or a "loading" toast appears. The request goes
		// through CollectTask type "1", which handles "noLogin" by opening the login screen.
		case R.id.tv_add_collect:
		case R.id.tv_add_collect1:

			if (TextUtils.isEmpty(commoNo)) {
				Toast.makeText(CommodityDetail.this, "商品信息加载中,请稍后重试",
						Toast.LENGTH_SHORT).show();
				break;
			}
			String URL = String
					.format("https://www.shop.example/%s",
							"mall/member/mobileAddCommodityCollect.ihtml?jsonpCallback=0&commodityId="
									+ commoNo);
			DialogUtils.getInstance().dialogShow(CommodityDetail.this);

			// 执行请求
			new CollectTask("1").execute(URL);

			break;

		// description is passed only when the detail response supplied a non-empty one; otherwise
		// CheckPicsActivity opens with no extra.
		case R.id.ll_check_pic:
			Intent intent = new Intent(this, CheckPicsActivity.class);
			if (description != null
					&& !"".equalsIgnoreCase(description)) {
				intent.putExtra("description", description);
			}
			ProjectUtils.startActivityWithAnim(CommodityDetail.this, intent,
					false, "1");
			break;

		// Opens the full comment list under the extra key "commonNo"; with no commoNo the tap does
		// nothing.
		case R.id.ll_check_appraise:
			if (commoNo != null && !"".equalsIgnoreCase(commoNo)) {
				Intent intent1 = new Intent(this, CommonNo.class);
				intent1.putExtra("commonNo", commoNo);
				ProjectUtils.startActivityWithAnim(CommodityDetail.this,
						intent1, false, "1");
			}
			break;
		// The count never goes below 1 through this button: at 1 it stays, at 3 it becomes 2.
		case R.id.tv_subtraction:

			long j = parseCount();
			if (j > 1) {
				j--;
				tv_count.setText("" + j);
			}
			break;

		// Increments from the parsed value, so an empty field becomes 1.
		case R.id.txt_add:

			long i = parseCount();
			i++;
			tv_count.setText("" + i);
			break;

		// Checks in order: a count is entered, stock has loaded (if not, stock is requested again
		// and the tap ends), and stock is at least the count. For example, stock "5" with count
		// "6" shows the insufficient-stock toast; count "5" goes ahead.
		case R.id.btn_add_cart:

			if ("".equalsIgnoreCase(tv_count.getText().toString().trim())
					|| tv_count.getText().toString().trim() == null) {
				Toast.makeText(this, "请输出商品数量", Toast.LENGTH_SHORT).show();
			} else if (productStock == null) {
				Toast.makeText(this, "库存信息获取中,请稍后重试", Toast.LENGTH_SHORT)
						.show();
				getProdNum(prodNo);
			} else {
				if (Long.valueOf(productStock) >= Long.valueOf(tv_count
						.getText().toString().trim())) {
					addProdToCart1(prodNo, tv_count.getText().toString().trim());
				} else {
					Toast.makeText(this, "库存不足,加入购物车失败", Toast.LENGTH_SHORT)
							.show();
				}
			}

			break;

		// Same count and stock checks as the cart button, then the product must be in state "1".
		// Buying goes through a login check (TestTask's final branch), which opens order
		// confirmation only when the server answers "true".
		case R.id.btn_to_pay:

			if ("".equalsIgnoreCase(tv_count.getText().toString().trim())
					|| tv_count.getText().toString().trim() == null) {
				Toast.makeText(this, "请输出商品数量", Toast.LENGTH_SHORT).show();
			} else if (productStock == null) {
				Toast.makeText(this, "库存信息获取中,请稍后重试", Toast.LENGTH_SHORT)
						.show();
				getProdNum(prodNo);
			} else {
				if (Long.valueOf(productStock) >= Long.valueOf(tv_count
						.getText().toString().trim())) {

					if (!commodityStateData.equals("1")) {
						Toast.makeText(CommodityDetail.this, "该商品已下架无法购买",
								Toast.LENGTH_SHORT).show();
						return;
					}

					getLoginMemberInfo();
				} else {
					Toast.makeText(this, "库存不足,无法立即购买", Toast.LENGTH_SHORT)
							.show();
				}
			}

			break;
		}
	}

	/**
	 * Dismisses the shared dialog so a pending loading dialog does not outlive this screen.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		DialogUtils.getInstance().dialogDismiss();

	}

	/**
	 * Fetches a URL with JsonHelper on a background thread and handles the result on the UI
	 * thread, branching on type. The codes are "1" collect, "2" comments, "3" stock, "4"
	 * recommendations and "5" product detail. The loading dialog is dismissed for every type,
	 * including types that never showed it.
	 */
	class CollectTask extends AsyncTask<String, Void, String> {
		public String type;

		private CollectTask(String type) {
			this.type = type;
		}

		@Override
		protected String doInBackground(String... params) {
			return JsonHelper.getJson(params[0]);
		}

		@Override
		protected void onPostExecute(String result) {

			DialogUtils.getInstance().dialogDismiss();

			super.onPostExecute(result);
			// A null or empty body is treated as a network failure; only a non-empty body is
			// unwrapped and parsed.
			if (result != null && !"".equals(result)) {

				String s = ProjectUtils.getJson(result);
				org.json.JSONObject jsonObject;
				try {
					// Every type is parsed as an org.json object first, so even the comment and
					// recommendation responses must be JSON objects. Otherwise they land in the
					// data-error toast.
					jsonObject = new org.json.JSONObject(s);
					if (type.equals("1")) {
						if ("noLogin".equalsIgnoreCase(jsonObject
								.getString("result"))) {
							Toast.makeText(CommodityDetail.this, "请先登录",
									Toast.LENGTH_SHORT).show();

							ProjectUtils.startActivityWithAnim(
									CommodityDetail.this,
									new Intent(CommodityDetail.this,
											UserLoadActivity.class).putExtra(
											"type", "1"), false, "1");
						} else if ("false".equalsIgnoreCase(jsonObject
								.getString("result"))) {
							Toast.makeText(CommodityDetail.this,
									"该商品" + jsonObject.getString("message"),
									Toast.LENGTH_SHORT).show();
						} else if ("true".equalsIgnoreCase(jsonObject
								.getString("result"))) {
							Toast.makeText(CommodityDetail.this, "收藏成功",
									Toast.LENGTH_SHORT).show();
							tv_add_collect
									.setBackgroundResource(R.drawable.collect_select);
						}
					} else if (type.equals("2")) {
						setComment(s);
					} else if (type.equals("3")) {
						System.out.println("商品库存:" + s);
						if ("false".equalsIgnoreCase(jsonObject
								.getString("result"))) {
							// A "false" result with code "300" is treated as zero stock rather
							// than an error. productStock becomes "0", so later taps report
							// insufficient stock instead of asking for stock again.
							if ("300".equalsIgnoreCase(jsonObject
									.getString("code"))) {
								productStock = "0";
								tv_stock_count.setText("库存:" + productStock);
							} else {
								Toast.makeText(CommodityDetail.this,
										"获取商品库存失败", Toast.LENGTH_SHORT)
										.show();
							}
						} else if ("true".equalsIgnoreCase(jsonObject
								.getString("result"))) {
							productStock = jsonObject
									.getString("productStock");
							tv_stock_count.setText("库存:" + productStock);
						}
					} else if (type.equals("4")) {
						System.out.println("底部广告栏:" + s);
						// Appends to the list shared with the strip adapter; a second response
						// would add duplicates.
						commoList.addAll(JSONObject.parseObject(s,
								CommoListBean.class).getCommoList());
						hListViewAdapter.notifyDataSetChanged();
					} else if (type.equals("5")) {
						System.out.println("商品详情:" + s);
						org.json.JSONObject object = new org.json.JSONObject(s);
						if ("false".equalsIgnoreCase(object.getString("result"))) {
							Toast.makeText(CommodityDetail.this, "没有数据",
									Toast.LENGTH_SHORT).show();
						} else if ("true".equalsIgnoreCase(object
								.getString("result"))) {
							org.json.JSONObject commodityData = object
									.getJSONObject("commodityData");

							String commoName = commodityData
									.getString("commoName");

							// Read before the rest of the detail, so the buy check sees the
							// server's state even if later fields fail to parse.
							commodityStateData = object
									.getString("commodityStateData");

							System.out.println("商品是否下架：" + commodityStateData);

							// commoNo is only reliably known here, so comments and comment counts
							// are requested from this point, after the detail.
							commoNo = commodityData.getString("commoNo");

							getCommentDetail1(commoNo, "0", page + "");

							getCommentsCountNum(commoNo);

							// The values are discarded, but org.json's getString throws
							// JSONException when a key is missing. These reads therefore still
							// require both keys to be present.
							commodityData.getString("commoPyName");
							String commoTitle = commodityData
									.getString("commoTitle");

							commodityData.getString("isSell");

							String salesVolume = object
									.getString("salesVolume");
							if (salesVolume != null) {
								tv_sale_count.setText("已售:" + salesVolume);
							} else {
								tv_sale_count.setText("已售:0");
							}

							isFresh = object.getString("isFresh");

							// Each picture URL is this stored prefix followed by the picture's
							// picUrl.
							String img = SharedPreferencesUtils
									.getStringPreference(
											CommodityDetail.this,
											SharedPreferencesUtils.SHARE_IMG_PATH_HEAD);

							bitmap.configDefaultLoadFailedImage(R.drawable.commodity_bg);
							bitmap.configDefaultLoadingImage(R.drawable.commodity_bg);

							// 设置轮播内容
							views = new ArrayList<View>();

							// Pictures are parsed with fastjson from the commodityData text into
							// CommoListBean. Clearing first keeps the pager, dots and list the
							// same size.
							commoPics.clear();
							commoPics.addAll(JSONObject.parseObject(
									object.getString("commodityData"),
									CommoListBean.class).getCommoPics());
							for (int i = 0; i < commoPics.size(); i++) {
								ImageView view = new ImageView(
										CommodityDetail.this);
								view.setScaleType(ImageView.ScaleType.FIT_XY);
								bitmap.display(view, img
										+ commoPics.get(i).getPicUrl());

								System.out
										.println(img
												+ commoPics.get(i).getPicUrl());

								views.add(view);
							}

							vp_adv.setAdapter(new CommonAdvPagerAdapter(
									CommodityDetail.this, views));

							// The pager listener is attached after its adapter, and initDotView
							// runs with the same count, so onPageSelected always finds a dot for
							// each page.
							vp_adv.setOnPageChangeListener(CommodityDetail.this);

							initDotView(commoPics.size());
							// A plain text search of the whole response decides whether to read
							// commodityData's description. When the word is absent, the field
							// keeps its previous value.
							if (s.contains("description")) {

								description = commodityData
										.getString("description");
							}

							// 解析商品价格
							org.json.JSONObject prodPriceData = object
									.getJSONObject("prodPriceData");

							tv_now_price.setText(prodPriceData
									.getString("sellPrice"));
							tv_old_price.setText("¥"
									+ prodPriceData.getString("marketPrice"));

							// 原价加中划线
							tv_old_price.getPaint().setFlags(
									Paint.STRIKE_THRU_TEXT_FLAG);

							commondity_title.setText(commoName);

							sub_commondity_title.setText(commoTitle);

							/**
							 * 判断商品状态（1 在售）
							 */

							if (!commodityStateData.equals("1")) {

								tv_commondity_off.setVisibility(View.VISIBLE);
								return;
							} else {

								tv_commondity_off.setVisibility(View.GONE);
							}

						}
					}
				} catch (JSONException e) {

					e.printStackTrace();
					Toast.makeText(CommodityDetail.this, "数据异常,请稍后重试",
							Toast.LENGTH_SHORT).show();
				}

			} else {
				Toast.makeText(CommodityDetail.this, "网络异常,请稍后重试",
						Toast.LENGTH_SHORT).show();
			}

		}
	}

	/**
	 * A second fetch task with its own type codes: "1" cart count, "2" add to cart, "3"
	 * good-rating label; any other code takes the login-then-order path. It never touches the
	 * loading dialog.
	 */
	class TestTask extends AsyncTask<String, Void, String> {

		public String type;

		private TestTask(String type) {
			this.type = type;
		}

		@Override
		protected String doInBackground(String... params) {
			return JsonHelper.getJson(params[0]);
		}

		@Override
		protected void onPostExecute(String result) {

			super.onPostExecute(result);
			if (result != null && !"".equals(result)) {

				try {

					// Type "1" parses the raw body directly, without ProjectUtils.getJson as the
					// other types use.
					if (type.equals("1")) {
						org.json.JSONObject object = new org.json.JSONObject(result);

						BaseApplication.cartNum = object.getString("listData");
					} else if (type.equals("2")) {
						org.json.JSONObject jsonObject = new org.json.JSONObject(
								ProjectUtils.getJson(result));
						if ("false".equalsIgnoreCase(jsonObject
								.getString("result"))) {
							// On failure the toast shows the server's message text as is.
							Toast.makeText(CommodityDetail.this,
									jsonObject.getString("message"),
									Toast.LENGTH_SHORT).show();
						} else if ("true".equalsIgnoreCase(jsonObject
								.getString("result"))) {
							Toast.makeText(CommodityDetail.this, "加入购物车成功",
									Toast.LENGTH_SHORT).show();
							getCatNum();
						}

					} else if (type.equals("3")) {

						org.json.JSONObject object = new org.json.JSONObject(
								ProjectUtils.getJson(result));

						org.json.JSONObject object1 = object
								.getJSONObject("commentsCountNum");
						String good = object1.getString("goodNum");
						// A good count of "0" skips the division and shows 0%.
						if (good.equals("0")) {
							good_appraise.setText("好评率" + "0%");
						} else {

							// divideUp is given a scale of 4 and its string is parsed as a float,
							// then multiplied by 100, so the label can carry float rounding
							// digits.
							String good_appraise_ = ProjectUtils.divideUp(
									good, object1.getString("total"), 4);

							float f = Float.valueOf(good_appraise_);

							System.out.println("好评率："
									+ good_appraise_
									+ "  =  "
									+ Float.valueOf(good_appraise_)
									+ "  =  "
									+ ((Float.valueOf(good_appraise_)) * 100));

							good_appraise
									.setText("好评率" + f * 100 + "%");
							// f == 1 would print "100.0%" from the float product, so that label is
							// overwritten with a plain "100%".
							if (f == 1) {
								good_appraise.setText("好评率100%");
							}

						}

					} else {
						// Reached for getLoginMemberInfo. A "true" result opens
						// OrderConfirmActivity with the current prodNo and the count read from the
						// field when the response arrives; any other result asks the user to log
						// in and opens the login screen.
						org.json.JSONObject jsonObject = new org.json.JSONObject(
								ProjectUtils.getJson(result));
						if ("true".equalsIgnoreCase(jsonObject
								.getString("result"))) {
							Intent intent = new Intent(CommodityDetail.this,
									OrderConfirmActivity.class);
							intent.putExtra("prods", prodNo);
							intent.putExtra("num", tv_count.getText().toString()
									.trim());
							startActivity(intent);
						} else {
							Toast.makeText(CommodityDetail.this, "请先登录",
									Toast.LENGTH_SHORT).show();
							ProjectUtils.startActivityWithAnim(
									CommodityDetail.this,
									new Intent(CommodityDetail.this,
											UserLoadActivity.class).putExtra(
											"type", "1"), false, "1");
						}
					}
				} catch (JSONException e) {

					e.printStackTrace();
				}

			} else {
				Toast.makeText(CommodityDetail.this, "网络异常,请稍后重试",
						Toast.LENGTH_SHORT).show();
			}

		}
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {

	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {

	}

	/**
	 * Highlights the dot for the selected page and resets the rest. The loop runs over views, so
	 * it relies on dotsView having been built with the same count in the detail response.
	 */
	@Override
	public void onPageSelected(int arg0) {
		currentIndex = arg0;
		for (int i = 0; i < views.size(); i++) {
			if (arg0 == i) {
				dotsView[i].setImageResource(R.drawable.page_now);
			} else {
				dotsView[i].setImageResource(R.drawable.page);
			}
		}
	}

}
