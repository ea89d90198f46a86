/*
 * Shows a list of CatalogueModel entries in a RecyclerView as one of three row kinds, chosen from
 * each entry's catalogue text: product rows, ad rows and a no-product placeholder row.
 * getItemViewType picks the kind, and onCreateViewHolder inflates the matching layout into a
 * holder whose fields ButterKnife fills. onBindViewHolder fills product rows with name, code,
 * prices, discount and image, and it wires the placeholder row's two buttons. A tap on a product
 * row opens the details screen with the model parcelled, and a tap on its image opens a full-image
 * screen.
 */
package com.telnovo.catalogue.catalogue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import com.telnovo.catalogue.R;
import com.telnovo.catalogue.business.BusinessHomeActivity;
import com.telnovo.catalogue.home1.CatalogueHomeActivity;
import com.telnovo.catalogue.product.ShowFullImagesActivity;
import com.telnovo.catalogue.util.ImageModel;

import java.util.List;

public class CatalogueListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Kept by reference, not copied. Every position, placeholders and ads included, indexes
     * straight into it.
     */
    private List<CatalogueModel> catalogueList;
    /**
     * Used for inflating, resources, Glide and starting screens. Product-row clicks cast it to
     * Activity, so it must be one, or the cast throws ClassCastException.
     */
    private Context context;
    private String label;
    /**
     * Row kinds returned by getItemViewType and compared in onCreateViewHolder and
     * onBindViewHolder; the three values must stay distinct.
     */
    int VIEW_TYPE_CATALOGUE = 0;
    int VIEW_TYPE_NATIVE_AD = 1;
    int VIEW_TYPE_NO_PRODUCT = 2;

    public CatalogueListAdapter(List<CatalogueModel> catalogueList, Context context) {
        this.catalogueList = catalogueList;
        this.context = context;
        label = label;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.catalogue_row_list, parent, false);
        // Ad and placeholder rows get their own layouts; any other type, the product kind
        // included, falls through to catalogue_row_list.
        if (viewType == VIEW_TYPE_NATIVE_AD) {

            View layoutView = LayoutInflater.from(context).inflate(R.layout.native_ad_item, parent, false);

            return new NativeAdHolder(layoutView);
        }else if (viewType == VIEW_TYPE_NO_PRODUCT) {

            View layoutView = LayoutInflater.from(context).inflate(R.layout.no_product_item, parent, false);

            return new NoProductHolder(layoutView);
        }

        return new CatalogueViewHolder(itemView);

    }

    @Override
    public int getItemCount() {
        return catalogueList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Only product rows and placeholder rows are filled here. The cast below relies on
        // getItemViewType having given the product kind for this position, so onCreateViewHolder
        // built a CatalogueViewHolder.
        if (getItemViewType(position) == VIEW_TYPE_CATALOGUE){
        final CatalogueModel catalogueModel = catalogueList.get(position);
        final CatalogueViewHolder catalogueViewHolder = (CatalogueViewHolder) holder;
        catalogueViewHolder.name.setText(catalogueModel.getName());
        catalogueViewHolder.productCode.setText(catalogueModel.getProductCode());
        // The currency prefix defaults to the R.string.rs resource and is replaced by the model's
        // currency whenever that is non-null, even when it is empty.
        String currency = context.getResources().getString(R.string.rs);
        if (catalogueModel.getCurrency() != null){
            currency = catalogueModel.getCurrency();
        }
        // A price of 1 or less leaves the text empty. Otherwise it gets two decimals and grouping
        // in the default locale, e.g. 1234.5 becomes "1,234.50" after the currency and a space.
        if (catalogueModel.getProductPrice() > 1) {
            catalogueViewHolder.price.setText(currency + " " + String.format("%,.2f", catalogueModel.getProductPrice()));
        } else {
            catalogueViewHolder.price.setText("");
        }

        // Same rule as the price: an offer of 1 or less shows nothing.
        if (catalogueModel.getOfferPrice() > 1) {
            catalogueViewHolder.offerPrice.setText(currency + " " + String.format("%,.2f", catalogueModel.getOfferPrice()));
        } else {
            catalogueViewHolder.offerPrice.setText("");
        }
        // The discount is only worked out when none is stored (<= 0) and there is a price; a product
        // without one shows no discount. It is saved back on the
        // model, so later binds and the parcel sent to the details screen reuse it. Price 200 and
        // offer 150 give 100 - 75 = 25. The cast truncates: offer 133 gives 100 - 66 = 34.
        if (catalogueModel.getDiscountPercentage() <= 0 && catalogueModel.getProductPrice() > 0 && catalogueModel.getOfferPrice() > 0) {
            catalogueModel.setDiscountPercentage(100 - (int) ((catalogueModel.getOfferPrice() / catalogueModel.getProductPrice()) * 100));
        }
        // The label depends only on a positive price. A price of 0.5 shows a blank price but still
        // a discount label, and a product with no offer and no stored discount shows "0 %
        // Discount".
        catalogueViewHolder.percentage.setText(catalogueModel.getProductPrice() > 0 ? String.valueOf(catalogueModel.getDiscountPercentage())+" % Discount" : "");

        // Loading into the same view replaces any earlier request on it, so a recycled row does
        // not keep showing the previous product's image.
        Glide.with(context)
                .load(catalogueModel.getCatalogueImage())
                .into(catalogueViewHolder.attachmentImage);
        // Listeners are set again on every bind because holders are recycled; each one captures
        // the model of the position being bound now.
        catalogueViewHolder.linearLayoutContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent chatIntent = new Intent(context, ViewDetailsCatalogueActivity.class);
                // The whole model goes as a Parcelable, so the details screen gets a copy made
                // through writeToParcel, including the discount computed above.
                chatIntent.putExtra("catalogueModel", catalogueModel);
                ((Activity) context).overridePendingTransition(R.animator.lefttorigthin, R.animator.lefttorightout);

                context.startActivity(chatIntent);

            }
        });
        catalogueViewHolder.attachmentImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The full-image screen gets the image both as an ImageModel titled with the
                // service name and as a plain "url" extra.
                ImageModel imageModel = new ImageModel();
                imageModel.setImageUrl(catalogueModel.getCatalogueImage());
                imageModel.setName(catalogueModel.getServiceName());
                Intent intent = new Intent(context, ShowFullImagesActivity.class);
                intent.putExtra("imageModel", imageModel);
                intent.putExtra("url", catalogueModel.getCatalogueImage());
                context.startActivity(intent);

            }
        });
        }else if (getItemViewType(position) == VIEW_TYPE_NO_PRODUCT){
            CatalogueModel model = catalogueList.get(position);
            NoProductHolder noProductHolder = (NoProductHolder)holder;
            // "yes" opens BusinessHomeActivity and "home" opens CatalogueHomeActivity. Neither one passes
            // any extras.
            noProductHolder.yes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, BusinessHomeActivity.class);
                    context.startActivity(intent);
                }
            });
            noProductHolder.home.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, CatalogueHomeActivity.class);
                    context.startActivity(intent);
                }
            });

        }
    }

    // Placeholder rows are marked by their catalogue text.
    @Override
    public int getItemViewType(int position) {
        // The literal is the receiver, so a null catalogue text is not an error and yields a
        // product row. Matching ignores case, so "noproduct" counts too.
        if ("NoProduct".equalsIgnoreCase(catalogueList.get(position).getCatalogueText())) {
            return VIEW_TYPE_NO_PRODUCT;
        }else if ("NATIVE".equalsIgnoreCase(catalogueList.get(position).getCatalogueText())) {
            return VIEW_TYPE_NATIVE_AD;

        }

        return VIEW_TYPE_CATALOGUE;

    }

    /**
     * Product-row holder. Its fields are package-private so that the binding class in this package
     * can assign them.
     */
    static class CatalogueViewHolder extends RecyclerView.ViewHolder {
        ImageView attachmentImage;

        TextView name;

        TextView price;

        LinearLayout linearLayoutContent;

        TextView offerPrice;

        TextView percentage;
        TextView productCode;



        public CatalogueViewHolder(View itemView) {
            super(itemView);

            // Fills the fields through CatalogueListAdapter$CatalogueViewHolder_ViewBinding; this
            // must happen before any bind reads them.
            ButterKnife.bind(this, itemView);

        }
    }

    /**
     * Ad-row holder built from native_ad_item; ButterKnife fills its four views in the
     * constructor.
     */
    static class NativeAdHolder extends RecyclerView.ViewHolder {

        ImageView icon;
        TextView title;
        TextView description;
        Button button;

        private NativeAdHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Placeholder-row holder built from no_product_item; its two buttons get click listeners in
     * onBindViewHolder.
     */
    static class NoProductHolder extends RecyclerView.ViewHolder {

        Button home;
        Button yes;



        private NoProductHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }

}
