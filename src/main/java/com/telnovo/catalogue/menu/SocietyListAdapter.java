package com.telnovo.catalogue.menu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.telnovo.catalogue.R;
import com.telnovo.catalogue.seller.Society;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists societies as checkboxes. Checking a row sets that society's selected flag. The shown list
 * is also kept in the static societies field, which AddMenuActivity reads on submit.
 */
public class SocietyListAdapter extends RecyclerView.Adapter<SocietyListAdapter.SocietyViewHolder> {

    public static List<Society> societies = new ArrayList<>();
    private Context context;

    public SocietyListAdapter(Context context, List<Society> societyList) {
        this.context = context;
        societies = societyList;
    }

    @Override
    public SocietyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.society_row_list, parent, false);
        return new SocietyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SocietyViewHolder holder, int position) {
        final Society society = societies.get(position);
        // The old listener is removed first, so setting the state of a recycled row does not
        // change the society it showed before.
        holder.societyCheck.setOnCheckedChangeListener(null);
        holder.societyCheck.setText(society.getSocietyName());
        holder.societyCheck.setChecked(society.isSelected());
        holder.societyCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                society.setSelected(isChecked);
            }
        });
    }

    @Override
    public int getItemCount() {
        return societies.size();
    }

    static class SocietyViewHolder extends RecyclerView.ViewHolder {
        CheckBox societyCheck;

        SocietyViewHolder(View itemView) {
            super(itemView);
            societyCheck = itemView.findViewById(R.id.check_society);
        }
    }
}
