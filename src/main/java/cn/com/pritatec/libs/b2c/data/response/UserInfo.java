/*
 * Adds a user id and a mobile number to the fields inherited from ResponseModel, and can build
 * itself straight from a JSON string through Gson.
 */
package cn.com.pritatec.libs.b2c.data.response;

import cn.com.pritatec.libs.b2c.data.base.ResponseModel;

import com.google.gson.Gson;

public class UserInfo extends ResponseModel {

    private String userId;
    private String mobile;

    /**
     * Creates a new Gson instance for each call and maps matching JSON names onto userId, mobile
     * and the inherited fields. Gson returns null for null or empty input and throws
     * JsonSyntaxException for malformed JSON.
     */
    public static UserInfo objectFromData(String str) {

        return new Gson().fromJson(str, UserInfo.class);
    }

    public String getMobile() {
        return mobile;
    }

    public String getUserId() {
        return userId;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Prints only userId and mobile, not the inherited ResponseModel fields.
     */
    @Override
    public String toString() {
        return "UserInfo{" +
                "userId='" + userId + '\'' +
                ", mobile='" + mobile + '\'' +
                '}';
    }
}
