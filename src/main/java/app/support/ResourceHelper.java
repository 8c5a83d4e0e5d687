/*
 * Lazily creates one shared helper bound to the application context and uses it to look up
 * resources by name in the app's own package, inflating layouts or resolving view ids. Lookups
 * give null or 0 when a name is unknown.
 */
package app.support;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;

import config.AppConstants;

public final class ResourceHelper {


    public static volatile ResourceHelper instance;
    public LayoutInflater inflater;
    public Context appContext = null;
    public Resources resources;

    /**
     * Lazy init without locking: if the constructor throws, the exception is printed and null is
     * returned, and the next call tries again.
     */
    public static ResourceHelper getInstance(Context context) {
        if(instance == null) {
            try {
                instance = new ResourceHelper(context);
            }
            catch(Exception e) {
                e.printStackTrace();
                int errorCode = AppConstants.errorCode;
            }
        }

        return instance;
    }

    public ResourceHelper(Context cxt) {
        super();
        if(cxt != null) {
            this.appContext = cxt.getApplicationContext();
        }

        // A null context leaves appContext null, so this line throws and getInstance returns null.
        this.resources = this.appContext.getResources();
        this.inflater = LayoutInflater.from(this.appContext);
    }

    public final View inflateLayout(String layoutName) {
        if(this.resources != null) {
            int resId = this.resources.getIdentifier(layoutName, "layout", this.appContext.getPackageName());
            if(this.inflater != null && resId != 0) {
                return this.inflater.inflate(resId, null);
            }

            return null;
        }

        return null;
    }

    public final int getResourceId(String res) {
        if(this.resources != null) {
            return this.resources.getIdentifier(res, "id", this.appContext.getPackageName());
        }

        return 0;
    }
}
