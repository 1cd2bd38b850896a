/*
 * Settings screen offering cache clearing, an update check, an about page and an exit entry.
 * Clearing empties the FinalBitmap memory and disk caches and three SharedPreferences files, one
 * of which is the search history that SearchActivity writes. The update check fetches version info
 * in TestTask and compares it with the installed version. If the user confirms, it binds
 * UpdataService with the download URL. conn keeps the bound service, and serviceBound lets
 * onDestroy unbind only after bindService reported success.
 */
package com.drabera.dianshang.ui;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.IBinder;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.drabera.dianshang.R;
import com.drabera.dianshang.base.BaseActivity;
import com.drabera.dianshang.service.UpdataService;
import com.drabera.dianshang.utils.JsonHelper;
import com.drabera.dianshang.utils.ProjectUtils;
import com.drabera.dianshang.utils.SharedPreferencesUtils;
import com.lidroid.xutils.HttpUtils;

import net.tsz.afinal.FinalBitmap;

import org.json.JSONException;
import org.json.JSONObject;

public class SettingActivity extends BaseActivity implements View.OnClickListener {
    private ImageView tv_back;
    private RelativeLayout rl_clear_huanchun, rl_check_update, rl_about_us;
    private TextView tv_title;
    private Button btn_exit;
    /**
     * Created in initData and used only by the clear-cache action to empty its memory and disk
     * caches.
     */
    private FinalBitmap bitmap;
    private UpdataService updataService;
    /**
     * Holds the return value of bindService from the update dialog. onDestroy unbinds only when it
     * is true.
     */
    private boolean serviceBound;
    private HttpUtils httpUtils;

    @Override
    protected int getContentViewLayoutResId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initUI(Bundle savedInstanceState) {
        tv_back = (ImageView) findViewById(R.id.tv_back);
        tv_title = (TextView) findViewById(R.id.tv_title);
        rl_clear_huanchun = (RelativeLayout) findViewById(R.id.rl_clear_huanchun);
        rl_check_update = (RelativeLayout) findViewById(R.id.rl_check_update);
        rl_about_us = (RelativeLayout) findViewById(R.id.rl_about_us);
        btn_exit = (Button) findViewById(R.id.btn_exit);
        tv_title.setText("设置中心");

        // 添加监听
        tv_back.setOnClickListener(this);
        rl_clear_huanchun.setOnClickListener(this);
        rl_check_update.setOnClickListener(this);
        rl_about_us.setOnClickListener(this);
        btn_exit.setOnClickListener(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        bitmap = new FinalBitmap(this);
        httpUtils = new HttpUtils();
    }

    //获取App版本号
    private void getAPPVersion() {
        // The request runs in TestTask off the UI thread, and its onPostExecute handles the reply.
        String url = String.format("https://www.shop.example/%s", "mall/main/mobileGetVersionInfo.ihtml?jsonpCallback=0&systemType=2");
        new TestTask("1").execute(url);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                ProjectUtils.backword(this);
                break;
            case R.id.rl_clear_huanchun:
                // Nothing is cleared until the user confirms, and the cancel button only closes
                // the dialog.
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage("是否清除缓存");
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Disk and memory image caches are cleared first, then the cookie, mobile
                        // and search_history preference files.
                        bitmap.clearDiskCache();
                        bitmap.clearCache();
                        SharedPreferencesUtils.clearSharedPreferences(SettingActivity.this, SharedPreferencesUtils.SHARE_COOKIE_TAG);
                        SharedPreferencesUtils.clearSharedPreferences(SettingActivity.this, SharedPreferencesUtils.SHARE_MOBLIE_TAG);
                        // This is the same preferences file that SearchActivity reads and writes
                        // for its search history, so past searches disappear there too.
                        SharedPreferencesUtils.clearSharedPreferences(SettingActivity.this, "search_history");
                        Toast.makeText(SettingActivity.this, "清除缓存成功", Toast.LENGTH_SHORT).show();
                    }
                });
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.create();
                builder.show();
                break;
            case R.id.rl_check_update:
                getAPPVersion();
                break;
            case R.id.rl_about_us:
                startActivity(new Intent(this, AboutUsActivity.class));
                break;

            case R.id.btn_exit:
                // Exit hands off to UserLoadActivity with type "3" through the shared transition
                // helper.
                Intent intent = new Intent(this, UserLoadActivity.class);
                intent.putExtra("type","3");
                ProjectUtils.startActivityWithAnim(this, intent,
                        false, "1");
                break;

            default:
                break;
        }
    }

    /**
     * Fetches version info off the UI thread. On the UI thread it then either reports the result
     * or offers an update.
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
                // ProjectUtils.getJson turns the raw reply into JSON text before parsing. A null
                // or empty reply shows the connection-failure toast instead.
                String json = ProjectUtils.getJson(result);
                System.out.println(json);
                JSONObject jsonObject;
                try {

                    jsonObject = new JSONObject(json);
                    // A "false" result shows the server's message. Any value other than "false" or
                    // "true" does nothing.
                    if ("false".equalsIgnoreCase(jsonObject.getString("result"))) {
                        Toast.makeText(SettingActivity.this, jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                    } else if ("true".equalsIgnoreCase(jsonObject.getString("result"))) {
                        try {
                            // A missing versionInfo field or a failing local version lookup is
                            // caught below and only logged.
                            JSONObject jsonObject2 = jsonObject.getJSONObject("versionInfo");
                            final String version = jsonObject2.getString("androidVersion");       //获取服务器的版本号
                            final String download_url = jsonObject2.getString("androidUrl");       //获取服务器端的文件下载地址
                            String currentVersion = ProjectUtils.getVersion(SettingActivity.this);     //获取当前的版本号
                            System.out.println("版本号：" + version + "\t=\t" + currentVersion);
                            // Versions are compared as case-insensitive strings. Equal strings
                            // report that the app is up to date, and any other pair offers the
                            // download.
                            if (!currentVersion.equalsIgnoreCase(version)) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(SettingActivity.this);
                                builder.setMessage("发现新版本,是否更新下载");
                                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        Toast.makeText(SettingActivity.this, "正在下载", Toast.LENGTH_SHORT).show();
                                        Intent intent = new Intent(SettingActivity.this, UpdataService.class);
                                        intent.putExtra("apk_url", download_url);
                                        // BIND_AUTO_CREATE creates UpdataService if needed, and
                                        // the binding intent carries the download URL in its
                                        // apk_url extra. The result is kept so onDestroy knows
                                        // whether to unbind.
                                        serviceBound = bindService(intent, conn, Context.BIND_AUTO_CREATE);
                                        dialog.dismiss();
                                    }
                                });
                                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                                builder.create();
                                builder.show();
                            } else {
                                Toast.makeText(SettingActivity.this,
                                        "已经是最新版本了", Toast.LENGTH_SHORT).show();
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                Toast.makeText(SettingActivity.this, "服务器连接失败", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding only after a successful bind avoids unbindService on a connection that was
        // never registered.
        if (serviceBound) {
            unbindService(conn);
        }
    }

    /**
     * Stores the service from its LocalBinder once binding completes. The reference is cleared if
     * the service disconnects.
     */
    private ServiceConnection conn = new ServiceConnection() {

        @Override
        public void onServiceDisconnected(ComponentName name) {
            updataService = null;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            updataService = ((UpdataService.LocalBinder) service).getService();
        }
    };

}
