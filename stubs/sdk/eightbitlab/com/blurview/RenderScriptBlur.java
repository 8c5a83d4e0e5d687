// Stand-in for BlurView (com.github.Dimezis:BlurView), which no registry serves: its RenderScript
// blur, which needs Android's native RenderScript and cannot run on the host JVM. It is only
// handed to a BlurView, which draws no blur.
package eightbitlab.com.blurview;

import android.content.Context;

public class RenderScriptBlur implements BlurAlgorithm {
    public RenderScriptBlur(Context context) {
    }
}
