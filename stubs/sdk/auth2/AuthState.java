// Stand-in for the page configuration of the carriers' one-key login SDK (the built config and its
// Builder, under the names the app's code gives them), a vendor AAR that no registry serves. The
// Builder holds what the app's OneKey*UIConfig files set, as plain fields; nothing is drawn, since
// the auth page never opens on a device without a SIM.
package auth2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

public class AuthState {
    /** Told when a custom view of the page is clicked. */
    public interface CustomViewListener {
        void onClick(Context context, View view);
    }

    /** A view the app adds to the page; finish closes the page on a click. */
    public static final class CustomView {
        public final View view;
        public final boolean finish;
        public final CustomViewListener listener;

        CustomView(View view, boolean finish, CustomViewListener listener) {
            this.view = view;
            this.finish = finish;
            this.listener = listener;
        }
    }

    public final Builder builder;
    /** The page's privacy toast, cancelled once the login has succeeded. */
    public final Toast task;

    public AuthState(Builder builder) {
        this.builder = builder;
        this.task = builder.toast != null ? builder.toast : builder.privacyToast;
        this.centerHorizontal = builder.checkboxInCenter || builder.privacyLeftRightCenter;
    }

    // What the SDK's protocol line reads: the terms come first, the privacy policy second.
    public final String getPrivacyStart() { return builder.privacyTextStart != null ? builder.privacyTextStart : builder.startText; }
    public final String getPrivacyEnd() { return builder.privacyTextEnd != null ? builder.privacyTextEnd : builder.endText; }
    public final String getFirstProtocolName() { return builder.termsName; }
    public final String getSecondProtocolName() { return builder.privacyName; }
    public final String getFirstSeparator() { return builder.privacySeparator; }
    public final String getSecondSeparator() { return builder.privacyAnd; }
    public final String getThirdSeparator() { return builder.privacyLastSeparator; }
    public final boolean isOperatorProtocolLast() { return false; }
    public final boolean isWithoutBrackets() { return false; }
    public final boolean isGravityLeft() { return !builder.privacyTextCentered && !builder.privacyTextUsingCenter; }
    public final boolean centerHorizontal;

    public static class Builder {
        public final List<CustomView> customViews = new ArrayList<>();

        public Builder bindView(View view, boolean finish, CustomViewListener listener) { customViews.add(new CustomView(view, finish, listener)); return this; }
        public void addCustomView(View view, boolean finish, CustomViewListener listener) { bindView(view, finish, listener); }
        public void addRefToPre(View view, boolean finish, CustomViewListener listener) { bindView(view, finish, listener); }

        // Page and status bar.
        public boolean interactive, fullScreen, isFullScreen, immersive, statusBarTransparent, statusBarUsingBlackFont, navHidden, hideNavigation, autoDismiss;
        public int marginTop, marginRight, marginLeft, marginBottom;
        public boolean showBackIcon;
        // Logo.
        public boolean logoHidden;
        public int logoMarginTop, widthLogo, heightLogo;
        public Drawable logoDrawable;
        // Number.
        public boolean numberHidden, numberBold;
        public int numberMarginTop, numberOffsetY, numberSize, numberTextSize, numberColor;
        // Slogan.
        public boolean sloganHidden, sloganBold;
        public int sloganMarginTop, sloganOffsetY, sloganSize, sloganTextSize, sloganColor, sloganTextColor;
        // Login button.
        public int buttonMarginTop, buttonTextSize, buttonTextColor, widthButton, heightButton;
        public String buttonText;
        public Drawable buttonBackground;
        public int loginBtnOffsetY, loginBtnTextSize, loginBtnWidth, loginBtnTextColor, loginBtnHeight;
        public String loginBtnText;
        public Drawable loginBtnBackground;
        public int loginButtonOffsetY, loginButtonTextSize, loginButtonWidth, loginButtonTextColor, loginButtonHeight;
        public String loginButtonText;
        public Drawable loginButtonBackground;
        // Privacy check box.
        public boolean privacyHint, privacyState, privacyChecked, checkBoxVisible, isShowCheckBox, checkboxInCenter, checkboxAutoMatchWidth, hidePrivacyCheckBox;
        public int checkboxMarginLeft, checkboxMarginRight, checkboxMarginTop, checkboxMarginBottom, checkboxWidth, checkboxHeight;
        public int checkBoxMarginLeft, checkBoxMarginRight, checkBoxMarginTop, checkBoxMarginBottom;
        public Drawable checkBoxCheckedIcon, checkBoxUnCheckIcon, checkedImg, defaultCheckImg, privacyCheckDrawable, privacyCheckSelectedDrawable;
        // Privacy text.
        public boolean privacyTextVisible, privacyOffsetFromBottom, privacyTextCentered, privacyTextUsingCenter, privacyLeftRightCenter, privacyUnderline;
        public int privacyMarginLeft, privacyMarginRight, privacyMarginTop, privacyMarginBottom, privacyMarginX, privacyOffsetX, privacyOffsetY, privacyContainerHeight;
        public int privacyTextMarginLeft, privacyTextMarginRight, privacyTextMarginTop, privacyTextMarginBottom;
        public int privacyTextSize, privacyLinkTextSizeSp, privacyBaseColor, privacyLinkColor, privacyOperatorNormalTextColor, privacyOperatorHighlightTextColor;
        public String privacyTextStart, privacyTextEnd, privacyAnd, privacySeparator, privacyLastSeparator, startText, endText, baseText;
        public String oAuthPrivacyText, oAuthPrivacyText1, oAuthPrivacyText2, privacyOperatorText, privacyOperatorTextLeft;
        public String termsName, termsUrl, privacyName, privacyUrl, auth0SliderText, auth0BottomText, auth0BottomTextLink;
        // Privacy toast.
        public boolean showPrivacyToast, privateProtocolShowToast, needClosePrivacyToast, autoClosePrivacyToast;
        public Toast toast, privacyToast;

