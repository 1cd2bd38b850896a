/*
 * Lets the user pick one saved delivery address and attach it to an order. Every onResume reloads
 * the address list through TestTask type "1", whose result is passed to handler as message 200 to
 * refill memberAddressLists and switch between the list and the empty prompt. Row taps keep a
 * single selection in the adapter's SparseArray. The select button sends that address with orderNo
 * through TestTask type "2", and on success returns it with setResult(1) plus the fee totals from
 * the reply. The add icon opens AddNewAdressActivity, and the reload on resume picks up anything
 * added there.
 */
package com.drabera.dianshang.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.SparseArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.drabera.dianshang.R;
import com.drabera.dianshang.adapter.AddressAdapter;
import com.drabera.dianshang.base.BaseActivity;
import com.drabera.dianshang.bean.BaseData;
import com.drabera.dianshang.bean.MemberAddressBean;
import com.drabera.dianshang.bean.MemberAddressList;
import com.drabera.dianshang.bean.MemberAddressListBean;
import com.drabera.dianshang.utils.JsonHelper;
import com.drabera.dianshang.utils.ProjectUtils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * 收货人信息
 *
 *
 */
public class ConsigneeInfoActivity extends BaseActivity implements View.OnClickListener {
    private ImageView tv_back, tv_add;
    private ProgressDialog progressDialog;
    private TextView tv_title;
    private HttpUtils httpUtils;
    private List<MemberAddressList> memberAddressLists = new ArrayList<MemberAddressList>();
    private ListView address_list;
    AddressAdapter adapter;
    /**
     * Selection map taken from the adapter and keyed by list position. It is re-read after every
     * list refresh and after the adapter is rebuilt, and valueAt(0) is used as the chosen address.
     */
    public SparseArray<MemberAddressList> sparseArray;
    private Button select_address_bt;
    private TextView prompt_txt;
    /**
     * Read from the "isFresh" extra and forwarded both to the address query and to
     * AddNewAdressActivity; the value "1" also selects the alternate empty-list wording.
     */
    private String isFresh;
    private String orderNo = "";
    /**
     * Callers invoke handleMessage directly instead of posting messages, so each case runs
     * immediately on the calling thread. Case 200 carries a raw address-list reply, 201 a failure
     * text to toast, and 202 a successful default-address reply that also returns the current
     * selection.
     */
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 200:
                    String json = ProjectUtils.getJson(msg.obj.toString());
                    // The reply is parsed twice: first as BaseData for the result flag, then, on
                    // "true", as MemberAddressListBean for the rows.
                    if (JSONObject.parseObject(json, BaseData.class).getResult().equals("true")) {
                        // The list is cleared and refilled in place rather than reassigned,
                        // keeping the same list object that initData handed to the adapter.
                        memberAddressLists.clear();
                        memberAddressLists.addAll(JSONObject.parseObject(json, MemberAddressListBean.class).getMemberAddressList());
                        // A non-empty list shows the list and the select button; an empty one
                        // hides both and shows prompt_txt instead.
                        if (memberAddressLists.size() > 0) {
                            address_list.setVisibility(View.VISIBLE);
                            select_address_bt.setVisibility(View.VISIBLE);
                            prompt_txt.setVisibility(View.GONE);
                        } else {
                            address_list.setVisibility(View.GONE);
                            select_address_bt.setVisibility(View.GONE);
                            // Only when isFresh is "1" is the prompt text replaced; otherwise
                            // prompt_txt keeps the text it already has.
                            if (isFresh.equals("1")) {
                                prompt_txt.setText("您还没有非生鲜类商品的收货地址");
                            }
                            prompt_txt.setVisibility(View.VISIBLE);
                        }
                    } else {
                        Toast.makeText(ConsigneeInfoActivity.this, JSONObject.parseObject(json, BaseData.class).getMessage().toString(), Toast.LENGTH_SHORT).show();
                    }
                    // Runs after both the success and the error branch, and sparseArray is then
                    // fetched again from the adapter.
                    adapter.notifyDataSetChanged();
                    sparseArray = adapter.getSparseArray();
                    break;
                case 201:
                    Toast.makeText(ConsigneeInfoActivity.this, msg.obj.toString(), Toast.LENGTH_SHORT).show();
                    break;
                case 202:
                    Toast.makeText(ConsigneeInfoActivity.this, msg.obj.toString(), Toast.LENGTH_SHORT).show();
                    // Returns to the caller only when an address is selected; with an empty
                    // selection the toast shows and the screen stays open.
                    if (sparseArray.size() > 0) {
                        Intent intent = new Intent();
                        intent.putExtra("memberAddress", sparseArray.valueAt(0));
                        setResult(1, intent);
                        finish();
                    }
                    break;
            }
        }
    };

    @Override
    protected int getContentViewLayoutResId() {
        return R.layout.activity_consigneeinfo;
    }

    @Override
    protected void initUI(Bundle savedInstanceState) {
        tv_back = (ImageView) findViewById(R.id.tv_back);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_add = (ImageView) findViewById(R.id.tv_add);
        address_list = (ListView) findViewById(R.id.address_list);
        select_address_bt = (Button) findViewById(R.id.select_address_bt);
        prompt_txt = (TextView) findViewById(R.id.prompt_txt);
        tv_back.setOnClickListener(this);
        tv_add.setOnClickListener(this);
        select_address_bt.setOnClickListener(this);
        tv_title.setText("收货人信息");
        tv_add.setVisibility(View.VISIBLE);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("正在加载中...");
        // sparseArray.get(position) is non-null only for the row currently selected, and tapping
        // that row calls delItem to unselect it. Tapping any other row first empties sparseArray,
        // so no earlier pick remains when addItem marks the new row.
        address_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 单选：再次点击取消选中，否则清空后选中当前项
                if (sparseArray.get(position) != null) {
                    System.out.println("收货人信息选择11::" + position + "  " + sparseArray.size());
                    adapter.delItem(position);
                    adapter.notifyDataSetChanged();
                } else {
                    System.out.println("收货人信息选择22::" + position + "  " + sparseArray.size());
                    sparseArray.clear();
                    adapter.addItem(position);
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Creates the adapter over memberAddressLists and takes its selection map; the handler and
        // both click listeners read sparseArray and depend on this having run.
        adapter = new AddressAdapter(this, memberAddressLists);
        address_list.setAdapter(adapter);
        sparseArray = adapter.getSparseArray();
        orderNo = getIntent().getStringExtra("orderNo");
        isFresh = getIntent().getStringExtra("isFresh");
        httpUtils = new HttpUtils();
    }

    @Override
    protected void onResume() {
        // Reloading on every resume, not just once in initData, refreshes the list on return from
        // AddNewAdressActivity. The progress dialog is opened in getMyAddress1 and dismissed in
        // TestTask.onPostExecute.
        getMyAddress1();
        super.onResume();
    }

    private void getMyAddress1() {
        progressDialog.show();
        // isFresh is appended as a query parameter, and type "1" makes TestTask hand the reply
        // body to handler case 200.
        new TestTask("1").execute(String.format("https://www.mall-shop.example/%s", "mall/member/memberAddress/mobileMyAddress.ihtml?jsonpCallback=0&isFresh=" + isFresh));
    }

    /**
     * Loads the list without the isFresh parameter through HttpUtils instead of TestTask, so the
     * handler and its visibility switching are not involved.
     */
    private void getMyAddress() {

        String url = String.format("https://www.mall-shop.example/%s", "mall/member/memberAddress/mobileMyAddress.ihtml?jsonpCallback=0");
        httpUtils.send(HttpRequest.HttpMethod.GET, url, new RequestCallBack<String>() {

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                progressDialog.dismiss();
                System.out.println("ConsigneeInfo收货地址" + responseInfo.result);
                String json = ProjectUtils.getJson(responseInfo.result);
                memberAddressLists.clear();
                // Because the field now points at a newly parsed list, a new AddressAdapter is
                // built over it and sparseArray is re-read from that adapter.
                memberAddressLists = JSONObject.parseObject(json, MemberAddressListBean.class).getMemberAddressList();
                adapter = new AddressAdapter(ConsigneeInfoActivity.this, memberAddressLists);
                address_list.setAdapter(adapter);
                sparseArray = adapter.getSparseArray();
            }

            @Override
            public void onFailure(HttpException error, String msg) {

            }
        });
    }

    /**
     * 设置默认收货地址
     */
    private void setDefaultAddress(MemberAddressList memberAdd) {
        // Sends the address number of memberAdd. A "true" result goes to handler case 202 with the
        // server message, which may also close the screen. A false result is toasted here, and a
        // network failure goes to case 201.
        progressDialog.show();
        String url = String.format("https://www.mall-shop.example/%s", "mall/member/memberAddress/mobileSetDefaultAddress.ihtml?jsonpCallback=0&addressNo=" + memberAdd.getAddressNo());
        httpUtils.send(HttpRequest.HttpMethod.GET, url, new RequestCallBack<String>() {

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                progressDialog.dismiss();
                String json = ProjectUtils.getJson(responseInfo.result);
                System.out.println("设置默认收货地址：" + json);
                if (JSONObject.parseObject(json, BaseData.class).getResult().equals("true")) {
                    Message message = new Message();
                    message.what = 202;
                    message.obj = JSONObject.parseObject(json, BaseData.class).getMessage();
                    handler.handleMessage(message);
                } else {
                    Toast.makeText(ConsigneeInfoActivity.this, JSONObject.parseObject(json, BaseData.class).getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                Message message = new Message();
                message.what = 201;
                message.obj = "连接服务器失败";
                handler.handleMessage(message);

            }
        });

    }

    /**
     * Fetches one URL off the main thread through JsonHelper.getJson. Type "1" marks an
     * address-list load, and any other type marks a save-address reply. onPostExecute runs on the
     * main thread, so it can touch views and call handler directly.
     */
    class TestTask extends AsyncTask<String, Void, String> {
        public String type;

        private TestTask(String type) {
            this.type = type;
        }

        @Override
        protected String doInBackground(String... param) {
            return JsonHelper.getJson(param[0]);
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // Dismissed before any branch, so the dialog closes on success, error and empty
            // replies alike.
            progressDialog.dismiss();
            // A null or empty reply is treated as a connection failure and routed to case 201.
            if (result != null && !"".equals(result)) {
                if (type.equals("1")) {
                    Message message = new Message();
                    message.what = 200;
                    message.obj = result;
                    handler.handleMessage(message);
                } else {
                    String json = ProjectUtils.getJson(result);
                    System.out.println("保存收货地址：" + json);
                    // On success the reply is parsed again as MemberAddressBean to copy
                    // deliveryFeeTotal and feeTotal into the result intent, alongside the selected
                    // address.
                    if (JSONObject.parseObject(json, BaseData.class).getResult().equals("true")) {
                        Toast.makeText(ConsigneeInfoActivity.this, "修改收货地址成功", Toast.LENGTH_SHORT).show();
                        // With nothing selected, the success toast still appears but the screen
                        // stays open.
                        if (sparseArray.size() > 0) {
                            Intent intent = new Intent();
                            intent.putExtra("memberAddress", sparseArray.valueAt(0));
                            intent.putExtra("deliveryFeeTotal", JSONObject.parseObject(json, MemberAddressBean.class).getDeliveryFeeTotal());
                            intent.putExtra("feeTotal", JSONObject.parseObject(json, MemberAddressBean.class).getFeeTotal());
                            setResult(1, intent);
                            finish();
                        }
                    } else {
                        Toast.makeText(ConsigneeInfoActivity.this, JSONObject.parseObject(json, BaseData.class).getMessage(), Toast.LENGTH_SHORT).show();
                    }

                }
            } else {
                Message message = new Message();
                message.what = 201;
                message.obj = "服务器连接失败";
                handler.handleMessage(message);
            }
        }
    }

    /**
     * 保存订单的收货地址
     */
    private void mobileSaveAddress(MemberAddressList memberAdd, String orderNo) {
        // telephone is optional and is sent as an empty value when null, while the other fields go
        // straight through ProjectUtils.getChineseData.
        String telephone = "";
        if (memberAdd.getTelephone() != null) {
            telephone = ProjectUtils.getChineseData(memberAdd.getTelephone());
        }
        String url = String.format("https://www.mall-shop.example/%s",
                "mall/order/trade/mobileSaveAddress.ihtml?jsonpCallback=0&addressNo=" + memberAdd.getAddressNo() + "&orderNo=" + orderNo + "&realName=" + ProjectUtils.getChineseData(memberAdd.getRealName()) + "&telephone=" + telephone
                        + "&cellphone=" + ProjectUtils.getChineseData(memberAdd.getCellphone()) + "&province=" + ProjectUtils.getChineseData(memberAdd.getProvince()) + "&city=" + ProjectUtils.getChineseData(memberAdd.getCity()) + "&district="
                        + ProjectUtils.getChineseData(memberAdd.getDistrict()) + "&address=" + ProjectUtils.getChineseData(memberAdd.getAddress()) + "&zipcode=" + ProjectUtils.getChineseData(memberAdd.getZipcode()));
        // Type "2" makes onPostExecute treat the reply as a save result rather than as a list.
        new TestTask("2").execute(url);


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                ProjectUtils.backword(this);
                break;
            case R.id.select_address_bt:
                ProjectUtils.addCookie(this, httpUtils);
                // An empty selection and a null first entry produce the same toast; only a
                // non-null valueAt(0) is saved against orderNo.
                if (sparseArray.size() > 0) {
                    MemberAddressList m = sparseArray.valueAt(0);
                    if (m == null) {
                        // 未选择地址
                        Toast.makeText(ConsigneeInfoActivity.this, "请先选择地址", Toast.LENGTH_SHORT).show();
                    } else {
                        mobileSaveAddress(m, orderNo);
                    }
                } else {
                    System.out.println("请先选择地址");
                    Toast.makeText(ConsigneeInfoActivity.this, "请先选择地址", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.tv_add:
                // isFresh is forwarded to the add screen, and the new address appears here through
                // the reload in onResume.
                Intent intent = new Intent(this, AddNewAdressActivity.class);
                intent.putExtra("isFresh", isFresh);
                ProjectUtils.startActivityWithAnim(this, intent, false, "1");
                break;
        }

    }
}
