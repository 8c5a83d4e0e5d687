/*
 * Holds one object and implements several callback interfaces, with each callback casting that
 * object to the type it needs, so an instance serves only the role matching what it was built
 * with. The forward-to-settings callback treats it as an activity and shows a dialog listing the
 * denied permissions, using the activity's string resources. The item-selected callback treats it
 * as a VipFragment: it restyles the description text for the newly chosen product, reports the
 * choice to the goods listener and then moves the adapter's selection and refreshes it.
 */
package androidx.constraintlayout.core.state;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;

import com.pelnemex.common.business.api.AppConfig;
import com.pelnemex.payment.bean.GoodsData;
import com.melvovan.picwish.lib.base.R;
import com.melvovan.picwish.module.vip.databinding.VipFragmentBinding;


import java.util.List;

import com.permissionx.guolindev.callback.ForwardToSettingsCallback;
import com.permissionx.guolindev.request.ForwardScope;

import kotlin.jvm.internal.Intrinsics;

import app.vip.product.VipProductAdapter;

import app.vip.VipFragment;
import goods.GoodsSelectionListener;

import conversation.AdapterHolder;

// Shared callback holder; what a holds depends on which interface method is invoked.
public final class a_2 implements ForwardToSettingsCallback, AdapterHolder.PositionListener, AdapterHolder.OnItemSelectedListener {
    /**
     * Owner captured at construction; each callback casts it without a type check, so a mismatched
     * owner fails with ClassCastException.
     */
    public final Object a;

    public a_2(Object obj) {
        this.a = obj;
    }

