/*
 * Lists three account actions, and each opens UserLoadActivity with a different "type" extra: "4"
 * for password reset, "2" for registration and "3" for logout. Picking a row only launches the web
 * screen. All login state changes happen in UserLoadActivity, and the back icon simply leaves this
 * screen.
 */
package com.drabera.dianshang.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drabera.dianshang.R;
import com.drabera.dianshang.base.BaseActivity;
import com.drabera.dianshang.utils.ProjectUtils;

public class UserMessageActivity extends BaseActivity implements
		View.OnClickListener {
	private ImageView tv_back;
	private TextView tv_title;
	private RelativeLayout rl_load, rl_zhuce, rl_exit_load;

	@Override
	protected int getContentViewLayoutResId() {
		return R.layout.activity_usermessage;
	}

	@Override
	protected void initUI(Bundle savedInstanceState) {
		tv_back = (ImageView) findViewById(R.id.tv_back);
		tv_title = (TextView) findViewById(R.id.tv_title);

		rl_load = (RelativeLayout) findViewById(R.id.rl_load);
		rl_zhuce = (RelativeLayout) findViewById(R.id.rl_zhuce);
		rl_exit_load = (RelativeLayout) findViewById(R.id.rl_exit_load);

		// The title is fixed and does not depend on which row will be chosen.
		tv_title.setText("修改密码");

		tv_back.setOnClickListener(this);
		rl_load.setOnClickListener(this);
		rl_zhuce.setOnClickListener(this);
		rl_exit_load.setOnClickListener(this);
	}

	@Override
	protected void initData(Bundle savedInstanceState) {
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
		case R.id.tv_back:
			ProjectUtils.backword(this);
			break;
		// This row passes type "4", so UserLoadActivity opens the password-reset page, not the
		// login page ("1").
		case R.id.rl_load:
			intent = new Intent(UserMessageActivity.this,
					UserLoadActivity.class);
			intent.putExtra("type", "4");
			ProjectUtils.startActivityWithAnim(UserMessageActivity.this,
					intent, false, "1");

			break;
		case R.id.rl_zhuce:
			intent = new Intent(UserMessageActivity.this,
					UserLoadActivity.class);
			intent.putExtra("type", "2");
			ProjectUtils.startActivityWithAnim(UserMessageActivity.this,
					intent, false, "1");

			break;
		// Logout is handled in UserLoadActivity, which clears BaseApplication.cookie and
		// logon_moblie only after the page reports "code=1".
		case R.id.rl_exit_load:
			intent = new Intent(UserMessageActivity.this,
					UserLoadActivity.class);
			intent.putExtra("type", "3");
			ProjectUtils.startActivityWithAnim(UserMessageActivity.this,
					intent, false, "1");

			break;

		default:
			break;
		}
	}
}
