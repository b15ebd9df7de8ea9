/*
 * Base for list rows: each subclass fills its item view for an adapter position in onBind.
 */
package kr.co.braterex.gachinet2.presentations.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void onBind(int position);
}
