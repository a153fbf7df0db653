package json

import com.google.gson.Gson

/** Reads JSON text into an object of a given class, with Gson. */
class JsonMapper {
    /**
     * A plain Gson with no custom adapters or naming policy.
     */
    private val gson = Gson()

    /** Null [json] gives null; text that does not fit [type] throws JsonSyntaxException. */
    fun parse(type: Class<*>, json: String?): Any? = gson.fromJson(json, type)
}
