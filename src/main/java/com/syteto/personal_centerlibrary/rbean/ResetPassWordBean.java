package com.syteto.personal_centerlibrary.rbean;

/**
 * Request body for resetting the password of an email account.
 */
public class ResetPassWordBean {

    private String email;
    private String pwd;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }
}
