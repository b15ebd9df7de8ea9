// Stand-in for Firebase Realtime Database (firebase-database is not served here): each app's
// database is one in-memory tree of maps and plain values; value listeners hear every write under
// or above their path, on the main thread as the real client delivers them.
package com.google.firebase.database

import android.os.Handler
import android.os.Looper
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import com.google.gson.Gson
import com.google.gson.JsonElement

class FirebaseDatabase private constructor() {
    internal val root = LinkedHashMap<String, Any?>()
    internal val listeners = ArrayList<Pair<Query, ValueEventListener>>()
    private var pushCount = 0L

    val reference: DatabaseReference
        get() = DatabaseReference(this, emptyList())

    @Synchronized
    internal fun read(path: List<String>): Any? =
        path.fold(root as Any?) { node, key -> (node as? Map<*, *>)?.get(key) }

    internal fun write(path: List<String>, value: Any?): Task<Void> {
        val plain = plain(value)
        val heard = synchronized(this) {
            if (path.isEmpty()) {
                root.clear()
                (plain as? Map<*, *>)?.forEach { (k, v) -> root[k.toString()] = v }
            } else {
                var node: MutableMap<String, Any?> = root
                path.dropLast(1).forEach { key ->
                    @Suppress("UNCHECKED_CAST")
                    node = node[key] as? MutableMap<String, Any?> ?: LinkedHashMap<String, Any?>().also { node[key] = it }
                }
                if (plain == null) node.remove(path.last()) else node[path.last()] = plain
            }
            listeners.filter { (query, _) ->
                val p = query.path
                p.size <= path.size && path.subList(0, p.size) == p || path.size < p.size && p.subList(0, path.size) == path
            }
        }
        heard.forEach { (query, listener) -> query.deliver(listener) }
        // The task is done at once, with no server to confirm the write as in the library.
        return Tasks.forResult(null)
    }

    /**
     * Keys are a dash, 13 digits of milliseconds and a 6-digit counter, not the library's
     * 20-character push IDs.
     */
    @Synchronized
    internal fun pushKey() = "-%013d%06d".format(System.currentTimeMillis(), pushCount++)

    /** Turns what the app writes into maps, lists and plain values, filling in server timestamps. */
    private fun plain(value: Any?): Any? = when (value) {
        // Lists become maps keyed "0", "1" and so on and are read back as maps, where the library
        // returns array-like children as a List; server timestamps take the device clock.
        null, is String, is Boolean, is Long, is Double -> value
        is Number -> if (value is Float) value.toDouble() else value.toLong()
        is Map<*, *> -> if (value == ServerValue.TIMESTAMP) System.currentTimeMillis()
        else LinkedHashMap<String, Any?>().apply { value.forEach { (k, v) -> plain(v)?.let { put(k.toString(), it) } } }
        is Iterable<*> -> LinkedHashMap<String, Any?>().apply { value.forEachIndexed { i, v -> put(i.toString(), plain(v)) } }
        is JsonElement -> plain(fromJson(value))
        else -> plain(GSON.toJsonTree(value))
    }

    private fun fromJson(json: JsonElement): Any? = when {
        json.isJsonNull -> null
        json.isJsonObject -> json.asJsonObject.entrySet().associate { it.key to fromJson(it.value) }
        json.isJsonArray -> json.asJsonArray.map { fromJson(it) }
        json.asJsonPrimitive.isBoolean -> json.asBoolean
        json.asJsonPrimitive.isString -> json.asString
        else -> json.asNumber.toDouble().let { if (it % 1.0 == 0.0) it.toLong() else it }
    }

    companion object {
        internal val GSON = Gson()
        internal val MAIN = Handler(Looper.getMainLooper())
        private val instances = HashMap<String, FirebaseDatabase>()

        @JvmStatic
        fun getInstance(app: FirebaseApp): FirebaseDatabase =
            synchronized(instances) { instances.getOrPut(app.name) { FirebaseDatabase() } }
    }
}

