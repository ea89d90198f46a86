/*
 * Shows OrderItem lines as checkboxes and writes the whole list back to SharedPreferences on each
 * tick or untick. Checkbox state is read from, and written into, the same OrderItem objects the
 * caller passed in. saveSelection rebuilds the stored map from that list each time, so after every
 * change the stored text matches the list's current order and flags.
 */
package com.telnovo.catalogue.menu;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.telnovo.catalogue.R;

import java.util.HashMap;
import java.util.List;

/**
 * Lists the lines of a text menu as checkboxes. Every change stores all items, keyed by position,
 * in the "MyPrefs" preference "Off" as Gson text, where the order screens read the selection.
 */
public class MenuItemAdapter extends RecyclerView.Adapter<MenuItemAdapter.MenuItemViewHolder> {

    private Context context;
    private List<OrderItem> orderItems;

    /**
     * The items are ready at once, so the caller's loading dialog is dismissed here.
     */
    public MenuItemAdapter(Context context, List<OrderItem> orderItems, ProgressDialog progressDialog) {
        this.context = context;
        this.orderItems = orderItems;
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public MenuItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.menu_item_row_list, parent, false);
        return new MenuItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MenuItemViewHolder holder, int position) {
        final OrderItem orderItem = orderItems.get(position);
        // The old listener is cleared before setChecked. Otherwise, restoring a recycled row's
        // state would flip the previous item and rewrite the stored selection.
        holder.itemCheck.setOnCheckedChangeListener(null);
        holder.itemCheck.setText(orderItem.getName());
        holder.itemCheck.setChecked(orderItem.isSelected());
        holder.itemCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                orderItem.setSelected(isChecked);
                saveSelection();
            }
        });
    }

    @Override
    public int getItemCount() {
        return orderItems.size();
    }

    private void saveSelection() {
        HashMap<Integer, OrderItem> selection = new HashMap<>();
        // Every item is stored, checked or not, keyed by its index, so readers must test selected.
        // Gson writes the Integer keys as strings, e.g. two items with the second ticked give
        // {"0":{"name":…,"selected":false},"1":{…,"selected":true}}.
        for (int i = 0; i < orderItems.size(); i++) {
            selection.put(i, orderItems.get(i));
        }
        SharedPreferences pref = context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        // Each save overwrites the whole "Off" value, and apply writes it in the background.
        pref.edit().putString("Off", new Gson().toJson(selection)).apply();
    }

    static class MenuItemViewHolder extends RecyclerView.ViewHolder {
        CheckBox itemCheck;

        MenuItemViewHolder(View itemView) {
            super(itemView);
            itemCheck = itemView.findViewById(R.id.check_item);
        }
    }
}
