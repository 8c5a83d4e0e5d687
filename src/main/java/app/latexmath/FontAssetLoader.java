/*
 * Opens font files packaged as app assets under a fixed folder prefix, using the Context that
 * callers must store in appContext beforehand; a missing context or an unreadable asset ends in an
 * unchecked exception.
 */
package app.latexmath;

import android.annotation.SuppressLint;
import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

public abstract class FontAssetLoader {
    @SuppressLint("StaticFieldLeak")
    public static Context appContext;

    public static InputStream openFontStream(String fontFileName) {
        try {
            Context context = appContext;
            if (context == null) {
                throw new NullPointerException(
                        "Please call `#init(Context)` method to initialize jLatexMath");
            }
            return context.getAssets().open("org/scilab/forge/jlatexmath/" + fontFileName);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
