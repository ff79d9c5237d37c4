// Stand-in for the Braze SDK's user profile (com.braze.BrazeUser): keeps the attributes it is given.
package com.braze;

public class BrazeUser {
    private final String userId;
    private String email;
    private String firstName;
    private String lastName;

    BrazeUser(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }

    public String getEmail() {
        return email;
    }

    /**
     * Only stores the email and always returns true, whereas Braze checks the address and returns
     * false for an invalid one.
     */
    public boolean setEmail(String email) {
        this.email = email;
        return true;
    }

    public boolean setFirstName(String firstName) {
        this.firstName = firstName;
        return true;
    }

    public boolean setLastName(String lastName) {
        this.lastName = lastName;
        return true;
    }
}
