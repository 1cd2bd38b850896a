/*
 * Overlays a status panel on a given container. The panel shows a loading spinner with a message,
 * an error or info tip with an image and a reload button, or nothing. ensureInflated creates it
 * lazily on first use, adds it over the whole container, binds it with ButterKnife, and brings it
 * to the front on every call. The public show methods set the ErrorCode state, then the tip text,
 * then visibility. A tap on the reload button opens login for ErrorCode.LOGIN and otherwise passes
 * the current state to the ReloadListener.
 */
package cn.com.pritatec.b2c.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.pritatec.b2c.common.ErrorCode;
import cn.com.pritatec.b2c.common.ReloadListener;
import cn.com.pritatec.b2c.m.user.LoginActivity;
import com.drabera.dianshang.R;
import com.drabera.dj.libs.base.utils.text.StringUtils;

/**
 * 请求错误/信息提示提示
 * 需要使用的界面控件
 */

public class TipInfoHelper {
    /**
     * The last state given to setTipState. The reload button reads it to choose between opening
     * login and calling back.
     */
    private ErrorCode tipState;
    /**
     * Null until ensureInflated runs, and so are all the bound view fields. That is why most
     * methods call ensureInflated first.
     */
    private FrameLayout rootView;
    private Context context;
    private ViewGroup container;
    private ReloadListener callback;

    @BindView(R.id.tipImageView)
    ImageView tipImageView;

    @BindView(R.id.progressMsgView)
    TextView mProgressMsgView;

    @BindView(R.id.progressBar)
    ProgressBar mProgressBar;

    @BindView(R.id.progressLayout)
    ViewGroup mProgressLayout;

    @BindView(R.id.tipView)
    TextView mTipView;

    @BindView(R.id.reLoadBtn)
    TextView mReLoadBtn;

    @BindView(R.id.reLoadLayout)
    LinearLayout reloadLayout;


    public TipInfoHelper(Context context, ViewGroup container, ReloadListener callback) {
        this.context = context;
        this.container = container;
        this.callback = callback;
    }