    @Override // com.permissionx.guolindev.callback.ForwardToSettingsCallback
    public final void onForwardToSettings(ForwardScope scope, List<String> deniedList) {
        FragmentActivity this_requestPermissions = (FragmentActivity) this.a;
        Intrinsics.checkNotNullParameter(this_requestPermissions, "$this_requestPermissions");
        Intrinsics.checkNotNullParameter(scope, "scope");
        String message = this_requestPermissions.getString(R.string.key_pms_request_title);
        Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.key_pms_request_title)");
        String positiveText = this_requestPermissions.getString(R.string.key_pms_request_ok);
        Intrinsics.checkNotNullExpressionValue(positiveText, "getString(R.string.key_pms_request_ok)");
        // The denied list is passed through unchanged; the message, confirm and cancel labels are
        // all looked up from the activity's string resources.
        scope.showForwardToSettingsDialog(deniedList, message, positiveText, this_requestPermissions.getString(R.string.key_pms_request_cancel));
    }

    @Override
    public final void onItemSelected(int i) {
        VipFragment this$0 = (VipFragment) this.a;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        VipProductAdapter vipProductAdapter = this$0.vipGoodsAdapter;
        // vipGoodsAdapter is a late-initialised property, so this throws if selection arrives
        // before the fragment has assigned its adapter.
        if (vipProductAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vipGoodsAdapter");
            throw null;
        }
        // Reselecting the current row does nothing: no restyle, no listener call, no refresh. With
        // selectedPosition 2, i of 2 skips everything, while i of 3 runs all steps.
        if (vipProductAdapter.selectedPosition != i) {
            // get(i) throws IndexOutOfBoundsException for a position outside goodsList, so
            // positions must come from the same list the adapter shows.
            GoodsData goodsData = (GoodsData) this$0.goodsList.get(i);
            // Styling only happens while the fragment is attached; the listener and adapter
            // updates further down run even when it is not.
            if (this$0.isAdded()) {
                // For vipType 0 the text is either a formatted price line or the gift text; other
                // types always show the gift text and only switch its style.
                if (this$0.vipType == 0) {
                    // Subscription goods without the experience flag get a grey, normal-weight
                    // price line; experience goods and non-subscriptions take the else branch with
                    // bold red gift text.
                    if (goodsData.isExperience() != 1 && goodsData.isSubscription()) {
                        ViewDataBinding viewDataBinding = this$0.getBinding();
                        Intrinsics.checkNotNull(viewDataBinding);
                        ((VipFragmentBinding) viewDataBinding).itemDescTv.setTypeface(null, Typeface.NORMAL);
                        ViewDataBinding viewDataBinding2 = this$0.getBinding();
                        Intrinsics.checkNotNull(viewDataBinding2);
                        ((VipFragmentBinding) viewDataBinding2).itemDescTv.setTextColor(ContextCompat.getColor(((VipFragmentBinding) viewDataBinding2).itemDescTv.getContext(), R.color.color8C8B99));
                        // Price text and short name are joined with no separator, e.g. "9.99" and
                        // "/mo" give "9.99/mo".
                        String priceText = goodsData.getPriceText() + goodsData.getShortName();
                        String giftPlanDesc = goodsData.getGiftPlanDesc();
                        // Without gift text, the period picks the template: monthly uses desc1,
                        // daily desc2, yearly desc3, and any other period plain "%s". With gift
                        // text, goods not yet bought outside the mainland distribution use the
                        // two-argument template (gift text, then price); every other case uses
                        // desc3 with the price.
                        String descText = (giftPlanDesc == null || giftPlanDesc.length() == 0) ? String.format("monthly".equals(goodsData.getPeriodType()) ? this$0.getString(com.melvovan.picwish.lib.base.R.string.key_product_item_desc1) : "daily".equals(goodsData.getPeriodType()) ? this$0.getString(com.melvovan.picwish.lib.base.R.string.key_product_item_desc2) : "yearly".equals(goodsData.getPeriodType()) ? this$0.getString(com.melvovan.picwish.lib.base.R.string.key_product_item_desc3) : "%s", priceText) : (goodsData.getHasBuy() != 1 && !AppConfig.distribution().isMainland()) ? String.format(this$0.getString(com.melvovan.picwish.lib.base.R.string.key_product_item_desc), goodsData.getGiftPlanDesc(), priceText) : String.format(this$0.getString(com.melvovan.picwish.lib.base.R.string.key_product_item_desc3), priceText);
                        SpannableString spannableString = new SpannableString(descText);
                        ViewDataBinding viewDataBinding3 = this$0.getBinding();
                        Intrinsics.checkNotNull(viewDataBinding3);
                        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ContextCompat.getColor(((VipFragmentBinding) viewDataBinding3).itemDescTv.getContext(), R.color.color5555FF));
                        // The colour span covers priceText at the position found in descText.
                        int priceStart = descText.indexOf(priceText);
                        // With SPAN_EXCLUSIVE_EXCLUSIVE, text inserted at either
                        // edge stays uncoloured.
                        spannableString.setSpan(foregroundColorSpan, priceStart, priceStart + priceText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        ViewDataBinding viewDataBinding4 = this$0.getBinding();
                        Intrinsics.checkNotNull(viewDataBinding4);
                        ((VipFragmentBinding) viewDataBinding4).itemDescTv.setText(spannableString);
                    } else {
                        // Keeps the view's current typeface and only forces the bold style, so the
                        // font family is unchanged.
                        ViewDataBinding viewDataBinding5 = this$0.getBinding();
                        Intrinsics.checkNotNull(viewDataBinding5);
                        AppCompatTextView appCompatTextView = ((VipFragmentBinding) viewDataBinding5).itemDescTv;
                        ViewDataBinding viewDataBinding6 = this$0.getBinding();
                        Intrinsics.checkNotNull(viewDataBinding6);
                        appCompatTextView.setTypeface(((VipFragmentBinding) viewDataBinding6).itemDescTv.getTypeface(), Typeface.BOLD);
                        ViewDataBinding viewDataBinding7 = this$0.getBinding();
                        Intrinsics.checkNotNull(viewDataBinding7);
                        ((VipFragmentBinding) viewDataBinding7).itemDescTv.setTextColor(ContextCompat.getColor(((VipFragmentBinding) viewDataBinding7).itemDescTv.getContext(), R.color.colorE55757));
                        ViewDataBinding viewDataBinding8 = this$0.getBinding();
                        Intrinsics.checkNotNull(viewDataBinding8);
                        ((VipFragmentBinding) viewDataBinding8).itemDescTv.setText(goodsData.getGiftPlanDesc());
                    }
                } else {
                    // For non-zero vipType the gift text is set first; the experience flag then
                    // decides only weight and colour.
                    ViewDataBinding viewDataBinding9 = this$0.getBinding();
                    Intrinsics.checkNotNull(viewDataBinding9);
                    ((VipFragmentBinding) viewDataBinding9).itemDescTv.setText(goodsData.getGiftPlanDesc());
                    if (goodsData.isExperience() == 1) {
                        ViewDataBinding viewDataBinding10 = this$0.getBinding();
                        Intrinsics.checkNotNull(viewDataBinding10);
                        AppCompatTextView appCompatTextView = ((VipFragmentBinding) viewDataBinding10).itemDescTv;
                        ViewDataBinding viewDataBinding11 = this$0.getBinding();
                        Intrinsics.checkNotNull(viewDataBinding11);
                        appCompatTextView.setTypeface(((VipFragmentBinding) viewDataBinding11).itemDescTv.getTypeface(), Typeface.BOLD);
                        ViewDataBinding viewDataBinding12 = this$0.getBinding();
                        Intrinsics.checkNotNull(viewDataBinding12);
                        ((VipFragmentBinding) viewDataBinding12).itemDescTv.setTextColor(ContextCompat.getColor(((VipFragmentBinding) viewDataBinding12).itemDescTv.getContext(), R.color.colorE55757));
                    } else {
                        ViewDataBinding viewDataBinding13 = this$0.getBinding();
                        Intrinsics.checkNotNull(viewDataBinding13);
                        ((VipFragmentBinding) viewDataBinding13).itemDescTv.setTypeface(null, Typeface.NORMAL);
                        ViewDataBinding viewDataBinding14 = this$0.getBinding();
                        Intrinsics.checkNotNull(viewDataBinding14);
                        ((VipFragmentBinding) viewDataBinding14).itemDescTv.setTextColor(ContextCompat.getColor(((VipFragmentBinding) viewDataBinding14).itemDescTv.getContext(), R.color.color8C8B99));
                    }
                }
            }
            // The listener, when set, gets the vip type and the newly selected goods before the
            // adapter's selection moves.
            GoodsSelectionListener goodsSelectionListener = this$0.goodsSelectionListener;
            if (goodsSelectionListener != null) {
                goodsSelectionListener.onGoodsLoaded(this$0.vipType, (GoodsData) this$0.goodsList.get(i));
            }
            VipProductAdapter vipProductAdapter2 = this$0.vipGoodsAdapter;
            if (vipProductAdapter2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("vipGoodsAdapter");
                throw null;
            }
            // The new position is stored before the refresh so rebinding sees it;
            // notifyDataSetChanged rebinds every row, not only the old and new ones.
            vipProductAdapter2.selectedPosition = i;
            vipProductAdapter2.notifyDataSetChanged();
        }
    }
}
