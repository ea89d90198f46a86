/*
 * Holds the image, two text views and the status text of one contact row. The constructor only
 * passes the row view to the base class. ContactViewHolder_ViewBinding assigns the fields.
 */
package com.telnovo.catalogue.contact;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class ContactViewHolder extends RecyclerView.ViewHolder{

    ImageView attachmentImage;

    TextView cityName;

    TextView cityShortName;

    TextView serviceStatus;

    protected ContactViewHolder(View itemView) {
        super(itemView);
    }
}
