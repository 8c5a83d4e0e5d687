/*
 * Cancels the held SslErrorHandler and dismisses the dialog when the back key is released. Only
 * ACTION_UP of KEYCODE_BACK is consumed, and every other key event returns false so the dialog
 * handles it as usual.
 */
package com.pelnemex.account.ui;

import android.content.DialogInterface;
import android.view.KeyEvent;
import android.webkit.SslErrorHandler;

public final class BackKeyListener implements DialogInterface.OnKeyListener {

    public final SslErrorHandler   handler;

    public BackKeyListener(SslErrorHandler handler) {

        this.handler = handler;
    }

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {

        if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
            this.handler.cancel();
            dialog.dismiss();
            return true;
        }
        return false;
    }

}
