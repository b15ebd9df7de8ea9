/*
 * Binds NoticeData2 items to list_board_sms rows, showing a circular-cropped profile image loaded
 * with Glide, the author, the reformatted publish date and the content. Rows come from smsData,
 * which update() clears and refills before requesting a full rebind.
 */
package kr.co.braterex.gachinet2.presentations.board.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import java.text.SimpleDateFormat
import java.util.Locale
import kr.co.braterex.gachinet2.R
import kr.co.braterex.gachinet2.controller.data.NoticeData2

class SMSAdapter(val context: Context, var smsData: ArrayList<NoticeData2>) :
    RecyclerView.Adapter<SMSViewHodler>() {

    companion object {
        const val FormatDateTime : String = "yyyy-MM-dd HH:mm"
        /**
         * Output pattern for the row date; shared by all instances through the companion object.
         */
        val dateTimeFormat: SimpleDateFormat = SimpleDateFormat(FormatDateTime, Locale.KOREA)
        /**
         * Input pattern for pubDate, an RFC 822-style timestamp whose day and month names are
         * English, hence the ENGLISH locale at parse time.
         */
        const val FormatTimeZone : String = "EEE, dd MMM yyyy HH:mm:ss Z"
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SMSViewHodler {
        return SMSViewHodler(LayoutInflater.from(context).inflate(R.layout.list_board_sms, parent, false))
    }

    override fun getItemCount(): Int {
        return smsData.size
    }

    override fun onBindViewHolder(holder: SMSViewHodler, position: Int) {
        val data = smsData[position]

        Glide.with(context).load(data.imageUrl)
            .apply(RequestOptions().fitCenter().circleCrop())
            .into(holder.profileImageView)

        holder.analNickTextView.text = data.author
        // Parses pubDate, then reformats it in the device default time zone, since neither format
        // sets a zone; a pubDate not matching FormatTimeZone makes parse throw ParseException.
        holder.dateTextView.text = dateTimeFormat.format(SimpleDateFormat(FormatTimeZone, Locale.ENGLISH).parse(data.pubDate))
        holder.contentTextView.text = data.content
    }

    fun update(new: List<NoticeData2>) {
        // Mutates the same list passed to the constructor instead of replacing the reference.
        smsData.clear()
        smsData.addAll(new)
        notifyDataSetChanged()
    }
}
