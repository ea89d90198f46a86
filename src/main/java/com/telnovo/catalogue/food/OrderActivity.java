/*
 * Shows a menu's text, one line per row, and sends the chosen lines as a WhatsApp message.
 * onCreate reads the MenuModel extra, clears the "Off" entry in MyPrefs and builds one unselected
 * OrderItem per line through loadMenuItems. On a tap of the WhatsApp text, the selections are read
 * back from "Off" as a Gson map keyed by Integer, and the selected names are joined into a
 * message. The order is then written to the audit log, "Off" is cleared again, the home activity
 * is started, and a WhatsApp view intent is launched on top of it.
 */
package com.telnovo.catalogue.food;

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

import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;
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

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class OrderActivity extends BaseActivity {

    RecyclerView recyclerView;
    private Activity hostActivity;
    ProgressDialog progressDialog;
    MenuModel menuModel;
    private MenuItemAdapter orderAdapter;
    private FirebaseAuth auth;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.whatsapp_order_activity);
        // This fills recyclerView through OrderActivity_ViewBinding, so it has to run before the
        // recyclerView calls below, which would otherwise hit a null field.
        ButterKnife.bind(this);
        FirebaseApp.initializeApp(this);
        auth = FirebaseAuth.getInstance();
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(hostActivity));
        // The caller must pass a parcelable extra "menuModel". loadMenuItems and the order click
        // both read it.
        menuModel = getIntent().getExtras().getParcelable("menuModel");
        // The same dialog is passed to MenuItemAdapter in loadMenuItems.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");
        progressDialog.show();

        // Clear any previously saved selection
        SharedPreferences pref = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        // commit() writes synchronously, so the key is gone before the list is built and before
        // any click can read it.
        pref.edit().remove("Off").commit();

        loadMenuItems();
        // Get reference of widgets from XML layout
        final TextView txt_whatsApp = (TextView) findViewById(R.id.txt_whatsApp);

        txt_whatsApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A null result means "Off" was never written since it was last cleared, and an
                // empty map means nothing was stored; both get the same toast.
                HashMap<Integer, OrderItem> hashMap = loadSavedOrders("Off");
                if (hashMap == null || hashMap.size() == 0) {
                    Toast.makeText(getApplicationContext(), "Please select At lease one item to order. ", Toast.LENGTH_SHORT).show();
                    return;
                }

                // msgs stays null until the first selected entry is found, so entries that exist
                // but are all unselected reach the second toast below. For example, selected "Tea"
                // and "Samosa" give "\nMy Order List :\n\n Tea \nSamosa \n". The line order
                // follows the HashMap's iteration, which is not guaranteed to match menu order.
                String msgs = null;

                for (Map.Entry<Integer, OrderItem> newMap : hashMap.entrySet()) {
                    System.out.println("KeyKeyKeyKeyKeyKeyKey = " + newMap.getKey() + ", Value = " + newMap.getValue().isSelected());
                    if (newMap.getValue().isSelected()) {
                        if (msgs == null) {
                            msgs = "\nMy Order List :\n\n " + newMap.getValue().getName() + " \n";
                        } else {
                            msgs = msgs + newMap.getValue().getName()+ " \n";
                        }

                    }
                }

                if (msgs == null) {
                    Toast.makeText(getApplicationContext(), "Please select At lease one item to order. ", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The audit record gets type "O" and the full message text before the saved
                // selection is cleared.
                saveAuditLog(menuModel, "O" , msgs);
                SharedPreferences pref = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
                // Clearing here means a later visit, or a second tap, starts with no selection.
                pref.edit().remove("Off").commit();
                Intent intent1 = new Intent(getApplicationContext(), CatalogueHomeActivity.class);
                // CatalogueHomeActivity is started first, so the WhatsApp activity started after it sits on
                // top.
                startActivity(intent1);
                String finalMsgs = msgs;
                PackageManager packageManager = getPackageManager();
                Intent whatsAppIntent = new Intent(Intent.ACTION_VIEW);
                try {
                    // The number from the menu is placed after a literal "+", and the message is
                    // percent-encoded as UTF-8. Any exception from this block, including the
                    // checked one declared by encode, ends in the same toast.
                    String url = "https://api.whatsapp.com/send?phone=+" + menuModel.getWhatsApp() + "&text=" + URLEncoder.encode(finalMsgs, "UTF-8");
                    // Fall back to WhatsApp Business when the regular app is missing
                    if(isPackageInstalled("com.whatsapp")){
                        whatsAppIntent.setPackage("com.whatsapp");
                    }else{
                        whatsAppIntent.setPackage("com.whatsapp.w4b");
                    }

                    whatsAppIntent.setData(Uri.parse(url));
                    // When no activity in the chosen package handles the URL, nothing is launched
                    // and no toast is shown.
                    if (whatsAppIntent.resolveActivity(packageManager) != null) {
                        startActivity(whatsAppIntent);
                    }
                } catch (Exception e) {
                    Toast.makeText(getApplicationContext(), "Whats app not installed", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            }
        });

        // The click handler is empty, so row taps do nothing at this level.
        recyclerView.addOnItemTouchListener(new CityRecyclerTouchListener(getApplicationContext(), new CityRecyclerTouchListener.OnItemClickListener() {

            @Override
            public void onItemClick(final View view, int position) {

            }
        }));

    }
    /**
     * getPackageInfo throws NameNotFoundException for an unknown package, which is the only case
     * that yields false.
     */
    private boolean isPackageInstalled(String packagename) {
        PackageManager packageManager = getPackageManager();
        boolean installed = true;
        try {
            packageManager.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }
        return installed;
    }
    /**
     * Splits the menu text on the platform line separator and makes each piece an unselected
     * OrderItem. For example, "Tea\nCoffee" gives two rows. TextUtils.split returns an empty array
     * for an empty string, which leaves the list empty.
     */
    private void loadMenuItems() {
        String eventDesc = menuModel.getTextMenu();
        String[] result = TextUtils.split(eventDesc, System.lineSeparator());
        ArrayList<OrderItem> orderItems = new ArrayList<>();

        for (int x = 0; x < result.length; x++) {
            OrderItem orderItem =new OrderItem();
            orderItem.setName(result[x]);
            orderItem.setSelected(false);
            orderItems.add(orderItem);
        }
        orderAdapter = new MenuItemAdapter(getApplicationContext(), orderItems, progressDialog);
        recyclerView.setAdapter(orderAdapter);
    }




    /**
     * Reads the JSON string stored under the given key in MyPrefs and returns null if the key is
     * absent. The anonymous TypeToken keeps the generic map type, so Gson builds Integer keys and
     * OrderItem values.
     */
    public HashMap<Integer, OrderItem> loadSavedOrders(String order) {
        SharedPreferences pref = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        Gson gson = new Gson();
        HashMap<Integer, OrderItem> map = null;
        String jsonText = pref.getString(order, null);
        if (jsonText == null) return null;
        map = gson.fromJson(jsonText, new TypeToken<HashMap<Integer, OrderItem>>() {
        }.getType());

        return map;
    }

    /**
     * Copies the menu's target, service id and name onto the record, along with the type code c,
     * the message, and the current date and 12-hour time. The creator email is set only when a
     * user is signed in, and the record is then handed to AuditLogWriter.
     */
    private void saveAuditLog(MenuModel menuModel, String c, String msgs) {
        auth = FirebaseAuth.getInstance();
        AuditLog auditLog = new AuditLog();
        auditLog.setMenuFor(menuModel.getMenuFor());
        auditLog.setServiceId(menuModel.getServiceId());
        auditLog.setServiceName(menuModel.getServiceName());
        auditLog.setOrderText(msgs);
        auditLog.setType(c);
        if(auth.getCurrentUser() !=null){
            auditLog.setCreatedBy(auth.getCurrentUser().getEmail());
        }
        auditLog.setCreatedDate(BaseActivity.currentDate());
        auditLog.setCreatedTime(BaseActivity.currentTime12Hour());
        AuditLogWriter auditLogWriter = new AuditLogWriter();
        auditLogWriter.saveAuditLog(auditLog);
    }
}
