/*
 * Carries the old, new and confirmation password strings through direct getters and setters.
 */
package com.quarizo.onestopkitchen.model;

public class ChangePasswordModel {

    /**
     * Nothing here compares NewPassword with ConfirmNewPassword or checks any field for null or
     * empty, so the two can differ.
     */
    private String ConfirmNewPassword;
    private String NewPassword;
    private String OldPassword;

    public String getConfirmNewPassword() {
        return ConfirmNewPassword;
    }

    public String getNewPassword() {
        return NewPassword;
    }

    public String getOldPassword() {
        return OldPassword;
    }

    public void setConfirmNewPassword(String confirmNewPassword) {
        ConfirmNewPassword = confirmNewPassword;
    }

    public void setNewPassword(String newPassword) {
        NewPassword = newPassword;
    }

    public void setOldPassword(String oldPassword) {
        OldPassword = oldPassword;
    }
}
