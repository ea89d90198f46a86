/*
 * Builds the catalogue home screen: a toolbar with address and profile picture, a navigation
 * drawer, a bottom app bar, an auto-scrolling welcome pager with page dots, and forty image tiles
 * grouped by category, each with its own spinner. onCreate wires everything once. It reads the
 * signed-in state from FirebaseAuth and the email, profile image and address from the MyPrefs
 * shared preferences, and stores them in fields that the click handlers read later. The view-all
 * buttons start MainActivity with an online flag of Y or N and a catalogueType string, while
 * account actions check firebaseAuth.getCurrentUser() at click time and fall back to login. The
 * pager, its adapter and updateDots share slideLayouts, so each selected page recolours the dots,
 * content background, toolbar and status bar.
 */
package com.telnovo.catalogue.home1;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.auth.FirebaseAuth;
import com.telnovo.catalogue.InApp.InAppBillingActivity;
import com.telnovo.catalogue.R;
import com.telnovo.catalogue.app.BaseActivity;
import com.telnovo.catalogue.app.MyApplication;
import com.telnovo.catalogue.autoscroll.AutoScrollViewPager;
import com.telnovo.catalogue.business.BusinessHomeActivity;
import com.telnovo.catalogue.chat.RegisterActivity;
import com.telnovo.catalogue.company.WebViewActivity;
import com.telnovo.catalogue.home.MainActivity;
import com.telnovo.catalogue.login.LoginActivity_Single_Sign_in;
import com.telnovo.catalogue.myorder.PlacedOrderListActivity;
import com.telnovo.catalogue.registration.UpdateProfileActivity;
import com.telnovo.catalogue.telnovo.ContactUsActivity;

import java.util.ArrayList;

/**
 * The activity is also its own NavigationView.OnNavigationItemSelectedListener, registered in
 * onCreate, and the GoogleApiClient.OnConnectionFailedListener handed to
 * MyApplication.createApiClient, so both callbacks land in methods of this class. Its fields are
 * filled during onCreate and read later by anonymous click handlers. Those handlers only run after
 * onCreate has returned, which is why they can read fields that are assigned partway through it.
 */
