/*
 * Parses an inline code span. An opening backtick run ends only at a run of exactly the same
 * length. The text between becomes the code node's literal, with newlines turned into spaces. If
 * there is no such closer, the opening run stays as plain text.
 */
package markdown2;

import java.util.regex.Pattern;

import app.utils.CancelableDialog;
import node.Code;
import node.Node;

public final class CodeSpanParser extends InlineParserBase {
    public static final Pattern closingTicks = Pattern.compile("`+");
    public static final Pattern openingTicks = Pattern.compile("^`+");

    public CodeSpanParser() {
    }

    @Override
    public final char triggerChar() {
        return '`';
    }

    @Override
    public final Node parse() {
        String scan = scan(openingTicks);
        if (scan == null) {
            return null;
        }
        // i is the first character after the opening run. Content starts here, and pos returns
        // here if no closer matches.
        int i = this.pos;
        while (true) {
            // A closing run of a different length does not end the span, so the loop keeps
            // scanning. With two opening ticks, for example, a single tick inside counts as
            // content.
            String scan2 = scan(closingTicks);
            if (scan2 == null) {
                this.pos = i;
                // The whole opening run becomes text, and parsing resumes just after it.
                return literal(scan);
            } else if (scan2.equals(scan)) {
                Code code = new Code();
                // Content ends where the matched closing run begins, that is at pos minus the run
                // length.
                String replace = this.source.substring(i, this.pos - scan.length()).replace('\n', ' ');
                // strip one leading and one trailing space unless the content is all spaces
                if (replace.length() >= 3 && replace.charAt(0) == ' ' && replace.charAt(replace.length() - 1) == ' ') {
                    int length = replace.length();
                    // For the content space, a, space the check finds a non-space and yields a;
                    // three spaces are kept as they are.
                    if (CancelableDialog.indexOfNotChar(' ', replace, 0, length) != length) {
                        replace = replace.substring(1, replace.length() - 1);
                    }
                }
                code.literal = replace;
                return code;
            }
        }
    }
}
