/*
 * Converts a JSONObject into an Android Bundle: toBundle walks the keys, recurses into nested
 * objects and hands every other value to a setter picked by its exact runtime class from a map
 * filled once when the object is initialised. Booleans, ints, longs, doubles, strings and
 * all-string arrays are stored; JSON nulls are dropped and other types throw.
 */
package app.auth

import android.os.Bundle
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

object JsonBundleConverter {
    /**
     * Returns a new Bundle; a key holding JSONObject.NULL is left out, so readers see it as
     * absent, and one unsupported value aborts the whole conversion with an
     * IllegalArgumentException.
     */
    @JvmStatic
    @Throws(JSONException::class)
    fun toBundle(jsonObject: JSONObject): Bundle {
        val bundle: Bundle = Bundle()
        val each: Iterator<String> = jsonObject.keys() as Iterator<String>
        while (each.hasNext()) {
            val key: String = each.next()
            val value = jsonObject[key]
            if (value === JSONObject.NULL) {
                continue
            }
            // For example {"a":{"b":1}} gives a Bundle whose "a" entry is a Bundle holding int b =
            // 1.
            if (value is JSONObject) {
                bundle.putBundle(key, toBundle(value))
            } else {
                // Matching is by exact class, so the keys are boxed types such as
                // java.lang.Integer; org.json yields Integer for 1, Long for a number past the int
                // range and Double for 1.5.
                val setter: ValueSetter = converters[value.javaClass]
                        ?: throw IllegalArgumentException("Unsupported type: " + value.javaClass)
                setter.putValue(value, key, bundle)
            }
        }
        return bundle
    }


    /**
     * Must stay above the init block: Kotlin runs property initialisers and init blocks in text
     * order, so the map must exist before the registrations run.
     */
    val converters: HashMap<Class<*>, ValueSetter> = HashMap()

    init {
        // javaObjectType is java.lang.Boolean, the class a boxed JSON true has; the primitive
        // class would never match.
        converters.put(Boolean::class.javaObjectType, object : ValueSetter {
            @Throws(JSONException::class)
            override fun putValue(value: Any, key: String, bundle: Bundle) {
                bundle.putBoolean(key, value as Boolean)
            }
        });
        converters.put(
            Int::class.javaObjectType,
            object : ValueSetter {
                @Throws(JSONException::class)
                override fun putValue(value: Any, key: String, bundle: Bundle) {
                    bundle.putInt(key, (value as Int));
                }
            }
        );
        converters.put(
            Long::class.javaObjectType,
            object : ValueSetter {
                @Throws(JSONException::class)
                override fun putValue(value: Any, key: String, bundle: Bundle) {
                    bundle.putLong(key, value as Long);
                }
            }
        );
        converters.put(
            Double::class.javaObjectType,
            object : ValueSetter {
                @Throws(JSONException::class)
                override fun putValue(value: Any, key: String, bundle: Bundle) {
                    bundle.putDouble(key, value as Double);
                }
            }
        );
        converters.put(
            String::class.java,
            object : ValueSetter {
                @Throws(JSONException::class)
                override fun putValue(value: Any, key: String, bundle: Bundle) {
                    bundle.putString(key, value as String);
                }
            }
        );
        // A String array reaching the map fails here with its own message instead of the
        // unsupported-type one.
        converters.put(Array<String>::class.java, object : ValueSetter {
            @Throws(JSONException::class)
            override fun putValue(value: Any, key: String, bundle: Bundle) {
                throw IllegalArgumentException("Unexpected type from JSON");
            }
        });
        converters.put(
            JSONArray::class.java,
            object : ValueSetter {
                @Throws(JSONException::class)
                override fun putValue(value: Any, key: String, bundle: Bundle) {
                    val jsonArray: JSONArray = value as JSONArray
                    val stringArray: ArrayList<String> = ArrayList<String>()
                    // An empty array still stores an empty list; otherwise every element must be a
                    // String, so ["a","b"] gives two entries and ["a",1] throws with nothing put
                    // for the key.
                    if (jsonArray.length() == 0) {
                        bundle.putStringArrayList(key, stringArray)
                        return
                    }
                    var i: Int = 0
                    val count: Int = jsonArray.length()
                    while (i < count) {
                        val `object`: Any = jsonArray[i]
                        if (`object` is String) {
                            stringArray.add(`object` as String)
                        } else {
                            throw IllegalArgumentException(
                                "Unexpected type in an array: " + `object`
                                    .javaClass
                            )
                        }
                        i += 1
                    }
                    bundle.putStringArrayList(key, stringArray)
                }
            }
        )
    }


    interface ValueSetter {
        @Throws(JSONException::class)
        fun putValue(value: Any, key: String, bundle: Bundle)
    }
}
