/*
 * Shows a list of animal names in which one position at a time is highlighted, starting with
 * position 0. The highlighted row gets the selected text color and 20sp text; the others get the
 * default color and 16sp. A tap reports the name and position to the registered listener, moves
 * the highlight and refreshes only the old and new rows.
 */
package com.drareza.app.adapter;

import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.drareza.app.R;
import com.drareza.app.app.App;

import java.util.List;

public class AnimalAdapter extends RecyclerView.Adapter<AnimalAdapter.ViewHolder> {
    private int nowPosition;
    private String[] animalNames;
    private animalAdapterClick clickListener;
    private ColorStateList colorStateList;
    /**
     * Order matters here. A ColorStateList uses the first matching state set, and the empty set
     * matches every state, so it must come last as the fallback.
     */
    private int[][] states = new int[][]{
            new int[]{android.R.attr.state_selected}, // selected
            new int[]{}, // default
    };

    /**
     * Paired by index with states: pink4 for selected, black otherwise.
     */
    private int[] colors;

    public AnimalAdapter(String[] animalNames) {
        this.animalNames = animalNames;
        colors = new int[]{
                ContextCompat.getColor(App.getInstance(),R.color.pink4),
                ContextCompat.getColor(App.getInstance(), R.color.black)
        };
        colorStateList = new ColorStateList(states, colors);
    }

    public void setClickListener(animalAdapterClick clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_text, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.animalName.setText(animalNames[holder.getAdapterPosition()]);

        holder.animalName.setTextColor(colorStateList);
        // The selected flag picks the color from colorStateList; the text size has to be set
        // separately.
        holder.animalName.setSelected(position == nowPosition);
        if (position == nowPosition) {
            holder.animalName.setTextSize(20f);
        } else {
            holder.animalName.setTextSize(16f);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onClick(animalNames[position], position);
                int lastPosition = nowPosition;
                nowPosition = position;
                // Example: tapping row 3 while row 0 is highlighted sets nowPosition to 3 and
                // rebinds rows 0 and 3. Row 0 drops to 16sp black and row 3 grows to 20sp pink.
                // The non-empty payload routes these rebinds through the three-argument bind.
                notifyItemChanged(lastPosition, 0);
                notifyItemChanged(nowPosition, 0);
            }
        });
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
        // The base implementation forwards to the two-argument bind, so the row is fully rebound
        // before its selection and size are applied again.
        super.onBindViewHolder(holder, position, payloads);
        holder.animalName.setSelected(position == nowPosition);
        if (position == nowPosition) {
            holder.animalName.setTextSize(20f);
        } else {
            holder.animalName.setTextSize(16f);
        }
    }

    @Override
    public int getItemCount() {
        return animalNames.length;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView animalName;

        public ViewHolder(View itemView) {
            super(itemView);
            animalName = itemView.findViewById(R.id.animalName);
        }
    }

    public interface animalAdapterClick {
        void onClick(String text, int position);
    }
}
