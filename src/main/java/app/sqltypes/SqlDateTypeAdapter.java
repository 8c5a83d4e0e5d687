/*
 * Gson adapter that reads and writes java.sql.Date as text in the pattern MMM d, yyyy, with JSON
 * null mapping to null both ways. SqlDateFactory hands out a fresh adapter only for that exact raw
 * type.
 */
package app.sqltypes;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;

public final class SqlDateTypeAdapter extends TypeAdapter {
    public static final SqlDateFactory FACTORY = new SqlDateFactory();
    /**
     * Built with the default locale and time zone, so month names and the instant of a parsed day
     * follow the device settings. Each adapter has its own formatter, guarded by synchronizing on
     * the adapter.
     */
    public final SimpleDateFormat format = new SimpleDateFormat("MMM d, yyyy");

    public SqlDateTypeAdapter() {
    }

    @Override
    public final Object read(JsonReader reader) throws IOException {
        java.util.Date date;
        java.sql.Date sqlDate;
        // The null token is consumed so the reader moves past it.
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return null;
        }
        String nextString = reader.nextString();
        try {
            // SimpleDateFormat is not thread-safe
            synchronized (this) {
                date = this.format.parse(nextString);
            }
            // Only the millisecond instant is kept; the parsed text has no time of day, so it is
            // the start of that day.
            long time = date.getTime();
            sqlDate = new java.sql.Date(time);
            return sqlDate;
        } catch (ParseException e) {
            // A bad string surfaces as Gson's JsonSyntaxException, naming the value and its JSON
            // path.
            throw new JsonSyntaxException("Failed parsing '" + nextString + "' as SQL Date; at path " + reader.getPath(), e);
        }
    }

    @Override
    public final void write(JsonWriter writer, Object value) throws IOException {
        String format;
        java.sql.Date date = (java.sql.Date) value;
        if (date == null) {
            writer.nullValue();
            return;
        }
        synchronized (this) {
            format = this.format.format(date);
        }
        writer.value(format);
    }

    public static final class SqlDateFactory implements TypeAdapterFactory {
        @Override
        public final <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
            if (typeToken.getRawType() == java.sql.Date.class) {
                return (TypeAdapter<T>) new SqlDateTypeAdapter();
            }
            // Returning null tells Gson this factory does not handle the type, so Gson asks the
            // next one.
            return null;
        }
    }
}
