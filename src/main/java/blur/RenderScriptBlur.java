/*
 * Blurs bitmaps in place with the RenderScript intrinsic blur over 4-byte RGBA elements, which
 * matches the ARGB_8888 config it reports. The constructor creates the RenderScript context and
 * the script. Each blur call wraps the input in a new allocation, runs the script into an output
 * allocation that is reused while the bitmap size stays the same, and copies the result back into
 * the caller's bitmap. After destroy the engine must not be used again.
 */
package blur;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.renderscript.Allocation;
import androidx.renderscript.Element;
import androidx.renderscript.RenderScript;
import androidx.renderscript.ScriptIntrinsicBlur;

import app.util.BlurEngine;

public final class RenderScriptBlur implements BlurEngine {
    public Allocation blurOutput;
    /**
     * Starting at -1 means the first bitmap never matches the cached size, so an output allocation
     * is always created on the first call.
     */
    public int cachedHeight = -1;
    public int cachedWidth = -1;
    public final ScriptIntrinsicBlur blurScript;
    public final RenderScript renderScript;

    @Override // app.util.BlurEngine
    public final void reset() {
    }

    public RenderScriptBlur(Context context) {
        RenderScript create = RenderScript.create(context);
        this.renderScript = create;
        this.blurScript = ScriptIntrinsicBlur.create(create, Element.U8_4(create));
    }

    @Override // app.util.BlurEngine
    @NonNull
    public final Bitmap.Config getConfig() {
        return Bitmap.Config.ARGB_8888;
    }

    @Override // app.util.BlurEngine
    public final Bitmap blur(Bitmap bitmap, float f) {
        Allocation createFromBitmap = Allocation.createFromBitmap(this.renderScript, bitmap);
        // A size change, for example 100x50 followed by 100x60, destroys the old output and
        // allocates a new one typed like the new input.
        if (!(bitmap.getHeight() == this.cachedHeight && bitmap.getWidth() == this.cachedWidth)) {
            Allocation allocation = this.blurOutput;
            if (allocation != null) {
                allocation.destroy();
            }
            this.blurOutput = Allocation.createTyped(this.renderScript, createFromBitmap.getType());
            this.cachedWidth = bitmap.getWidth();
            this.cachedHeight = bitmap.getHeight();
        }
        // The intrinsic accepts radii above 0 and up to 25; the library rejects values outside
        // that range.
        this.blurScript.setRadius(f);
        this.blurScript.setInput(createFromBitmap);
        this.blurScript.forEach(this.blurOutput);
        // The result overwrites the caller's bitmap, which is also the returned object; only the
        // per-call input allocation is freed here.
        this.blurOutput.copyTo(bitmap);
        createFromBitmap.destroy();
        return bitmap;
    }

    @Override // app.util.BlurEngine
    public final void destroy() {
        this.blurScript.destroy();
        this.renderScript.destroy();
        Allocation allocation = this.blurOutput;
        if (allocation != null) {
            allocation.destroy();
        }
    }
}
