/*
 * Hosts the catalogue screen: onCreate reads the chosen society name and id from the "MyPrefs"
 * preferences and either loads a BakeryFragment into the frame container with them or, when none
 * is stored, opens the society picker first. The picker fills a spinner from the Firebase
 * "society_info" node, saves the choice to the same preferences and recreates the activity so
 * onCreate runs again with the stored values. An options menu built at runtime with numeric ids 1
 * to 10 routes to sign-in or sign-out, sharing, profile, seller pages, the picker, info dialogs
 * and web pages. A bottom navigation bar swaps fragments or returns to the home activity.
 */
package com.telnovo.catalogue.more;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.FirebaseApp;
import com.telnovo.catalogue.R;
import com.telnovo.catalogue.app.MyApplication;
import com.telnovo.catalogue.company.WebViewActivity;
import com.telnovo.catalogue.food.BakeryFragment;
import com.telnovo.catalogue.home1.CatalogueHomeActivity;
import com.telnovo.catalogue.login.LoginActivity_Single_Sign_in;
import com.telnovo.catalogue.myprofile.DisplayMyProfileActivity;
import com.telnovo.catalogue.seller.Society;
import com.telnovo.catalogue.welcome.SellerWelcomeActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The activity passes itself as both arguments to createApiClient in onCreate, and
 * onConnectionFailed at the end of the class only logs the result.
 */
public class MoreActivity extends AppCompatActivity implements GoogleApiClient.OnConnectionFailedListener {
    Toolbar toolbar;
    private FirebaseAuth firebaseAuth;
    private GoogleApiClient googleApiClient;

    BottomNavigationView bottomNavigation;
    /**
     * Both stay null until a society has been saved, and onCreate treats a null society as the
     * signal to show the picker.
     */
    String society = null;
    String societyId = null;
    Spinner societySpinner;
    /**
     * Keyed by display name, so two societies with the same name keep only the id read last.
     */
    HashMap<String, String> societyIds = new HashMap<>();
    /**
     * This same list backs the spinner adapter, so names appended later in loadSocieties appear
     * once the adapter is notified.
     */
    List<String> societyNames = new ArrayList<>();
    /**
     * Passed unchanged into every fragment's arguments; nothing in this class assigns it another
     * value.
     */
    String filterBy = "AZ";

    private void showAppVersionDialog() {

        // The content root is passed only as the inflation parent so layout params resolve;
        // attachToRoot is false, so the view goes into the dialog instead.
        ViewGroup viewGroup = findViewById(android.R.id.content);

        //then we will inflate the custom alert dialog xml that we created
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_app_version, viewGroup, false);


