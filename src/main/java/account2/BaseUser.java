/*
 * Holds a user's account profile as decoded from JSON by Gson, which fills the private fields by
 * the keys in each @SerializedName because the class has no setters or constructor arguments.
 * Callers only read the values through final getters, and BaseUserInfo extends it with a token. It
 * is Serializable, so its fields must stay serializable types.
 */
package account2;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BaseUser implements Serializable {
    @SerializedName("nickname")
    private String nickname;
    @SerializedName("avatar")
    private String avatar;
    @SerializedName("country_code")
    private String countryCode;
    @SerializedName("telephone")
    private String telephone;
    @SerializedName("email")
    private String email;
    @SerializedName("language")
    private String language;
    @SerializedName("created_at")
    private long createdAt;
    @SerializedName("last_login_time")
    private long lastLoginTime;
    /**
     * Raw numeric flag from the JSON; isHasPassword reads it as a boolean.
     */
    @SerializedName("has_password")
    private int hasPassword;
    /**
     * Kept as the raw number from the JSON; nothing here interprets its values.
     */
    @SerializedName("status")
    private int status;
    @SerializedName("user_id")
    private String userId;
    @SerializedName("device_id")
    private String deviceId;
    @SerializedName("updated_at")
    private long updatedAt;

    public final long getUpdatedAt() {
        return this.updatedAt;
    }

    public final String getAvatar() {
        return this.avatar;
    }

    public final String getCountryCode() {
        return this.countryCode;
    }

    public final long getCreatedAt() {
        return this.createdAt;
    }

    public final String getEmail() {
        return this.email;
    }

    public final int getHasPassword() {
        return this.hasPassword;
    }

    public final String getLanguage() {
        return this.language;
    }

    public final long getLastLoginTime() {
        return this.lastLoginTime;
    }

    public final String getNickname() {
        return this.nickname;
    }

    public final int getStatus() {
        return this.status;
    }

    public final String getTelephone() {
        return this.telephone;
    }

    public final String getUserId() {
        return this.userId;
    }

    /**
     * Only the exact value 1 counts as having a password; 0, 2 or any other number returns false.
     */
    public final boolean isHasPassword() {
        return this.hasPassword == 1;
    }

    /**
     * Prints fields under their JSON key names, quoting the string fields up to language but not
     * user_id or device_id; updated_at is not printed. BaseUserInfo relies on the text starting
     * with "BaseUser{" to splice in its own prefix.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("BaseUser{nickname='");
        builder.append(this.nickname).append('\'').append(", avatar='");
        builder.append(this.avatar).append('\'').append(", country_code='");
        builder.append(this.countryCode).append('\'').append(", telephone='");
        builder.append(this.telephone).append('\'').append(", email='");
        builder.append(this.email).append('\'').append(", language='");
        builder.append(this.language).append('\'').append(", created_at=");
        builder.append(this.createdAt);
        builder.append(", last_login_time=");
        builder.append(this.lastLoginTime);
        builder.append(", has_password=");
        builder.append(this.hasPassword);
        builder.append(", status=");
        builder.append(this.status);
        builder.append(", user_id=");
        builder.append(this.userId);
        builder.append(", device_id=");
        return builder.append(this.deviceId).append('}').toString();
    }
}
