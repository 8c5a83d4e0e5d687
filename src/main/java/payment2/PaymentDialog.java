/*
 * A bottom-sheet payment picker. onCreateDialog builds a translucent bottom sheet with a custom
 * window animation. onCreateView inflates two payment rows and fills them either with the Google
 * and PayPal labels or, by default, with Alipay and WeChat plus a formatted price. onStart then
 * sizes the sheet to its content. googleMode and orderInfo are read once in onCreateView, so they
 * must be set before the view is created. ClickHandler kind 0 reads them again when the first row
 * is clicked.
 */
package payment2;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentManager;

import com.pelnemex.payment.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import model.PayOrder;

import app.loading.DispatchingClickListener;

public class PaymentDialog extends BottomSheetDialogFragment {
    public static final int DEFAULT_CODE = 0;
    public View rootView;
    public RelativeLayout aliLayout;
    public RelativeLayout wechatLayout;
    public ImageView aliIcon;
    public ImageView wechatIcon;
    public TextView aliText;
    public TextView wechatText;
    public TextView wechatHint;
    public View divider;
    /**
     * When true, both rows show the Google/PayPal labels and no price is formatted; ClickHandler
     * kind 0 also branches on this flag.
     */
    public boolean googleMode;
    /**
     * Supplies the price and WeChat availability. It may be null here: then no price is set and
     * the WeChat row is shown. The first row's click handler dereferences it outside Google mode.
     */
    public PayOrder orderInfo;
    public TextView priceText;

    @Override
    @NonNull
    public final Dialog onCreateDialog(Bundle bundle) {
        // Without a context the styled sheet can't be built, so the default dialog is returned
        // unchanged.
        if (getContext() == null) {
            return super.onCreateDialog(bundle);
        }
        Dialog dialog = new BottomSheetDialog(getContext(), R.style.translucent);
        // The animation style is applied only when the dialog has a window.
        if (dialog.getWindow() != null) {
            dialog.getWindow().getAttributes().windowAnimations = R.style.dialogAnim;
        }
        return dialog;
    }

    @Override

    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.fragment_pay_bottom, viewGroup, false);
        this.rootView = view;
        this.priceText = view.findViewById(R.id.tv_price);
        this.aliLayout = this.rootView.findViewById(R.id.rl_payment_1);
        this.wechatLayout = this.rootView.findViewById(R.id.rl_payment_2);
        this.aliIcon = this.rootView.findViewById(R.id.iv_payment_1);
        this.wechatIcon = this.rootView.findViewById(R.id.iv_payment_2);
        this.aliText = this.rootView.findViewById(R.id.tv_payment_1);
        this.wechatText = this.rootView.findViewById(R.id.tv_payment_2);
        this.wechatHint = this.rootView.findViewById(R.id.tv_payment_hint_2);
        this.divider = this.rootView.findViewById(R.id.v_divider);
        // The first row goes to ClickHandler kind 0, which starts payment; the second goes to the
        // separate DispatchingClickListener with kind 1.
        this.aliLayout.setOnClickListener(new ClickHandler(0, this));
        this.wechatLayout.setOnClickListener(new DispatchingClickListener(1,
                this));
        // The hint starts hidden and is shown again only for an order that is WeChat-restricted
        // but WeChat-enabled.
        this.wechatHint.setVisibility(View.GONE);
        if (this.googleMode) {
            this.wechatLayout.setVisibility(View.VISIBLE);
            this.wechatIcon.setImageResource(R.mipmap.pay_logo_google);
            this.wechatText.setText(R.string.payment_google);
            this.aliLayout.setVisibility(View.VISIBLE);
            this.aliIcon.setImageResource(R.mipmap.pay_logo_paypal);
            this.aliText.setText(R.string.payment_paypal);
        } else {
            PayOrder payOrder = this.orderInfo;
            if (payOrder != null) {
                SpannableStringBuilder spannableStringBuilder = null;
                String price = payOrder.price;
                if (this.priceText != null) {
                    try {
                        // Every ".00" is removed, then the first run of digits stays full size.
                        // Example: "$12.00/mo" becomes "$12/mo", giving digitStart 1 and digitEnd
                        // 3. "$" is scaled to 0.5 and "/mo" to 0.6.
                        String trimmedPrice = price.replace(".00", "");
                        int digitStart = -1;
                        int digitEnd = -1;
                        for (int index = 0; index < trimmedPrice.length(); index++) {
                            if (Character.isDigit(trimmedPrice.charAt(index)) && digitStart == -1) {
                                digitStart = index;
                            }
                            // digitEnd is the first non-digit after the first digit, so in "12.99"
                            // it lands on "." and ".99" is shrunk as well.
                            if (!Character.isDigit(trimmedPrice.charAt(index)) && digitStart != -1 && digitEnd == -1) {
                                digitEnd = index;
                            }
                        }
                        // Shrink the text before the first digit and after the first run of digits
                        SpannableStringBuilder builder = new SpannableStringBuilder(trimmedPrice);
                        // With no digits at all, or digits running to the end, the affected span
                        // collapses to an empty range and nothing is shrunk there.
                        builder.setSpan(new RelativeSizeSpan(0.5f), 0, digitStart == -1 ? 0 : digitStart, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        builder.setSpan(new RelativeSizeSpan(0.6f), digitEnd == -1 ? trimmedPrice.length() : digitEnd, trimmedPrice.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        spannableStringBuilder = builder;
                    } catch (Exception ignored) {
                    }
                    this.priceText.setText(spannableStringBuilder);
                }
            }
            this.aliIcon.setImageResource(R.mipmap.pay_logo_ali);
            this.aliText.setText(R.string.payment_ali);
            PayOrder payOrder2 = this.orderInfo;
            // Row visibility rules. Restricted and enabled shows the row, hint and divider.
            // Restricted but disabled hides the row and divider. No order, or an unrestricted
            // order, shows the row and divider with the hint still hidden.
            if (payOrder2 != null && payOrder2.wechatRestricted) {
                if (payOrder2.wechatEnabled) {
                    this.wechatLayout.setVisibility(View.VISIBLE);
                    this.wechatHint.setVisibility(View.VISIBLE);
                    this.divider.setVisibility(View.VISIBLE);
                } else {
                    this.wechatLayout.setVisibility(View.GONE);
                    this.divider.setVisibility(View.GONE);
                }
            } else {
                this.wechatLayout.setVisibility(View.VISIBLE);
                this.divider.setVisibility(View.VISIBLE);
            }
            this.wechatIcon.setImageResource(R.mipmap.pay_logo_wechat);
            this.wechatText.setText(R.string.payment_wechat);
        }
        return this.rootView;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
    }

    @Override

    public final void onStart() {
        super.onStart();
        View view = this.rootView;
        if (view != null) {
            View parent = (View) view.getParent();
            BottomSheetBehavior behavior = BottomSheetBehavior.from(parent);
            this.rootView.measure(0, 0);
            behavior.setPeekHeight(this.rootView.getMeasuredHeight());
            CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) parent.getLayoutParams();
            layoutParams.gravity = 49;
            parent.setLayoutParams(layoutParams);
        }
    }

    @Override

    public final void show(@NonNull FragmentManager fragmentManager, String str) {
        super.show(fragmentManager, str);
    }
}
