/*
 * Shows the app's about screen with a title, a back icon that returns through
 * ProjectUtils.backword, and a version line. initData writes into version_txt, which initUI looks
 * up, so initUI has to run before initData.
 */
package com.drabera.dianshang.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.drabera.dianshang.R;
import com.drabera.dianshang.base.BaseActivity;
import com.drabera.dianshang.utils.ProjectUtils;

/**
 * APP相关说明Activity
 */
public class AboutUsActivity extends BaseActivity implements View.OnClickListener{

    private ImageView tv_back;//返回键
    private TextView tv_title,version_txt;

    @Override
    protected int getContentViewLayoutResId() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void initUI(Bundle savedInstanceState) {
        tv_back = (ImageView) findViewById(R.id.tv_back);
        tv_title = (TextView) findViewById(R.id.tv_title);
        version_txt = (TextView) findViewById(R.id.version_txt);
        tv_title.setText("关于我们");
        tv_back.setOnClickListener(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The label text is "Version:" joined directly to whatever ProjectUtils.getVersion
        // returns, with no space between them.
        version_txt.setText("Version:"+ ProjectUtils.getVersion(AboutUsActivity.this));
    }

    @Override
    public void onClick(View v) {
        // The back icon is the only view registered with this listener, so this is the only case
        // handled.
        switch (v.getId()) {
            case R.id.tv_back:
                ProjectUtils.backword(this);
                break;
        }
    }
}
