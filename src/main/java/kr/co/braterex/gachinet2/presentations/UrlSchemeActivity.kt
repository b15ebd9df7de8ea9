/*
 * Forwards an incoming link to MainActivity. It copies the launching intent's data URI into a new
 * intent with CLEAR_TOP, starts it, and finishes itself immediately.
 */
package kr.co.braterex.gachinet2.presentations

import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import kr.co.braterex.gachinet2.R

class UrlSchemeActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_url_scheme)

        val intent = Intent(this, MainActivity::class.java)
        intent.data = getIntent().data
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

        startActivity(intent)
        finish()
    }

}
