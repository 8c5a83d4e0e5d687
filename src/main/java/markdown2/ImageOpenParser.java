/*
 * Opens an image on an exclamation mark followed by an open bracket. It consumes both characters,
 * returns them as a text node and pushes a bracket marked as image onto the shared bracket stack.
 * The bracket is linked to the previous bracket and to the current last delimiter. A lone
 * exclamation mark yields null.
 */
package markdown2;

import inline.Bracket;
import node.Node;
import node.Text;

public final class ImageOpenParser extends InlineParserBase {
    public ImageOpenParser() {
    }

    @Override
    public final char triggerChar() {
        return '!';
    }

    @Override
    public final Node parse() {
        // i is the index of the open bracket, and it is stored as the new bracket's start index.
        int i = this.pos + 1;
        this.pos = i;
        if (peekChar() != '[') {
            return null;
        }
        this.pos++;
        Text literal = literal("![");
        InlineParserImpl inlineParserState = (InlineParserImpl) this.state;
        inlineParserState.lastBracket = new Bracket(literal, i, inlineParserState.lastBracket, inlineParserState.lastDelimiter, true);
        InlineParserImpl inlineParserState2 = (InlineParserImpl) this.state;
        Bracket bracket = inlineParserState2.lastBracket;
        // Marks the enclosing bracket, so that when it closes the close parser knows another
        // bracket followed it.
        if (bracket.previous != null) {
            bracket.previous.bracketAfter = true;
        }
        inlineParserState2.lastBracket = bracket;
        return literal;
    }
}
