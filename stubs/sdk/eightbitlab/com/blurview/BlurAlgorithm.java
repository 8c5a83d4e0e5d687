// Stand-in for BlurView (com.github.Dimezis:BlurView), which no registry serves: the blur a
// BlurView is given. The host JVM has no RenderScript, so no blur is computed here.
package eightbitlab.com.blurview;

public interface BlurAlgorithm {
}
