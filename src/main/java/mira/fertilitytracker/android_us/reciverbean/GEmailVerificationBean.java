/*
 * Pairs a boolean flag with a hash string, each with a getter and a setter. Both stay false and
 * null until set.
 */
package mira.fertilitytracker.android_us.reciverbean;

/**
 * 邮箱验证接口 接收的数据
 */
public class GEmailVerificationBean {
    private boolean emailFlag;
    private String hash;

    public boolean isEmailFlag() {
        return emailFlag;
    }

    public void setEmailFlag(boolean emailFlag) {
        this.emailFlag = emailFlag;
    }
    public String getHash() {
        return hash;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

}
