/*
 * Handles a close bracket by trying to turn the most recent open bracket into a link or image. It
 * first tries an inline destination with an optional title in parentheses. If that fails, it tries
 * a reference label, either explicit or formed from the bracketed text, and looks it up in the
 * shared reference map. On success the nodes after the opening bracket's text become children of
 * the new node, emphasis is resolved over them and the bracket is popped. After a link, earlier
 * link brackets are deactivated. On failure the bracket is popped and a literal close bracket is
 * returned.
 */
package markdown2;

import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

import app.utils.LinkScanner;
import base.BaseApp;
import inline.Bracket;
import inline.Delimiter;
import node.Image;
import node.Link;
import node.LinkReference;
import node.Node;
import text.Escaping;

public final class LinkCloseParser extends InlineParserBase {
    public static final Pattern whitespace = InlineParserImpl.CLOSE_BRACKET_CHAR;

    public LinkCloseParser() {
    }

    @Override
    public final char triggerChar() {
        return ']';
    }

    @Override
    public final Node parse() {
        boolean z;
        String str;
        String str2;
        LinkReference linkReference = null;
        // i is the index just after the close bracket, and every failed attempt rewinds pos to it.
        int i = this.pos + 1;
        this.pos = i;
        Bracket bracket = ((InlineParserImpl) this.state).lastBracket;
        // With no open bracket at all, the close bracket is plain text and the bracket stack stays
        // untouched.
        if (bracket == null) {
            return literal("]");
        }
        // An inactive bracket is popped, and the close bracket stays as text.
        if (!bracket.active) {
            InlineParserImpl inlineParserState = (InlineParserImpl) this.state;
            inlineParserState.lastBracket = inlineParserState.lastBracket.previous;
            return literal("]");
        }
        // The inline form is tried only when an open parenthesis follows the close bracket
        // directly.
        if (peekChar() == '(') {
            // inline link: destination, optional title, closing parenthesis
            this.pos++;
            skipSpaces();
            InlineParserImpl destinationState = (InlineParserImpl) this.state;
            destinationState.pos = this.pos;
            // The scanner returns the index just past the destination, or -1. The state's pos
            // still marks where the destination starts.
            int destinationEnd = LinkScanner.scanLinkDestination(this.pos, destinationState.input);
            if (destinationEnd == -1) {
                str = null;
            } else {
                // A destination in angle brackets loses them: for example, angle-bracketed a b
                // gives a b.
                String destination = destinationState.currentChar() == '<'
                        ? destinationState.input.substring(destinationState.pos + 1, destinationEnd - 1)
                        : destinationState.input.substring(destinationState.pos, destinationEnd);
                destinationState.pos = destinationEnd;
                str = Escaping.unescapeString(destination);
            }
            // Copies the state's pos back. It lies past the destination on success and is
            // unchanged on failure.
            this.pos = ((InlineParserImpl) this.state).pos;
            if (str != null) {
                skipSpaces();
                // A title is tried only when the char before pos is whitespace;
                // otherwise the link has no title.
                if (whitespace.matcher(this.source.substring(this.pos - 1, this.pos)).matches()) {
                    InlineParserImpl titleState = (InlineParserImpl) this.state;
                    titleState.pos = this.pos;
                    int titleEnd = LinkScanner.scanLinkTitle(this.pos, titleState.input);
                    if (titleEnd == -1) {
                        str2 = null;
                    } else {
                        // The title excludes its first and last delimiter characters, so a quoted
                        // t gives just t.
                        String title = titleState.input.substring(titleState.pos + 1, titleEnd - 1);
                        titleState.pos = titleEnd;
                        str2 = Escaping.unescapeString(title);
                    }
                    this.pos = ((InlineParserImpl) this.state).pos;
                    skipSpaces();
                } else {
                    str2 = null;
                }
                // Without a closing parenthesis the inline form fails. Pos rewinds to just after
                // the close bracket so that the reference form can look there.
                if (peekChar() == ')') {
                    this.pos++;
                    z = true;
                } else {
                    this.pos = i;
                    z = false;
                }
            } else {
                str2 = null;
                z = false;
            }
        } else {
            z = false;
            str = null;
            str2 = null;
        }
        if (!z) {
            // reference link: explicit label or the bracketed text itself
            int i5 = this.pos;
            InlineParserImpl labelState = (InlineParserImpl) this.state;
            labelState.pos = i5;
            // An explicit label must start with an open bracket right here, end with a close
            // bracket and hold at most 999 characters. Otherwise no label is consumed and pos
            // stays put.
            if (i5 < labelState.input.length() && labelState.input.charAt(labelState.pos) == '[') {
                int labelStart = labelState.pos + 1;
                int labelEnd = LinkScanner.scanLinkLabelContent(labelStart, labelState.input);
                if (labelEnd != -1 && labelEnd - labelStart <= 999 && labelEnd < labelState.input.length() && labelState.input.charAt(labelEnd) == ']') {
                    labelState.pos = labelEnd + 1;
                }
            }
            this.pos = ((InlineParserImpl) this.state).pos;
            // labelLength counts the consumed label including its brackets. An empty pair gives 2,
            // and no label gives 0.
            int labelLength = this.pos - i5;
            String str3;
            if (labelLength > 2) {
                str3 = this.source.substring(i5, labelLength + i5);
            } else if (!bracket.bracketAfter) {
                // With an empty or missing label, the text from the open bracket through the close
                // bracket is used as the label, unless another bracket followed the open one.
                str3 = this.source.substring(bracket.index, i);
            } else {
                str3 = null;
            }
            if (str3 != null) {
                // The outer brackets are dropped, the rest is trimmed and lowercased, and each
                // match of the label pattern is replaced with one space. For example, bracketed
                // space Foo space looks up foo.
                String lowerCase = str3.substring(1, str3.length() - 1).trim().toLowerCase(Locale.ROOT);
                String label = Escaping.LINK_LABEL.matcher(lowerCase).replaceAll(" ");
                InlineParserImpl inlineParserState2 = (InlineParserImpl) this.state;
                // The map is consulted only when the state records that references exist.
                // Otherwise the lookup is skipped and the link fails.
                if (inlineParserState2.hasReferences) {
                    linkReference = (LinkReference) ((Map) inlineParserState2.referenceHolder.references).get(label);
                }
                if (linkReference != null) {
                    z = true;
                    str = linkReference.url;
                    str2 = linkReference.title;
                }
            }
        }
        // Neither form matched, so pos rewinds, the bracket is popped and the close bracket is
        // emitted as text.
        if (!z) {
            this.pos = i;
            InlineParserImpl inlineParserState3 = (InlineParserImpl) this.state;
            inlineParserState3.lastBracket = inlineParserState3.lastBracket.previous;
            return literal("]");
        }
        // The image flag set when the bracket was opened decides between an image and a link.
        Node image = bracket.image ? new Image(str, str2) : new Link(str, str2);
        Node next;
        // next is taken before each append, so the walk does not depend on the node's links after
        // it has been moved.
        for (Node node = bracket.node.next; node != null; node = next) {
            next = node.next;
            image.appendChild(node);
        }
        // The delimiter that was last when the bracket opened is passed on, so emphasis processing
        // is bounded by that point.
        Delimiter delimiter = bracket.previousDelimiter;
        InlineParserImpl emphasisState = (InlineParserImpl) this.state;
        emphasisState.pos = this.pos;
        emphasisState.processEmphasis(delimiter);
        this.pos = ((InlineParserImpl) this.state).pos;
        Node node2 = image.firstChild;
        Node node3 = image.lastChild;
        // Only when the new node has more than one child are its first and last child handed to
        // moveNodes.
        if (node2 != node3) {
            BaseApp.moveNodes(node2, node3);
        }
        // The opening bracket's text node is removed, since its following content now lives in the
        // new node.
        bracket.node.unlink();
        InlineParserImpl inlineParserState4 = (InlineParserImpl) this.state;
        inlineParserState4.lastBracket = inlineParserState4.lastBracket.previous;
        // After a link, every earlier non-image bracket is made inactive, so a later close bracket
        // for it yields plain text; image brackets stay active.
        if (!bracket.image) {
            Bracket bracket2 = ((InlineParserImpl) this.state).lastBracket;
            while (bracket2 != null) {
                if (!bracket2.image) {
                    bracket2.active = false;
                }
                bracket2 = bracket2.previous;
            }
        }
        return image;
    }
}
