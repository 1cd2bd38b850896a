package cn.com.pritatec.b2c.common;

/**
 * Receives an ErrorCode through onCallReload; implementers decide the response.
 */
public interface ReloadListener {
    void onCallReload(ErrorCode errorCode);
}
