/*
 * Lifecycle callbacks that remember the class name of the most recently resumed activity. When an
 * activity stops, they notify the registered listeners if it is that same activity or if no
 * activity has been recorded yet. Only onActivityResumed and onActivityStopped change or use
 * state; the other callbacks just read the activity's component name. Callers register by adding
 * ActivityListener objects to listeners. This object must itself be registered with the
 * Application for any callback to arrive.
 */
package app.support;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import config.AppConstants;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {

    public static volatile ActivityTracker instance;
    /**
     * Raw list: each non-null entry is cast to ActivityListener when notified, and null entries
     * are skipped.
     */
    public final ArrayList listeners = new ArrayList<>();
    /**
     * Class name of the last resumed activity, null until the first resume.
     */
    public String activityClassName;

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
	    WeakReference<Activity> activityRef = new WeakReference<>(activity);
	
	    activityRef.get().getComponentName().getClassName();
	    int errorCode = AppConstants.errorCode;
	}

	@Override
	public final void onActivityDestroyed(Activity activity) {
	    WeakReference<Activity> activityRef = new WeakReference<>(activity);
	
	    activityRef.get().getComponentName().getClassName();
	    int errorCode = AppConstants.errorCode;
	}

	@Override
	public final void onActivityPaused(Activity activity) {
	    WeakReference<Activity> activityRef = new WeakReference<>(activity);
	
	    activityRef.get().getComponentName().getClassName();
	    int errorCode = AppConstants.errorCode;
	}

	@Override
	public final void onActivityResumed(Activity activity) {
	    WeakReference<Activity> activityRef = new WeakReference<>(activity);
	    this.activityClassName = activityRef.get().getComponentName().getClassName();
	    int errorCode = AppConstants.errorCode;
	}

	@Override
	public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
	    WeakReference<Activity> activityRef = new WeakReference<>(activity);
	
	    activityRef.get().getComponentName().getClassName();
	    int errorCode = AppConstants.errorCode;
	}

	@Override
	public final void onActivityStarted(Activity activity) {
		activity.getComponentName().getClassName();
	    int errorCode = AppConstants.errorCode;
	}

	@Override
	public final void onActivityStopped(Activity activity) {
		String activityClassName;
	    try {
	        final WeakReference<Activity> activityRef = new WeakReference<>(activity);
            activityClassName = activityRef.get().getComponentName().getClassName();
            int errorCode = AppConstants.errorCode;
	        // Example: resuming A and then stopping A notifies the listeners. If B resumes before
	        // A stops, B is the recorded name, so stopping A notifies nobody.
	        if((this.activityClassName == null) || (this.activityClassName.equals(activityClassName))){
                // A failed cast or a listener that throws ends the loop early, and the catch below
                // prints it, so later listeners are not called.
                for(Object listener:listeners){
                    ActivityListener activityListener = null;
                    if(listener != null){
                        activityListener = (ActivityListener) listener;
                        activity.getComponentName().getClassName();
                        errorCode = AppConstants.errorCode;
                        activityListener.onMatch();
                    }
                }
            }
	    }catch(Exception e) {
            e.printStackTrace();
        }
	}

    public interface ActivityListener {

        void onMatch();

    }

}