    /**
     * 设置提示项内容以及显示状态,如果Tag的值为0,则隐藏图标
     *
     * @param state error
     */
    private void setTipState(ErrorCode state) {
        this.tipState = state;

        if (this.tipState != null) {
            // OTHER shows a spinner instead of a tip. Any other state hides the spinner and shows
            // the state's message on the reload button.
            if (state == ErrorCode.OTHER) {
                showEmptyProgress();
            } else {
                hideProgress();
                mReLoadBtn.setVisibility(View.VISIBLE);
                mReLoadBtn.setText(state.getMessage());

                // getStatus is used as a drawable resource id, and 0 means no image.
                int tag = this.tipState.getStatus();
                if (tag != 0) {
                    tipImageView.setImageResource(tag);
                    tipImageView.setVisibility(View.VISIBLE);
                } else {
                    // 隐藏错误/信息提示图片
                    tipImageView.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * 设置根布局可见性
     *
     * @param visible true 可见 false 不可见
     */
    private void setRootVisible(boolean visible) {
        // This inflates on the first call, so hideRoot before anything has been shown still
        // creates the panel and adds it, hidden.
        ensureInflated();

        if (rootView != null) {
            rootView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 显示正在加载的布局
     *
     * @param show 是否显示进度条
     */
    private void showProgressLayout(boolean show, boolean blocking) {
        // 需要隐藏错误/信息提示图片
        tipImageView.setVisibility(View.GONE);

        int vis = show ? View.VISIBLE : View.GONE;
        mProgressLayout.setVisibility(vis);
        // 如果必须阻断，则需要阻断点击事件
        mProgressLayout.setOnTouchListener(blocking ? (view, motionEvent) -> true : null);
    }

    /**
     * 显示阻断布局
     *
     * @param show 显示状态
     */
    private void showBlockingProgress(boolean show) {
        showProgressLayout(show, true);
    }

    /**
     * 设置提示的文本
     *
     * @param tip 提示文本
     */
    private void setTipText(String tip) {
        ensureInflated();

        // Null or whitespace-only text hides the tip line. For example, "  " trims to empty and is
        // hidden, while " Failed " shows as "Failed".
        tip = StringUtils.trimToEmpty(tip);

        if (StringUtils.isBlank(tip)) {
            mTipView.setVisibility(View.GONE);
        } else {
            mTipView.setVisibility(View.VISIBLE);
            mTipView.setText(tip);
        }
    }

    /**
     * 确保布局和文本内容加载出来
     */
    private void ensureInflated() {
        if (rootView == null) {
            // Inflated with no parent, then added with match-parent size so it fills the
            // container.
            rootView = (FrameLayout) View.inflate(context, R.layout.view_common_tip, null);
            // Binding must follow inflation, because the fields are looked up inside rootView.
            ButterKnife.bind(this, rootView);

            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    Gravity.CENTER);
            container.addView(rootView, layoutParams);
            // A new panel starts in the RELOAD state, so tipState is set before any reload tap can
            // arrive.
            setTipState(ErrorCode.RELOAD);
        }
        // This runs on every call, so the panel stays above views added to the container later.
        rootView.bringToFront();
    }

    /**
     * 显示重新加载的布局
     */
    public void showReload() {
        ensureInflated();
        setTipState(ErrorCode.RELOAD);
        // Empty text hides the tip line, leaving only the reload state's image and button.
        setTipText("");
        mReLoadBtn.setVisibility(View.VISIBLE);
        rootView.setVisibility(View.VISIBLE);
    }

    /**
     * 同时显示提示,图标和文本
     *
     * @param state   error
     * @param message error
     */
    public void showTip(ErrorCode state, String message) {
        ensureInflated();
        setTipState(state);
        setTipText(message);
        rootView.setVisibility(View.VISIBLE);
    }

    /**
     * 用来错误提示
     *
     * @param tip 提示文本
     */
    public void showErrorTip(String tip) {
        ensureInflated();
        setTipState(ErrorCode.RELOAD);
        setTipText(tip);
        mReLoadBtn.setVisibility(View.VISIBLE);
        rootView.setVisibility(View.VISIBLE);
    }

    public void showProgressWithMessage(String message, boolean blocking) {
        ensureInflated();
        // setRootVisible calls ensureInflated again, and that second call only brings the panel to
        // the front.
        setRootVisible(true);

        mReLoadBtn.setVisibility(View.GONE);
        // A null tip trims to empty and hides the tip line while the spinner shows.
        setTipText(null);
        mProgressMsgView.setText(message);
        showProgressLayout(true, blocking);
    }

    //隐藏整个root
    public void hideRoot() {
        setRootVisible(false);
    }

    /**
     * 显示进度条和提示信息
     *
     * @param message 当前需要出现的提示语
     */
    public void showProgressMessage(String message) {
        showProgressWithMessage(message, true);
    }

    /**
     * 显示空白的转圈的进度条
     */
    public void showEmptyProgress() {
        // An empty message with blocking on: the spinner shows without text, and touches on the
        // progress layout are swallowed.
        showProgressMessage("");
    }

    /**
     * 重新加载按钮的事件监听
     */
    @OnClick(R.id.reLoadBtn)
    void clickReLoadBtn() {
        // LOGIN opens the login screen instead of calling back. Any other state goes to the
        // callback, if one was given.
        if (tipState == ErrorCode.LOGIN) {
            // 跳转到登录页面
            LoginActivity.open(context);
        } else if (callback != null) {
            callback.onCallReload(tipState);
        }
    }

    /**
     * 重置提示区域，隐藏进度条和根布局。
     */
    public void resetTip() {
        ensureInflated();
        // Hides the spinner and clears its touch blocking before hiding the whole panel.
        showBlockingProgress(false);
        setRootVisible(false);
    }

    /**
     * 隐藏进度条
     */
    public void hideProgress() {
        // There is nothing to hide before the panel exists, so this method does not inflate it,
        // unlike the others.
        if (rootView == null) {
            return;
        }
        showBlockingProgress(false);
    }
}
