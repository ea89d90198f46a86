/*
 * Holds one note row's image and four text views, all assigned by ButterKnife.bind in the
 * constructor through NoteViewHolder_ViewBinding.
 */
package com.telnovo.catalogue.event;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

public class NoteViewHolder extends RecyclerView.ViewHolder {


    ImageView attachmentImage;
    TextView noteTitle;
    TextView noteDesc;

    TextView imageUpload;

    TextView videoUpload;


    public NoteViewHolder(View itemView) {

        super(itemView);
        ButterKnife.bind(this, itemView);


    }


}
