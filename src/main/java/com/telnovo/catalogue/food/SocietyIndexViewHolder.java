/*
 * Holds a list row's two text views; SocietyIndexViewHolder_ViewBinding fills them, and the
 * constructor only passes the row view on.
 */
package com.telnovo.catalogue.food;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class SocietyIndexViewHolder extends RecyclerView.ViewHolder {
    TextView cityName;
    TextView cityShortName;

    protected SocietyIndexViewHolder(View itemView) {
        super(itemView);
    }
}
