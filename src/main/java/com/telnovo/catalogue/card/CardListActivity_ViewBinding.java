/*
 * ButterKnife view binding for CardListActivity: the constructor looks up the RecyclerView by id
 * and assigns it to the activity's field, failing if it is absent or of another type; unbind does
 * nothing.
 */
package com.telnovo.catalogue.card;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnovo.catalogue.R;

public class CardListActivity_ViewBinding implements Unbinder {
    public CardListActivity_ViewBinding(CardListActivity target, View view) {
        target.recyclerView = Utils.findRequiredViewAsType(view, R.id.note_recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
    }
}
