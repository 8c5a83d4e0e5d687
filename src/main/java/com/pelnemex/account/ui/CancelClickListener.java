/*
 * Dialog button listener that cancels the held SslErrorHandler whichever button is pressed, since
 * the which argument is ignored.
 */
package com.pelnemex.account.ui;

import android.content.DialogInterface;
import android.webkit.SslErrorHandler;

public final class CancelClickListener implements DialogInterface.OnClickListener {

    public final SslErrorHandler   handler;

    public CancelClickListener(SslErrorHandler handler) {

        this.handler = handler;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {

        this.handler.cancel();
    }

}