        //Now we need an AlertDialog.Builder object
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);

        //setting the view of the builder to our custom view that we already inflated
        builder.setView(dialogView);

        //finally creating the alert dialog and displaying it
        final androidx.appcompat.app.AlertDialog alertDialog = builder.create();

        // The listener captures the dialog created above, which is why it is declared final.
        Button buttonOk = (Button) dialogView.findViewById(R.id.buttonOk);
        buttonOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });

        alertDialog.show();

    }

    /**
     * Reads "society_info" once rather than listening for changes; the callback runs later, after
     * showSocietyDialog has already added "Select Society", so real names follow that placeholder
     * in the spinner.
     */
    private void loadSocieties() {
        FirebaseDatabase.getInstance();
        FirebaseDatabase.getInstance().getReference("society_info").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                // Each child is mapped onto a Society object, and names are appended in the order
                // the snapshot yields its children.
                for (DataSnapshot postSnapshot : dataSnapshot.getChildren()) {
                    Society value = postSnapshot.getValue(Society.class);

                    societyNames.add(value.getSocietyName());
                    System.out.println("value.getSocietyName()value.getSocietyName()" + value.getSocietyName());
                    System.out.println("value.getSocietyId()value.getSocietyId()" + value.getSocietyId());
                    // A repeated name overwrites the earlier id here, while its name still appears
                    // twice in the spinner list.
                    societyIds.put(value.getSocietyName(), value.getSocietyId());
                }
                ((ArrayAdapter<?>) societySpinner.getAdapter()).notifyDataSetChanged();
            }

            // On failure the list holds only the placeholder, and the OK button then returns early
            // because that entry is not a key in societyIds.
            @Override
            public void onCancelled(DatabaseError error) {
                // Failed to read value
                Log.e("dd", "Failed to read user", error.toException());
            }
        });
    }

    /**
     * Same inflate, build and dismiss-on-OK pattern as the app version dialog, using the product
     * price layout.
     */
    private void showProductPriceDialog() {
        ViewGroup viewGroup = findViewById(android.R.id.content);

        //then we will inflate the custom alert dialog xml that we created
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_product_price, viewGroup, false);


        //Now we need an AlertDialog.Builder object
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);

        //setting the view of the builder to our custom view that we already inflated
        builder.setView(dialogView);

        //finally creating the alert dialog and displaying it
        final androidx.appcompat.app.AlertDialog alertDialog = builder.create();

        Button buttonOk = (Button) dialogView.findViewById(R.id.buttonOk);
        buttonOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });

        alertDialog.show();

    }

    /**
     * Sends a plain-text share whose subject and body travel as intent extras for whichever app
     * the user picks.
     */
    private void shareApp() {
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        // The body ends with a store listing link built from the package name.
        String shareBody = "\nHello,\n\nRecommending Yo!FoodieApp for easily order food products at your location.\n\n" +
                "https://play.google.com/store/apps/details?id=" + "com.telnovo.catalogue";
        String shareSub = "Acme Apps ";
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, shareSub);
        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
        // createChooser shows the app picker every time instead of reusing a remembered default
        // target.
        startActivity(Intent.createChooser(sharingIntent, "Share With"));
    }

    /**
     * Reached from onCreate when no society is stored and from menu item 5; the user picks a
     * society, which is saved before the activity restarts.
     */
    private void showSocietyDialog() {
        ViewGroup viewGroup = findViewById(android.R.id.content);

        //then we will inflate the custom alert dialog xml that we created
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_society, viewGroup, false);


        //Now we need an AlertDialog.Builder object
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        //setting the view of the builder to our custom view that we already inflated
        builder.setView(dialogView);

        //finally creating the alert dialog and displaying it
        final AlertDialog alertDialog = builder.create();

        // The OK listener is attached only after the spinner and its adapter are set up below.
        Button buttonOk = (Button) dialogView.findViewById(R.id.buttonOk);

        //initializing the spinner
        societySpinner = dialogView.findViewById(R.id.spinner);

        //calling the method that will populate the all societies
        loadSocieties();
        //adding the select society item to the list
        societyNames.add("Select Society");
        //creating adapter for spinner
        ArrayAdapter<String> adapterSociety = new ArrayAdapter<>(this, R.layout.spinner_item_black, societyNames);
        // The open drop-down uses the platform item layout, while the closed spinner uses the
        // custom black text layout.
        adapterSociety.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        //attaching adapter to spinner
        societySpinner.setAdapter(adapterSociety);
        buttonOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The list always holds at least the placeholder, so there is a selected item to
                // read.
                String societyName = societySpinner.getSelectedItem().toString();
                // Returning leaves the dialog open, so the user must choose a real society before
                // anything is saved.
                if (!societyIds.containsKey(societyName)) {
                    return;
                }
                SharedPreferences sharedPref = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPref.edit();
                editor.putString("society", societyName);
                // Only names found in societyIds reach this point, so the "Select Society" entry
                // is never stored.
                editor.putString("societyId", societyIds.get(societyName));
                // commit writes synchronously, so both values are stored before recreate below
                // runs onCreate again and reads them.
                editor.commit();
                alertDialog.dismiss();
                // Restarting runs onCreate again, which now finds the society, sets the toolbar
                // subtitle and loads the default fragment.
                recreate();
            }
        });

        alertDialog.show();

    }


    /*
      loading the fragment into the frame container
     */
    public void loadFragment(Fragment fragment, String societyId, String filterBy) {

        // replace removes whatever fragment currently sits in frame_container before adding the
        // new one.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.frame_container, fragment);


        //bundle is created to pass the object across fragments
        Bundle bundle = new Bundle();
        //packing the bundle
        bundle.putString("societyId", societyId);
        bundle.putString("filterBy", filterBy);

        // Arguments are attached before commit, while the fragment is still unattached; the
        // fragment reads the id and filter from this bundle.
        fragment.setArguments(bundle);

        transaction.commit();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_others);
        // Initialises Firebase before FirebaseAuth and FirebaseDatabase are used below and in the
        // dialogs.
        FirebaseApp.initializeApp(this);
        toolbar = findViewById(R.id.toolbar);
        TextView toolbar_title = toolbar.findViewById(R.id.toolbar_title);
        TextView toolbar_right_subtitle = toolbar.findViewById(R.id.toolbar_right_subtitle);
        TextView toolbar_login_in_as = toolbar.findViewById(R.id.toolbar_login_in_as);

        toolbar_title.setText("Yo! FoodieApp");
        // The default title is blanked so only the custom title TextView shows text.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);

        firebaseAuth = FirebaseAuth.getInstance();
        if (firebaseAuth.getCurrentUser() != null) {
            // The label is set only when a Firebase user is signed in and keeps its layout text
            // otherwise.
            toolbar_login_in_as.setText("Login as " + firebaseAuth.getCurrentUser().getDisplayName());
        }
        // Kept for the Google sign-out in menu item 1.
        googleApiClient = ((MyApplication) getApplication()).createApiClient(this, this);

        SharedPreferences sharedPref = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();

        society = sharedPref.getString("society", null);

        societyId = sharedPref.getString("societyId", null);
        // With no stored society no fragment loads yet; the picker's OK button saves one and
        // recreates the activity.
        if (society == null) {
            showSocietyDialog();
        } else {
            toolbar_right_subtitle.setText(society);
            //loading the default fragment
            loadFragment(new BakeryFragment(), societyId, filterBy);
        }

        bottomNavigation = findViewById(R.id.navigation);

        // The listener reads the societyId and filterBy fields at click time, so it passes
        // whatever values they hold then.
        bottomNavigation.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {

                // Bakery and grocery both load a fresh BakeryFragment with the same arguments, and
                // returning true marks the tapped item as selected.
                int id = item.getItemId();

                if (id == R.id.navigation_bakery) {
                    loadFragment(new BakeryFragment(), societyId, filterBy);
                    return true;
                } else if (id == R.id.navigation_vegetable) {
                    return true;
                } else if (id == R.id.navigation_grocery) {
                    loadFragment(new BakeryFragment(), societyId, filterBy);
                    return true;
                } else if (id == R.id.navigation_raw_food) {
                    return true;
                } else if (id == R.id.navigation_home) {
                    // finish removes this activity, so Back from the home screen does not return
                    // here.
                    Intent intent = new Intent(getApplication(), CatalogueHomeActivity.class);
                    startActivity(intent);
                    finish();
                }
                return true;
            }
        });
    }

    /**
     * Item ids 1 to 10 match the cases in onOptionsItemSelected, and each item's order equals its
     * id; item 1's title reflects sign-in state when the menu is built.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (firebaseAuth.getCurrentUser() != null) {
            menu.add(1, 1, 1, buildMenuTitle(getResources().getDrawable(R.drawable.ic_action_login), "LogOut"));

        } else {
            menu.add(1, 1, 1, buildMenuTitle(getResources().getDrawable(R.drawable.ic_action_login), "Login"));

        }

        // Items 2 to 10 are added regardless of sign-in state.
        menu.add(1, 2, 2, buildMenuTitle(getResources().getDrawable(R.drawable.ic_app_share), "Share App"));
        menu.add(1, 3, 3, buildMenuTitle(getResources().getDrawable(R.drawable.ic_person_white_24dp), "My Profile"));
        menu.add(1, 4, 4, buildMenuTitle(getResources().getDrawable(R.drawable.ic_action_seller_account), "Seller Account"));
        menu.add(1, 5, 5, buildMenuTitle(getResources().getDrawable(R.drawable.ic_action_society), "Change Society"));
        menu.add(1, 6, 6, buildMenuTitle(getResources().getDrawable(R.drawable.ic_action_price), "Product Pricing"));
        menu.add(1, 7, 7, buildMenuTitle(getResources().getDrawable(R.drawable.ic_abount_white_24dp), "About Us"));
        menu.add(1, 8, 8, buildMenuTitle(getResources().getDrawable(R.drawable.ic_term_white_24dp), "Terms & Condition"));
        menu.add(1, 9, 9, buildMenuTitle(getResources().getDrawable(R.drawable.icon_white_policy), "Privacy policy"));
        menu.add(1, 10, 10, buildMenuTitle(getResources().getDrawable(R.drawable.ic_app_version), "App Version"));
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intent intent;
        switch (item.getItemId()) {
            case 1:
                // With no user the login screen opens and this activity finishes; otherwise both
                // Firebase and Google sessions are signed out.
                if (firebaseAuth.getCurrentUser() == null) {
                    intent = new Intent(this, LoginActivity_Single_Sign_in.class);
                    startActivity(intent);
                    finish();
                } else {
                    firebaseAuth.signOut();

                    // CatalogueHomeActivity opens only once this result comes back, not straight after the
                    // previous call.
                    com.google.android.gms.auth.api.Auth.GoogleSignInApi.signOut(googleApiClient).setResultCallback(new ResultCallback<Status>() {
                        @Override
                        public void onResult(Status status) {

                            // The home screen opens only after the Google sign-out result arrives,
                            // and this activity then finishes.
                            Intent intent = new Intent(MoreActivity.this, CatalogueHomeActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    });

                }
                return true;
            case 2:
                shareApp();
                return true;
            case 3:
                if (firebaseAuth.getCurrentUser() == null) {
                    intent = new Intent(this, LoginActivity_Single_Sign_in.class);
                    // Signed-out users reach the login screen with action "CA" and this activity
                    // finishes; item 4 below sends "SA" and keeps this activity open.
                    intent.putExtra("action", "CA");
                    startActivity(intent);
                    finish();
                } else {
                    intent = new Intent(this, DisplayMyProfileActivity.class);
                    startActivity(intent);
                }
                return true;

            case 4:
                if (firebaseAuth.getCurrentUser() == null) {
                    intent = new Intent(this, LoginActivity_Single_Sign_in.class);
                    intent.putExtra("action", "SA");
                    startActivity(intent);

                } else {
                    intent = new Intent(this, SellerWelcomeActivity.class);
                    startActivity(intent);
                }
                return true;
            // Saving a choice in the dialog recreates the activity, which reloads the fragment
            // with the new society id.
            case 5:
                showSocietyDialog();
                return true;

            case 6:
                showProductPriceDialog();
                return true;
            // Items 7 to 9 each open WebViewActivity and pass the page to show as the "url" extra.
            case 7:
                Intent abountTelnoVoIntent = new Intent(getApplicationContext(), WebViewActivity.class);
                abountTelnoVoIntent.putExtra("url", "https://vendor.example/about_vendor.html");
                startActivity(abountTelnoVoIntent);
                return true;
            case 8:
                Intent Terms_Conditions_intent = new Intent(getApplicationContext(), WebViewActivity.class);
                Terms_Conditions_intent.putExtra("url", "file:///android_asset/Terms_Conditions.html");
                startActivity(Terms_Conditions_intent);
                return true;
            case 9:
                Intent privacyPolicyIntent = new Intent(getApplicationContext(), WebViewActivity.class);
                privacyPolicyIntent.putExtra("url", "file:///android_asset/Privacy_Policy.html");
                startActivity(privacyPolicyIntent);
                return true;

            case 10:
                showAppVersionDialog();
                return true;

        }

        // Ids outside 1 to 10, such as the toolbar's home button, fall through to the default
        // handling.
        return super.onOptionsItemSelected(item);
    }

    /**
     * The icon needs explicit bounds because ImageSpan draws it at those bounds; with zero bounds
     * it would draw nothing.
     */
    private CharSequence buildMenuTitle(Drawable icon, String title) {
        icon.setBounds(0, 0, icon.getIntrinsicWidth(), icon.getIntrinsicHeight());
        // For "Login" this gives "    Login", nine characters; the span below replaces index 0
        // with the icon, and the three remaining spaces separate it from the text.
        SpannableString sb = new SpannableString("    " + title);
        ImageSpan imageSpan = new ImageSpan(icon, ImageSpan.ALIGN_BOTTOM);
        sb.setSpan(imageSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return sb;
    }

    /**
     * Connection failures are only logged, so the menu and the sign-out path stay available
     * afterwards.
     */
    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        Log.d("", "onConnectionFailed:" + connectionResult);
    }
}