public class CatalogueHomeActivity extends BaseActivity
        implements GoogleApiClient.OnConnectionFailedListener, NavigationView.OnNavigationItemSelectedListener {

    /**
     * One spinner per image tile, forty in all, in the order onCreate loads them: 1 to 4 meal, 5
     * to 8 fruit, 9 to 12 grocery, 13 to 16 service, 17 to 20 style, 21 to 24 trendy, 25 to 28
     * health, 29 to 32 entertainment, 33 to 36 education, 37 to 40 other. Each is assigned just
     * before its Glide request and read from that request's listener, which hides it on both
     * success and failure.
     */
    private ProgressBar progressBar1;
    private ProgressBar progressBar2;
    private ProgressBar progressBar3;
    private ProgressBar progressBar4;
    private ProgressBar progressBar5;
    private ProgressBar progressBar6;
    private ProgressBar progressBar7;
    private ProgressBar progressBar8;
    private ProgressBar progressBar9;
    private ProgressBar progressBar10;
    private ProgressBar progressBar11;
    private ProgressBar progressBar12;
    private ProgressBar progressBar13;
    private ProgressBar progressBar14;
    private ProgressBar progressBar15;
    private ProgressBar progressBar16;
    private ProgressBar progressBar17;
    private ProgressBar progressBar18;
    private ProgressBar progressBar19;
    private ProgressBar progressBar20;
    private ProgressBar progressBar21;
    private ProgressBar progressBar22;
    private ProgressBar progressBar23;
    private ProgressBar progressBar24;
    private ProgressBar progressBar25;
    private ProgressBar progressBar26;
    private ProgressBar progressBar27;
    private ProgressBar progressBar28;
    private ProgressBar progressBar29;
    private ProgressBar progressBar30;
    private ProgressBar progressBar31;
    private ProgressBar progressBar32;
    private ProgressBar progressBar33;
    private ProgressBar progressBar34;
    private ProgressBar progressBar35;
    private ProgressBar progressBar36;
    private ProgressBar progressBar37;
    private ProgressBar progressBar38;
    private ProgressBar progressBar39;
    private ProgressBar progressBar40;

    private BottomAppBar bottomAppBar;
    /**
     * Kept as a field because updateDots recolours it on every page change. It must be assigned
     * before the first updateDots(0) call in onCreate, or that call dereferences null.
     */
    Toolbar toolbar;
    RecyclerView recyclerView;
    /**
     * Created only after slideLayouts is assigned, because its getCount and instantiateItem read
     * that array.
     */
    private WelcomeSlideAdapter welcomeSlideAdapter;
    /**
     * Emptied and refilled by updateDots with one dot per slide on every call.
     */
    private LinearLayout layoutDots;
    /**
     * Replaced by a new array on every updateDots call, so its length matches slideLayouts at that
     * moment.
     */
    private TextView[] dotViews;
    /**
     * Five layout ids that set both the pager's page count and the number of dots. Any page index
     * passed to updateDots must stay below this length and below the length of each colour array.
     */
    private int[] slideLayouts;
    /**
     * These three strings come from MyPrefs in onCreate. Null means the key was not stored.
     */
    String userProfileImage;
    /**
     * A non-null value makes the toolbar show the address, and it lets the offline Meal button
     * open MainActivity directly. Null sends that button to showCatalogueDialog instead.
     */
    String currentAddress;
    /**
     * Starts as the prefs value and is replaced by the Firebase user's email when that is
     * non-empty. It is sent as the email extra to BusinessHomeActivity, and the profile icon uses
     * it to choose between login and profile update.
     */
    String email;
    /**
     * Assigned in onCreate after the bottom-bar listener is registered. The listeners dereference
     * it only when clicked, by which time the assignment has run.
     */
    private FirebaseAuth firebaseAuth;
    /**
     * Starts false, so the first back press after the screen opens shows the toast rather than
     * leaving.
     */
    boolean backPressedOnce = false;

    /**
     * Background that updateDots recolours. It must be found before updateDots(0) runs in
     * onCreate.
     */
    private LinearLayout contentLayout;

    public CatalogueHomeActivity() {
        new ArrayList<>();
        new ArrayList<>();
    }

    /**
     * Back exits only on a second press within 2000 ms of the first. The first press shows a
     * toast, sets backPressedOnce and posts a reset on the main thread's Handler. For example,
     * presses at 0 s and 1.5 s close the screen, while presses at 0 s and 2.5 s show the toast
     * twice. onSupportNavigateUp() also calls this method, so every route back through this screen follows the same
     * two-press rule.
     */
    @Override
    public void onBackPressed() {
        // Check if the flag is set
        if (backPressedOnce) {
            // Perform the default back button action
            super.onBackPressed();
            // Returning here skips setting the flag again and posting another reset once the
            // default back handling has run.
            return;
        }
        // The flag is set before the toast and the delayed reset, so a second press that arrives
        // while the toast is still showing takes the exit branch above.
        backPressedOnce = true;
        // If the flag is not set, show a message and set the flag
        Toast.makeText(this, "Please click Back again to exit", Toast.LENGTH_SHORT).show();
        // Use a Handler to reset the flag after a certain time
        new Handler().postDelayed(new Runnable() {
            // The Handler was created on the main thread inside onBackPressed, so this reset runs
            // there too. If the screen has closed by then, it only clears a field on the finished
            // instance.
            @Override
            public void run() {
                // Reset the flag after 2 seconds
                backPressedOnce = false;
            }
        }, 2000);
    }

    /**
     * Setup runs in a fixed order. The layout must be set before any findViewById, the toolbar and
     * contentLayout must exist before updateDots(0), and slideLayouts must be assigned before
     * updateDots and WelcomeSlideAdapter read it. Nothing here waits for the forty image loads.
     * Each Glide request finishes later and touches only its own spinner and image view.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Every view looked up below, in the activity or inside the toolbar, comes from this
        // layout. An id that is absent yields null, and the first call on that view throws.
        setContentView(R.layout.activity_main_app);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        // These four views are searched for inside the toolbar only, so their ids must belong to
        // the toolbar's own layout.
        TextView toolbarAddress = (TextView) toolbar.findViewById(R.id.toolbar_address);
        TextView setLocation = (TextView) toolbar.findViewById(R.id.set_location);
        TextView editLocation = (TextView) toolbar.findViewById(R.id.edit_location);
        ImageView userImage = (ImageView) toolbar.findViewById(R.id.txt_user);
        contentLayout = findViewById(R.id.linear_layout_content);


        // Let the window draw the system bar backgrounds
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            // Without this flag the window does not paint its own status bar background, and the
            // setStatusBarColor call in updateDots would have no visible effect.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        }
        // The drawer toggle created below draws its icon in this toolbar, so the toolbar is made
        // the action bar first.
        setSupportActionBar(toolbar);

        bottomAppBar = findViewById(R.id.bottom_app_bar);
        bottomAppBar.inflateMenu(R.menu.bottom_app_bar_menu); // Inflate the menu

        // Handle menu item clicks
        bottomAppBar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Returns true for the two known ids and false for any other, which leaves that
                // item to default handling.
                int itemId = item.getItemId();
                switch (itemId) {
                    // My catalogue requires firebaseAuth.getCurrentUser() to be non-null. Otherwise the user
                    // goes to login instead. The email extra can be null when neither prefs nor
                    // getEmail() supplied one.
                    case R.id.action_my_catalogue:
                        if (firebaseAuth.getCurrentUser() != null) {
                            Intent intent = new Intent(getApplicationContext(), BusinessHomeActivity.class);
                            intent.putExtra("email", email);
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(getApplicationContext(), LoginActivity_Single_Sign_in.class);
                            startActivity(intent);
                        }
                        return true;
                    // Only shows a toast. No sync work is started from this screen.
                    case R.id.action_sync:
                        Toast.makeText(CatalogueHomeActivity.this, "Clicked sync menu item", Toast.LENGTH_SHORT).show();
                        return true;
                }
                return false;
            }
        });

        // The two string ids are the accessibility descriptions the toggle announces for opening
        // and closing the drawer.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        androidx.appcompat.app.ActionBarDrawerToggle toggle = new androidx.appcompat.app.ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);

        // Registering the toggle as a drawer listener keeps its icon in step while the drawer
        // slides. syncState then sets the icon for the drawer's current open or closed state.
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        // Drawer menu taps arrive in onNavigationItemSelected of this activity.
        navigationView.setNavigationItemSelectedListener(this);
        // A null tint list makes the menu icons draw in their own colours instead of the default
        // tint.
        navigationView.setItemIconTintList(null);

        // Takes the first header view, so the navigation view's layout must declare a header for
        // the lookups below to find their views.
        View headerLayout = navigationView.getHeaderView(0);
        TextView loggedInUser = headerLayout.findViewById(R.id.logged_in_user);
        // Default text that remains only when no email is found below.
        loggedInUser.setText("Login as guest");
        ImageView imageView = headerLayout.findViewById(R.id.imageViewLeft);

        firebaseAuth = FirebaseAuth.getInstance();

        // Reads MyPrefs in private mode. Each key returns null when absent, and those nulls decide
        // the branches that follow.
        SharedPreferences prefs = getSharedPreferences("MyPrefs", MODE_PRIVATE);
        prefs.edit();
        email = prefs.getString("email", null);
        userProfileImage = prefs.getString("userProfileImg", null);
        currentAddress = prefs.getString("currentAddress", null);

        // With no stored address, the address and set-location views keep the visibility given in
        // the layout.
        if (currentAddress != null) {
            toolbarAddress.setText(currentAddress);
            toolbarAddress.setVisibility(View.VISIBLE);
            setLocation.setVisibility(View.GONE);
        }

        // The chain of checks skips the override when firebaseAuth.getCurrentUser() or its getEmail() is null, or when
        // getEmail() is empty. In those cases the email from prefs is kept. For example, with a stored
        // email and an empty getEmail(), the stored email stays.
        if (firebaseAuth.getCurrentUser() != null && firebaseAuth.getCurrentUser().getEmail() != null && firebaseAuth.getCurrentUser().getEmail().length() > 0) {
            // When both sources have a value, the Firebase email wins. For example, a stored
            // address plus a signed-in user with a different address leaves the signed-in user's
            // address in the field.
            email = firebaseAuth.getCurrentUser().getEmail();
        }

        // The header shows whichever email survived the step above. That can be one kept from
        // prefs while no Firebase user is signed in.
        if (email != null) {
            loggedInUser.setText("Login as " + email);
        }

        editLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), LocationSetupActivity.class);
                // The action extra R is sent only from here. The location button in
                // showCatalogueDialog starts the same activity with no extra.
                intent.putExtra("action", "R");
                startActivity(intent);
            }
        });

        // Both images are loaded only when a profile image string is stored. Otherwise they keep
        // their layout drawables.
        if (userProfileImage != null) {
            Glide.with(this).load(userProfileImage).into(userImage);
            // setColorFilter(int) applies the colour in SRC_ATOP mode. A fully transparent colour
            // therefore leaves the loaded picture unchanged while replacing any earlier colour
            // filter on the view.
            userImage.setColorFilter(androidx.core.content.ContextCompat.getColor(this, android.R.color.transparent));

            // The drawer header image gets the same request and the same transparent filter as the
            // toolbar image.
            Glide.with(this).load(userProfileImage).into(imageView);
            imageView.setColorFilter(androidx.core.content.ContextCompat.getColor(this, android.R.color.transparent));
        }

        userImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The choice depends on the email field, not on FirebaseAuth. An email kept in
                // prefs opens UpdateProfileActivity even when no Firebase user is signed in,
                // whereas the floating buttons below check getCurrentUser().
                if (email == null) {
                    Intent intent = new Intent(getApplicationContext(), LoginActivity_Single_Sign_in.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getApplicationContext(), UpdateProfileActivity.class);
                    startActivity(intent);
                }

            }
        });

        Button buttonCreatemealCatalogue = (Button) findViewById(R.id.btn_create_meal_catalogue);
        Button buttonViewAllMealCatalogue = (Button) findViewById(R.id.btn_view_all_meal_catalogue);
        Button buttonCreateFruitsAndVegetableCatalogue = (Button) findViewById(R.id.btn_create_fruits_catalogue);
        Button buttonViewAllFruitsAndVegetableCatalogue = (Button) findViewById(R.id.btn_view_all_fruits_and_vegetable_catalogue);
        Button btnViewAllGroceryCatalogues = (Button) findViewById(R.id.btn_view_all_grocery_catalogues);
        Button buttonCreateServicesCatalogue = (Button) findViewById(R.id.btn_create_services_catalogue);
        Button buttonViewAllServicesCatalogue = (Button) findViewById(R.id.btn_view_all_services_catalogue);
        Button buttonCreateStyleCatalogue = (Button) findViewById(R.id.btn_create_style_catalogue);
        Button butonViewAllStyleCatalogues = (Button) findViewById(R.id.btn_view_all_style_catalogues);
        Button btnCreateTrandyCatalogue = (Button) findViewById(R.id.btn_create_trandy_catalogue);
        Button btnViewAllTrendyAndFashionCatalogues = (Button) findViewById(R.id.btn_view_all_trendy_and_fashion_catalogues);
        Button btnViewAllHealthCatalogues = (Button) findViewById(R.id.btn_create_health_catalogue);
        Button btnViewAllHealthCataloguesViewAll = (Button) findViewById(R.id.btn_view_all_health_catalogues);
        Button btnViewAllEntertainmentCatalogues = (Button) findViewById(R.id.btn_view_all_entertainment_catalogues);
        Button btnViewAllEducationCatalogues = (Button) findViewById(R.id.btn_view_all_education_catalogues);

        TextView call = (TextView) findViewById(R.id.txt_call);
        call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        TextView chat = (TextView) findViewById(R.id.txt_chat);
        chat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openChat("");
            }
        });

        TextView meal = (TextView) findViewById(R.id.txt_mail);
        meal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // sendEmail catches its own failures, so a device with no app for the send intent
                // only shows a toast.
                sendEmail();
            }
        });

        Button btnCreateHealthCataBtnCreateServicesCatalogue = (Button) findViewById(R.id.btn_rest_of_all_service_catalogue);
        Button btnViewAllRestOfCatalogues = (Button) findViewById(R.id.btn_view_all_rest_of_catalogues);

        // Each online button pairs with an offline view-all button of the same category. The two
        // handlers of a pair differ only in the online extra, Y for these and N for the offline
        // ones.
        Button buttonViewMealOnline = (Button) findViewById(R.id.btn_view_all_meal_online);
        Button buttonViewFruitsOnline = (Button) findViewById(R.id.btn_view_all_fruits_online);
        Button buttonViewGroceryOnline = (Button) findViewById(R.id.btn_view_all_grocery_online);
        Button btnViewAllServicesOnline = (Button) findViewById(R.id.btn_view_all_services_online);
        Button btnViewAllStyleOnline = (Button) findViewById(R.id.btn_view_all_style_online);
        Button btnViewAllTrendyOnline = (Button) findViewById(R.id.btn_view_all_trendy_online);
        Button btnViewAllHealthOnline = (Button) findViewById(R.id.btn_view_all_health_online);
        Button btnViewAllEntertainmentOnline = (Button) findViewById(R.id.btn_view_all_entertainment_online);
        Button btnViewAllEducationOnline = (Button) findViewById(R.id.btn_view_all_education_online);
        Button btnViewAllRestOfOnline = (Button) findViewById(R.id.btn_view_all_rest_of_online);

        // The cast requires the manifest's application class to be MyApplication. Any other
        // application class throws ClassCastException here. The activity is passed twice, once as
        // the context and once as the GoogleApiClient.OnConnectionFailedListener whose onConnectionFailed(...) override logs the result.
        MyApplication myapplication = (MyApplication) getApplication();
        myapplication.createApiClient(this, this);

        buttonViewAllMealCatalogue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Of all the view-all handlers, only this one reads currentAddress. With no stored
                // address it opens showCatalogueDialog, whose view-all choice sends the same Meal
                // request with viewAllPinCode Y added.
                if (currentAddress == null) {
                    showCatalogueDialog();
                } else {
                    Intent intent = new Intent(v.getContext(), MainActivity.class);
                    // MainActivity receives two extras: online N and catalogueType Meal. The other
                    // view-all handlers repeat this shape with their own type string.
                    intent.putExtra("online", "N");
                    intent.putExtra("catalogueType", "Meal");
                    startActivity(intent);
                }
            }
        });

        buttonViewMealOnline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Online handlers make no address check and start MainActivity on every click.
                Intent intent = new Intent(v.getContext(), MainActivity.class);
                intent.putExtra("online", "Y");
                intent.putExtra("catalogueType", "Meal");
                startActivity(intent);
            }
        });

        // Both fruit buttons send the type string Fruits alone, although the button ids also name
        // vegetables.
        buttonViewAllFruitsAndVegetableCatalogue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(v.getContext(), MainActivity.class);
                intent.putExtra("online", "N");
                intent.putExtra("catalogueType", "Fruits");
                startActivity(intent);
            }
        });

        buttonViewFruitsOnline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(v.getContext(), MainActivity.class);
                intent.putExtra("online", "Y");
                intent.putExtra("catalogueType", "Fruits");
                startActivity(intent);
            }
        });

        // The type string is Service, singular, although the button ids say services. The online
        // handler below sends the same string.
        buttonViewAllServicesCatalogue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(v.getContext(), MainActivity.class);
                intent.putExtra("online", "N");
                intent.putExtra("catalogueType", "Service");
                startActivity(intent);
            }
        });

        btnViewAllServicesOnline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(v.getContext(), MainActivity.class);
                intent.putExtra("online", "Y");
                intent.putExtra("catalogueType", "Service");
                startActivity(intent);
            }
        });

        // Grocery is sent by both grocery buttons, with the offline one found by the id
        // btn_view_all_grocery_catalogues.
        btnViewAllGroceryCatalogues.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(v.getContext(), MainActivity.class);
                intent.putExtra("online", "N");
                intent.putExtra("catalogueType", "Grocery");
                startActivity(intent);
            }
        });

        buttonViewGroceryOnline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(v.getContext(), MainActivity.class);
                intent.putExtra("online", "Y");
                intent.putExtra("catalogueType", "Grocery");
                startActivity(intent);
            }
        });

        // Style is sent by both buttons of the style row.
        butonViewAllStyleCatalogues.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(v.getContext(), MainActivity.class);
                intent.putExtra("online", "N");
                intent.putExtra("catalogueType", "Style");
                startActivity(intent);
            }
        });

        btnViewAllStyleOnline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(v.getContext(), MainActivity.class);
                intent.putExtra("online", "Y");
                intent.putExtra("catalogueType", "Style");
                startActivity(intent);
            }
        });

        // The trendy and fashion row sends the single string Trendy from both of its buttons.
        btnViewAllTrendyAndFashionCatalogues.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(v.getContext(), MainActivity.class);
                intent.putExtra("online", "N");
                intent.putExtra("catalogueType", "Trendy");
                startActivity(intent);
            }
        });

        btnViewAllTrendyOnline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(v.getContext(), MainActivity.class);
                intent.putExtra("online", "Y");
                intent.putExtra("catalogueType", "Trendy");
                startActivity(intent);
            }
        });

        // The offline Health listener sits on btnViewAllHealthCataloguesViewAll, found by
        // btn_view_all_health_catalogues. The variable btnViewAllHealthCatalogues holds the create
        // id btn_create_health_catalogue and gets no listener here.
        btnViewAllHealthCataloguesViewAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(v.getContext(), MainActivity.class);
                intent.putExtra("online", "N");
                intent.putExtra("catalogueType", "Health");
                startActivity(intent);
            }
        });

        btnViewAllHealthOnline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(v.getContext(), MainActivity.class);
                intent.putExtra("online", "Y");
                intent.putExtra("catalogueType", "Health");
                startActivity(intent);
            }
        });

        // Entertainment is sent by both buttons of the entertainment row.
        btnViewAllEntertainmentCatalogues.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(v.getContext(), MainActivity.class);
                intent.putExtra("online", "N");
                intent.putExtra("catalogueType", "Entertainment");
                startActivity(intent);
            }
        });

        btnViewAllEntertainmentOnline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(v.getContext(), MainActivity.class);
                intent.putExtra("online", "Y");
                intent.putExtra("catalogueType", "Entertainment");
                startActivity(intent);
            }
        });

        // Education is sent by both buttons of the education row.
        btnViewAllEducationCatalogues.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(v.getContext(), MainActivity.class);
                intent.putExtra("online", "N");
                intent.putExtra("catalogueType", "Education");
                startActivity(intent);
            }
        });

        btnViewAllEducationOnline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(v.getContext(), MainActivity.class);
                intent.putExtra("online", "Y");
                intent.putExtra("catalogueType", "Education");
                startActivity(intent);
            }
        });

        // Rest is the type string for the rest-of catalogues row, online and offline.
        btnViewAllRestOfCatalogues.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(v.getContext(), MainActivity.class);
                intent.putExtra("online", "N");
                intent.putExtra("catalogueType", "Rest");
                startActivity(intent);
            }
        });

        btnViewAllRestOfOnline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(v.getContext(), MainActivity.class);
                intent.putExtra("online", "Y");
                intent.putExtra("catalogueType", "Rest");
                startActivity(intent);
            }
        });

        // Creating a catalogue requires firebaseAuth.getCurrentUser() to be non-null. Otherwise the user goes
        // straight to login.
        FloatingActionButton fabCreateCatalog = (FloatingActionButton) findViewById(R.id.fab_create_catalogue);
        fabCreateCatalog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (firebaseAuth.getCurrentUser() != null) {
                    // The catalogue type list screen receives no extras from this activity.
                    Intent intent = new Intent(getApplicationContext(), DisplayCatalogueTypeListlActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getApplicationContext(), LoginActivity_Single_Sign_in.class);
                    startActivity(intent);
                }
            }
        });

        // The dashboard needs the same non-null check. When it fails, showLoginDialog shows a dialog
        // with a choice of sign-in routes instead of opening login directly.
        FloatingActionButton fabViewMyAllProduct = (FloatingActionButton) findViewById(R.id.fab_dashboard);
        fabViewMyAllProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (firebaseAuth.getCurrentUser() != null) {
                    // Sends the same email extra as the bottom-bar catalogue action, and that
                    // value may be null.
                    Intent intent = new Intent(getApplicationContext(), BusinessHomeActivity.class);
                    intent.putExtra("email", email);
                    startActivity(intent);
                } else {
                    showLoginDialog();
                }
            }
        });

        // The pager is started and configured here, but it has no pages until setAdapter is called
        // below.
        AutoScrollViewPager autoScrollViewPager = (AutoScrollViewPager) findViewById(R.id.view_pager);
        autoScrollViewPager.startAutoScroll();
        autoScrollViewPager.setInterval(2000);
        autoScrollViewPager.setCycle(true);

        layoutDots = (LinearLayout) findViewById(R.id.layoutDots);
        slideLayouts = new int[]{R.layout.small_welcome_slide1,
                R.layout.small_welcome_slide2, R.layout.small_welcome_slide3, R.layout.small_welcome_slide4,
                R.layout.small_welcome_slide5};
        // Draws the dots and colours for slide 0 before any page event arrives, because
        // pageChangeListener only reacts to a page being selected. This call needs slideLayouts,
        // layoutDots, contentLayout and toolbar all assigned above.
        updateDots(0);
        welcomeSlideAdapter = new WelcomeSlideAdapter();
        autoScrollViewPager.setAdapter(welcomeSlideAdapter);
        // pageChangeListener is a field initialised when the activity object is constructed, so it
        // is already non-null when it is added here.
        autoScrollViewPager.addOnPageChangeListener(pageChangeListener);

        ImageView foodImage1 = (ImageView) findViewById(R.id.food_image1);
        progressBar1 = (ProgressBar) findViewById(R.id.progressBar1);
        // Glide.with(this) ties the request to this activity's lifecycle, so the load pauses and
        // is cleared with the screen. The image view is made visible only on success, and until
        // then it keeps its layout visibility.
        RequestBuilder<Drawable> with1 = Glide.with(this).load("https://firebasestorage.googleapis.com/v0/b/YOUR_BUCKET_1.appspot.com/o/vegetable%2Fvegthali.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN");
        with1.listener(new RequestListener<Drawable>() {
                     @Override
                     public boolean onLoadFailed(@Nullable GlideException exception, Object model, Target<Drawable> target, boolean isFirstResource) {
                         progressBar1.setVisibility(View.GONE);
                         //Return false so that glide handles loading the drawable
                         return false;
                     }

                     @Override
                     public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                         // Returning false lets Glide set the drawable into the target as usual.
                         // Returning true would leave foodImage1 empty even though it has just
                         // been made visible.
                         progressBar1.setVisibility(View.GONE);
                         foodImage1.setVisibility(View.VISIBLE);
                         return false;
                     }
                 }

        );

        // into() starts the request. The listener has to be attached before this call to receive
        // the outcome.
        with1.into(foodImage1);


        // Tile two follows the same pattern with progressBar2 and requests the same image as tile
        // one.
        ImageView foodImage2 = (ImageView) findViewById(R.id.food_image2);
        progressBar2 = (ProgressBar) findViewById(R.id.progressBar2);
        RequestBuilder<Drawable> with2 = Glide.with(this).load("https://firebasestorage.googleapis.com/v0/b/YOUR_BUCKET_1.appspot.com/o/vegetable%2Fvegthali.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN");
        with2.listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException exception, Object model, Target<Drawable> target, boolean isFirstResource) {
                        progressBar2.setVisibility(View.GONE);
                        //Return false so that glide handles loading the drawable
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                        progressBar2.setVisibility(View.GONE);
                        foodImage2.setVisibility(View.VISIBLE);
                        return false;
                    }
                }

        );

        with2.into(foodImage2);

        // The third and fourth meal tiles follow the same pattern with spinners 3 and 4.
        ImageView foodImage3 = (ImageView) findViewById(R.id.food_image3);
        progressBar3 = (ProgressBar) findViewById(R.id.progressBar3);
        RequestBuilder<Drawable> with3 = Glide.with(this).load("https://firebasestorage.googleapis.com/v0/b/YOUR_BUCKET_1.appspot.com/o/vegetable%2Fhowiespecial.png?alt=media&token=YOUR_DOWNLOAD_TOKEN");
        with3.listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException exception, Object model, Target<Drawable> target, boolean isFirstResource) {
                        progressBar3.setVisibility(View.GONE);
                        //Return false so that glide handles loading the drawable
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                        progressBar3.setVisibility(View.GONE);
                        foodImage3.setVisibility(View.VISIBLE);
                        return false;
                    }
                }

        );

        with3.into(foodImage3);

        ImageView foodImage4 = (ImageView) findViewById(R.id.food_image4);
        progressBar4 = (ProgressBar) findViewById(R.id.progressBar4);
        RequestBuilder<Drawable> with4 = Glide.with(this).load("https://firebasestorage.googleapis.com/v0/b/YOUR_BUCKET_1.appspot.com/o/vegetable%2Fburgur.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN");
        with4.listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException exception, Object model, Target<Drawable> target, boolean isFirstResource) {
                        progressBar4.setVisibility(View.GONE);
                        //Return false so that glide handles loading the drawable
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                        progressBar4.setVisibility(View.GONE);
                        foodImage4.setVisibility(View.VISIBLE);
                        return false;
                    }
                }

        );

        with4.into(foodImage4);

        // The fruit row starts here and uses spinners 5 to 8.
        ImageView fruitImage1 = (ImageView) findViewById(R.id.fruit_image1);
        progressBar5 = (ProgressBar) findViewById(R.id.progressBar5);
        RequestBuilder<Drawable> with5 = Glide.with(this).load("https://firebasestorage.googleapis.com/v0/b/YOUR_BUCKET_1.appspot.com/o/vegetable%2Fonion.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN");
        with5.listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException exception, Object model, Target<Drawable> target, boolean isFirstResource) {
                        progressBar5.setVisibility(View.GONE);
                        //Return false so that glide handles loading the drawable
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                        progressBar5.setVisibility(View.GONE);
                        fruitImage1.setVisibility(View.VISIBLE);
                        return false;
                    }
                }

        );

        with5.into(fruitImage1);

        ImageView fruitImage2 = (ImageView) findViewById(R.id.fruit_image2);
        progressBar6 = (ProgressBar) findViewById(R.id.progressBar6);
        RequestBuilder<Drawable> with6 = Glide.with(this).load("https://firebasestorage.googleapis.com/v0/b/YOUR_BUCKET_1.appspot.com/o/vegetable%2Fbaby-spinach.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN");
        with6.listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException exception, Object model, Target<Drawable> target, boolean isFirstResource) {
                        progressBar6.setVisibility(View.GONE);
                        //Return false so that glide handles loading the drawable
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                        progressBar6.setVisibility(View.GONE);
                        fruitImage2.setVisibility(View.VISIBLE);
                        return false;
                    }
                }

        );
        with6.into(fruitImage2);

        ImageView fruitImage3 = (ImageView) findViewById(R.id.fruit_image3);
        // This plain request on fruitImage3 has no listener. The request built below goes into the
        // same view afterwards, and Glide cancels a target's earlier request when a new one is
        // started into it. So the second request's outcome is the one that toggles progressBar7.
        Glide.with(this).load("https://firebasestorage.googleapis.com/v0/b/YOUR_BUCKET_1.appspot.com/o/vegetable%2Fgajar.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN").into(fruitImage3);
        progressBar7 = (ProgressBar) findViewById(R.id.progressBar7);
        RequestBuilder<Drawable> with7 = Glide.with(this).load("https://firebasestorage.googleapis.com/v0/b/YOUR_BUCKET_1.appspot.com/o/vegetable%2Fgajar.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN");
        with7.listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException exception, Object model, Target<Drawable> target, boolean isFirstResource) {
                        progressBar7.setVisibility(View.GONE);
                        //Return false so that glide handles loading the drawable
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                        progressBar7.setVisibility(View.GONE);
                        fruitImage3.setVisibility(View.VISIBLE);
                        return false;
                    }
                }

        );

        with7.into(fruitImage3);

        // Last fruit tile. Its success handler reveals fruitImage4 and hides progressBar8.
        ImageView fruitImage4 = (ImageView) findViewById(R.id.fruit_image4);
        progressBar8 = (ProgressBar) findViewById(R.id.progressBar8);
        RequestBuilder<Drawable> with8 = Glide.with(this).load("https://firebasestorage.googleapis.com/v0/b/YOUR_BUCKET_1.appspot.com/o/vegetable%2Fgrapes.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN");
        with8.listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException exception, Object model, Target<Drawable> target, boolean isFirstResource) {
                        progressBar8.setVisibility(View.GONE);
                        //Return false so that glide handles loading the drawable
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                        progressBar8.setVisibility(View.GONE);
                        fruitImage4.setVisibility(View.VISIBLE);
                        return false;
                    }
                }

        );

        with8.into(fruitImage4);

        // The grocery row starts here and uses spinners 9 to 12.
        ImageView groceryImage1 = (ImageView) findViewById(R.id.grocery_image1);
        progressBar9 = (ProgressBar) findViewById(R.id.progressBar9);
        RequestBuilder<Drawable> with9 = Glide.with(this).load("https://firebasestorage.googleapis.com/v0/b/YOUR_BUCKET_1.appspot.com/o/vegetable%2Famul.jfif?alt=media&token=YOUR_DOWNLOAD_TOKEN");
        with9.listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException exception, Object model, Target<Drawable> target, boolean isFirstResource) {
                        progressBar9.setVisibility(View.GONE);
                        //Return false so that glide handles loading the drawable
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                        progressBar9.setVisibility(View.GONE);
                        groceryImage1.setVisibility(View.VISIBLE);
                        return false;
                    }
                }

        );

        with9.into(groceryImage1);

        ImageView groceryImage2 = (ImageView) findViewById(R.id.grocery_image2);
        progressBar10 = (ProgressBar) findViewById(R.id.progressBar10);
        RequestBuilder<Drawable> with10 = Glide.with(this).load("https://firebasestorage.googleapis.com/v0/b/YOUR_BUCKET_1.appspot.com/o/vegetable%2Fdaal.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN");
        with10.listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException exception, Object model, Target<Drawable> target, boolean isFirstResource) {
                        progressBar10.setVisibility(View.GONE);
                        //Return false so that glide handles loading the drawable
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                        progressBar10.setVisibility(View.GONE);
                        groceryImage2.setVisibility(View.VISIBLE);
                        return false;
                    }
                }

        );

        with10.into(groceryImage2);

        // On failure only the spinner is hidden. groceryImage3 keeps whatever visibility the
        // layout gave it, which holds for every tile.
        ImageView groceryImage3 = (ImageView) findViewById(R.id.grocery_image3);
        progressBar11 = (ProgressBar) findViewById(R.id.progressBar11);
        RequestBuilder<Drawable> with11 = Glide.with(this).load("https://firebasestorage.googleapis.com/v0/b/YOUR_BUCKET_1.appspot.com/o/vegetable%2FWhole-Wheat-Flou.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN");
        with11.listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException exception, Object model, Target<Drawable> target, boolean isFirstResource) {
                        progressBar11.setVisibility(View.GONE);
                        //Return false so that glide handles loading the drawable
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                        progressBar11.setVisibility(View.GONE);
                        groceryImage3.setVisibility(View.VISIBLE);
                        return false;
                    }
                }

        );

        with11.into(groceryImage3);

        ImageView groceryImage4 = (ImageView) findViewById(R.id.grocery_image4);
        progressBar12 = (ProgressBar) findViewById(R.id.progressBar12);
        RequestBuilder<Drawable> with12 = Glide.with(this).load("https://firebasestorage.googleapis.com/v0/b/YOUR_BUCKET_1.appspot.com/o/vegetable%2Fkesh-king-ayurvedic-scalp-hair-oil.webp?alt=media&token=YOUR_DOWNLOAD_TOKEN");
        with12.listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException exception, Object model, Target<Drawable> target, boolean isFirstResource) {
                        progressBar12.setVisibility(View.GONE);
                        //Return false so that glide handles loading the drawable
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                        progressBar12.setVisibility(View.GONE);
                        groceryImage4.setVisibility(View.VISIBLE);
                        return false;
                    }
                }

        );

        with12.into(groceryImage4);

        // The service row starts here and uses spinners 13 to 16.
        ImageView serviceImage1 = (ImageView) findViewById(R.id.service_image1);
        progressBar13 = (ProgressBar) findViewById(R.id.progressBar13);
        RequestBuilder<Drawable> with13 = Glide.with(this).load("https://firebasestorage.googleapis.com/v0/b/YOUR_BUCKET_1.appspot.com/o/vegetable%2Fplumber.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN");
        with13.listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException exception, Object model, Target<Drawable> target, boolean isFirstResource) {
                        progressBar13.setVisibility(View.GONE);
                        //Return false so that glide handles loading the drawable
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                        progressBar13.setVisibility(View.GONE);
                        serviceImage1.setVisibility(View.VISIBLE);
                        return false;
                    }
                }

        );

        with13.into(serviceImage1);

        ImageView serviceImage2 = (ImageView) findViewById(R.id.service_image2);
        progressBar14 = (ProgressBar) findViewById(R.id.progressBar14);
        RequestBuilder<Drawable> with14 = Glide.with(this).load("https://firebasestorage.googleapis.com/v0/b/YOUR_BUCKET_1.appspot.com/o/vegetable%2Felectrcian.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN");
        with14.listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException exception, Object model, Target<Drawable> target, boolean isFirstResource) {
                        progressBar14.setVisibility(View.GONE);
                        //Return false so that glide handles loading the drawable
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                        progressBar14.setVisibility(View.GONE);
                        serviceImage2.setVisibility(View.VISIBLE);
                        return false;
                    }
                }

        );

        with14.into(serviceImage2);

        ImageView serviceImage3 = (ImageView) findViewById(R.id.service_image3);
        progressBar15 = (ProgressBar) findViewById(R.id.progressBar15);
        RequestBuilder<Drawable> with15 = Glide.with(this).load("https://firebasestorage.googleapis.com/v0/b/YOUR_BUCKET_1.appspot.com/o/vegetable%2Fcab.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN");
        with15.listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException exception, Object model, Target<Drawable> target, boolean isFirstResource) {
                        progressBar15.setVisibility(View.GONE);
                        //Return false so that glide handles loading the drawable
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                        progressBar15.setVisibility(View.GONE);
                        serviceImage3.setVisibility(View.VISIBLE);
                        return false;
                    }
                }

        );

        with15.into(serviceImage3);

        // Fourth service tile, revealed on success and paired with progressBar16.
        ImageView serviceImage4 = (ImageView) findViewById(R.id.service_image4);
        progressBar16 = (ProgressBar) findViewById(R.id.progressBar16);
        RequestBuilder<Drawable> with16 = Glide.with(this).load("https://firebasestorage.googleapis.com/v0/b/YOUR_BUCKET_2.appspot.com/o/app%2Fwashing%20machin.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN");
        with16.listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException exception, Object model, Target<Drawable> target, boolean isFirstResource) {
                        progressBar16.setVisibility(View.GONE);
                        //Return false so that glide handles loading the drawable
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                        progressBar16.setVisibility(View.GONE);
                        serviceImage4.setVisibility(View.VISIBLE);
                        return false;
                    }
                }

        );

        with16.into(serviceImage4);

        // The style row starts here and uses spinners 17 to 20.
        ImageView styleImage1 = (ImageView) findViewById(R.id.style_image1);
        progressBar17 = (ProgressBar) findViewById(R.id.progressBar17);
        RequestBuilder<Drawable> with17 = Glide.with(this).load("https://firebasestorage.googleapis.com/v0/b/YOUR_BUCKET_1.appspot.com/o/vegetable%2Fgirls.jpeg?alt=media&token=YOUR_DOWNLOAD_TOKEN");
        with17.listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException exception, Object model, Target<Drawable> target, boolean isFirstResource) {
                        progressBar17.setVisibility(View.GONE);
                        //Return false so that glide handles loading the drawable
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                        progressBar17.setVisibility(View.GONE);
                        styleImage1.setVisibility(View.VISIBLE);
                        return false;
                    }
                }

        );

        with17.into(styleImage1);

        ImageView styleImage2 = (ImageView) findViewById(R.id.style_image2);
        progressBar18 = (ProgressBar) findViewById(R.id.progressBar18);
        RequestBuilder<Drawable> with18 = Glide.with(this).load("https://firebasestorage.googleapis.com/v0/b/YOUR_BUCKET_1.appspot.com/o/vegetable%2Fsaari.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN");
        with18.listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException exception, Object model, Target<Drawable> target, boolean isFirstResource) {
                        progressBar18.setVisibility(View.GONE);
                        //Return false so that glide handles loading the drawable
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                        progressBar18.setVisibility(View.GONE);
                        styleImage2.setVisibility(View.VISIBLE);
                        return false;
                    }
                }

        );

        with18.into(styleImage2);

        ImageView styleImage3 = (ImageView) findViewById(R.id.style_image3);
        progressBar19 = (ProgressBar) findViewById(R.id.progressBar19);
        RequestBuilder<Drawable> with19 = Glide.with(this).load("https://firebasestorage.googleapis.com/v0/b/YOUR_BUCKET_1.appspot.com/o/vegetable%2FJeans.webp?alt=media&token=YOUR_DOWNLOAD_TOKEN");
        with19.listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException exception, Object model, Target<Drawable> target, boolean isFirstResource) {
                        progressBar19.setVisibility(View.GONE);
                        //Return false so that glide handles loading the drawable
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                        progressBar19.setVisibility(View.GONE);
                        styleImage3.setVisibility(View.VISIBLE);
                        return false;
                    }
                }

        );

        with19.into(styleImage3);

        ImageView styleImage4 = (ImageView) findViewById(R.id.style_image4);
        progressBar20 = (ProgressBar) findViewById(R.id.progressBar20);
        RequestBuilder<Drawable> with20 = Glide.with(this).load("https://firebasestorage.googleapis.com/v0/b/YOUR_BUCKET_1.appspot.com/o/vegetable%2Fmakeupkit.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN");
        with20.listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException exception, Object model, Target<Drawable> target, boolean isFirstResource) {
                        progressBar20.setVisibility(View.GONE);
                        //Return false so that glide handles loading the drawable
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                        progressBar20.setVisibility(View.GONE);
                        styleImage4.setVisibility(View.VISIBLE);
                        return false;
                    }
                }

        );

        with20.into(styleImage4);

        // The trendy row starts here and uses spinners 21 to 24.
        ImageView trendyImage1 = (ImageView) findViewById(R.id.trendy_image1);
        progressBar21 = (ProgressBar) findViewById(R.id.progressBar21);
        RequestBuilder<Drawable> with21 = Glide.with(this).load("https://firebasestorage.googleapis.com/v0/b/YOUR_BUCKET_2.appspot.com/o/app%2Ftshirt.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN");
        with21.listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException exception, Object model, Target<Drawable> target, boolean isFirstResource) {
                        progressBar21.setVisibility(View.GONE);
                        //Return false so that glide handles loading the drawable
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                        progressBar21.setVisibility(View.GONE);
                        trendyImage1.setVisibility(View.VISIBLE);
                        return false;
                    }
                }

        );

        with21.into(trendyImage1);

        ImageView trendyImage2 = (ImageView) findViewById(R.id.trendy_image2);
        progressBar22 = (ProgressBar) findViewById(R.id.progressBar22);
        RequestBuilder<Drawable> with22 = Glide.with(this).load("https://firebasestorage.googleapis.com/v0/b/YOUR_BUCKET_2.appspot.com/o/app%2Fwatches.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN");
        with22.listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException exception, Object model, Target<Drawable> target, boolean isFirstResource) {
                        progressBar22.setVisibility(View.GONE);
                        //Return false so that glide handles loading the drawable
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                        progressBar22.setVisibility(View.GONE);
                        trendyImage2.setVisibility(View.VISIBLE);
                        return false;
                    }
                }

        );

        with22.into(trendyImage2);

        ImageView trendyImage3 = (ImageView) findViewById(R.id.trendy_image3);
        progressBar23 = (ProgressBar) findViewById(R.id.progressBar23);
        RequestBuilder<Drawable> with23 = Glide.with(this).load("https://firebasestorage.googleapis.com/v0/b/YOUR_BUCKET_2.appspot.com/o/app%2Fmens-colour-jeans.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN");
        with23.listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException exception, Object model, Target<Drawable> target, boolean isFirstResource) {
                        progressBar23.setVisibility(View.GONE);
                        //Return false so that glide handles loading the drawable
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                        progressBar23.setVisibility(View.GONE);
                        trendyImage3.setVisibility(View.VISIBLE);
                        return false;
                    }
                }

        );

        with23.into(trendyImage3);

        ImageView trendyImage4 = (ImageView) findViewById(R.id.trendy_image4);
        progressBar24 = (ProgressBar) findViewById(R.id.progressBar24);
        RequestBuilder<Drawable> with24 = Glide.with(this).load("https://firebasestorage.googleapis.com/v0/b/YOUR_BUCKET_2.appspot.com/o/app%2Fgoggle.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN");
        with24.listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException exception, Object model, Target<Drawable> target, boolean isFirstResource) {
                        progressBar24.setVisibility(View.GONE);
                        //Return false so that glide handles loading the drawable
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                        progressBar24.setVisibility(View.GONE);
                        trendyImage4.setVisibility(View.VISIBLE);
                        return false;
                    }
                }

        );

        with24.into(trendyImage4);

        // The health row starts here and uses spinners 25 to 28.
        ImageView healthImage1 = (ImageView) findViewById(R.id.health_image1);
        progressBar25 = (ProgressBar) findViewById(R.id.progressBar25);
        RequestBuilder<Drawable> with25 = Glide.with(this).load("https://firebasestorage.googleapis.com/v0/b/YOUR_BUCKET_2.appspot.com/o/app%2Ffitness.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN");
        with25.listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException exception, Object model, Target<Drawable> target, boolean isFirstResource) {
                        progressBar25.setVisibility(View.GONE);
                        //Return false so that glide handles loading the drawable
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                        progressBar25.setVisibility(View.GONE);
                        healthImage1.setVisibility(View.VISIBLE);
                        return false;
                    }
                }

        );

        with25.into(healthImage1);

        ImageView healthImage2 = (ImageView) findViewById(R.id.health_image2);
        progressBar26 = (ProgressBar) findViewById(R.id.progressBar26);
        RequestBuilder<Drawable> with26 = Glide.with(this).load("https://firebasestorage.googleapis.com/v0/b/YOUR_BUCKET_2.appspot.com/o/app%2Fhealth.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN");
        with26.listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException exception, Object model, Target<Drawable> target, boolean isFirstResource) {
                        progressBar26.setVisibility(View.GONE);
                        //Return false so that glide handles loading the drawable
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                        progressBar26.setVisibility(View.GONE);
                        healthImage2.setVisibility(View.VISIBLE);
                        return false;
                    }
                }

        );

        with26.into(healthImage2);

        ImageView healthImage3 = (ImageView) findViewById(R.id.health_image3);
        progressBar27 = (ProgressBar) findViewById(R.id.progressBar27);
        RequestBuilder<Drawable> with27 = Glide.with(this).load("https://firebasestorage.googleapis.com/v0/b/YOUR_BUCKET_2.appspot.com/o/app%2FMedical-picture.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN");
        with27.listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException exception, Object model, Target<Drawable> target, boolean isFirstResource) {
                        progressBar27.setVisibility(View.GONE);
                        //Return false so that glide handles loading the drawable
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                        progressBar27.setVisibility(View.GONE);
                        healthImage3.setVisibility(View.VISIBLE);
                        return false;
                    }
                }

        );

        with27.into(healthImage3);

        ImageView healthImage4 = (ImageView) findViewById(R.id.health_image4);
        progressBar28 = (ProgressBar) findViewById(R.id.progressBar28);
        RequestBuilder<Drawable> with28 = Glide.with(this).load("https://firebasestorage.googleapis.com/v0/b/YOUR_BUCKET_2.appspot.com/o/app%2Fcapsules_128.png?alt=media&token=YOUR_DOWNLOAD_TOKEN");
        with28.listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException exception, Object model, Target<Drawable> target, boolean isFirstResource) {
                        progressBar28.setVisibility(View.GONE);
                        //Return false so that glide handles loading the drawable
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                        progressBar28.setVisibility(View.GONE);
                        healthImage4.setVisibility(View.VISIBLE);
                        return false;
                    }
                }

        );

        with28.into(healthImage4);

        // The entertainment row starts here and uses spinners 29 to 32.
        ImageView entImage1 = (ImageView) findViewById(R.id.ent_image1);
        progressBar29 = (ProgressBar) findViewById(R.id.progressBar29);
        RequestBuilder<Drawable> with29 = Glide.with(this).load("https://firebasestorage.googleapis.com/v0/b/YOUR_BUCKET_2.appspot.com/o/app%2Fimage-files-design.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN");
        with29.listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException exception, Object model, Target<Drawable> target, boolean isFirstResource) {
                        progressBar29.setVisibility(View.GONE);
                        //Return false so that glide handles loading the drawable
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                        progressBar29.setVisibility(View.GONE);
                        entImage1.setVisibility(View.VISIBLE);
                        return false;
                    }
                }

        );

        with29.into(entImage1);

        ImageView entImage2 = (ImageView) findViewById(R.id.ent_image2);
        progressBar30 = (ProgressBar) findViewById(R.id.progressBar30);
        RequestBuilder<Drawable> with30 = Glide.with(this).load("https://firebasestorage.googleapis.com/v0/b/YOUR_BUCKET_2.appspot.com/o/app%2Fmovies.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN");
        with30.listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException exception, Object model, Target<Drawable> target, boolean isFirstResource) {
                        progressBar30.setVisibility(View.GONE);
                        //Return false so that glide handles loading the drawable
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                        progressBar30.setVisibility(View.GONE);
                        entImage2.setVisibility(View.VISIBLE);
                        return false;
                    }
                }

        );

        with30.into(entImage2);

        ImageView entImage3 = (ImageView) findViewById(R.id.ent_image3);
        progressBar31 = (ProgressBar) findViewById(R.id.progressBar31);
        RequestBuilder<Drawable> with31 = Glide.with(this).load("https://firebasestorage.googleapis.com/v0/b/YOUR_BUCKET_2.appspot.com/o/app%2Fworld-entertainment-27433361.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN");
        with31.listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException exception, Object model, Target<Drawable> target, boolean isFirstResource) {
                        progressBar31.setVisibility(View.GONE);
                        //Return false so that glide handles loading the drawable
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                        progressBar31.setVisibility(View.GONE);
                        entImage3.setVisibility(View.VISIBLE);
                        return false;
                    }
                }

        );

        with31.into(entImage3);

        ImageView entImage4 = (ImageView) findViewById(R.id.ent_image4);
        progressBar32 = (ProgressBar) findViewById(R.id.progressBar32);
        RequestBuilder<Drawable> with32 = Glide.with(this).load("https://firebasestorage.googleapis.com/v0/b/YOUR_BUCKET_2.appspot.com/o/app%2Fpopcorn.png?alt=media&token=YOUR_DOWNLOAD_TOKEN");
        with32.listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException exception, Object model, Target<Drawable> target, boolean isFirstResource) {
                        progressBar32.setVisibility(View.GONE);
                        //Return false so that glide handles loading the drawable
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                        progressBar32.setVisibility(View.GONE);
                        entImage4.setVisibility(View.VISIBLE);
                        return false;
                    }
                }

        );

        with32.into(entImage4);

        // The education row starts here and uses spinners 33 to 36.
        ImageView eduImage1 = (ImageView) findViewById(R.id.edu_image1);
        progressBar33 = (ProgressBar) findViewById(R.id.progressBar33);
        RequestBuilder<Drawable> with33 = Glide.with(this).load("https://firebasestorage.googleapis.com/v0/b/YOUR_BUCKET_2.appspot.com/o/app%2Fbookstore.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN");
        with33.listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException exception, Object model, Target<Drawable> target, boolean isFirstResource) {
                        progressBar33.setVisibility(View.GONE);
                        //Return false so that glide handles loading the drawable
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                        progressBar33.setVisibility(View.GONE);
                        eduImage1.setVisibility(View.VISIBLE);
                        return false;
                    }
                }

        );

        with33.into(eduImage1);

        ImageView eduImage2 = (ImageView) findViewById(R.id.edu_image2);
        progressBar34 = (ProgressBar) findViewById(R.id.progressBar34);
        RequestBuilder<Drawable> with34 = Glide.with(this).load("https://firebasestorage.googleapis.com/v0/b/YOUR_BUCKET_2.appspot.com/o/app%2Feducation1.jfif?alt=media&token=YOUR_DOWNLOAD_TOKEN");
        with34.listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException exception, Object model, Target<Drawable> target, boolean isFirstResource) {
                        progressBar34.setVisibility(View.GONE);
                        //Return false so that glide handles loading the drawable
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                        progressBar34.setVisibility(View.GONE);
                        eduImage2.setVisibility(View.VISIBLE);
                        return false;
                    }
                }

        );

        with34.into(eduImage2);

        ImageView eduImage3 = (ImageView) findViewById(R.id.edu_image3);
        progressBar35 = (ProgressBar) findViewById(R.id.progressBar35);
        RequestBuilder<Drawable> with35 = Glide.with(this).load("https://firebasestorage.googleapis.com/v0/b/YOUR_BUCKET_2.appspot.com/o/app%2Fedcation.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN");
        with35.listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException exception, Object model, Target<Drawable> target, boolean isFirstResource) {
                        progressBar35.setVisibility(View.GONE);
                        //Return false so that glide handles loading the drawable
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                        progressBar35.setVisibility(View.GONE);
                        eduImage3.setVisibility(View.VISIBLE);
                        return false;
                    }
                }

        );

        with35.into(eduImage3);

        ImageView eduImage4 = (ImageView) findViewById(R.id.edu_image4);
        progressBar36 = (ProgressBar) findViewById(R.id.progressBar36);
        RequestBuilder<Drawable> with36 = Glide.with(this).load("https://firebasestorage.googleapis.com/v0/b/YOUR_BUCKET_2.appspot.com/o/app%2Fcertificate.png?alt=media&token=YOUR_DOWNLOAD_TOKEN");
        with36.listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException exception, Object model, Target<Drawable> target, boolean isFirstResource) {
                        progressBar36.setVisibility(View.GONE);
                        //Return false so that glide handles loading the drawable
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                        progressBar36.setVisibility(View.GONE);
                        eduImage4.setVisibility(View.VISIBLE);
                        return false;
                    }
                }

        );

        with36.into(eduImage4);

        // The row for other catalogues starts here and uses spinners 37 to 40. The view variable
        // for its first tile is named otheImage1.
        ImageView otheImage1 = (ImageView) findViewById(R.id.other_image1);
        progressBar37 = (ProgressBar) findViewById(R.id.progressBar37);
        RequestBuilder<Drawable> with37 = Glide.with(this).load("https://firebasestorage.googleapis.com/v0/b/YOUR_BUCKET_2.appspot.com/o/app%2Fother%20(1).png?alt=media&token=YOUR_DOWNLOAD_TOKEN");
        with37.listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException exception, Object model, Target<Drawable> target, boolean isFirstResource) {
                        progressBar37.setVisibility(View.GONE);
                        //Return false so that glide handles loading the drawable
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                        progressBar37.setVisibility(View.GONE);
                        otheImage1.setVisibility(View.VISIBLE);
                        return false;
                    }
                }

        );

        with37.into(otheImage1);

        ImageView otherImage2 = (ImageView) findViewById(R.id.other_image2);
        progressBar38 = (ProgressBar) findViewById(R.id.progressBar38);
        RequestBuilder<Drawable> with38 = Glide.with(this).load("https://firebasestorage.googleapis.com/v0/b/YOUR_BUCKET_2.appspot.com/o/app%2Fdialogue.png?alt=media&token=YOUR_DOWNLOAD_TOKEN");
        with38.listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException exception, Object model, Target<Drawable> target, boolean isFirstResource) {
                        progressBar38.setVisibility(View.GONE);
                        //Return false so that glide handles loading the drawable
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                        progressBar38.setVisibility(View.GONE);
                        otherImage2.setVisibility(View.VISIBLE);
                        return false;
                    }
                }

        );

        with38.into(otherImage2);

        ImageView otherImage3 = (ImageView) findViewById(R.id.other_image3);
        progressBar39 = (ProgressBar) findViewById(R.id.progressBar39);
        RequestBuilder<Drawable> with39 = Glide.with(this).load("https://firebasestorage.googleapis.com/v0/b/YOUR_BUCKET_2.appspot.com/o/app%2Flayers.png?alt=media&token=YOUR_DOWNLOAD_TOKEN");
        with39.listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException exception, Object model, Target<Drawable> target, boolean isFirstResource) {
                        progressBar39.setVisibility(View.GONE);
                        //Return false so that glide handles loading the drawable
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                        progressBar39.setVisibility(View.GONE);
                        otherImage3.setVisibility(View.VISIBLE);
                        return false;
                    }
                }

        );

        with39.into(otherImage3);

        ImageView otherImage4 = (ImageView) findViewById(R.id.other_image4);
        progressBar40 = (ProgressBar) findViewById(R.id.progressBar40);
        RequestBuilder<Drawable> with40 = Glide.with(this).load("https://firebasestorage.googleapis.com/v0/b/YOUR_BUCKET_2.appspot.com/o/app%2Fmirror.png?alt=media&token=YOUR_DOWNLOAD_TOKEN");
        with40.listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException exception, Object model, Target<Drawable> target, boolean isFirstResource) {
                        progressBar40.setVisibility(View.GONE);
                        //Return false so that glide handles loading the drawable
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                        progressBar40.setVisibility(View.GONE);
                        otherImage4.setVisibility(View.VISIBLE);
                        return false;
                    }
                }

        );

        // Last of the forty loads. By the time onCreate returns, every load has been started but
        // not necessarily finished.
        with40.into(otherImage4);

        String admin = prefs.getString("admin", null);
        if ("Y".equalsIgnoreCase(admin)) {

        }


    }

    /**
     * Builds a send intent with one recipient, a subject and a greeting, and shows it through a
     * chooser so the user picks the mail app.
     */
    private void sendEmail() {

        try {
            Log.i("Send email", "");
            String[] TO = {"contact@mail.example"};
            Intent emailIntent = new Intent(Intent.ACTION_SEND);

            emailIntent.setData(Uri.parse("mailto:"));
            // setType clears the data URI set on the line above, so the intent carries only the
            // text/plain type when the chooser lists its targets.
            emailIntent.setType("text/plain");
            emailIntent.putExtra(Intent.EXTRA_EMAIL, TO);
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Regarding Catalogue Business Mobile App");
            emailIntent.putExtra(Intent.EXTRA_TEXT, "Hello,");

            try {
                // If starting the chooser throws ActivityNotFoundException, the inner catch shows
                // a toast. Any other exception reaches the outer catch and has its stack trace
                // printed.
                startActivity(Intent.createChooser(emailIntent, "Send mail..."));

                Log.i("Finished send email...", "");
            } catch (ActivityNotFoundException ex) {
                Toast.makeText(getApplicationContext(), "There is no email client installed.", Toast.LENGTH_SHORT).show();
            }
        } catch (ActivityNotFoundException ex) {

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    private void openDeveloperPage() {
        Intent Email = new Intent(Intent.ACTION_SEND);
        try {
            // Opens the developer's store page with ACTION_VIEW. FLAG_ACTIVITY_NEW_TASK starts the
            // target in its own task. Any exception, including no app handling the link, is
            // printed rather than shown to the user.
            Intent rateIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=ExampleDeveloper"));
            rateIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(rateIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onConnectionFailed(com.google.android.gms.common.ConnectionResult connectionResult) {
        // Only logs the result, with an empty tag. Nothing else on this screen reacts to the
        // client failing to connect.
        Log.d("", "onConnectionFailed:" + connectionResult);
    }


    /**
     * onPageSelected(int) is the only override that does anything: it passes the new position to updateDots.
     * Every position it receives must be a valid index into slideLayouts and the colour arrays.
     */
    ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        // Scroll progress and scroll state are ignored. The dots change only when a page is
        // reported as selected.
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            updateDots(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }

    };

    private void shareApp() {

        // Shares a fixed recommendation text with the app's store link appended, as EXTRA_SUBJECT
        // and EXTRA_TEXT of a text/plain send offered through a chooser.
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Example Tech ");
        String shareMessage = "\nHello,\n\nRecommending the catalog app to easily create and share catalogue and search for available catalogue at your location.\n\n";
        shareMessage = shareMessage + "https://play.google.com/store/apps/details?id=com.example.catalogue";
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
        startActivity(Intent.createChooser(shareIntent, "Share With"));

    }

    private void openStoreListing() {
        Intent Email = new Intent(Intent.ACTION_SEND);
        try {
            // Same pattern as openDeveloperPage but opens this app's own listing. It is reached
            // from the drawer's update item.
            Intent rateIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.catalogue"));
            rateIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(rateIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Shown only from the offline Meal button when no address is stored. Inflating with the
     * content view as parent and attachToRoot false gives the custom view proper layout params
     * without adding it to the activity, and the dialog becomes its parent.
     */
    private void showCatalogueDialog() {
        ViewGroup viewGroup = findViewById(android.R.id.content);
        View customView = LayoutInflater.from(this).inflate(R.layout.dialog_view_catalogue, viewGroup, false);

        androidx.appcompat.app.AlertDialog.Builder alertDialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(this);
        alertDialogBuilder.setView(customView);
        Dialog dialog = alertDialogBuilder.create();
        // The variable btnPhoneNumber holds the view with id location. Its handler opens
        // LocationSetupActivity without the action extra the toolbar link sends.
        Button btnPhoneNumber = (Button) customView.findViewById(R.id.location);
        Button btnViewAll = (Button) customView.findViewById(R.id.viewAll);

        btnPhoneNumber.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), LocationSetupActivity.class);
                startActivity(intent);
            }
        });

        btnViewAll.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Repeats the offline Meal request with viewAllPinCode Y added. This is the only
                // place that extra is sent.
                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                intent.putExtra("online", "N");
                intent.putExtra("catalogueType", "Meal");
                intent.putExtra("viewAllPinCode", "Y");
                startActivity(intent);
            }
        });

        // Show the dialog
        dialog.show();
    }

    /**
     * Routing depends only on firebaseAuth.getCurrentUser(). When it is non-null the user goes to
     * RegisterActivity, otherwise to login.
     */
    private void openChat(String email) {
        if (firebaseAuth.getCurrentUser() != null) {
            Intent intent = new Intent(getApplicationContext(), RegisterActivity.class);
            startActivity(intent);
        } else {
            Intent intent = new Intent(getApplicationContext(), LoginActivity_Single_Sign_in.class);
            startActivity(intent);
        }
    }

    /**
     * An inner, non-static class, so it can read slideLayouts and call the activity's
     * getSystemService. It keeps no list of pages: each page lives in the container between
     * instantiateItem and destroyItem.
     */
    public class WelcomeSlideAdapter extends androidx.viewpager.widget.PagerAdapter {

        private LayoutInflater inflater;

        @Override
        public int getCount() {
            // Reads the array on every call, so with the five layouts set in onCreate this returns
            // 5.
            return slideLayouts.length;
        }

        /**
         * Inflates the layout for this position and adds it to container itself. It returns that
         * same view, which is why the identity check in isViewFromObject(View, Object) works.
         */
        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflating with attachToRoot false and then calling addView adds the page once. With
            // true, inflate would return the container itself rather than the page.
            View view = inflater.inflate(slideLayouts[position],
                    container, false);
            container.addView(view);

            if (position == 0) {
                TextView textAdvt = (TextView) view.findViewById(R.id.txt_name);
            }
            return view;
        }


        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The object is the view returned by instantiateItem, so removing it undoes that
            // addView.
            View view = (View) object;
            container.removeView(view);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    // On selecting a nav menu item
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        // Each matched id opens one destination. An id that matches none still closes the drawer
        // and returns true, so every selection is reported as handled.
        if (id == R.id.about_telnovo) {
            Intent intent = new Intent(getApplicationContext(), WebViewActivity.class);
            intent.putExtra("url", "https://www.company.example/about.html");
            startActivity(intent);

        } else if (id == R.id.nav_my_order) {
            startActivity(new Intent(this, PlacedOrderListActivity.class));
        } else if (id == R.id.nav_update) {
            openStoreListing();
        } else if (id == R.id.nav_share) {
            shareApp();
        } else if (id == R.id.nav_more) {
            openDeveloperPage();
        } else if (id == R.id.nav_premium) {
            startActivity(new Intent(this, InAppBillingActivity.class));
        } else if (id == R.id.nav_contact) {
            startActivity(new Intent(this, ContactUsActivity.class));
        } else if (id == R.id.terms) {
            Intent intent = new Intent(getApplicationContext(), WebViewActivity.class);
            // The terms and privacy pages load from files bundled in the app's assets, passed to
            // WebViewActivity in the same url extra as the about page.
            intent.putExtra("url", "file:///android_asset/Terms_Conditions.html");
            startActivity(intent);

        } else if (id == R.id.privacy) {
            Intent intent = new Intent(getApplicationContext(), WebViewActivity.class);
            intent.putExtra("url", "file:///android_asset/Privacy_Policy.html");
            startActivity(intent);

        }

        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // Runs after the chosen activity has been started, for every selection.
        drawer.closeDrawer(8388611);
        return true;
    }

    /**
     * Rebuilds the dot row from scratch for the given slide and recolours the screen. Every colour
     * is taken from index currentSlide of three integer arrays, so bg_screen, array_dot_active and
     * array_dot_inactive each need more entries than the highest page index. With five slides that
     * means at least five, or an ArrayIndexOutOfBoundsException is thrown.
     */
    private void updateDots(int currentSlide) {
        dotViews = new TextView[slideLayouts.length];
        int[] colorsActive = getResources().getIntArray(R.array.bg_screen);
        int[] setActiveDots = getResources().getIntArray(R.array.array_dot_active);
        int[] setInActiveDots = getResources().getIntArray(R.array.array_dot_inactive);
        Window window = this.getWindow();
        // Removing the old dots first keeps the row at exactly slideLayouts.length dots after
        // repeated calls.
        layoutDots.removeAllViews();
        for (int i = 0; i < dotViews.length; i++) {
            dotViews[i] = new TextView(this);
            // The dot text is a single HTML entity passed through Html.fromHtml, drawn at text
            // size 35.
            dotViews[i].setText(Html.fromHtml("&#8226;"));
            dotViews[i].setTextSize(35);
            // Every dot starts in the inactive colour of the current slide, not of its own index,
            // and the selected dot is overridden after the loop. For currentSlide 2 with five
            // slides, dots 0 to 4 get inactive[2], and then dot 2 gets active[2].
            dotViews[i].setTextColor(setInActiveDots[currentSlide]);
            layoutDots.addView(dotViews[i]);

            // Background and toolbar use the same index, so page 2 paints both with bg_screen[2].
            contentLayout.setBackgroundColor(colorsActive[currentSlide]);
            toolbar.setBackgroundColor(colorsActive[currentSlide]);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                View decor = window.getDecorView();
                // setSystemUiVisibility replaces the whole flag set with the light status bar
                // flag, which asks for dark status icons. The status bar itself takes the slide's
                // inactive dot colour.
                decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                window.setStatusBarColor(setInActiveDots[currentSlide]);
            }
        }

        // With no slides the loop creates no dots, and this guard skips the highlight.
        if (dotViews.length > 0) {
            dotViews[currentSlide].setTextColor(setActiveDots[currentSlide]);
        }

        contentLayout.setBackgroundColor(colorsActive[currentSlide]);
        toolbar.setBackgroundColor(colorsActive[currentSlide]);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Returns true, so the toolbar's up action counts as handled even when the back logic only
        // shows the toast.
        onBackPressed();
        return true;
    }

    /**
     * Builds the sign-in choice dialog from dialog_login. It is reached only from the dashboard
     * button when firebaseAuth.getCurrentUser() is null.
     */
    private void showLoginDialog() {
        ViewGroup viewGroup = findViewById(android.R.id.content);
        // Inflated against the content view without attaching, as in showCatalogueDialog, so the
        // dialog becomes the view's parent.
        View customView = LayoutInflater.from(this).inflate(R.layout.dialog_login, viewGroup, false);

        // Create and show AlertDialog
        androidx.appcompat.app.AlertDialog.Builder alertDialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(this);
        alertDialogBuilder.setView(customView);
        Dialog dialog = alertDialogBuilder.create();

        Button buttonGoogle = (Button) customView.findViewById(R.id.google);
        Button button = (Button) customView.findViewById(R.id.otp);

        // The google button opens LoginActivity_Single_Sign_in, the same screen the other paths
        // open directly when no user is signed in.
        buttonGoogle.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), LoginActivity_Single_Sign_in.class);
                startActivity(intent);
            }
        });

        button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
            }
        });

        dialog.show();
    }

}
