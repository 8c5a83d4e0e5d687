/*
 * Stand-in server, payment and support areas: goods the server sells, orders it opens and keeps
 * unpaid (no payment provider can reach it, so no purchase completes), the update check, the
 * promotion and its image, feedback it stores and session statistics.
 */
package standin;

import static standin.Ark.map;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Answers the payment and support routes from a fixed table of three goods and the server's
 * in-memory orders, and never completes a purchase. The Alipay order string and the WeChat fields
 * carry no signature, every Google Play token is rejected, and no route here marks an order paid.
 */
public final class Shop {
    private Shop() {
    }

    /** Goods: id, period, price, short name. */
    private static final Object[][] GOODS = {
        {"g_monthly", "monthly", 9.99, "Monthly"}, {"g_yearly", "yearly", 59.99, "Yearly"}, {"g_daily", "daily", 0.99, "Daily"},
    };

    /**
     * The newest version the update check offers, with its change log; settable by a test. Null:
     * the version the asking app sends (the app's own), so no update.
     */
    public static volatile String newestVersion;
    public static volatile String changeLog = "Faster answers\r\nFixes";
    public static volatile boolean forcedUpdate;

    /** The offer's image (both the home and the retention offer), a plain placeholder the server serves itself. */
    private static final String OFFER_IMAGE = "/base/support/images/offer.png";

    static void register(StandInServer s) {
        String p = "/base/payment/v2";
        s.route("GET", p + "/products/([^/]+)/goods", c -> {
            List<Map<String, Object>> personal = new ArrayList<>();
            for (int i = 0; i < GOODS.length; i++) {
                Object[] g = GOODS[i];
                personal.add(map("sort", i, "goods_id", g[0], "is_subscribe", 1, "period_type", g[1],
                        "display_name", g[1] + " VIP", "short_name", g[3], "vip_quantity", 1, "price", g[2], "price_text", "$" + g[2],
                        "origin_price", g[2], "origin_price_text", "$" + g[2], "currency", "USD",
                        "currency_unit", "$", "has_buy", 0));
            }
            c.ok(map("goods", map("personal", personal), "tab", map("personal", map("name", "Personal", "sales", 0)),
                    "provider_types", List.of(1, 2, 3)));
        });
        s.route("POST", p + "/transactions", c -> {
            StandInServer.User u = c.user();
            if (u == null) {
                c.fail(401, 401, "token expired");
                return;
            }
            Object[] goods = goods(c.param("goods_id"));
            if (goods == null) {
                c.fail(400, 400, "no such goods");
                return;
            }
            StandInServer.Order o = s.openOrder(u, c.param("goods_id"));
            c.ok(map("transaction", transaction(o, goods), "discount", map("coupon", "", "amount", 0, "type", 0, "status", 0),
                    "pay_url", ""));
        });
        s.route("POST", p + "/providers/alipay/app", c -> {
            StandInServer.Order o = s.order(c.param("transaction_id"));
            if (o == null) c.fail(400, 400, "no such transaction");
            else c.ok("out_trade_no=" + o.id + "&total_amount=" + goods(o.goodsId)[2]);
        });
        s.route("POST", p + "/providers/wechat/app", c -> {
            StandInServer.Order o = s.order(c.param("transaction_id"));
            if (o == null) c.fail(400, 400, "no such transaction");
            else c.ok(map("app_id", c.param("wechat_app_id"), "timestamp", String.valueOf(StandInServer.now()),
                    "nonce_str", o.id, "package", "Sign=WXPay", "sign", "", "sign_type", "",
                    "partner_id", c.param("payment_account"), "prepay_id", "prepay-" + o.id, "transaction_id", o.id));
        });
        s.route("GET", p + "/transactions/([^/]+)", c -> {
            StandInServer.Order o = s.order(c.path(1));
            if (o == null) c.fail(404, 404, "no such transaction");
            else c.ok(map("transaction", transaction(o, goods(o.goodsId)), "user_info", map("user_id", o.userId)));
        });
        s.route("POST", p + "/providers/googleplay/transactions", c ->
                c.fail(400, 400, "purchase token " + c.param("purchase_token") + " not verified"));
        s.route("GET", p + "/users/buy-products/([^/]+)", c -> {
            StandInServer.User u = c.user();
            if (u == null) c.fail(401, 401, "token expired");
            else c.ok(map("is_buy", s.bought(u, c.path(1))));
        });

        String support = "/base/support/v2";
        s.route("GET", support + "/client/updates/([^/]+)", c -> {
            String newest = newestVersion;
            // An update is offered only when a test sets newestVersion above the version the app
            // sends. By default the check answers null, meaning no update.
            if (newest == null || compareVersions(newest, c.param("version")) <= 0) c.ok(null);
            else c.ok(map("product_id", c.path(1), "version", newest, "changelog", changeLog, "enforcement", forcedUpdate ? 1 : 0));
        });
        s.route("GET", support + "/client/promote-ads/([^/]+)", c -> {
            long now = StandInServer.now();
            c.ok(map("pro_id", c.path(1), "name", "promotion", "Status", 1, "countdown_switch", 1,
                    "start_time", now - 3600, "end_time", now + 86400, "language", c.param("language"),
                    "title", "VIP offer", "subtitle", "Unlimited answers", "image_url_default", s.url() + OFFER_IMAGE, "image_url_back", s.url() + OFFER_IMAGE,
                    "product_id", GOODS[0][0] + "," + GOODS[1][0]));
        });
        s.route("GET", OFFER_IMAGE, c -> {
            try (InputStream in = Shop.class.getResourceAsStream("offer.png")) {
                c.send(200, "image/png", StandInServer.readAll(in));
            }
        });
        s.route("POST", support + "/feedbacks", c -> {
            if (c.param("description").isEmpty() || c.param("contact").isEmpty()) {
                c.fail(400, 400, "description and contact required");
                return;
            }
            s.storeFeedback(c.params);
            c.ok(true);
        });
        // Session statistics are acknowledged but not kept, unlike the feedback above.
        s.route("POST", support + "/client/collections", c -> c.ok(true));
    }

    /** Compares dotted versions number by number ("1.10" is newer than "1.9"); a part that is no number counts 0. */
    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(number(x, i), number(y, i));
            if (d != 0) return d;
        }
        return 0;
    }

    private static int number(String[] parts, int i) {
        try {
            return i < parts.length ? Integer.parseInt(parts[i].trim()) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static Object[] goods(String id) {
        for (Object[] g : GOODS) if (g[0].equals(id)) return g;
        return null;
    }

    private static Map<String, Object> transaction(StandInServer.Order o, Object[] goods) {
        return map("transaction_id", o.id, "display_name", goods[1] + " VIP", "quantity", 1, "product_id", 0,
                "goods_id", o.goodsId, "period_type", goods[1], "license_type", "", "invoice_amount", String.valueOf(goods[2]),
                "invoice_amount_text", "$" + goods[2], "origin_price", String.valueOf(goods[2]),
                "origin_price_text", "$" + goods[2], "status", o.status);
    }
}
