/*
 * Shows a long toast that gives the path and group of a route postcard that matched nothing, using
 * the application context. It is written as a Runnable so it can be scheduled.
 */
package app.router;

import android.content.Context;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.Postcard;
import com.pelnemex.common.CommonApplication;

public final class NoRouteToast implements Runnable {
    public final Postcard postcard;

    public NoRouteToast(Postcard postcard) {
        this.postcard = postcard;
    }

    @Override
    public final void run() {
        Context context = CommonApplication.getContext();
        StringBuilder sb = new StringBuilder("There's no route matched!\n Path = [");
        sb.append(this.postcard.getPath());
        sb.append("]\n");
        sb.append(" Group = [");
        sb.append(this.postcard.getGroup());
        sb.append("]");
        // Duration 1 is Toast.LENGTH_LONG. For path "/a/b" and group "a", the text reads "There's
        // no route matched!" followed by Path = [/a/b] and Group = [a] on the next line.
        Toast.makeText(context, sb.toString(), 1).show();
    }
}
