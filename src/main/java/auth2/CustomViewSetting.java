/*
 * Holds the width, height and two RelativeLayout rule values for a custom view. Its toString also
 * prints fixed zero margins and fixed false or null values for other fields.
 */
package auth2;

import android.widget.RelativeLayout;

public final class CustomViewSetting {

    /**
     * -1 equals the value of LayoutParams.MATCH_PARENT; this value is also the default for height.
     */
    public int width = -1;
    public int height = -1;
    public int verticalRule = RelativeLayout.ALIGN_PARENT_TOP;
    public int horizontalRule = RelativeLayout.CENTER_HORIZONTAL;

    public CustomViewSetting() {
    }

    @Override
    public final String toString() {
        // Margins, isFinish, type, view and shanYanCustomInterface are literals here, not fields,
        // so they print the same values every time.
        return "CLCustomViewSetting{" + "marginLeft=" + 0 + ", marginRight=" + 0 + ", marginTop=" + 0 + ", marginBottom=" + 0 + ", width=" + width + ", height=" + height + ", verticalRule=" + verticalRule + ", horizontalRule=" + horizontalRule + ", isFinish=" + false + ", type=" + false + ", view=" + null + ", shanYanCustomInterface=" + null + '}';
    }
}
