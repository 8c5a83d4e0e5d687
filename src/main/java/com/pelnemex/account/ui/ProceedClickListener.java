/*
 * Dialog button listener that calls proceed on the held SslErrorHandler whichever button is
 * pressed, letting the WebView continue the load that raised the error.
 */
package com.pelnemex.account.ui;

import android.content.DialogInterface;
import android.webkit.SslErrorHandler;

public final class ProceedClickListener implements DialogInterface.OnClickListener {

    public final SslErrorHandler   handler;

    public ProceedClickListener(SslErrorHandler handler) {

        this.handler = handler;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {

        this.handler.proceed();
    }

}
