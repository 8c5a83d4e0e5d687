/*
 * Gson adapter for java.sql.Timestamp that reuses the adapter the Gson instance has for
 * java.util.Date, so timestamps share the date format configured there. Reads convert the Date to
 * a Timestamp by its millisecond value; writes pass the Timestamp straight on as a Date.
 */
package app.sqltypes;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.sql.Timestamp;
import java.util.Date;

public final class SqlTimestampTypeAdapter extends TypeAdapter {
    public static final SqlTimestampFactory FACTORY = new SqlTimestampFactory();
    public final TypeAdapter<Date> dateAdapter;

    public SqlTimestampTypeAdapter(TypeAdapter<Date> typeAdapter) {
        this.dateAdapter = typeAdapter;
    }

    @Override
    public final Object read(JsonReader reader) throws IOException {
        Timestamp timestamp;
        Date read = this.dateAdapter.read(reader);
        if (read != null) {
            // Precision finer than the millisecond is not recovered, and a null Date stays null.
            timestamp = new Timestamp(read.getTime());
        } else {
            timestamp = null;
        }
        return timestamp;
    }

    @Override
    public final void write(JsonWriter writer, Object value) throws IOException {
        this.dateAdapter.write(writer, (Timestamp) value);
    }

    public static final class SqlTimestampFactory implements TypeAdapterFactory {
        @Override
        public final <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
            if (typeToken.getRawType() != Timestamp.class) {
                return null;
            }
            // The Date adapter is looked up once per created adapter and kept for all its reads
            // and writes.
            return new SqlTimestampTypeAdapter(gson.getAdapter(Date.class));
        }
    }
}
