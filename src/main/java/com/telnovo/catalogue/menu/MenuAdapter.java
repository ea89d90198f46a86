/*
 * Binds each MenuModel of the given list to a menu_row_list row: the menu name and society name go
 * into the holder's text views, and the image id goes to Glide. The list is used as given, so
 * changes to it show only after the owner notifies the adapter.
 */
package com.telnovo.catalogue.menu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.telnovo.catalogue.R;

import java.util.List;

/**
 * Lists a service's menus: name, the society it is for, and its image when it has one.
 */
public class MenuAdapter extends RecyclerView.Adapter<MenuViewHolder> {

    private List<MenuModel> menus;
    private Context context;

    public MenuAdapter(List<MenuModel> menus, Context context) {
        this.menus = menus;
        this.context = context;
    }

    @Override
    public MenuViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.menu_row_list, parent, false);
        return new MenuViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MenuViewHolder holder, int position) {
        MenuModel menu = menus.get(position);
        holder.cityName.setText(menu.getName());
        holder.cityShortName.setText(menu.getSocietyName());
        // Runs on every bind, even for menus with no image, so Glide replaces any request started
        // for the row's previous menu.
        Glide.with(context).load(menu.getImageId()).into(holder.attachmentImage);
    }

    @Override
    public int getItemCount() {
        return menus.size();
    }
}
