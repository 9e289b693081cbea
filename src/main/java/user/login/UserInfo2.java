/*
 * Holds the identity produced by a login: user id, session token, display name and a numeric login
 * type. It exposes them through getters that subclasses override.
 */
package user.login;

public class UserInfo2 {

    public String uid;
    public String token;
    public String name;

    public int loginType;

    public String getUid() {
        return uid;
    }

    public String getToken() {
        return token;
    }

    public int getLoginType() {
        return loginType;
    }

    public String getName() {
        return name;
    }

    public UserInfo2(String uid, String token, int loginType, String name, int gender, int age) {
        this.uid = uid;
        this.token = token;
        this.loginType = loginType;
        this.name = name;

    }
}
