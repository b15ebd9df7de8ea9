// Stand-in for the Realtime Database Kotlin extensions (firebase-database-ktx is not served here).
package com.google.firebase.database.ktx

import com.google.firebase.FirebaseApp
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.ktx.Firebase

fun Firebase.database(app: FirebaseApp): FirebaseDatabase = FirebaseDatabase.getInstance(app)

/**
 * Drops generic type arguments, which the library keeps.
 */
inline fun <reified T> DataSnapshot.getValue(): T? = getValue(T::class.java)
