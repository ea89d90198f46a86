/*
 * Binds a list of products to rows that show price, measure and a cart control, and keeps the cart
 * in SharedPreferences "MyPrefs" under "BK" as Gson JSON mapping productId to Product. Each bind
 * reads the stored cart to choose between the Add button and the plus/minus counter. Each button
 * press changes the product's count, writes the whole map back and sends the local
 * "custom-message" broadcast that the hosting screen listens to for its total. SearchFilter
 * narrows the shown rows by name, while originalItems keeps the full list.
 */
package com.telnovo.catalogue.online;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import com.google.firebase.auth.FirebaseAuth;
import com.telnovo.catalogue.R;
import com.telnovo.catalogue.catalogue.CatalogueModel;
import com.telnovo.catalogue.catalogue.ViewDetailsCatalogueActivity;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class  OnlineMenuListAdapter extends RecyclerView.Adapter<OnlineMenuListAdapter.ClientMenuViewHolder> implements Filterable {

    /**
     * Rows currently shown; starts as the list passed in and is replaced by filter results.
     */
    private List<Product> items;

    /**
     * The full list passed to the constructor, searched on every filter run. It is the caller's
     * own object, not a copy, so changes the caller makes to it show here.
     */
    private List<Product> originalItems;

    private Filter filter;
    private Context context;
    FragmentManager fragmentManager;
    View itemView;

    RecyclerView recyclerView;

    public OnlineMenuListAdapter(List<Product> items,Context context) {
        this.items = items;
        this.originalItems = items;
        this.context = context;
        this.fragmentManager = fragmentManager;
        FirebaseAuth.getInstance();
    }

    public OnlineMenuListAdapter() {
    }

    /**
     * Creates one SearchFilter on first use and returns that same one afterwards.
     */
    @Override
    public Filter getFilter() {
        if (filter == null) {
            filter = new SearchFilter();
        }
        return filter;
    }

    public class ClientMenuViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView productImg;

        TextView serviceName;

        TextView productCode;

        TextView plus;

        TextView minus;

        TextView count;

        TextView productDetails;

        Button addButton;

        LinearLayout plusMinus;

        TextView productPrice;

        TextView productDiscountPrice;

        TextView productMeasure;



        public ClientMenuViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);

        }

        @Override
        public void onClick(View view) {
        }
    }

    @Override
    public void onBindViewHolder(final ClientMenuViewHolder clientMenuViewHolder, final int position) {
        Product note = items.get(position);
        // Currency text defaults to the rs string resource and is replaced by the product's note
        // when that is non-null.
        String currency = context.getResources().getString(R.string.rs);
        if(note.getNote() != null) {
            currency = note.getNote();
        }

        Glide.with(context).load(note.getImageId()).into(clientMenuViewHolder.productImg);
        clientMenuViewHolder.serviceName.setText(note.getName());
        clientMenuViewHolder.productCode.setText(note.getCategory());
        // actualPrice is struck through as the MRP and must parse as a double. "%,.2f" groups
        // thousands, so "1234.5" shows as 1,234.50 in a locale that uses commas for grouping.
        clientMenuViewHolder.productPrice.setText("MRP : " + currency  + " "+ String.format("%,.2f", Double.parseDouble(note.getActualPrice())));
        clientMenuViewHolder.productPrice.setPaintFlags(clientMenuViewHolder.productPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        // An offer price under 1 counts as no offer: actual "250" with offer "0" shows Price
        // 250.00, the same as the MRP.
        if(Double.parseDouble(note.getOfferPrice()) < 1) {
            clientMenuViewHolder.productDiscountPrice.setText("Price : " + currency  + " "+ String.format("%,.2f", Double.parseDouble(note.getActualPrice())));
        } else {
            clientMenuViewHolder.productDiscountPrice.setText("Price : " + currency  + " "+ String.format("%,.2f", Double.parseDouble(note.getOfferPrice())));
        }

        // The measure line needs both unitValue and unit; otherwise it is blanked so that a
        // recycled row shows no earlier product's measure.
        if(!TextUtils.isEmpty(note.getUnitValue()) && !TextUtils.isEmpty(note.getUnit())) {
            clientMenuViewHolder.productMeasure.setText("Quantity :" + note.getUnitValue() + " ( " + note.getUnit() + " )");
        } else {
            clientMenuViewHolder.productMeasure.setText("");
        }

        // Status "I", in any letter case, turns the button into a disabled Out Of Stock label.
        if("I".equalsIgnoreCase(note.getStatus())) {
            clientMenuViewHolder.addButton.setText("Out Of Stock");
            clientMenuViewHolder.addButton.setWidth(100);
            clientMenuViewHolder.addButton.setTextSize(10);
            clientMenuViewHolder.addButton.setTextColor(Color.WHITE);
            clientMenuViewHolder.addButton.setClickable(false);
            clientMenuViewHolder.addButton.setFocusable(false);
            clientMenuViewHolder.addButton.setEnabled(false);
        } else {
            // Recycled rows get the add button back from an earlier "Out Of Stock" row.
            clientMenuViewHolder.addButton.setText("Add");
            clientMenuViewHolder.addButton.setClickable(true);
            clientMenuViewHolder.addButton.setFocusable(true);
            clientMenuViewHolder.addButton.setEnabled(true);
        }

        // Read fresh on every bind so the row reflects whatever the buttons last saved.
        HashMap<String, Product> menu = loadCart("BK");
        System.out.println("menumenumenumenu" + menu);
        Product menuItem = null;
        if(menu != null) {
            // Cart entries are keyed by productId, the same key the buttons write with.
            menuItem = menu.get(note.getProductId());
            // A product not in the cart, or with count 0, shows the add button.
            if(menuItem == null || menuItem.productCount() == 0) {
                clientMenuViewHolder.addButton.setVisibility(View.VISIBLE);
                clientMenuViewHolder.plusMinus.setVisibility(View.GONE);
            } else {
                clientMenuViewHolder.addButton.setVisibility(View.GONE);
                clientMenuViewHolder.plusMinus.setVisibility(View.VISIBLE);
            }
        } else {
            clientMenuViewHolder.addButton.setVisibility(View.VISIBLE);
            clientMenuViewHolder.plusMinus.setVisibility(View.GONE);

        }

        // Copies the saved count into this list's Product so plus and minus continue from the
        // stored value.
        if (menuItem != null) {
            clientMenuViewHolder.count.setText(String.valueOf(menuItem.productCount()));
            note.setProductCount(menuItem.productCount());
        }



        // Add starts the count at 1 and stores this Product under its id, creating the map when no
        // cart is stored yet.
        clientMenuViewHolder.addButton.setOnClickListener(view -> {
            clientMenuViewHolder.addButton.setVisibility(View.GONE);
            clientMenuViewHolder.plusMinus.setVisibility(View.VISIBLE);
            note.setProductCount(1);
            notifyItemChanged(position, note);

            HashMap<String, Product> menus = loadCart("BK");
            if(menus == null) {
                menus = new HashMap<>();
                menus.put(note.getProductId(), note);
                saveCart(menus, "BK");
            } else {
                menus.put(note.getProductId(), note);
                saveCart(menus, "BK");
            }

            Intent intent = new Intent("custom-message");
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
        });

        // Opens the details screen with a CatalogueModel built from this product. Both prices must
        // parse as doubles; the delivery charge is set only when dailyDelivery is non-empty, and
        // it must then parse as an int.
        clientMenuViewHolder.productDetails.setOnClickListener(view -> {
            Intent intent = new Intent(context, ViewDetailsCatalogueActivity.class);
            CatalogueModel catalogueModel = new CatalogueModel();
            catalogueModel.setCatalogueId(note.getProductId());
            catalogueModel.setCatalogueImage(note.getImageId());
            catalogueModel.setProductPrice(Double.parseDouble(note.getActualPrice()));
            catalogueModel.setOfferPrice(Double.parseDouble(note.getOfferPrice()));
            catalogueModel.setCatalogueText(note.getDescription());
            if(!TextUtils.isEmpty(note.getDailyDelivery())) {
                catalogueModel.setDeliveryCharge(Integer.parseInt(note.getDailyDelivery()));
            }
            catalogueModel.setName(note.getName());
            intent.putExtra("catalogueModel", catalogueModel);
            context.startActivity(intent);
        });


        // Plus adds one and rewrites the entry. It expects a stored cart, which the Add press that
        // reveals this counter has written.
        clientMenuViewHolder.plus.setOnClickListener(view -> {
            int counter = note.productCount();
            counter = counter + 1;
            note.setProductCount(counter);
            notifyItemChanged(position, note);

            HashMap<String, Product> menus = loadCart("BK");
            System.out.println("menumenumenumenu" + menus);
            menus.put(note.getProductId(), note);
            saveCart(menus, "BK");


            Intent intent = new Intent("custom-message");
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
        });

        // Minus never goes below 0. From count 1, one press saves 0, and the rebind then finds
        // count 0 in the cart and shows Add again; a press at 0 swaps to Add directly. The entry
        // stays in the map with count 0, so it adds nothing to the screen's total.
        clientMenuViewHolder.minus.setOnClickListener(view -> {
            int counter = note.productCount();
            if(counter == 0) {
                clientMenuViewHolder.addButton.setVisibility(View.VISIBLE);
                clientMenuViewHolder.plusMinus.setVisibility(View.GONE);
                note.setProductCount(0);
            } else {
                counter = counter - 1;
                note.setProductCount(counter);
            }
            notifyItemChanged(position, note);

            HashMap<String, Product> menus = loadCart("BK");
            menus.put(note.getProductId(), note);
            saveCart(menus, "BK");

            Intent intent = new Intent("custom-message");
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
        });


    }

    @Override
    public ClientMenuViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        // Rows are inflated with attachToRoot false because RecyclerView attaches them itself.
        itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.online_menu_row_list,
                viewGroup, false);


        return new ClientMenuViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Serializes the whole map to JSON and stores it under cartName; apply makes the new value
     * visible to the next read at once and writes it to disk in the background.
     */
    public void saveCart(HashMap<String, Product> menu, String cartName) {
        SharedPreferences sharedPrefs = context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPrefs.edit();
        Gson gson = new Gson();
        String json = gson.toJson(menu);

        editor.putString(cartName, json);
        editor.apply();
    }

    /**
     * Mirrors saveCart: returns the stored map, or null when cartName has no value.
     */
    public HashMap<String, Product> loadCart(String cartName) {
        Gson gson = new Gson();
        SharedPreferences prefs = context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        String json = prefs.getString(cartName, null);
        Type type = new com.google.gson.reflect.TypeToken<HashMap<String, Product>>() {}.getType();
        HashMap<String, Product> menu = gson.fromJson(json, type);
        return menu;
    }


    /**
     * As with any Filter, performFiltering runs on a worker thread and publishResults on the main
     * thread.
     */
    private class SearchFilter extends Filter {

        protected Filter.FilterResults performFiltering(CharSequence constraint) {
            System.out.println("constraint"+constraint);
            Filter.FilterResults results = new Filter.FilterResults();
            // Always searches the full list, so deleting characters from the query widens the
            // results again.
            List<Product> items = originalItems;
            // An empty or null query shows the full list again.
            if(constraint == null || constraint.length() == 0){
                results.values = items;
                results.count = items.size();
                System.out.println("noteList"+items.size());
            }else{
                List<Product> fRecords = new ArrayList<Product>();
                for(Product s : items) {
                    System.out.println("sssssssssssssssss"+s.toString());
                    // Case-insensitive containment on the trimmed name and query: name "Basmati
                    // Rice" with query " rice" compares "BASMATI RICE" with "RICE" and matches.
                    if((s.getName().toUpperCase().trim().contains(constraint.toString().toUpperCase().trim())) || (s.getName().contains(constraint.toString().toUpperCase().trim()))) {
                        fRecords.add(s);
                    }
                }
                System.out.println("fRecords"+fRecords);
                results.values = fRecords;
                results.count = fRecords.size();
            }
            return results;
        }

        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Replaces the shown list and redraws every row; originalItems is untouched.
            items = (ArrayList)results.values;
            notifyDataSetChanged();
        }
    }

}
