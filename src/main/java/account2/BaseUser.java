package account2;

import json.JsonKey;
import strings.StringBuilders;
import text.BuilderAppender;

import java.io.Serializable;

/**
 * Field annotations give the snake_case JSON names used when this object is read from or written
 * as JSON.
 */
public class BaseUser implements Serializable {
    @JsonKey("nickname")
    private String nickname;
    @JsonKey("avatar")
    private String avatar;
    @JsonKey("country_code")
    private String countryCode;
    @JsonKey("telephone")
    private String telephone;
    @JsonKey("email")
    private String email;
    @JsonKey("language")
    private String language;
    @JsonKey("created_at")
    private long createdAt;
    @JsonKey("last_login_time")
    private long lastLoginTime;
    @JsonKey("has_password")
    private int hasPassword;
    @JsonKey("status")
    private int status;
    @JsonKey("user_id")
    private String userId;
    @JsonKey("device_id")
    private String deviceId;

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
     * Only the exact value 1 counts as true; 0 or any other number gives false.
     */
    public final boolean isHasPassword() {
        return this.hasPassword == 1;
    }

    @Override
    public String toString() {
        // Each label literal carries the opening quote of the next field and the closing quote is
        // passed separately, so text fields print as name='value'.
        StringBuilder builder = StringBuilders.newBuilder("BaseUser{nickname='");
        BuilderAppender.appendQuoted(builder, this.nickname, '\'', ", avatar='");
        BuilderAppender.appendQuoted(builder, this.avatar, '\'', ", country_code='");
        BuilderAppender.appendQuoted(builder, this.countryCode, '\'', ", telephone='");
        BuilderAppender.appendQuoted(builder, this.telephone, '\'', ", email='");
        BuilderAppender.appendQuoted(builder, this.email, '\'', ", language='");
        // Timestamps, has_password and status are numbers and print without quotes.
        BuilderAppender.appendQuoted(builder, this.language, '\'', ", created_at=");
        builder.append(this.createdAt);
        builder.append(", last_login_time=");
        builder.append(this.lastLoginTime);
        builder.append(", has_password=");
        builder.append(this.hasPassword);
        builder.append(", status=");
        builder.append(this.status);
        builder.append(", user_id=");
        // user_id and device_id print without quotes, unlike the other text fields.
        builder.append(this.userId);
        builder.append(", device_id=");
        // Appends device_id and the closing brace, finishing the string.
        return androidx.constraintlayout.core.motion.a_2.a(builder, this.deviceId, '}');
    }
}
