package com.syteto.personal_centerlibrary.rbean;

/**
 * Request body for changing the account email (also used to poll its status and resend the mail).
 */
public class RChangeEmail {

    private String oldEmail;
    private String newEmail;

    public String getOldEmail() {
        return oldEmail;
    }

    public void setOldEmail(String oldEmail) {
        this.oldEmail = oldEmail;
    }

    public String getNewEmail() {
        return newEmail;
    }

    public void setNewEmail(String newEmail) {
        this.newEmail = newEmail;
    }
}
