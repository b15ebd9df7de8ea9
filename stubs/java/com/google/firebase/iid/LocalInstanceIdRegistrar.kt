// Stand-in for the Google back end that issues Firebase Cloud Messaging tokens (not reachable here).
// Firebase Messaging asks an optional FirebaseInstanceIdInternal component for its token; this
// registrar supplies one that keeps a random token per install in the app's preferences.
// Registered through ComponentDiscoveryService meta-data in the manifest.
package com.google.firebase.iid

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.components.Component
import com.google.firebase.components.ComponentRegistrar
import com.google.firebase.components.Dependency
import com.google.firebase.iid.internal.FirebaseInstanceIdInternal
import java.util.UUID

class LocalInstanceIdRegistrar : ComponentRegistrar {
    override fun getComponents(): List<Component<*>> = listOf(
        Component.builder(FirebaseInstanceIdInternal::class.java)
            .add(Dependency.required(Context::class.java))
            .factory { LocalInstanceId(it.get(Context::class.java)) }
            .build()
    )
}

class LocalInstanceId(context: Context) : FirebaseInstanceIdInternal {
    private val preferences = context.getSharedPreferences("local-instance-id", Context.MODE_PRIVATE)
    private val listeners = ArrayList<FirebaseInstanceIdInternal.NewTokenListener>()

    override fun getId(): String = stored("id")

    @Synchronized
    override fun getToken(): String {
        val had = preferences.contains("token")
        // Tokens are random UUIDs made on the device, not issued by the messaging back end.
        val token = stored("token")
        if (!had) listeners.forEach { it.onNewToken(token) }
        return token
    }

    override fun getTokenTask(): Task<String> = Tasks.forResult(token)

    @Synchronized
    override fun deleteToken(senderId: String, scope: String) {
        // senderId and scope are ignored: the one stored token is dropped, and the next getToken
        // makes and announces a new one.
        preferences.edit().remove("token").commit()
    }

    @Synchronized
    override fun addNewTokenListener(listener: FirebaseInstanceIdInternal.NewTokenListener) {
        listeners += listener
    }

    private fun stored(key: String): String = preferences.getString(key, null)
        ?: UUID.randomUUID().toString().also { preferences.edit().putString(key, it).commit() }
}
