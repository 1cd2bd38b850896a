/*
 * Maps each update kind the version service can report to the string code it sends: no new
 * version, a new version, or a forced update.
 */
package cn.com.pritatec.libs.downloader.entity;

public class CodeMap {

    // 版本更新类型
    public enum UpdateType {
        NoNewVersion("0"),
        NewVersion("1"),
        ForceUpdate("2");

        private final String code;

        UpdateType(String code) {
            this.code = code;
        }

        public String getCode() {
            return code;
        }
    }
}
