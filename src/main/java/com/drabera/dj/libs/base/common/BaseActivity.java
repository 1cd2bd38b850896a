package com.drabera.dj.libs.base.common;

import android.support.v7.app.AppCompatActivity;

/**
 * 所有Activity的基类
 */
public abstract class BaseActivity extends AppCompatActivity {
}
