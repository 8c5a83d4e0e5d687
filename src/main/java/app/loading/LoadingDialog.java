/*
 * Modal loading dialog that also serves as an InputCallback. showLoading shows it and refresh
 * dismisses it, onInput displays a percentage text, and the cancel button forwards to a
 * CancelListener.
 */
package app.loading;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.pelnemex.mvvmframework.R;
import com.pelnemex.mvvmframework.databinding.MvvmLoadingDialogBinding;

public final class LoadingDialog extends Dialog implements InputCallback {

    public MvvmLoadingDialogBinding binding;
    public ActionSheet.CancelListener callback;

    public LoadingDialog(Context context) {
        super(context, R.style.MVVMFramework_LoadingDialog);
        binding = MvvmLoadingDialogBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        // The dialog starts closed to back press and outside touch; setLoading can later allow
        // cancelling by back press.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        binding.tvCancel.setOnClickListener(v -> {
            if (!isShowing()) {
                return;
            }
            // callback has no null check, so it must be set before the dialog is shown.
            callback.onCancel();
        });
    }

    public final void showLoading() {
        show();
    }

    @Override
    public final void refresh() {
        dismiss();
    }

    @Override
    public final boolean isLoading() {
        return isShowing();
    }

    @Override
    public final void onInput(@NonNull String value) {
        if (!isShowing()) {
            return;
        }
        binding.tvContent.setVisibility(View.VISIBLE);
        // The value is shown as given with a percent sign added, so "42" becomes "42%". Updates
        // that arrive while the dialog is hidden are dropped.
        binding.tvContent.setText(value + "%");
    }

    @Override
    public final void setLoading(boolean flag) {
        setCancelable(flag);
    }
}
