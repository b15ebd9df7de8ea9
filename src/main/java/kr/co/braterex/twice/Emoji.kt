/*
 * Copies emoji files from Firebase Storage folders into the app's files directory, with one local
 * subfolder per folder path, and lists each file in map under that path. Listing and downloads
 * finish asynchronously, so map fills in after init returns, and any failure is only recorded to
 * Crashlytics.
 */
package kr.co.braterex.twice

import android.content.Context
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.storage.ktx.storage
import java.io.File

// TWICE 이모지 담당
object Emoji {
    val map: MutableMap<String, MutableList<Pair<String, String>>> = mutableMapOf()

    // Firebase 에서 이모지 긁어오기 담당
    fun init(context: Context, vararg emojiPaths: String) {
        val storage = Firebase.storage
        emojiPaths.forEach { emojiPath ->
            val root = storage.reference.child(emojiPath)
            // Set before listing starts, so each path has a key with an empty list even if listing
            // or downloads fail.
            map[emojiPath] = mutableListOf()
            root.listAll().addOnSuccessListener { list ->
                list.items.forEach { item ->
                    val name = item.name.split(".")
                    val folder = File("${context.filesDir.path}/$emojiPath")
                    val dest = File(folder, item.name)
                    if (!folder.exists()) {
                        folder.mkdirs()
                    }
                    dest.createNewFile()
                    // Adds the name up to its first dot with the local path, so smile.png gives
                    // smile.
                    item.getFile(dest).addOnSuccessListener {
                        // 다 받았으면 전역변수로 대입
                        map[emojiPath]?.let { value ->
                            // 이모지 데이터 등록
                            value.add(name[0] to dest.absolutePath)
                        }
                    }.addOnFailureListener { err ->
                        FirebaseCrashlytics.getInstance().recordException(err)
                    }
                }
            }.addOnFailureListener { err ->
                FirebaseCrashlytics.getInstance().recordException(err)
            }
        }
    }

    fun findEmoji(emoji: String) = ""
}
