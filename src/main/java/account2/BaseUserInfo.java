/*
 * Adds the "api_token" value to the decoded user profile; unlike the inherited fields, the token
 * can also be replaced after decoding through its setter.
 */
package account2;

import com.google.gson.annotations.SerializedName;

public final class BaseUserInfo extends BaseUser {
    @SerializedName("api_token")
    private String apiToken;

    public final String getApiToken() {
        return this.apiToken;
    }

    public final void setApiToken(String apiToken) {
        this.apiToken = apiToken;
    }

    @Override // account2.BaseUser
    public final String toString() {
        StringBuilder builder = new StringBuilder("BaseUserInfo{api_token='");
        builder.append(this.apiToken);
        builder.append('\'');
        // Swaps the parent's "BaseUser{" prefix for the token part, so the inherited fields follow
        // the token in one string.
        return super.toString().replace("BaseUser{", builder.toString());
    }
}
