/*
 * Fills a FeedBackViewHolder's three view fields by finding each one by id in the row view and
 * casting it to its expected type. The lookup fails if the row layout lacks one of those ids, and
 * unbind leaves the fields as they are.
 */
package com.telnovo.catalogue.review;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnovo.catalogue.R;

public class FeedBackViewHolder_ViewBinding implements Unbinder {
    public FeedBackViewHolder_ViewBinding(FeedBackViewHolder holder, View view) {
        holder.noteTitle = Utils.findRequiredViewAsType(view, R.id.text_view_note_title, "field 'noteTitle'", TextView.class);
        holder.noteUser = Utils.findRequiredViewAsType(view, R.id.text_view_email, "field 'noteUser'", TextView.class);
        holder.rating = Utils.findRequiredViewAsType(view, R.id.ratingBar, "field 'rating'", RatingBar.class);
    }

    @Override
    public void unbind() {
    }
}
