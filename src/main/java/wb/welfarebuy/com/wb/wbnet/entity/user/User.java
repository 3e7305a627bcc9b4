package wb.welfarebuy.com.wb.wbnet.entity.user;

/**
 * The logged-in user: the rst of the login and register replies, and the single row of the
 * greenDAO table tab_newuser (see UserDao). id is the local row key; the server does not send it.
 */
public class User {
    private Long id;
    private String userId;
    private String token;
    private String phone;

    public User() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
