/*
 * Holds a status string and a nested data object with apptype, cid, gaid and track_info strings,
 * both Serializable.
 */
package com.pelnemex.tracker.bean;

import java.io.Serializable;

public class AdvertiseInfo implements Serializable {
    public AdvertiseBean data;
    public String status;

    /**
     * As a non-static inner class, each AdvertiseBean holds a reference to an enclosing
     * AdvertiseInfo, and serializing it also serializes that outer instance.
     */
    public class AdvertiseBean implements Serializable {
        public String apptype;
        public String cid;
        public String gaid;
        public String track_info;

        @Override
        public String toString() {
            final StringBuilder sb = new StringBuilder("AdvertiseBean{");
            sb.append("cid='").append(cid).append('\'');
            sb.append(", gaid='").append(gaid).append('\'');
            sb.append(", apptype='").append(apptype).append('\'');
            sb.append(", track_info='").append(track_info).append('\'');
            sb.append('}');
            return sb.toString();
        }
    }
}
