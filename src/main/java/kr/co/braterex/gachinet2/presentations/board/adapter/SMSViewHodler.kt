/*
 * Looks up the four views of one list_board_sms row once per holder, so onBindViewHolder can fill
 * them directly without calling findViewById again.
 */
package kr.co.braterex.gachinet2.presentations.board.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import kr.co.braterex.gachinet2.R

class SMSViewHodler(itemView: View)  : RecyclerView.ViewHolder(itemView) {
    val profileImageView = itemView.findViewById<ImageView>(R.id.smsProfileImageView)
    val analNickTextView = itemView.findViewById<TextView>(R.id.smsAnalNickTextView)
    val dateTextView = itemView.findViewById<TextView>(R.id.smsDateTextView)
    val contentTextView = itemView.findViewById<TextView>(R.id.smsContentTextView)

}
