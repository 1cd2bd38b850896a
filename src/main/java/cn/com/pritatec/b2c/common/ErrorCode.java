/*
 * Pairs an error code string with a display message and offers three shared instances. Nothing
 * here assigns status, so getStatus returns 0.
 */
package cn.com.pritatec.b2c.common;

import com.drabera.dianshang.R;
import com.drabera.dj.libs.base.utils.ToastUtils;

public class ErrorCode {

    public static final ErrorCode LOGIN = new ErrorCode("0xF000", R.string.login);

    public static final ErrorCode RELOAD = new ErrorCode("0xF001", R.string.reload);

    /**
     * A null argument can only match the String constructor, so OTHER has a null message.
     */
    public static final ErrorCode OTHER = new ErrorCode("0xF003", null);

    final String code;
    String message;
    int    status;

    public ErrorCode(String code, int messageResId) {
        this.code = code;
        // A zero resource id falls back to fixed reload text instead of looking up a string.
        this.message = messageResId != 0 ? ToastUtils.getString(messageResId) : "重新加载";
    }

    public ErrorCode(String code, String message) {
        this.code = code;
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public int getStatus() {
        return status;
    }
}
