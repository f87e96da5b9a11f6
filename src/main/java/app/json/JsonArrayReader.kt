/*
 * Reads one element of a wrapped org.json array as a JSONObject, choosing lenient or strict lookup
 * from the kind fixed at construction. Callers enter through j, which turns its argument into an
 * Int index and passes it to read. read first asks isNull for that index. When isNull is true,
 * kinds 0 and 3 return null and every other kind throws. Otherwise read fetches the element with
 * optJSONObject in the lenient kinds or getJSONObject in the strict ones. Both fields are set only
 * by the constructor, so the reader keeps no state between calls.
 */
package app.json

import ah.l_2
import ef.e_2
import nj.i_2
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import kotlin.reflect.KClass
import zg.c_2

/** Reads the value at an index of [array] as a [JSONObject].
 *
 * Kinds 0 and 3 read optionally (`null` value returns `null`),
 * every other kind requires a value and throws on `null`. */
class JsonArrayReader(@JvmField val array: JSONArray, @JvmField val kind: Int) :
    l_2(1), c_2 {

    /**
     * The result is declared Any? so that j can hand it straight back. Every path either yields a
     * JSONObject, yields null in the lenient kinds, or throws JSONException.
     */
    fun read(index: Int): Any? {
        // Kinds 0 to 7 have their own branches. Any other Int, including a negative one, falls
        // into else, which reads strictly.
        return when (kind) {
            0 -> {
                // isNull is true both for an index outside 0 until length and for a stored JSON
                // null. So on a two-element array, index 5 and an explicit null both return null
                // here.
                if (array.isNull(index)) null
                else {
                    // The local type is fixed to JSONObject::class, so the when below matches its
                    // JSONObject branch and the value comes from optJSONObject.
                    val type: KClass<*> = JSONObject::class
                    when (type) {
                        Boolean::class -> {
                            val value = array.opt(index)
                            if (value is Boolean) value
                            else if (value is String) e_2.o0(value)
                            else return null
                        }

                        Double::class -> {
                            val value = array.opt(index)
                            if (value is Double) value
                            else if (value is Number) value.toDouble()
                            else if (value is String) i_2.j0(value)
                            else return null
                        }

                        Int::class -> {
                            val value = array.opt(index)
                            if (value is Int) value
                            else if (value is Number) value.toInt()
                            else if (value is String) i_2.k0(value)
                            else return null
                        }

                        Long::class -> {
                            val value = array.opt(index)
                            if (value is Long) value
                            else if (value is Number) value.toLong()
                            else if (value is String) i_2.l0(value)
                            else return null
                        }

                        String::class -> array.optString(index, null)

                        JSONArray::class -> array.optJSONArray(index)

                        // optJSONObject gives null when the element exists but is not an object.
                        // For [5, {"a":1}], index 0 gives null and index 1 gives the object, so
                        // kind 0 cannot tell a missing element from a wrongly typed one.
                        JSONObject::class -> array.optJSONObject(index)

                        else -> throw JSONException(
                            "Only can be retrieved Boolean,Double,Int,Long,String,JSONArray or JSONObject from a JSONArray")
                    } as JSONObject?
                }
            }

            // Kinds 1, 2, 4, 5, 6, 7 and else all run this same strict body, so changing one of
            // them alone makes that kind diverge from the rest.
            1 -> {
                // This check runs before any getter, so an out-of-range index fails with this
                // message and its index rather than with the getter's own error. For example,
                // index 3 on a three-element array throws "No value found or null at index = 3".
                if (array.isNull(index)) throw JSONException(
                    "No value found or null at index = $index")
                // As in the lenient branch, the type is fixed to JSONObject::class, so the value
                // comes from getJSONObject.
                val type: KClass<*> = JSONObject::class
                when (type) {
                    Boolean::class -> array.getBoolean(index)

                    Double::class -> array.getDouble(index)

                    Int::class -> array.getInt(index)

                    Long::class -> array.getLong(index)

                    String::class -> array.getString(index)

                    JSONArray::class -> array.getJSONArray(index)

                    // getJSONObject throws JSONException when the element is present but not an
                    // object. For [5], index 0 passes the null check above and fails here, so a
                    // strict kind never returns null.
                    JSONObject::class -> array.getJSONObject(index)

                    else -> throw JSONException(
                        "Only can be retrieved Boolean,Double,Int,Long,String,JSONArray or JSONObject from a JSONArray")
                } as JSONObject
            }

            2 -> {
                if (array.isNull(index)) throw JSONException(
                    "No value found or null at index = $index")
                val type: KClass<*> = JSONObject::class
                when (type) {
                    Boolean::class -> array.getBoolean(index)

                    Double::class -> array.getDouble(index)

                    Int::class -> array.getInt(index)

                    Long::class -> array.getLong(index)

                    String::class -> array.getString(index)

                    JSONArray::class -> array.getJSONArray(index)

                    JSONObject::class -> array.getJSONObject(index)

                    else -> throw JSONException(
                        "Only can be retrieved Boolean,Double,Int,Long,String,JSONArray or JSONObject from a JSONArray")
                } as JSONObject
            }

            // Kind 3 repeats kind 0 step for step. Missing, null and non-object elements all
            // return null, and only a JSON object comes back as a value.
            3 -> {
                if (array.isNull(index)) null
                else {
                    val type: KClass<*> = JSONObject::class
                    when (type) {
                        Boolean::class -> {
                            val value = array.opt(index)
                            if (value is Boolean) value
                            else if (value is String) e_2.o0(value)
                            else return null
                        }

                        Double::class -> {
                            val value = array.opt(index)
                            if (value is Double) value
                            else if (value is Number) value.toDouble()
                            else if (value is String) i_2.j0(value)
                            else return null
                        }

                        Int::class -> {
                            val value = array.opt(index)
                            if (value is Int) value
                            else if (value is Number) value.toInt()
                            else if (value is String) i_2.k0(value)
                            else return null
                        }

                        Long::class -> {
                            val value = array.opt(index)
                            if (value is Long) value
                            else if (value is Number) value.toLong()
                            else if (value is String) i_2.l0(value)
                            else return null
                        }

                        String::class -> array.optString(index, null)

                        JSONArray::class -> array.optJSONArray(index)

                        // As in kind 0, this branch is the one the fixed type selects, and it lets
                        // a non-object element become null instead of an exception.
                        JSONObject::class -> array.optJSONObject(index)

                        else -> throw JSONException(
                            "Only can be retrieved Boolean,Double,Int,Long,String,JSONArray or JSONObject from a JSONArray")
                    } as JSONObject?
                }
            }

            // Strict read. A missing or null element throws above the getter, and a non-object
            // element throws inside getJSONObject.
            4 -> {
                if (array.isNull(index)) throw JSONException(
                    "No value found or null at index = $index")
                val type: KClass<*> = JSONObject::class
                when (type) {
                    Boolean::class -> array.getBoolean(index)

                    Double::class -> array.getDouble(index)

                    Int::class -> array.getInt(index)

                    Long::class -> array.getLong(index)

                    String::class -> array.getString(index)

                    JSONArray::class -> array.getJSONArray(index)

                    JSONObject::class -> array.getJSONObject(index)

                    else -> throw JSONException(
                        "Only can be retrieved Boolean,Double,Int,Long,String,JSONArray or JSONObject from a JSONArray")
                } as JSONObject
            }

            5 -> {
                if (array.isNull(index)) throw JSONException(
                    "No value found or null at index = $index")
                val type: KClass<*> = JSONObject::class
                when (type) {
                    Boolean::class -> array.getBoolean(index)

                    Double::class -> array.getDouble(index)

                    Int::class -> array.getInt(index)

                    Long::class -> array.getLong(index)

                    String::class -> array.getString(index)

                    JSONArray::class -> array.getJSONArray(index)

                    JSONObject::class -> array.getJSONObject(index)

                    else -> throw JSONException(
                        "Only can be retrieved Boolean,Double,Int,Long,String,JSONArray or JSONObject from a JSONArray")
                } as JSONObject
            }

            6 -> {
                if (array.isNull(index)) throw JSONException(
                    "No value found or null at index = $index")
                val type: KClass<*> = JSONObject::class
                when (type) {
                    Boolean::class -> array.getBoolean(index)

                    Double::class -> array.getDouble(index)

                    Int::class -> array.getInt(index)

                    Long::class -> array.getLong(index)

                    String::class -> array.getString(index)

                    JSONArray::class -> array.getJSONArray(index)

                    JSONObject::class -> array.getJSONObject(index)

                    else -> throw JSONException(
                        "Only can be retrieved Boolean,Double,Int,Long,String,JSONArray or JSONObject from a JSONArray")
                } as JSONObject
            }

            7 -> {
                if (array.isNull(index)) throw JSONException(
                    "No value found or null at index = $index")
                val type: KClass<*> = JSONObject::class
                when (type) {
                    Boolean::class -> array.getBoolean(index)

                    Double::class -> array.getDouble(index)

                    Int::class -> array.getInt(index)

                    Long::class -> array.getLong(index)

                    String::class -> array.getString(index)

                    JSONArray::class -> array.getJSONArray(index)

                    JSONObject::class -> array.getJSONObject(index)

                    else -> throw JSONException(
                        "Only can be retrieved Boolean,Double,Int,Long,String,JSONArray or JSONObject from a JSONArray")
                } as JSONObject
            }

            else -> {
                // Every kind outside 0 to 7 reaches this branch, so an unexpected kind value gives
                // strict behaviour rather than an error about the kind itself.
                if (array.isNull(index)) throw JSONException(
                    "No value found or null at index = $index")
                val type: KClass<*> = JSONObject::class
                when (type) {
                    Boolean::class -> array.getBoolean(index)

                    Double::class -> array.getDouble(index)

                    Int::class -> array.getInt(index)

                    Long::class -> array.getLong(index)

                    String::class -> array.getString(index)

                    JSONArray::class -> array.getJSONArray(index)

                    JSONObject::class -> array.getJSONObject(index)

                    else -> throw JSONException(
                        "Only can be retrieved Boolean,Double,Int,Long,String,JSONArray or JSONObject from a JSONArray")
                } as JSONObject
            }
        }
    }

    /**
     * This is the untyped entry point that overrides a member of a supertype. Every kind branch
     * makes the same call, so kind only matters inside read.
     */
    override fun j(o: Any?): Any? = when (kind) {
        // The argument must be a Number: null or a String fails the cast before read runs. toInt
        // truncates, so 2.9 reads index 2. A Long outside the Int range wraps to another Int,
        // often negative, which isNull then treats as out of range.
        0 -> read((o as Number).toInt())
        1 -> read((o as Number).toInt())
        2 -> read((o as Number).toInt())
        3 -> read((o as Number).toInt())
        4 -> read((o as Number).toInt())
        5 -> read((o as Number).toInt())
        6 -> read((o as Number).toInt())
        7 -> read((o as Number).toInt())
        else -> read((o as Number).toInt())
    }
}
