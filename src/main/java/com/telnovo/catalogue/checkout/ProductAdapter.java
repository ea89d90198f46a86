/*
 * Feeds a list of Product objects into a RecyclerView by inflating one product_row_list row per
 * item through ProductViewHolder. Each bind fills the row's name, unit price, quantity, line total
 * and image. The list is kept by reference, and both binding and counting read it directly.
 */
package com.telnovo.catalogue.checkout;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import com.telnovo.catalogue.R;
import com.telnovo.catalogue.online.Product;

import java.util.List;

public class ProductAdapter extends RecyclerView.Adapter<ProductViewHolder> {
    private List<Product> items;
    private Context context;
    private String title;

    public ProductAdapter(List<Product> items, Context context) {
        this.items = items;
        this.context = context;
        this.title = title;
    }

    @Override
    public void onBindViewHolder(ProductViewHolder holder, int position) {
        Product item = items.get(position);

        // The currency label defaults to the string resource. It is replaced by the item's note
        // whenever that note is non-null, even when the note is empty.
        String currency = context.getResources().getString(R.string.rs);
        if(item.getNote() !=null){
            currency =  item.getNote();
        }

        holder.productName.setText(item.getName());
        holder.productPrice.setText(currency + " " + String.valueOf(item.getOfferPrice()));
        holder.productQty.setText(" * " + String.valueOf(item.getProductCount()));
        // The line total is the unit offer price times the count, so the price string must parse
        // as a float or this line throws. For example, "12.5" with count 3 is shown as " = ", then
        // the currency, then "37.50".
        float fTotle = Float.parseFloat(item.getOfferPrice()) * item.getProductCount();
        holder.totalPrice.setText(" = " + currency  + String.format("%.2f", fTotle));
        Glide.with(context).load(item.getImageId()).into(holder.attachmentImage);


    }

    @Override
    public ProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.product_row_list, parent, false);
        return new ProductViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
