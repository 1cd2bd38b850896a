/*
 * One banner entry, made of an image URL and the JumpBean attached to it. Both stay null until
 * they are set.
 */
package cn.com.pritatec.libs.b2c.data.response;

public class BannerBean {

    private String imgUrl;
    private JumpBean jump;

    public String getImgUrl() {
        return imgUrl;
    }

    public JumpBean getJump() {
        return jump;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setJump(JumpBean jump) {
        this.jump = jump;
    }
}
