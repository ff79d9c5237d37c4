/*
 * Holds the first and last name as two separate strings with plain accessors; neither is checked
 * here, and each stays null until set.
 */
package com.syteto.personal_centerlibrary.rbean;

/**
 * Request body for editing the user's name.
 */
public class EditNameBean {

    private String firstName;
    private String lastName;

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }
}
