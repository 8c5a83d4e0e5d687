package insets;

/**
 * Receives a height in pixels, such as the navigation bar height once it is known.
 */
public interface HeightCallback {
    void apply(int height);
}
