/*
 * Shows a splash layout and, three seconds after the screen resumes, opens MainActivity with a
 * slow fade and closes itself. The timer lives on mHandler: onResume posts it and onPause removes
 * every pending callback. Leaving early therefore cancels the jump, and coming back starts a fresh
 * three-second wait. Back presses are swallowed.
 */
package cn.com.pritatec.b2c.m.index;

import android.os.Bundle;
import android.os.Handler;

import cn.com.pritatec.b2c.common.BaseActivity;
import cn.com.pritatec.b2c.m.main.MainActivity;

import com.drabera.dianshang.R;

public class SplashActivity extends BaseActivity
{
    private final Handler mHandler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
    }

    @Override
    protected boolean needDefLayout() {
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        jumpNextDelayed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onBackEvent()
    {
        // ignore back
    }

    private void jumpNextDelayed()
    {
            mHandler.postDelayed(new Runnable() {

                @Override
                public void run() {
                    SplashActivity.this.launch(MainActivity.class);
                    overridePendingTransition(R.anim.slow_fade_in, R.anim.slow_fade_out);
                    finish();
                }
            }, 3000);


    }
}
