/*
 * Lists contacts wrapped in CNPinyin, showing each name and its dialing code, and supplies sticky
 * section headers keyed on each entry's pinyin first character. This adapter is the click listener
 * of every row view and forwards clicks to an optional ClickListener. The list is held by
 * reference, so later changes to it appear only after the adapter is notified.
 */
package com.drareza.app.addressview.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.drareza.app.R;
import com.drareza.app.addressview.cn.CNPinyin;
import com.drareza.app.addressview.search.Contact;
import com.drareza.app.addressview.stickyheader.StickyHeaderAdapter;

import java.util.List;

public class ContactAdapter extends RecyclerView.Adapter<ContactHolder> implements StickyHeaderAdapter<HeaderHolder>, View.OnClickListener{
    private final List<CNPinyin<Contact>> cnPinyinList;
    private ClickListener clickListener;

    public ContactAdapter(List<CNPinyin<Contact>> cnPinyinList) {
        this.cnPinyinList = cnPinyinList;
    }

    @Override
    public int getItemCount() {
        return cnPinyinList.size();
    }

    @Override
    public ContactHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.address_main_item, parent, false);
        // Every row shares this one listener, so the callback receives only the clicked view, not
        // its position or contact.
        view.setOnClickListener(this);
        return new ContactHolder(view);
    }

    @Override
    public void onBindViewHolder(ContactHolder holder, int position) {
        final Contact contact = cnPinyinList.get(position).data;
        // The code gets a leading plus sign, so code 86 shows as "+86".
        holder.tv_id.setText("+"+contact.code);
        holder.tv_name.setText(contact.name);
    }

    @Override
    public long getHeaderId(int position) {
        // The first character's code serves as the header id, so rows starting with 'A' all get id
        // 65.
        return cnPinyinList.get(position).getFirstChar();
    }

    @Override
    public void onBindHeaderViewHolder(HeaderHolder viewholder, int position) {
        // The header shows that same first character as text.
        viewholder.tv_header.setText(String.valueOf(cnPinyinList.get(position).getFirstChar()));
    }

    @Override
    public HeaderHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_header, parent, false);
        return new HeaderHolder(view);
    }

    @Override
    public void onClick(View v) {
        // With no listener set, clicks are ignored.
        if (clickListener != null) {
            clickListener.click(v);
        }
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface ClickListener {
        public void click(View v);
    }
}
