package app.font;

import base.FontConfig;

/**
 * Claims only the Cyrillic block, and builds a new array on every call to getUnicodeBlocks.
 */
public class CyrillicFontSource implements FontConfig {
    @Override
    public final String getFontPath() {
        return "fonts/language_cyrillic.xml";
    }

    @Override
    public final Character.UnicodeBlock[] getUnicodeBlocks() {
        return new Character.UnicodeBlock[]{Character.UnicodeBlock.CYRILLIC};
    }

    @Override
    public final Object getSource() {
        return this;
    }
}
