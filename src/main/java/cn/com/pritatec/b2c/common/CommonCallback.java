/*
 * Base callback that forwards successful responses to onHandleResponse and turns failures into one
 * user-facing message. onFailure picks the message and a possible error code from the exception
 * type, and for some types shows a toast at once. It then offers the formatted text to
 * onHandleFailure. Only when that hook returns false, and no toast has been shown yet, does it
 * show a fallback toast.
 */
package cn.com.pritatec.b2c.common;

import cn.com.pritatec.libs.b2c.api.SessionUtils;
import cn.com.pritatec.libs.b2c.data.base.ResponseModel;

import com.drabera.dj.libs.base.utils.Logger;
import com.drabera.dj.libs.base.utils.ToastUtils;
import com.drabera.dj.libs.base.utils.text.StringUtils;
import com.drabera.dj.libs.network.callback.SimpleResponseCallback;
import com.drabera.dj.libs.network.exception.BaseException;
import com.drabera.dj.libs.network.exception.NoConnectionException;
import com.drabera.dj.libs.network.exception.NoLoginException;
import com.drabera.dj.libs.network.exception.ParseException;
import com.drabera.dj.libs.network.exception.ServerException;
import com.drabera.dj.libs.network.exception.UnknownException;
import com.drabera.dj.libs.network.exception.UnknownResponseException;

public abstract class CommonCallback<Response> implements SimpleResponseCallback<Response> {

    /**
     * Successful responses pass straight through, with no checks, to the subclass hook.
     */
    @Override public void onResponse(Response response) {
        onHandleResponse(response);
    }

    /**
     * A non-blank code becomes a bracketed prefix: code "E1" and message "timeout" give
     * "[E1]timeout". A blank code returns the message unchanged.
     */
    private String formatErrorInfo(String code, String message) {
        if (!StringUtils.isBlank(code)) {
            message = String.format("[%s]%s", code, message);
        }
        return message;
    }

    @Override public void onFailure(Exception exception) {
        Logger.warn("在此统一处理Exception ~~~");
        // 定义提示信息，这个信息需要显示给用户
        String message = "";
        String code = "";
        boolean isToastShow = false;
        // Only BaseException subtypes carry a code; any other exception leaves it blank, so no
        // prefix is added.
        if (exception instanceof BaseException) {
            code = ((BaseException) exception).getCode();
        }
        // No toast is shown here, so the server's message reaches the user only through the
        // fallback below, or through the subclass. A null response model leaves the message empty.
        if (exception instanceof UnknownResponseException) {
            ResponseModel responseModel = ((UnknownResponseException) exception).responseModel;
            message = responseModel != null ? responseModel.getMessage() : "";
        } else if (exception instanceof NoConnectionException) {
            message = "亲，网络未连接，请检查再重试！";
            ToastUtils.show(message);
            isToastShow = true;
        } else if (exception instanceof ServerException) {
            message = "亲，您访问的服务可能出问题了！";
            ToastUtils.show(message);
            isToastShow = true;
        } else if (exception instanceof UnknownException) {
            // The exception's own text is toasted, but message stays empty, so the errorInfo
            // passed to the subclass holds at most the code prefix.
            ToastUtils.show(exception.getMessage());
            isToastShow = true;
        } else if (exception instanceof ParseException) {
            message = "数据解析异常";
            ToastUtils.show(message);
            isToastShow = true;
        } else if (exception instanceof NoLoginException) {
            // The session is cleared before the subclass is told, so its handler already sees a
            // logged-out state.
            SessionUtils.logout();
            message = "亲，您还没有登录";
        }
        // The fallback toast runs only when the subclass declines the failure and no toast was
        // shown above. A blank message falls back to the exception's own message.
        if (!onHandleFailure(exception, formatErrorInfo(code, message))) {
            if (!isToastShow) {
                message = StringUtils.isNotBlank(message) ? message : exception.getMessage();
                ToastUtils.show(message);
            }
        }
    }

    /**
     * 处理请求失败
     *
     * @param exception
     * @param errorInfo
     * @return true :已处理完成，不需要统一处理异常提示信息<br/>
     * false:未处理完成，需要统一处理显示异常提示信息<br/>
     */
    public boolean onHandleFailure(Exception exception, String errorInfo) {
        // Returning false by default means every failure gets the unified toast unless a subclass
        // overrides this.
        return false;
    }

    public abstract void onHandleResponse(Response response);
}
