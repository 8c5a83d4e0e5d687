/*
 * Gson adapter that reads and writes java.sql.Time as text in a 12-hour pattern with seconds and
 * an AM/PM marker; JSON null maps to null both ways. SqlTimeFactory supplies it only for raw type
 * Time.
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
import java.sql.Time;
import java.text.ParseException;
import java.text.SimpleDateFormat;

public final class SqlTimeTypeAdapter extends TypeAdapter {
    public static final SqlTimeFactory FACTORY = new SqlTimeFactory();
    /**
     * hh runs from 1 to 12, so the a marker is what tells morning from afternoon; the marker text
     * follows the default locale.
     */
    public final SimpleDateFormat format = new SimpleDateFormat("hh:mm:ss a");

    public SqlTimeTypeAdapter() {
    }

    @Override
    public final Object read(JsonReader reader) throws IOException {
        Time sqlTime;
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return null;
        }
        String nextString = reader.nextString();
        try {
            // SimpleDateFormat is not thread-safe
            synchronized (this) {
                // Only the millisecond value from the parse is kept. The date part comes from the
                // formatter's defaults, not from the input.
                sqlTime = new Time(this.format.parse(nextString).getTime());
            }
            return sqlTime;
        } catch (ParseException e) {
            // A parse failure becomes a JsonSyntaxException carrying the offending text and the
            // JSON path.
            throw new JsonSyntaxException("Failed parsing '" + nextString + "' as SQL Time; at path " + reader.getPath(), e);
        }
    }

    @Override
    public final void write(JsonWriter writer, Object value) throws IOException {
        String format;
        Time time = (Time) value;
        if (time == null) {
            writer.nullValue();
            return;
        }
        synchronized (this) {
            format = this.format.format(time);
        }
        writer.value(format);
    }

    public static final class SqlTimeFactory implements TypeAdapterFactory {
        @Override
        public final <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
            // Matches the raw type exactly, so a subclass of Time gets no adapter from here.
            if (typeToken.getRawType() == Time.class) {
                return (TypeAdapter<T>) new SqlTimeTypeAdapter();
            }
            return null;
        }
    }
}
