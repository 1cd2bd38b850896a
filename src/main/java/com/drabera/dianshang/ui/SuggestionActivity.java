/*
 * Collects feedback text and posts it to the feedback endpoint along with the user id from the
 * launch intent, the device type and the app version. A blank box only shows a prompt. Otherwise a
 * loading dialog appears and a TestTask posts the form in the background. A "true" result shows
 * the server message and closes the screen, while any other result shows the message and, for code
 * "201", starts UserLoadActivity with type "1".
 */
package com.drabera.dianshang.ui;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.drabera.dianshang.R;
import com.drabera.dianshang.base.BaseActivity;
import com.drabera.dianshang.utils.DialogUtils;
import com.drabera.dianshang.utils.JsonHelper;
import com.drabera.dianshang.utils.ProjectUtils;

import java.util.HashMap;

import org.json.JSONObject;

public class SuggestionActivity extends BaseActivity implements View.OnClickListener {
    private ImageView tv_back;
    private TextView tv_title;

    private EditText et_suggestion;
    private Button submit_suggestion;

    /**
     * Overwritten in initData by the userId extra, which is null when the intent lacks it.
     */
    private String userId = "";
    /**
     * One map is reused across submits; each submit overwrites the same four keys before posting.
     */
    HashMap<String,String> map;
    protected int getContentViewLayoutResId() {
        return R.layout.activity_suggestion;
    }

    @Override
    protected void initUI(Bundle savedInstanceState) {
        tv_back = (ImageView)findViewById(R.id.tv_back);
        tv_title = (TextView)findViewById(R.id.tv_title);

        et_suggestion = (EditText)findViewById(R.id.et_suggestion);
        submit_suggestion = (Button)findViewById(R.id.submit_suggestion);

        tv_title.setText("意见反馈");
        tv_back.setOnClickListener(this);
        submit_suggestion.setOnClickListener(this);
        map = new HashMap<String, String>();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        userId = getIntent().getStringExtra("userId");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_back:
                ProjectUtils.backword(SuggestionActivity.this);
                break;
            case R.id.submit_suggestion:
                // The text is trimmed before the check, so whitespace-only input counts as empty.
                if (TextUtils.isEmpty(et_suggestion.getText().toString().trim())){
                    Toast.makeText(this,"请输入您的宝贵意见",Toast.LENGTH_SHORT).show();
                }else{
                    map.put("userId",userId);
                    map.put("deviceType","Android");
                    map.put("deviceVersion", ProjectUtils.getVersion(SuggestionActivity.this));
                    map.put("feedbackContent",et_suggestion.getText().toString().trim());
                    System.out.println(userId+" , "+ProjectUtils.getVersion(SuggestionActivity.this)+
                            " , "+et_suggestion.getText().toString().trim());
                    mobileSaveFeedback(map);
                }
                break;
        }
    }

    private void mobileSaveFeedback(HashMap<String,String> map){
        String data = "mall/myOpinion/mobileSaveFeedback.ihtml?jsonpCallback=0";
        String url = String.format("https://www.mall.example/%s", data);
        System.out.println(url);
        //显示加载圈圈框
        DialogUtils.getInstance().dialogShow(this);
        TestTask testTask = new TestTask(map);
        testTask.execute(url);
    }

    class TestTask extends AsyncTask<String, Void, String> {
        private HashMap<String, String> map;
        public TestTask(HashMap<String, String> map) {
            this.map = map;
        }

        @Override
        protected String doInBackground(String... params) {
            // Any exception from the POST is printed and leaves a null result, which onPostExecute
            // reports with the network-error toast.
            String rs = null;
            try {
                rs = JsonHelper.postRequest(params[0],map);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return rs;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            DialogUtils.getInstance().dialogDismiss();
            if (result != null && !"".equals(result)) {
                String date = ProjectUtils.getJson(result);
                try {
                    JSONObject jsonObject = new JSONObject(date);
                    // Only "true" closes the screen; both branches read the message key, so a
                    // reply without it throws and is printed with no toast.
                    if ("true".equalsIgnoreCase(jsonObject.getString("result"))){
                        Toast.makeText(SuggestionActivity.this,jsonObject.getString("message"),Toast.LENGTH_SHORT).show();
                        finish();
                    }else{
                        Toast.makeText(SuggestionActivity.this,jsonObject.getString("message"),Toast.LENGTH_SHORT).show();
                        // On a failure whose code is "201", UserLoadActivity is started with type
                        // "1" after the message toast.
                        if ("201".equalsIgnoreCase(jsonObject.getString("code"))){
                            ProjectUtils.startActivityWithAnim(SuggestionActivity.this, new Intent(SuggestionActivity.this, UserLoadActivity.class).putExtra("type", "1"), false, "1");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                Toast.makeText(SuggestionActivity.this, "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
