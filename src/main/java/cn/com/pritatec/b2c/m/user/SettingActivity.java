/*
 * Settings screen that offers log out, cache clearing, an update check and an about page, and
 * shows the installed version name. Taps on the four bound views all arrive in onClick, which
 * dispatches by view id. Cache clearing is split in two: memory is cleared on the main thread and
 * disk on a worker thread. The isCacheClearing flag, shared between those halves and onBackEvent,
 * blocks back navigation until the worker posts its result to the UI thread. The log-out button's
 * visibility is recomputed in every onResume from the cookie state.
 */
package cn.com.pritatec.b2c.m.user;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.pritatec.b2c.common.BaseActivity;
import cn.com.pritatec.b2c.utils.LoginNavigator;
import cn.com.pritatec.b2c.view.helper.ScrollViewHelper;
import cn.com.pritatec.libs.b2c.api.UserApi;
import cn.com.pritatec.libs.downloader.UpdateChecker;
import cn.com.pritatec.libs.downloader.UpdateCallback;
import cn.com.pritatec.libs.downloader.entity.ResponseData;
import cn.com.pritatec.libs.downloader.entity.VersionInfo;

import com.bumptech.glide.Glide;
import com.drabera.dianshang.R;
import com.drabera.dianshang.service.UpdataService;
import com.drabera.dj.libs.base.utils.PackageInfoUtils;
import com.drabera.dj.libs.base.utils.ToastUtils;
import com.drabera.dj.libs.base.view.NavbarHelper;

public class SettingActivity extends BaseActivity {
    @BindView(R.id.exitView)
    Button exitView;
    @BindView(R.id.versionInfoView)
    TextView versionInfoView;
    @BindView(R.id.scrollView)
    ScrollView scrollView;

    private UpdataService updataService;
    /**
     * Set to true when the user confirms clearing, and reset only inside the runnable the worker
     * posts back to the UI thread; onBackEvent reads it in between.
     */
    private boolean isCacheClearing = false;

    private ServiceConnection conn = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            UpdataService.LocalBinder binder = (UpdataService.LocalBinder) service;
            updataService = binder.getService();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            updataService = null;
        }
    };

    /**
     * Every status hides the progress indicator. Only -1, 1 and 3 show a toast, and 1 and 3 share
     * the same message; any other code ends silently here.
     */
    private void checkVersion() {
        showProgress();
        UpdateChecker.setCallback(new UpdateCallback() {
            @Override
            public void onUpdateReturned(int updateStatusCode, ResponseData<VersionInfo> updateInfo) {
                hideProgress();
                switch (updateStatusCode) {
                    case -1:
                        ToastUtils.show("发布平台服务异常");
                        break;
                    case 1:
                        ToastUtils.show("已经是最新版本");
                        break;
                    case 3:
                        ToastUtils.show("已经是最新版本");
                        break;
                    default:
                        break;
                }
            }
        });
        UpdateChecker.checkUpdate(this);
    }


    /**
     * Only the positive button starts clearing; cancel just dismisses and leaves both the flag and
     * the caches untouched.
     */
    private void showClearCacheDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("是否清除缓存");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                isCacheClearing = true;
                showProgress();
                // Glide requires clearMemory on the main thread and clearDiskCache off it, which
                // is why the two calls run on different threads.
                Glide.get(mContext).clearMemory();
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Glide.get(mContext).clearDiskCache();
                        // The flag reset, the toast and hideProgress touch UI state, so they are
                        // posted back to the main thread once the disk clear returns.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                isCacheClearing = false;
                                ToastUtils.show("已清除缓存");

                                hideProgress();
                            }
                        });
                    }
                }).start();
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
    }

    @Override
    protected void onBackEvent() {
        // While a clear is running, back presses are swallowed here and never reach the superclass
        // handler.
        if (isCacheClearing) {
            return;
        }

        super.onBackEvent();
    }

    /**
     * One handler serves the four bound views. An id added to the annotation but not to the switch
     * falls to default and does nothing.
     */
    @OnClick({R.id.exitView, R.id.clearCacheLayout, R.id.checkVersionLayout, R.id.aboutLayout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.exitView:
                LoginNavigator.openLogout(mContext);

                break;

            case R.id.clearCacheLayout:
                showClearCacheDialog();

                break;

            case R.id.checkVersionLayout:
                checkVersion();

                break;

            case R.id.aboutLayout:
                launch(AboutActivity.class);

                break;

            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);

        // Binding must follow setContentView so the ids resolve against the inflated layout; the
        // bound fields stay null before this.
        ButterKnife.bind(this);

        ScrollViewHelper.setup(scrollView);
        // Formatting with %s means a null version name is displayed as the text null rather than
        // being passed to setText.
        versionInfoView.setText(String.format("%s", PackageInfoUtils.getVersionName()));
    }

    @Override
    protected void onNavbarCreate(NavbarHelper navbar) {
        super.onNavbarCreate(navbar);

        navbar.setCenterText("设置中心");

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Re-evaluated on every resume so a change made on another screen shows up on return. The
        // button is visible only when isCookieBlank() returns false.
        exitView.setVisibility(UserApi.isCookieBlank() ? View.GONE : View.VISIBLE);
    }

}
