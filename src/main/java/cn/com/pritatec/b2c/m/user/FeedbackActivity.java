/*
 * Collects free-text feedback and sends it with the device type, the app version and, when someone
 * is logged in, the user id. Input that is empty or only whitespace is rejected with a toast
 * before any request is made. After a successful send the server's message is shown and the screen
 * closes. The navbar's left button hides the soft keyboard before it finishes the activity.
 */
package cn.com.pritatec.b2c.m.user;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.pritatec.b2c.common.BaseActivity;
import cn.com.pritatec.b2c.common.CommonCallback;
import cn.com.pritatec.b2c.view.helper.ScrollViewHelper;
import cn.com.pritatec.libs.b2c.api.MiscApi;
import cn.com.pritatec.libs.b2c.api.UserApi;
import cn.com.pritatec.libs.b2c.data.base.ResponseModel;
import cn.com.pritatec.libs.b2c.data.request.SendFeedbackParam;
import cn.com.pritatec.libs.b2c.data.response.UserInfo;

import com.drabera.dianshang.R;
import com.drabera.dj.libs.base.utils.KeyboardUtils;
import com.drabera.dj.libs.base.utils.PackageInfoUtils;
import com.drabera.dj.libs.base.utils.ToastUtils;
import com.drabera.dj.libs.base.utils.text.StringUtils;
import com.drabera.dj.libs.base.view.NavbarHelper;

public class FeedbackActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        ButterKnife.bind(this);
        ScrollViewHelper.setup(scrollView);
    }

    @Override
    protected void onNavbarCreate(NavbarHelper navbarHelper) {
        super.onNavbarCreate(navbarHelper);
        navbarHelper.setCenterText("意见反馈");
        // Replaces the default left-button action so the keyboard opened by the feedback field is
        // hidden before the screen closes.
        navbarHelper.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardUtils.hideKeyboard(FeedbackActivity.this);
                finish();
            }
        });
    }

    /**
     * FeedbackActivity_ViewBinding calls this for taps on submitView.
     */
    @OnClick(R.id.submitView)
    public void onClick() {
        // Trimming first makes input of only spaces count as blank.
        String feedbackContent = feedbackView.getText().toString().trim();
        if (StringUtils.isBlank(feedbackContent)) {
            ToastUtils.show("请输入您的宝贵意见");
        } else {
            showProgress();
            SendFeedbackParam param = new SendFeedbackParam();
            // With no current user, userId stays unset and the feedback is sent without it.
            UserInfo currentUser = UserApi.getCurrentUser();
            if (currentUser != null) {
                param.setUserId(currentUser.getUserId());
            }
            param.setDeviceType("Android");
            param.setDeviceVersion(PackageInfoUtils.getVersionName());
            param.setFeedbackContent(feedbackContent);
            MiscApi.sendFeedback(this, param, new CommonCallback<ResponseModel>() {
                @Override
                public boolean onHandleFailure(Exception e, String errorMsg) {
                    // Progress is hidden on both outcomes; on failure the screen stays open and
                    // the typed text is kept for another try.
                    hideProgress();
                    return super.onHandleFailure(e, errorMsg);
                }

                @Override
                public void onHandleResponse(ResponseModel response) {
                    hideProgress();
                    ToastUtils.show(response.getMessage());
                    finish();
                }
            });
        }
    }

    @BindView(R.id.feedbackView)
    EditText feedbackView;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
}