open class Query internal constructor(
    internal val database: FirebaseDatabase,
    internal val path: List<String>,
    private val orderChild: String? = null,
    private val last: Int? = null
) {
    fun limitToLast(limit: Int): Query = Query(database, path, orderChild, limit)

    fun orderByChild(child: String): Query = Query(database, path, child, last)

    fun addValueEventListener(listener: ValueEventListener): ValueEventListener {
        synchronized(database) { database.listeners += this to listener }
        deliver(listener)
        return listener
    }

    fun addListenerForSingleValueEvent(listener: ValueEventListener) = deliver(listener)

    fun removeEventListener(listener: ValueEventListener) {
        // Drops this listener from every query it was added to, not only this one.
        synchronized(database) { database.listeners.removeAll { it.second === listener } }
    }

    internal fun deliver(listener: ValueEventListener) {
        val snapshot = snapshot()
        FirebaseDatabase.MAIN.post { listener.onDataChange(snapshot) }
    }

    private fun snapshot(): DataSnapshot {
        val value = database.read(path)
        val shaped = if (value is Map<*, *> && (orderChild != null || last != null)) {
            var entries = value.entries.toList()
            // Children whose field is not a number sort as missing, first; the library also orders
            // booleans and strings.
            if (orderChild != null) entries = entries.sortedBy { ((it.value as? Map<*, *>)?.get(orderChild) as? Number)?.toDouble() }
            if (last != null) entries = entries.takeLast(last)
            entries.associate { it.key to it.value }
        } else value
        return DataSnapshot(path.lastOrNull(), shaped)
    }
}

class DatabaseReference internal constructor(database: FirebaseDatabase, path: List<String>) : Query(database, path) {
    val key: String?
        get() = path.lastOrNull()

    fun child(pathString: String) = DatabaseReference(database, path + pathString.split('/').filter { it.isNotEmpty() })

    fun push() = child(database.pushKey())

    fun setValue(value: Any?): Task<Void> = database.write(path, value)

    fun removeValue(): Task<Void> = database.write(path, null)

    fun onDisconnect() = OnDisconnect()
}

/** What to do when the client drops its connection: this stand-in never drops, so nothing is due. */
class OnDisconnect internal constructor() {
    fun removeValue(): Task<Void> = Tasks.forResult(null)
}

class DataSnapshot internal constructor(val key: String?, private val value: Any?) {
    val children: Iterable<DataSnapshot>
        get() = (value as? Map<*, *>)?.map { DataSnapshot(it.key.toString(), it.value) } ?: emptyList()

    fun getValue(): Any? = value

    @Suppress("UNCHECKED_CAST")
    fun <T> getValue(type: Class<T>): T? {
        if (value == null) return null
        // Int and Float targets are not mapped and throw for numbers, which the library converts.
        val boxed = when (type) {
            java.lang.Boolean.TYPE -> java.lang.Boolean::class.java
            java.lang.Long.TYPE -> java.lang.Long::class.java
            else -> type
        }
        return when {
            boxed.isInstance(value) -> value as T
            boxed == java.lang.Long::class.java && value is Number -> value.toLong() as T
            boxed == java.lang.Double::class.java && value is Number -> value.toDouble() as T
            value !is Map<*, *> || boxed == java.lang.String::class.java || boxed == java.lang.Boolean::class.java ->
                throw DatabaseException("Failed to convert value of type ${value.javaClass.name} to ${type.name}")
            Map::class.java.isAssignableFrom(boxed) -> HashMap(value) as T
            else -> FirebaseDatabase.GSON.fromJson(FirebaseDatabase.GSON.toJsonTree(value), type)
        }
    }
}

interface ValueEventListener {
    fun onDataChange(snapshot: DataSnapshot)
    fun onCancelled(error: DatabaseError)
}

class DatabaseError(val code: Int, val message: String) {
    fun toException() = DatabaseException(message)
}

class DatabaseException(message: String) : RuntimeException(message)

object ServerValue {
    @JvmField
    val TIMESTAMP: Map<String, String> = mapOf(".sv" to "timestamp")
}

@Target(AnnotationTarget.CLASS)
annotation class IgnoreExtraProperties
