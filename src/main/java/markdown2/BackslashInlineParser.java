/*
 * Handles a backslash in inline text. Before a newline it yields a hard line break and consumes
 * both characters. Before an escapable character it yields that character as literal text.
 * Otherwise it yields a literal backslash.
 */
package markdown2;

import java.util.regex.Pattern;

import node.LineBreak;
import node.Node;
import node.Text;

public final class BackslashInlineParser extends InlineParserBase {
    public static final Pattern ESCAPABLE = InlineParserImpl.ESCAPABLE;

    public BackslashInlineParser() {
    }

    @Override
    public final char triggerChar() {
        return '\\';
    }

    @Override
    public final Node parse() {
        Node node;
        // Steps past the backslash, so pos now points at the character that may be escaped.
        this.pos++;
        if (peekChar() == '\n') {
            node = new LineBreak();
            this.pos++;
        } else if (this.pos >= this.source.length() || !ESCAPABLE.matcher(this.source.substring(this.pos, this.pos + 1)).matches()) {
            // At end of input or before a non-escapable character, only the backslash is consumed.
            // A following letter, for example, is then parsed on its own.
            node = literal("\\");
        } else {
            Text literal = literal(this.source.substring(this.pos, this.pos + 1));
            this.pos++;
            return literal;
        }
        return node;
    }
}
