/*
 * Holds the old and new password as plain strings with accessors; nothing here checks or compares
 * them, and each stays null until set.
 */
package com.syteto.personal_centerlibrary.rbean;

/**
 * Request body for changing the password.
 */
public class RChangePassWordBean {

    private String oldPwd;
    private String newPwd;

    public String getOldPwd() {
        return oldPwd;
    }

    public void setOldPwd(String oldPwd) {
        this.oldPwd = oldPwd;
    }

    public String getNewPwd() {
        return newPwd;
    }

    public void setNewPwd(String newPwd) {
        this.newPwd = newPwd;
    }
}
