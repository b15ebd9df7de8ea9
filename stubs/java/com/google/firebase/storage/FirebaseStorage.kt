// Stand-in for Cloud Storage for Firebase (firebase-storage is not served here): files are bytes
// kept in memory under their full path.
package com.google.firebase.storage

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.io.File

class FirebaseStorage private constructor() {
    internal val files = sortedMapOf<String, ByteArray>()

    val reference: StorageReference
        get() = StorageReference(this, "")

    companion object {
        @JvmStatic
        val instance = FirebaseStorage()
    }
}

class StorageReference internal constructor(private val storage: FirebaseStorage, val path: String) {
    val name: String
        get() = path.substringAfterLast('/')

    fun child(pathString: String) = StorageReference(storage, (path + "/" + pathString).trim('/'))

    /** The files directly inside this folder. */
    fun listAll(): Task<ListResult> = synchronized(storage) {
        val prefix = if (path.isEmpty()) "" else "$path/"
        // Subfolders are left out; the library also returns them as prefixes.
        Tasks.forResult(ListResult(storage.files.keys.filter { it.startsWith(prefix) && '/' !in it.removePrefix(prefix) }
            .map { StorageReference(storage, it) }))
    }

    fun getFile(destination: File): Task<Long> {
        val bytes = synchronized(storage) { storage.files[path] }
            ?: return Tasks.forException(StorageException("Object does not exist at location: $path"))
        // Writes on the calling thread and returns a done task; the library downloads in the
        // background.
        destination.writeBytes(bytes)
        return Tasks.forResult(bytes.size.toLong())
    }
}

class ListResult(val items: List<StorageReference>)

class StorageException(message: String) : Exception(message)
