package com.telnovo.catalogue.menu;

/**
 * One line of a text menu with its checkbox state. MenuItemAdapter keeps the selection in the
 * "MyPrefs" preference "Off" as Gson text of a HashMap<Integer, OrderItem>.
 */
public class OrderItem {

    private String name;
    private boolean selected;

    public OrderItem() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
