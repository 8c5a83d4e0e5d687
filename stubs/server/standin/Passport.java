/*
 * Stand-in server, passport and VIP areas: captchas, sign-in (captcha, password, anonymous),
 * sign-up, user info, validation, bindings, password change, account deletion, VIP status.
 */
package standin;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

final class Passport {
    private Passport() {
    }

    static void register(StandInServer s) {
        String p = "/base/passport/v2";
        s.route("POST", p + "/credentials", c -> {
            String account = account(c);
            if (account.isEmpty()) {
                c.fail(400, 400, "email or telephone required");
                return;
            }
            String scene = c.param("scene");
            StandInServer.User owner = s.findUser(c.param("email"), c.param("telephone"));
            // The account's own user (signed in) asks for a rebind code to prove it holds the account.
            if (owner != null && owner != c.user() && (scene.equals("register") || scene.equals("bind") || scene.equals("rebind"))) {
                c.fail(200, StandInServer.ACCOUNT_TAKEN, "account is bound to another user");
            } else if (owner == null && scene.equals("resetpwd")) {
                c.fail(400, StandInServer.EMAIL_NOT_REGISTERED, "account not registered");
            } else {
                s.issueCaptcha(account, scene);
                c.ok(true);
            }
        });
        s.route("POST", p + "/login/(postbox|mobile)", c -> {
            String account = account(c);
            StandInServer.User u = s.findUser(c.param("email"), c.param("telephone"));
            if (!c.param("captcha").isEmpty()) {
                // The reset-password screen checks its "resetpwd" code through this captcha login.
                if (!s.checkCaptcha(account, "login", c.param("captcha"), true)
                        && !(u != null && s.checkCaptcha(account, "resetpwd", c.param("captcha"), true))) {
                    c.fail(200, StandInServer.CAPTCHA_ERROR, "captcha error");
                    return;
                }
                if (u == null) {
                    u = s.newUser(false);
                    u.email = c.param("email");
                    u.telephone = c.param("telephone");
                }
            } else if (u == null) {
                c.fail(400, StandInServer.EMAIL_NOT_REGISTERED, "account not registered");
                return;
            } else if (u.password == null || !u.password.equals(c.param("password"))) {
                c.fail(200, StandInServer.PASSWORD_ERROR, "password error");
                return;
            }
            u.deviceHash = c.param("device_hash");
            c.ok(userJson(u, s.login(u)));
        });
        s.route("POST", p + "/signup", c -> {
            if (c.param("email").isEmpty() || c.param("password").isEmpty()) {
                c.fail(400, 400, "email and password required");
            } else if (s.findUser(c.param("email"), "") != null) {
                c.fail(200, StandInServer.ACCOUNT_TAKEN, "account is bound to another user");
            } else {
                StandInServer.User u = s.newUser(false);
                u.email = c.param("email");
                u.password = c.param("password");
                c.ok(userJson(u, s.login(u)));
            }
        });
        s.route("POST", p + "/login/anonymous", c -> {
            StandInServer.User u = c.user();
            if (u == null || !u.anonymous) {
                u = s.newUser(true);
                u.deviceHash = c.param("device_hash");
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("api_token", s.login(u));
            data.put("device_id", u.id);
            data.put("user", null);
            c.ok(data);
        });
        s.route("GET", p + "/users/(\\d+)", c -> {
            StandInServer.User u = self(s, c);
            if (u != null) c.ok(userJson(u, null));
        });
        s.route("GET", p + "/users/(\\d+)/validates", c -> {
            if (self(s, c) == null) return;
            if (s.checkCaptcha(account(c), c.param("scene"), c.param("captcha"), true)) c.ok(true);
            else c.fail(200, StandInServer.CAPTCHA_ERROR, "captcha error");
        });
        s.route("PUT", p + "/users/(\\d+)/(bindings|rebindings)", c -> {
            StandInServer.User u = self(s, c);
            if (u == null) return;
            StandInServer.User owner = s.findUser(c.param("email"), c.param("telephone"));
            String scene = c.path(2).equals("bindings") ? "bind" : "rebind";
            if (owner != null && owner != u) {
                c.fail(200, StandInServer.ACCOUNT_TAKEN, "account is bound to another user");
            } else if (!c.param("telephone").isEmpty() && !s.checkCaptcha(account(c), scene, c.param("captcha"), true)) {
                c.fail(200, StandInServer.CAPTCHA_ERROR, "captcha error");
            } else {
                if (!c.param("email").isEmpty()) u.email = c.param("email");
                if (!c.param("telephone").isEmpty()) u.telephone = c.param("telephone");
                if (!c.param("password").isEmpty()) u.password = c.param("password");
                u.anonymous = false;
                // Binding keeps the signed-in session: the answer carries the token in use.
                c.ok(userJson(u, c.exchange.getRequestHeaders().getFirst("Authorization").substring(7).trim()));
            }
        });
        s.route("GET", p + "/users/(\\d+)/oauth-bindings", c -> {
            StandInServer.User u = self(s, c);
            if (u == null) return;
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("nickname", u.nickname);
            data.put("telephone", u.telephone);
            data.put("email", u.email);
            data.put("oauths", new ArrayList<>(u.oauths.values()));
            c.ok(data);
        });
        s.route("PUT", p + "/users/(\\d+)/oauth-bindings", c -> {
            StandInServer.User u = self(s, c);
            if (u == null) return;
            String provider = c.param("provider");
            String credential = c.param("id_token") + c.param("access_token") + c.param("code") + c.param("token");
            if (provider.isEmpty() || credential.isEmpty()) {
                c.fail(400, 400, "provider and credential required");
                return;
            }
            String oauthId = provider + "-" + Integer.toHexString(credential.hashCode());
            for (StandInServer.User other : s.users()) {
                if (other != u && other.oauths.containsKey(oauthId) && !c.param("is_confirm").equals("1")) {
                    c.fail(200, StandInServer.OAUTH_TAKEN, "account already bound");
                    return;
                }
                if (other != u) other.oauths.remove(oauthId);
            }
            Map<String, Object> oauth = new LinkedHashMap<>();
            oauth.put("state", 1);
            oauth.put("nickname", provider + " user");
            oauth.put("oauth_id", s.nextId()); // a number: the app reads it as an Int
            oauth.put("provider", provider);
            u.oauths.put(oauthId, oauth);
            c.ok(oauth);
        });
        s.route("DELETE", p + "/users/(\\d+)/oauth-bindings/([^/]+)", c -> {
            StandInServer.User u = self(s, c);
            if (u == null) return;
            if (u.oauths.values().removeIf(o -> String.valueOf(o.get("oauth_id")).equals(c.path(2)))) c.ok(true);
            else c.fail(200, StandInServer.UNBIND_FAILED, "unbind failed");
        });
        s.route("PUT", p + "/users/(\\d+)/cipher", c -> {
            StandInServer.User u = self(s, c);
            if (u == null) return;
            if (c.param("password").isEmpty()) {
                c.fail(400, 400, "password required");
                return;
            }
            u.password = c.param("password");
            c.ok(userJson(u, s.login(u)));
        });
        s.route("DELETE", p + "/users/(\\d+)", c -> {
            StandInServer.User u = self(s, c);
            if (u == null) return;
            if (u.password != null && c.param("password").isEmpty()) {
                c.fail(200, StandInServer.PASSWORD_REQUIRED, "password required");
            } else if (u.password != null && !u.password.equals(c.param("password"))) {
                c.fail(200, StandInServer.PASSWORD_ERROR, "password error");
            } else {
                s.deleteUser(u);
                c.ok(true);
            }
        });
        s.route("GET", "/base/vip/v2/vips", c -> {
            StandInServer.User u = c.user();
            if (u == null) {
                c.fail(401, 401, "token expired");
                return;
            }
            c.ok(vipJson(u));
        });
    }

    /** The signed-in user, who must be the one the path names; answers 401 otherwise. */
    private static StandInServer.User self(StandInServer s, StandInServer.Call c) throws IOException {
        StandInServer.User u = c.user();
        if (u == null || u.id != Long.parseLong(c.path(1))) {
            c.fail(401, 401, "token expired");
            return null;
        }
        return u;
    }

    private static String account(StandInServer.Call c) {
        return c.param("email").isEmpty() ? c.param("telephone") : c.param("email");
    }

    static Map<String, Object> userJson(StandInServer.User u, String token) {
        Map<String, Object> m = new LinkedHashMap<>();
        if (token != null) m.put("api_token", token);
        m.put("user_id", u.id);
        m.put("nickname", u.nickname);
        m.put("avatar", "");
        m.put("country_code", u.telephone.isEmpty() ? "" : "CN");
        m.put("telephone", u.telephone);
        m.put("email", u.email);
        m.put("language", "en");
        m.put("region", "us");
        m.put("created_at", u.createdAt);
        m.put("updated_at", u.createdAt);
        m.put("last_login_time", u.lastLogin);
        m.put("has_password", u.password == null ? 0 : 1);
        m.put("status", 1);
        m.put("device_id", u.id);
        return m;
    }

    static Map<String, Object> vipJson(StandInServer.User u) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", u.vip ? 1 : 0);
        m.put("limit", StandInServer.FREE_QUOTA);
        m.put("quota", Math.max(0, StandInServer.FREE_QUOTA - u.used));
        m.put("candy", 0);
        m.put("coin", 0);
        m.put("expired_at", 0);
        m.put("is_tried", 0);
        m.put("license_type", "");
        m.put("period_type", "");
        m.put("remained_seconds", 0);
        return m;
    }
}
