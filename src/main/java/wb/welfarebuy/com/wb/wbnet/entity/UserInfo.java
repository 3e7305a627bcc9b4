/*
 * Holds a user's photo path and user name for profile completion.
 */
package wb.welfarebuy.com.wb.wbnet.entity;

/**
 * Profile completion data.
 */
public class UserInfo {
    private String photoPath;
    private String userName;

    public String getPhotoPath() {
        return photoPath;
    }

    public String getUserName() {
        return userName;
    }
}
