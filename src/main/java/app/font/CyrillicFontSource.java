package app.font;

import org.scilab.forge.jlatexmath.AlphabetRegistration;

/**
 * Claims only the Cyrillic block, and builds a new array on every call to getUnicodeBlock.
 */
public class CyrillicFontSource implements AlphabetRegistration {
    @Override
    public final String getTeXFontFileName() {
        return "fonts/language_cyrillic.xml";
    }

    @Override
    public final Character.UnicodeBlock[] getUnicodeBlock() {
        return new Character.UnicodeBlock[]{Character.UnicodeBlock.CYRILLIC};
    }

    @Override
    public final Object getPackage() {
        return this;
    }
}
