/*
 * Row holder for the catalogue list; ButterKnife.bind in the constructor fills its five view
 * fields from the given row view, through CatalogueListViewHolder_ViewBinding.
 */
package com.telnovo.catalogue.home1;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

public class CatalogueListViewHolder extends RecyclerView.ViewHolder {

    ImageView countryImage;
    
    TextView countryName;
    
    /**
     * DisplayCatalogueTypeListlActivity's click handler reads this view's text as the catalogue
     * code.
     */
    TextView countryCode;
    
    TextView countryCurrency;

    TextView tag;

    public CatalogueListViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }
}
