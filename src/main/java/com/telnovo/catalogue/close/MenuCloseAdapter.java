/*
 * Shows each MenuCloseModel as a row whose switch both reflects and edits its open or closed
 * status. Binding first sets the switch from the model's status. It then installs a listener that
 * writes "O" or "C" back into that same model object and saves it through MenuDatabaseWriter. The
 * models are changed in place, so the caller's list sees the new status.
 */
package com.telnovo.catalogue.close;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.telnovo.catalogue.R;
import com.telnovo.catalogue.menu.MenuCloseModel;
import com.telnovo.catalogue.menu.MenuDatabaseWriter;

import java.util.List;

public class MenuCloseAdapter extends RecyclerView.Adapter<MenuCloseViewHolder> {

    private String label;
    private List<MenuCloseModel> menuItems;

    public MenuCloseAdapter(List<MenuCloseModel> menuItems, Context context){
        this.menuItems = menuItems;
        this.label = label;
    }

    @Override
    public void onBindViewHolder(MenuCloseViewHolder holder, int position) {
        MenuCloseModel model = menuItems.get(position);
        holder.shopStatus.setText(model.getName());
        // The comparison ignores case, so "o" also checks the switch. Any other status, including
        // null, unchecks the switch.
        holder.shopStatus.setOnCheckedChangeListener(null);
        // The listener was cleared first so that setChecked on a recycled row cannot fire the
        // previous row's listener and save the wrong model.
        if ("O".equalsIgnoreCase(model.getStatus()))
            holder.shopStatus.setChecked(true);
        else
            holder.shopStatus.setChecked(false);

        holder.serviceName.setText(model.getDescription());
        // The listener captures the model bound at this position, so a toggle saves the model the
        // row shows. Checked stores "O", unchecked stores "C", and either way the model is then
        // saved.
        holder.shopStatus.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                MenuDatabaseWriter menuDatabaseWriter = new MenuDatabaseWriter();
                if (isChecked) {
                    model.setStatus("O");
                    menuDatabaseWriter.saveServiceMenuClose(model);
                } else {
                    model.setStatus("C");
                }
                menuDatabaseWriter.saveServiceMenuClose(model);
            }
        });
    }

    @Override
    public MenuCloseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.menu_close_row_list, parent, false);
        return new MenuCloseViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return menuItems.size();
    }
}
