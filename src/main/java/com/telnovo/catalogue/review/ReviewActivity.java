/*
 * Lets the user pick items from a menu's text and send the chosen ones as a WhatsApp order.
 * onCreate reads a MenuModel from the launching intent, clears the saved selection under the "Off"
 * key, and loadMenuItems turns each line of the menu text into an unselected OrderItem shown
 * through MenuItemAdapter. When the order text view is tapped, the selection stored under "Off" is
 * read back from SharedPreferences as JSON. The selected names are joined into a message, logged
 * with saveAuditLog, and sent by opening a WhatsApp link.
 */
package com.telnovo.catalogue.review;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.FirebaseApp;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telnovo.catalogue.R;
import com.telnovo.catalogue.app.BaseActivity;
import com.telnovo.catalogue.auditlog.AuditLog;
import com.telnovo.catalogue.auditlog.AuditLogWriter;
import com.telnovo.catalogue.city.CityRecyclerTouchListener;
import com.telnovo.catalogue.home1.CatalogueHomeActivity;
import com.telnovo.catalogue.menu.MenuItemAdapter;
import com.telnovo.catalogue.menu.MenuModel;
import com.telnovo.catalogue.menu.OrderItem;

import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ReviewActivity extends BaseActivity {
    private Activity activity;
    RecyclerView recyclerView;
    private MenuItemAdapter adapter;
    private FirebaseAuth auth;
    ProgressDialog progressDialog;
    MenuModel menuModel;

    /**
     * Returns true when the package manager finds the package; a missing package raises
     * NameNotFoundException, which becomes false.
     */
    private boolean isPackageInstalled(String packagename) {
        PackageManager pm = this.getPackageManager();
        try {
            pm.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    // Builds one unselected order item per line of the menu text.
    private void loadMenuItems() {
        // Splits on System.lineSeparator(), which is "\n" on Android; an empty menu text gives an
        // empty array and so an empty list.
        String[] str = TextUtils.split(menuModel.getTextMenu(), System.lineSeparator());

        ArrayList<OrderItem> modelArrayList = new ArrayList<>();
        for (int i = 0; i < str.length; i++) {
            OrderItem orderItem = new OrderItem();
            orderItem.setName(str[i]);
            orderItem.setSelected(false);
            modelArrayList.add(orderItem);
        }
        // progressDialog must already exist here, which is why onCreate creates and shows it
        // before calling loadMenuItems.
        adapter = new MenuItemAdapter(getApplicationContext(), modelArrayList, progressDialog);
        recyclerView.setAdapter(adapter);
    }


    /**
     * Reads the JSON stored under listName in "MyPrefs", and Gson rebuilds it as an
     * Integer-to-OrderItem map through the TypeToken, which keeps the generic types a plain class
     * literal would lose. With nothing stored the JSON is null and Gson returns null, which the
     * click handler checks for.
     */
    public HashMap<Integer, OrderItem> loadSelectedItems(String listName) {
        HashMap<Integer, OrderItem> orderItems;
        SharedPreferences pref = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        Gson gson = new Gson();
        String json = pref.getString(listName, null);
        Type type = new TypeToken<HashMap<Integer, OrderItem>>() {
        }.getType();
        orderItems = gson.fromJson(json, type);
        return orderItems;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.whatsapp_order_activity);
        ButterKnife.bind(this);
        FirebaseApp.initializeApp(this);
        auth = FirebaseAuth.getInstance();
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // The intent must carry extras holding a "menuModel" parcelable; loadMenuItems,
        // saveAuditLog and the WhatsApp link all read from it.
        menuModel = getIntent().getExtras().getParcelable("menuModel");
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");
        progressDialog.show();
        SharedPreferences prefs = getSharedPreferences("MyPrefs", MODE_PRIVATE);
        // Removes the selection left from an earlier visit so each visit starts with nothing
        // selected; commit writes synchronously, so the removal is done before the list is built.
        prefs.edit().remove("Off").commit();
        loadMenuItems();
        TextView textView = (TextView) findViewById(R.id.txt_whatsApp);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<Integer, OrderItem> savedLists = loadSelectedItems("Off");
                if (savedLists != null && savedLists.size() != 0) {
                    String whatsAppMessage = null;
                    // Appends each selected item's name on its own line, adding the header only
                    // with the first selected one. Example: Tea and Coffee selected give "\nMy
                    // Order List :\n\n Tea \nCoffee \n". HashMap iteration decides the order of
                    // the names.
                    for (Map.Entry mapElement : savedLists.entrySet()) {
                        System.out.println("KeyKeyKeyKeyKeyKeyKey = " + mapElement.getKey() + ", Value = " + ((OrderItem) mapElement.getValue()).isSelected());
                        if (((OrderItem) mapElement.getValue()).isSelected()) {
                            if (whatsAppMessage == null) {
                                whatsAppMessage = "\nMy Order List :\n\n " + ((OrderItem) mapElement.getValue()).getName() + " \n";
                            } else {
                                whatsAppMessage = whatsAppMessage + ((OrderItem) mapElement.getValue()).getName() + " \n";
                            }
                        }


                    }
                    // Entries were saved but none is selected, so the user gets the same prompt as
                    // when nothing was saved.
                    if (whatsAppMessage == null) {
                        Toast.makeText(getApplicationContext(), "Please select At lease one item to order. ", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    saveAuditLog(menuModel, "O", whatsAppMessage);
                    SharedPreferences pr = getSharedPreferences("MyPrefs", MODE_PRIVATE);
                    // Removed after logging so a later tap finds no leftover selection.
                    pr.edit().remove("Off").commit();
                    // CatalogueHomeActivity starts first, so the WhatsApp screen opens above it and back
                    // returns there.
                    Intent plsureOrder = new Intent(getApplicationContext(), CatalogueHomeActivity.class);
                    startActivity(plsureOrder);
                    PackageManager packageManager = getPackageManager();
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    try {
                        // The phone number from menuModel is placed after "+" as it is, while the
                        // message is URL-encoded as UTF-8 so spaces and line breaks survive in the
                        // text parameter.
                        String whatsappurl = "https://api.whatsapp.com/send?phone=+" + menuModel.getWhatsApp() + "&text=" + URLEncoder.encode(whatsAppMessage, "UTF-8");
                        // Targets the regular WhatsApp package when it is installed, otherwise the
                        // business package without checking for it. resolveActivity returns null
                        // when nothing can handle the intent, and then nothing opens and no toast
                        // is shown.
                        if (isPackageInstalled("com.whatsapp")) {
                            i.setPackage("com.whatsapp");
                        } else {
                            i.setPackage("com.whatsapp.w4b");
                        }
                        i.setData(Uri.parse(whatsappurl));
                        if (i.resolveActivity(packageManager) != null) {
                            startActivity(i);
                        }
                    } catch (Exception e) {
                        Toast.makeText(getApplicationContext(), "Whats app not installed", Toast.LENGTH_SHORT).show();
                        e.printStackTrace();
                    }

                } else {
                    Toast.makeText(getApplicationContext(), "Please select At lease one item to order. ", Toast.LENGTH_SHORT).show();
                }

            }
        });

        recyclerView.addOnItemTouchListener(new CityRecyclerTouchListener(getApplicationContext(), new CityRecyclerTouchListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // No action on item click.
            }
        }));
    }


    /**
     * Type "O" marks an order. createdBy stays unset when auth.getCurrentUser() returns null. Date and time
     * come from the device clock.
     */
    private void saveAuditLog(MenuModel model, String menuOrReview, String whatsAppMessage) {
        auth = FirebaseAuth.getInstance();
        AuditLog auditLog = new AuditLog();
        auditLog.setMenuFor(model.getMenuFor());
        auditLog.setServiceId(model.getServiceId());
        auditLog.setServiceName(model.getServiceName());
        auditLog.setOrderText(whatsAppMessage);
        auditLog.setType(menuOrReview);
        if (auth.getCurrentUser() != null)
            auditLog.setCreatedBy(auth.getCurrentUser().getEmail());
        auditLog.setCreatedDate(BaseActivity.currentDate());
        auditLog.setCreatedTime(BaseActivity.currentTime12Hour());
        AuditLogWriter auditLogWriter = new AuditLogWriter();
        auditLogWriter.saveAuditLog(auditLog);
    }
}
