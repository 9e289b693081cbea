/*
 * Extends the login identity with Facebook profile data: gender, age, email, avatar uri and
 * locale, with the login type fixed at 2. Id, token and name go to the parent and are also kept in
 * uid2, token2 and name2. The overridden getters return these copies. Equality, hashing and
 * toString all go through those getters plus the extra fields. Two instances are therefore equal
 * only when all eight values match.
 */
package user.login.facebook;

import user.login.UserInfo2;

public final class FacebookUserInfo extends UserInfo2 {
    public String uid2;
    public String token2;
    public String name2;
    public int gender2;
    public int age;
    public String email;
    public String avatar;
    public String local;

    public FacebookUserInfo(String uid, String token, String name, int gender, int age, String email, String avatar, String local) {
        // Passes the same id, token and name up, so the parent's fields agree with the copies
        // below until either one is reassigned.
        super(uid, token, 2, name, gender, age);

        this.uid2 = uid;
        this.token2 = token;
        this.name2 = name;
        this.gender2 = gender;
        this.age = age;
        this.email = email;
        this.avatar = avatar;
        this.local = local;
    }

    /**
     * Returns uid2, not the inherited uid, so changing only the parent's field is not seen through
     * this getter.
     */
    @Override
    public String getUid() {
        return uid2;
    }

    @Override
    public String getToken() {
        return token2;
    }

    @Override
    public String getName() {
        return name2;
    }


    public int getAge() {
        return age;
    }

    public int getGender2() {
        return gender2;
    }

    @Override
    public boolean equals(Object obj) {
        // The same reference is equal at once. Otherwise obj must be a FacebookUserInfo, and null
        // fails that check. All eight values must then match, and Objects.equals treats two nulls
        // as equal.
        if (this != obj) {
            if (obj instanceof FacebookUserInfo) {
                FacebookUserInfo facebookUserInfo = (FacebookUserInfo) obj;
                if (java.util.Objects.equals(this.getUid(), facebookUserInfo.getUid())
                        && java.util.Objects.equals(this.getToken(), facebookUserInfo.getToken())
                        && java.util.Objects.equals(this.getName(), facebookUserInfo.getName())
                        && this.getGender2() == facebookUserInfo.getGender2()
                        && this.getAge() == facebookUserInfo.getAge()
                        && java.util.Objects.equals(email, facebookUserInfo.email)
                        && java.util.Objects.equals(avatar, facebookUserInfo.avatar)
                        && java.util.Objects.equals(local, facebookUserInfo.local)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Uses a 31-multiplier hash over the same eight values equals compares, with 0 for null
        // strings, so equal objects hash alike. Example: all strings null, gender 1, age 20 gives
        // 1, then 51, then 1581, 49011 and finally 1519341.
        int result = getUid() != null ? getUid().hashCode() : 0;
        result = 31 * result + (getToken() != null ? getToken().hashCode() : 0);
        result = 31 * result + (getName() != null ? getName().hashCode() : 0);
        result = 31 * result + getGender2();
        result = 31 * result + getAge();
        result = 31 * result + (email != null ? email.hashCode() : 0);
        result = 31 * result + (avatar != null ? avatar.hashCode() : 0);
        result = 31 * result + (local != null ? local.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // The text is labelled FBUserInfo and lists the values in the same order equals checks
        // them, including the token.
        StringBuilder buf = new StringBuilder();
        return buf.append("FBUserInfo(")
                .append("uid=" + this.getUid() + ", ")
                .append("token=" + this.getToken() + ", ")
                .append("name=" + this.getName() + ", ")
                .append("gender=" + this.getGender2() + ", ")
                .append("age=" + this.getAge() + ", ")
                .append("email=" + email + ", ")
                .append("avatar=" + avatar + ", ")
                .append("local=" + local + ")").toString();
    }
}
