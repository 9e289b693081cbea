package user.login;

public class UserInfo2 {

    public String uid;
    public String token;
    public String name;

    public int gender;

    public String getUid() {
        return uid;
    }

    public String getToken() {
        return token;
    }

    public int getGender() {
        return gender;
    }

    public String getName() {
        return name;
    }

    public UserInfo2(String uid, String token, int gender, String name, int age, int district) {
        this.uid = uid;
        this.token = token;
        this.gender = gender;
        this.name = name;

    }
}
