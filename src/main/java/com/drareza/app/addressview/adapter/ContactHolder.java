/*
 * Holds the two text views of an address_main_item row, looked up once so ContactAdapter can set
 * the dialing code and name without repeated findViewById calls.
 */
package com.drareza.app.addressview.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.drareza.app.R;

public class ContactHolder extends RecyclerView.ViewHolder {
    public final AppCompatTextView tv_id;
    public final AppCompatTextView tv_name;

    public ContactHolder(View itemView) {
        super(itemView);
        tv_id = itemView.findViewById(R.id.tv_id);
        tv_name = itemView.findViewById(R.id.tv_name);
    }
}