        public Builder setInteractive(boolean value) { interactive = value; return this; }
        public Builder setShowBackBtn(boolean value) { showBackIcon = value; return this; }
        public Builder setLogoTopY(int value) { logoMarginTop = value; return this; }
        public Builder setLogo(Drawable value) { logoDrawable = value; return this; }
        public Builder setLogoWidth(int value) { widthLogo = value; return this; }
        public Builder setLogoHeight(int value) { heightLogo = value; return this; }
        public Builder setShowPhoneNumber(boolean value) { numberHidden = !value; return this; }
        public Builder setPhoneNumberTopY(int value) { numberOffsetY = value; return this; }
        public Builder setPhoneNumberSizeDp(int value) { numberSize = value; return this; }
        public Builder setPhoneNumberColor(int value) { numberColor = value; return this; }
        public Builder setSloganTopY(int value) { sloganOffsetY = value; return this; }
        public Builder setSloganBold(boolean value) { sloganBold = value; return this; }
        public Builder setSloganSizeDp(int value) { sloganSize = value; return this; }
        public Builder setSloganTextColor(int value) { sloganColor = value; return this; }
        public Builder setLoginBtnTopY(int value) { loginBtnOffsetY = value; return this; }
        public Builder setLoginBtnTextSizeDp(int value) { loginBtnTextSize = value; return this; }
        public Builder setLoginBtnText(String value) { loginBtnText = value; return this; }
        public Builder setLoginBtnWidth(int value) { loginBtnWidth = value; return this; }
        public Builder setLoginBtnTextColor(int value) { loginBtnTextColor = value; return this; }
        public Builder setLoginBtnHeight(int value) { loginBtnHeight = value; return this; }
        public Builder setLoginBtnBackground(Drawable value) { loginBtnBackground = value; return this; }
        public Builder setPrivacyEnable(boolean value) { privacyHint = value; return this; }
        public Builder setPrivacyMarginsDp(int left, int right, int top, int bottom) { privacyMarginLeft = left; privacyMarginRight = right; privacyMarginTop = top; privacyMarginBottom = bottom; return this; }
        public Builder setCheckboxMarginsDp(int left, int right, int top, int bottom) { checkboxMarginLeft = left; checkboxMarginRight = right; checkboxMarginTop = top; checkboxMarginBottom = bottom; return this; }
        public Builder setPrivacyTopY(int value) { privacyOffsetY = value; return this; }
        public Builder setCheckboxWidthDp(int value) { checkboxWidth = value; return this; }
        public Builder setCheckboxHasAutoMatchWidth(boolean value) { checkboxAutoMatchWidth = value; return this; }
        public Builder setPrivacyState(boolean value) { privacyChecked = value; return this; }
        public Builder setUncheckedImage(Drawable value) { defaultCheckImg = value; return this; }
        public Builder setCheckedImage(Drawable value) { checkedImg = value; return this; }
        public Builder setLinkSplit(String value) { privacySeparator = value; return this; }
        public Builder setPrivacyText(String value) { privacyTextStart = value; return this; }
        public Builder setPrivacyBefore(String value) { privacyAnd = value; return this; }
        public Builder setPrivacyEnd(String value) { privacyTextEnd = value; return this; }
        public Builder setBaseText(String value) { baseText = value; return this; }
        public Builder setTerms(String name, String url) { termsName = name; termsUrl = url; return this; }
        public Builder setPrivacy(String name, String url) { privacyName = name; privacyUrl = url; return this; }
        public Builder setPrivacyTextColor(int base, int link) { privacyBaseColor = base; privacyLinkColor = link; return this; }
        public Builder setPrivacySizeDp(int value) { privacyTextSize = value; return this; }
        public Builder setPrivacyToast(Toast value) { toast = value; return this; }
        public Builder setHidePrivacyCheckBox(boolean value) { hidePrivacyCheckBox = value; return this; }
    }
}
