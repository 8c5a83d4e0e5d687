/*
 * Holds the account profile that Gson parses from snake_case keys. Every property has a default,
 * so Kotlin generates a no-argument constructor, and keys absent from the JSON keep their empty
 * string or zero.
 */
package app.account.model

import com.google.gson.annotations.SerializedName

/**
 * All twelve properties are vars, and the generated equals and hashCode compare every one of them,
 * hasPassword included.
 */
data class User(
    /**
     * 头像
     */
    @SerializedName("avatar")
    var avatar: String = "",

    /**
     * 国家代码
     */
    @SerializedName("country_code")
    var countryCode: String = "",

    /**
     * 创建时间
     */
    @SerializedName("created_at")
    var createdAt: Long = 0,

    /**
     * 邮箱
     */
    @SerializedName("email")
    var email: String = "",

    /**
     * 语言
     */
    @SerializedName("language")
    var language: String = "",

    /**
     * 最后登录时间
     */
    @SerializedName("last_login_time")
    var lastLoginTime: Long = 0,

    /**
     * 昵称
     */
    @SerializedName("nickname")
    var nickName: String = "",

    /**
     * 区域
     */
    @SerializedName("region")
    var region: String = "",

    /**
     * 状态
     */
    @SerializedName("status")
    var status: Int = 0,

    /**
     * 手机号
     */
    @SerializedName("telephone")
    var telephone: String = "",

    /**
     * 用户ID
     */
    @SerializedName("user_id")
    var userId: String = "",

    @SerializedName("has_password")
    var hasPassword: Int = 0,
) {
    override fun toString(): String {
        // Replaces the generated toString. It lists eleven properties and leaves out hasPassword.
        return "User(avatar='$avatar', countryCode='$countryCode', createdAt=$createdAt, email='$email', " +
                "language='$language', lastLoginTime=$lastLoginTime, nickName='$nickName', region='$region', " +
                "status=$status, telephone='$telephone', userId='$userId')"
    }
}
