/*
 * Probes at class load whether java.sql.Date exists and, if so, publishes three SQL adapter
 * factories and two DateType bridges in static fields. Where it is missing, every one of those
 * fields is null and sqlSupported is false, so callers check that flag before using any of them.
 */
package app.sqltypes;

import com.google.gson.internal.bind.DefaultDateTypeAdapter;

import java.sql.Date;
import java.sql.Timestamp;

public final class SqlTypeAdapters {
    public static final boolean sqlSupported;
    public static SqlDateTypeAdapter.SqlDateFactory sqlDateAdapterFactory;
    public static DateBridge sqlDateBridge;
    public static SqlTimeTypeAdapter.SqlTimeFactory sqlTimeAdapterFactory;
    public static SqlTimestampTypeAdapter.SqlTimestampFactory sqlTimestampAdapterFactory;
    public static TimestampBridge sqlTimestampBridge;

    /**
     * DateType for Gson's DefaultDateTypeAdapter that turns a parsed java.util.Date into a
     * java.sql.Date with the same millisecond value.
     */
    public static final class DateBridge extends DefaultDateTypeAdapter.DateType {
        public DateBridge(Class<? extends java.util.Date> cls) {
            super(cls);
        }

        @Override
        public final java.util.Date deserialize(java.util.Date date) {
            return new Date(date.getTime());
        }
    }

    /**
     * Same conversion as DateBridge but yielding a Timestamp, whose sub-second part then holds
     * only the milliseconds.
     */
    public static final class TimestampBridge extends DefaultDateTypeAdapter.DateType {
        public TimestampBridge(Class<? extends java.util.Date> cls) {
            super(cls);
        }

        @Override
        public final java.util.Date deserialize(java.util.Date date) {
            return new Timestamp(date.getTime());
        }
    }

    static {
        // The java.sql classes are not present on every platform
        boolean available;
        try {
            // Only the outcome matters: a ClassNotFoundException marks the java.sql types as
            // absent.
            Class.forName("java.sql.Date");
            available = true;
        } catch (ClassNotFoundException ignored) {
            available = false;
        }
        sqlSupported = available;
        if (available) {
            sqlDateBridge = new DateBridge(Date.class);
            sqlTimestampBridge = new TimestampBridge(Timestamp.class);
            sqlDateAdapterFactory = SqlDateTypeAdapter.FACTORY;
            sqlTimeAdapterFactory = SqlTimeTypeAdapter.FACTORY;
            sqlTimestampAdapterFactory = SqlTimestampTypeAdapter.FACTORY;
        } else {
            sqlDateBridge = null;
            sqlTimestampBridge = null;
            sqlDateAdapterFactory = null;
            sqlTimeAdapterFactory = null;
            sqlTimestampAdapterFactory = null;
        }
    }
}
