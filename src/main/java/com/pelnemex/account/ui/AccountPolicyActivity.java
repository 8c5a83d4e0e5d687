/*
 * Shows a web page under a title bar. The URL, the title and a flag that blocks link navigation
 * arrive as intent extras. initView sets the title and installs PolicyWebViewClient, and initData
 * loads the URL. On an SSL error the load is cancelled and a dialog is shown whose buttons and
 * back key cancel it again. Both the back button and the left image close the screen.
 */
package com.pelnemex.account.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.http.SslError;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.pelnemex.account.base.R;
import com.pelnemex.account.base.databinding.WxaccountActivityAccountPolicyBinding;
import com.pelnemex.mvvmframework.BaseViewBindingActivity;

public class AccountPolicyActivity extends BaseViewBindingActivity<WxaccountActivityAccountPolicyBinding> {

    /**
     * Extra keys for the launching Intent. A missing title or URL leaves the field null, and a
     * missing flag defaults to false.
     */
    public static final String TITLE_KEY = "title_key";
    public static final String URL_KEY = "url_key";
    public static final String DISABLE_HYPER_LINK_KEY = "disable_hyper_link_key";

    private String mTitle;
    private String mUrl;
    private boolean disableHyperLink = false;

    @Override
    public boolean isStatusBarDark() {
        return true;
    }

    @Override
    public void initStatusBar() {
        getWindow().setStatusBarColor(Color.WHITE);
    }

    @Override
    public void initVariables(Intent intent) {
        mTitle = intent.getStringExtra(TITLE_KEY);
        mUrl = intent.getStringExtra(URL_KEY);
        disableHyperLink = intent.getBooleanExtra(DISABLE_HYPER_LINK_KEY, false);
    }

    @Override
    public void initViewModel() {

    }

    @Override
    public void initView() {
        viewBinding.ivLeft.setOnClickListener(leftListener);

        viewBinding.tvRight.setVisibility(View.INVISIBLE);

        viewBinding.tvTitle.setVisibility(View.VISIBLE);
        viewBinding.tvTitle.setText(mTitle);

        // If initData runs before this, the first page loads without PolicyWebViewClient, so
        // neither link blocking nor the SSL dialog applies to it.
        viewBinding.fwvWebView.setWebViewClient(new PolicyWebViewClient());
        viewBinding.fwvWebView.setWebChromeClient(new WebChromeClient());
    }

    @Override
    public void initData() {
        loadData();
    }

    private void loadData() {
        viewBinding.fwvWebView.loadUrl(mUrl);
    }

    @Override
    public void onBackPressed() {
        finishWithAnimation();
    }

    @Override
    public boolean isFitSystem() {
        return true;
    }

    private View.OnClickListener leftListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finishWithAnimation();
        }
    };

    /**
     * Both the back button and the left image go through here, so a change to how the screen
     * closes belongs in this one method.
     */
    private void finishWithAnimation() {
        finish();
    }

    public final class PolicyWebViewClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @Override
        public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
            AlertDialog.Builder builder = new AlertDialog.Builder(AccountPolicyActivity.this);
            builder.setMessage("SSL Certificate Verification Failed");
            builder.setPositiveButton(R.string.account_sure, new CancelClickListener(handler));
            builder.setNegativeButton(R.string.account_cancel, new CancelClickListener(handler));
            builder.setOnKeyListener(new BackKeyListener(handler));
            final AlertDialog dialog = builder.create();
            dialog.show();
            // cancel runs right after show, so the load is already cancelled before the user picks
            // a button. Both buttons and the back key only call cancel again.
            handler.cancel();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // Returning true tells the WebView the navigation is handled, so clicked links go
            // nowhere. The initial loadUrl does not pass through this method, so the first page
            // still loads.
            if (disableHyperLink) {
                return true;
            }
            return super.shouldOverrideUrlLoading(view, request);
        }
    }

}
