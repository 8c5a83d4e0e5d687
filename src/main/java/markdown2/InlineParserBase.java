/*
 * Base for inline parsers that each start at one trigger character and parse source from pos. The
 * helpers copy this parser's pos into the shared parser state, run the state's scan or read there,
 * and copy the resulting pos back. This parser's pos must therefore be current before each helper
 * call, and the state's pos is overwritten by it.
 */
package markdown2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.regex.Pattern;

import node.Node;
import node.Text;

public abstract class InlineParserBase {
    public String source;
    public InlineParserState state;
    public int pos;
    public Node lastNode;

    @Nullable
    public abstract Node parse();

    public abstract char triggerChar();

    /**
     * Callers treat null as no match at pos. On a match, pos ends wherever the state's scan leaves
     * it.
     */
    @Nullable
    public final String scan(@NonNull Pattern pattern) {
        ((InlineParserImpl) this.state).pos = this.pos;
        String scanPattern = ((InlineParserImpl) this.state).scanPattern(pattern);
        this.pos = ((InlineParserImpl) this.state).pos;
        return scanPattern;
    }

    /**
     * Only reads the character at pos; pos is not advanced.
     */
    public final char peekChar() {
        ((InlineParserImpl) this.state).pos = this.pos;
        return ((InlineParserImpl) this.state).currentChar();
    }

    /**
     * Advances pos past any run of spaces; when there are none, pos stays where it is.
     */
    public final void skipSpaces() {
        ((InlineParserImpl) this.state).pos = this.pos;
        ((InlineParserImpl) this.state).scanPattern(InlineParserImpl.SPACES);
        this.pos = ((InlineParserImpl) this.state).pos;
    }

    @NonNull
    public final Text literal(@NonNull String str) {
        return new Text(str);
    }
}
