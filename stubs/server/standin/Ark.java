/*
 * Stand-in server, chat area ("ark"): conversations and messages kept per user, the prompt
 * library (tags and templates the server holds), and answers built from the prompt and streamed
 * one JSON object a line: {"e":2,"d":Answer} (ids), {"e":0,"d":"piece"} (text), {"e":1,"d":Answer}
 * (final), or {"status":..,"message":..} on an error.
 */
package standin;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Ark {
    private Ark() {
    }

    /** The prompt library: tag id, tag, then templates of that tag as title and content pairs. */
    private static final String[][] LIBRARY = {
        {"1", "Writing", "Email", "Write a polite email to ", "Summary", "Summarize this text: "},
        {"2", "Study", "Explain", "Explain step by step: ", "Formula", "Show the formula for "},
        {"3", "Work", "Plan", "Make a task list to ", "Compare", "Compare in a table: "},
    };

    static void register(StandInServer s) {
        String p = "/app/ark";
        s.route("GET", p + "/conversations", c -> {
            StandInServer.User u = signedIn(c);
            if (u == null) return;
            List<Map<String, Object>> items = new ArrayList<>();
            for (StandInServer.Conversation conv : u.conversations.values()) items.add(conversationJson(conv));
            items.sort((a, b) -> Long.compare((Long) b.get("updated_at"), (Long) a.get("updated_at")));
            c.ok(page(items, c));
        });
        s.route("GET", p + "/conversations/([^/]+)", c -> {
            StandInServer.Conversation conv = conversation(c);
            if (conv == null) return;
            List<Map<String, Object>> items = new ArrayList<>(conv.messages);
            java.util.Collections.reverse(items);
            c.ok(page(items, c));
        });
        s.route("PUT", p + "/conversations/([^/]+)", c -> {
            StandInServer.Conversation conv = conversation(c);
            if (conv == null) return;
            if (c.param("title").trim().isEmpty()) {
                c.fail(400, 400, "title required");
                return;
            }
            conv.title = c.param("title").trim();
            conv.updatedAt = StandInServer.now();
            c.ok(conversationJson(conv));
        });
        s.route("DELETE", p + "/conversations/([^/]+)", c -> {
            StandInServer.Conversation conv = conversation(c);
            if (conv == null) return;
            if (c.param("clear_all").equals("1")) conv.messages.clear();
            else c.user().conversations.remove(conv.id);
            c.ok(true);
        });
        s.route("GET", p + "/tags", c -> {
            List<Map<String, Object>> items = new ArrayList<>();
            for (String[] tag : LIBRARY) items.add(map("tag", tag[1], "tag_id", tag[0]));
            c.ok(page(items, c));
        });
        s.route("GET", p + "/propmt-templates", c -> {
            List<String> wanted = Arrays.asList(c.param("tag_id").split(","));
            List<Map<String, Object>> items = new ArrayList<>();
            for (String[] tag : LIBRARY) {
                if (!c.param("tag_id").isEmpty() && !wanted.contains(tag[0])) continue;
                for (int i = 2; i < tag.length; i += 2) {
                    items.add(map("template_id", tag[0] + i / 2, "title", tag[i], "content", tag[i + 1],
                            "style", 1, "tag", tag[1], "tag_id", tag[0]));
                }
            }
            c.ok(page(items, c));
        });
        s.route("POST", p + "/messages", c -> stream(s, c));
    }

    private static void stream(StandInServer s, StandInServer.Call c) throws IOException {
        StandInServer.User u = signedIn(c);
        if (u == null) return;
        String prompt = c.param("prompt").trim();
        c.exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
        c.exchange.sendResponseHeaders(200, 0);
        try (OutputStream out = c.exchange.getResponseBody()) {
            if (prompt.isEmpty()) {
                line(s, out, map("status", 400, "message", "prompt required"));
                return;
            }
            if (!u.vip && u.used >= StandInServer.FREE_QUOTA) {
                line(s, out, map("status", StandInServer.QUOTA_SPENT, "message", "free quota used up"));
                return;
            }
            StandInServer.Conversation conv = u.conversations.get(c.param("conversation_id"));
            if (conv == null) {
                conv = new StandInServer.Conversation();
                conv.id = "c" + s.nextId();
                conv.title = prompt.length() > 20 ? prompt.substring(0, 20) : prompt;
                u.conversations.put(conv.id, conv);
            }
            Map<String, Object> message = null;
            if (c.param("reconnection").equals("1")) {
                for (Map<String, Object> m : conv.messages) if (m.get("msg_id").equals(c.param("msg_id"))) message = m;
            }
            if (message == null) {
                message = map("msg_id", "m" + (conv.messages.size() + 1) + conv.id, "prompt", prompt,
                        "created_at", StandInServer.now());
                conv.messages.add(message);
            }
            String text = answer(prompt);
            line(s, out, map("e", 2, "d", answerJson(u, conv, message, "")));
            for (int i = 0; i < text.length(); i += 24) {
                line(s, out, map("e", 0, "d", text.substring(i, Math.min(text.length(), i + 24))));
            }
            u.used++;
            message.put("answer", map("text", text, "sources", 0));
            message.put("updated_at", StandInServer.now());
            conv.updatedAt = StandInServer.now();
            line(s, out, map("e", 1, "d", answerJson(u, conv, message, text)));
        }
    }

    /** Markdown built from the prompt: a table, a formula or a task list when the prompt asks. */
    static String answer(String prompt) {
        String[] words = prompt.replaceAll("[^\\p{L}\\p{N} ]", " ").trim().split("\\s+");
        String lower = prompt.toLowerCase();
        StringBuilder b = new StringBuilder("## ").append(prompt).append("\n\n");
        b.append("Your prompt has **").append(words.length).append("** words; the longest is `")
                .append(Arrays.stream(words).reduce("", (x, y) -> y.length() > x.length() ? y : x)).append("`.\n\n");
        if (lower.contains("table") || lower.contains("compare")) {
            b.append("| # | word | letters |\n|---|---|---|\n");
            for (int i = 0; i < words.length; i++) b.append("| ").append(i + 1).append(" | ").append(words[i])
                    .append(" | ").append(words[i].length()).append(" |\n");
            b.append('\n');
        }
        if (lower.contains("formula") || lower.contains("latex") || lower.contains("math")) {
            int n = words.length;
            b.append("$$\\sum_{i=1}^{").append(n).append("} i = \\frac{").append(n).append("(").append(n)
                    .append("+1)}{2} = ").append(n * (n + 1) / 2).append("$$\n\n");
        }
        if (lower.contains("task") || lower.contains("todo") || lower.contains("plan")) {
            for (int i = 0; i < words.length; i++) b.append("- [").append(i == 0 ? "x" : " ").append("] ").append(words[i]).append('\n');
            b.append('\n');
        }
        b.append("~~no draft~~ Done.");
        return b.toString();
    }

    private static Map<String, Object> answerJson(StandInServer.User u, StandInServer.Conversation conv,
                                                  Map<String, Object> message, String text) {
        return map("answer", map("text", text, "sources", "0"), "conversation_id", conv.id,
                "msg_id", message.get("msg_id"),
                "usages", map("chat", u.used, "summarization", 0, "writing", 0),
                "user_vip", map("chat", u.used, "expired_at", 0, "quota",
                        Math.max(0, StandInServer.FREE_QUOTA - u.used), "summarization", 0, "writing", 0));
    }

    private static void line(StandInServer s, OutputStream out, Object event) throws IOException {
        out.write((s.gson().toJson(event) + "\n").getBytes(StandardCharsets.UTF_8));
        out.flush();
    }

    private static StandInServer.User signedIn(StandInServer.Call c) throws IOException {
        StandInServer.User u = c.user();
        if (u == null) c.fail(401, 401, "token expired");
        return u;
    }

    private static StandInServer.Conversation conversation(StandInServer.Call c) throws IOException {
        StandInServer.User u = signedIn(c);
        if (u == null) return null;
        StandInServer.Conversation conv = u.conversations.get(c.path(1));
        if (conv == null) c.fail(404, 404, "no such conversation");
        return conv;
    }

    private static Map<String, Object> conversationJson(StandInServer.Conversation conv) {
        Object last = conv.messages.isEmpty() ? "" : conv.messages.get(conv.messages.size() - 1).get("prompt");
        return map("conversation_id", conv.id, "title", conv.title, "last_message", last,
                "created_at", conv.createdAt, "updated_at", conv.updatedAt);
    }

    static Map<String, Object> page(List<Map<String, Object>> items, StandInServer.Call c) {
        int page = c.param("page").isEmpty() ? 1 : Integer.parseInt(c.param("page"));
        int per = c.param("per_page").isEmpty() ? 100 : Integer.parseInt(c.param("per_page"));
        int from = Math.min(items.size(), (page - 1) * per);
        return map("items", items.subList(from, Math.min(items.size(), from + per)), "page", page, "total", items.size());
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }
}
