/*
 * Captures a generic type for reflection, either from the type argument of an anonymous subclass
 * or from a given Type. Both constructors canonicalize the type with Gson's helpers, derive its
 * raw class and cache its hash. Equality compares the canonical types, so tokens built either way
 * for the same type are equal.
 */
package type;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Objects;

import com.google.gson.internal.$Gson$Types;

public class TypeToken<T> {
    public final Type runtimeType;
    public final Class<? super T> rawType;
    public final int hashCode;

    public TypeToken() {
        // Subclassing without a type argument leaves a plain Class as the superclass, which is
        // rejected. For example, an anonymous subclass for a list of strings yields that
        // parameterized type with raw type List.
        Type superclass = this.getClass().getGenericSuperclass();
        if (superclass instanceof Class) {
            throw new RuntimeException("Missing type parameter.");
        } else {
            this.runtimeType = $Gson$Types.canonicalize(((ParameterizedType) superclass).getActualTypeArguments()[0]);
            this.rawType = (Class) $Gson$Types.getRawType(this.runtimeType);
            this.hashCode = this.runtimeType.hashCode();
        }
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof TypeToken && $Gson$Types.equals(this.runtimeType, ((TypeToken) other).runtimeType);
    }

    @Override
    public final int hashCode() {
        return this.hashCode;
    }

    @Override
    public final String toString() {
        return $Gson$Types.typeToString(this.runtimeType);
    }

    public TypeToken(Type type) {
        // A null type fails here, before canonicalization.
        Objects.requireNonNull(type);
        this.runtimeType = $Gson$Types.canonicalize(type);
        this.rawType = (Class) $Gson$Types.getRawType(this.runtimeType);
        this.hashCode = this.runtimeType.hashCode();
    }
}
