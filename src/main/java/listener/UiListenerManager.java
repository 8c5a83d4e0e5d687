/*
 * Keeps SDK listeners by action name in a synchronized map behind a lazily created singleton.
 * takeListener looks up and removes an entry in one step, so a stored listener is handed out at
 * most once per insertion.
 */
package listener;

import log.SdkLog;
import sdk.SdkListener;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class UiListenerManager {
    public static UiListenerManager instance;
    public Map<String, ListenerHolder> listeners;

    public UiListenerManager() {
        Map<String, ListenerHolder> synchronizedMap = Collections.synchronizedMap(new HashMap<>());
        this.listeners = synchronizedMap;
        if (synchronizedMap == null) {
            this.listeners = Collections.synchronizedMap(new HashMap<>());
        }
    }

    public static UiListenerManager getInstance() {
        if (instance == null) {
            instance = new UiListenerManager();
        }
        return instance;
    }

    public final SdkListener takeListener(String action) {
        ListenerHolder listenerHolder;
        if (action == null) {
            SdkLog.print("openSDK_LOG.UIListenerManager", "getListnerWithAction action is null!");
            return null;
        }
        // Locking on the map makes the get and remove atomic together; the synchronized wrapper
        // alone only guards each call separately.
        synchronized (this.listeners) {
            listenerHolder = this.listeners.get(action);
            this.listeners.remove(action);
        }
        // Null comes back both for an unknown action and for a holder whose listener is null.
        if (listenerHolder == null) {
            return null;
        }
        return listenerHolder.listener;
    }

    public final class ListenerHolder {
        public SdkListener listener;

        public ListenerHolder(SdkListener sdkListener) {
            this.listener = sdkListener;
        }
    }
}
