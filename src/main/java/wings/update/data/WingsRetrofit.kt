/*
 * Retrofit client for the update check. create() builds a new client on every call and parses
 * replies with Gson.
 */
package wings.update.data

import android.os.Handler
import android.os.Looper
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Query

object WingsRetrofit {
    private const val UPDATE_SERVER = "https://push-api.example/"

    interface Update {
        companion object {
            private const val CHECK = "update/check"

            fun create(): Update = Retrofit.Builder()
                .baseUrl(UPDATE_SERVER)
                // Answers come on the main thread, where UpdateChecker shows its dialogs.
                .callbackExecutor(Handler(Looper.getMainLooper())::post)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(Update::class.java)
        }

        /**
         * Both arguments go out as query parameters, and the nullable body type leaves callers to
         * handle a null answer.
         */
        @GET(CHECK)
        fun check(@Query("service") service: String, @Query("app") app: String): Call<UpdateData?>
    }
}
