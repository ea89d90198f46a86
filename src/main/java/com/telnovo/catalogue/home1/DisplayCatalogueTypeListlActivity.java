/*
 * Shows a searchable list of ten fixed catalogue types and opens CreateServiceActivity for the one
 * tapped. onCreate builds each CatalogueTypeModel in code and adds it both to the list given to
 * CatalogueListAdapter2 and to a map keyed by its catalogue code. It also adds a text watcher that
 * passes the search text to the adapter's filter. A tap reads the code shown in the row's
 * R.id.country_code view, looks up the model in the map and sends its code as the "catalogueType"
 * extra. The menu's help and home items are consumed with no further action.
 */
package com.telnovo.catalogue.home1;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;
import com.telnovo.catalogue.R;
import com.telnovo.catalogue.catalogue.CreateServiceActivity;
import com.telnovo.catalogue.login.RecyclerItemClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DisplayCatalogueTypeListlActivity extends AppCompatActivity {

    private Activity activity;
    /**
     * Replaced in onCreate by an adapter built on the list. The search watcher reads this field on
     * each keystroke, so it filters the replacement rather than this first instance.
     */
    CatalogueListAdapter2 adapter = new CatalogueListAdapter2();

    /**
     * Assigned by ButterKnife.bind through DisplayCatalogueTypeListlActivity_ViewBinding.
     */
    RecyclerView recyclerView;

    @Override
   protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.catalogue_type_list_activity);
        // Full-screen window, with the soft keyboard hidden when the screen opens.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        setTitle(" ");

        this.activity = this;

        // Must run before recyclerView is used below, because this call assigns that field; moving
        // it later gives a NullPointerException.
        ButterKnife.bind(this);

        FirebaseAuth auth = FirebaseAuth.getInstance();

        // Fixed size lets RecyclerView skip re-measuring itself when adapter contents change.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));

        // Rows appear in the order the entries are added to this list.
        final List<CatalogueTypeModel> list = new ArrayList<>();
        FirebaseDatabase.getInstance();

        TextView close = (TextView) findViewById(R.id.close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        EditText searchCountry = (EditText) findViewById(R.id.search_country);
        searchCountry.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every character typed or deleted re-runs the adapter's filter with the whole
                // current text.
                adapter.getFilter().filter(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {}
        });

        // Keys are the catalogue codes, e.g. "Fruits" maps to the Fruits and Vegetable entry, and
        // the click handler resolves taps through this map. A repeated code would overwrite the
        // earlier entry.
        final Map<String, CatalogueTypeModel>  map = new HashMap<>();

        // Each entry sets only the type, code and image; catalogueTypeId stays null.
        CatalogueTypeModel catalogueTypeModelMeal = new CatalogueTypeModel();
        catalogueTypeModelMeal.setCatalogueType("Meal Catalogue");
        catalogueTypeModelMeal.setCatalogueCode("Meal");
        catalogueTypeModelMeal.setCatalogueImg(R.mipmap.meal);
        list.add(catalogueTypeModelMeal);
        map.put("Meal",catalogueTypeModelMeal);


        CatalogueTypeModel catalogueTypeModelFruits = new CatalogueTypeModel();
        catalogueTypeModelFruits.setCatalogueType("Fruits and Vegetable Catalogue");
        catalogueTypeModelFruits.setCatalogueCode("Fruits");
        catalogueTypeModelFruits.setCatalogueImg(R.mipmap.harvest);
        list.add(catalogueTypeModelFruits);
        map.put("Fruits",catalogueTypeModelFruits);


        CatalogueTypeModel catalogueTypeModelGrocery = new CatalogueTypeModel();
        catalogueTypeModelGrocery.setCatalogueType("Grocery Service");
        catalogueTypeModelGrocery.setCatalogueCode("Grocery");
        catalogueTypeModelGrocery.setCatalogueImg(R.mipmap.grocery);
        list.add(catalogueTypeModelGrocery);
        map.put("Grocery",catalogueTypeModelGrocery);


        CatalogueTypeModel catalogueTypeModelService = new CatalogueTypeModel();
        catalogueTypeModelService.setCatalogueType("Services Catalogue");
        catalogueTypeModelService.setCatalogueCode("Service");
        catalogueTypeModelService.setCatalogueImg(R.mipmap.customerservice);
        list.add(catalogueTypeModelService);
        map.put("Service",catalogueTypeModelService);


        CatalogueTypeModel catalogueTypeModelStyle = new CatalogueTypeModel();
        catalogueTypeModelStyle.setCatalogueType("Style and Beauty Catalogue");
        catalogueTypeModelStyle.setCatalogueCode("Style");
        catalogueTypeModelStyle.setCatalogueImg(R.mipmap.girl);
        list.add(catalogueTypeModelStyle);
        map.put("Style",catalogueTypeModelStyle);


        CatalogueTypeModel catalogueTypeModelTrendy = new CatalogueTypeModel();
        catalogueTypeModelTrendy.setCatalogueType("Trendy and Fashion Catalogue");
        catalogueTypeModelTrendy.setCatalogueCode("Trendy");
        catalogueTypeModelTrendy.setCatalogueImg(R.mipmap.boy);
        list.add(catalogueTypeModelTrendy);
        map.put("Trendy",catalogueTypeModelTrendy);


        CatalogueTypeModel catalogueTypeModelHealth = new CatalogueTypeModel();
        catalogueTypeModelHealth.setCatalogueType("Health , Fitness and Medical Catalogue");
        catalogueTypeModelHealth.setCatalogueCode("Health");
        catalogueTypeModelHealth.setCatalogueImg(R.mipmap.healthcare);
        list.add(catalogueTypeModelHealth);
        map.put("Health",catalogueTypeModelHealth);


        CatalogueTypeModel catalogueTypeModelEntertainment = new CatalogueTypeModel();
        catalogueTypeModelEntertainment.setCatalogueType("Entertainment Catalogue");
        catalogueTypeModelEntertainment.setCatalogueCode("Entertainment");
        catalogueTypeModelEntertainment.setCatalogueImg(R.mipmap.confetti);
        list.add(catalogueTypeModelEntertainment);
        map.put("Entertainment",catalogueTypeModelEntertainment);


        CatalogueTypeModel catalogueTypeModelEducation = new CatalogueTypeModel();
        catalogueTypeModelEducation.setCatalogueType("Education Catalogue");
        catalogueTypeModelEducation.setCatalogueCode("Education");
        catalogueTypeModelEducation.setCatalogueImg(R.mipmap.presentation);
        list.add(catalogueTypeModelEducation);
        map.put("Education",catalogueTypeModelEducation);


        CatalogueTypeModel catalogueTypeModelRest = new CatalogueTypeModel();
        catalogueTypeModelRest.setCatalogueType("Others Catalogue");
        catalogueTypeModelRest.setCatalogueCode("Rest");
        catalogueTypeModelRest.setCatalogueImg(R.mipmap.other);
        list.add(catalogueTypeModelRest);
        map.put("Rest",catalogueTypeModelRest);


        // define an adapter
        adapter = new CatalogueListAdapter2(list,activity);
        recyclerView.setAdapter(adapter);
        // Clicks are detected through RecyclerItemClickListener using the application context. The
        // position argument is not used; the row's text decides the item.
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getApplicationContext(),
                new RecyclerItemClickListener.OnItemClickListener() {
                    @Override public void onItemClick(View view, int position) {
                        // Relies on the row having an R.id.country_code TextView whose text is
                        // exactly one of the map keys; any other text makes map.get return null.
                        TextView textView = (TextView) view.findViewById(R.id.country_code);
                        String catalogueCode = textView.getText().toString();
                        CatalogueTypeModel catalogueTypeModel = map.get(catalogueCode);
                        Intent currentIntent = new Intent(DisplayCatalogueTypeListlActivity.this.getApplicationContext(),
                                CreateServiceActivity.class);
                        // The extra carries the code, not the display name: tapping the Fruits row
                        // sends "Fruits".
                        currentIntent.putExtra("catalogueType", catalogueTypeModel.getCatalogueCode());
                        DisplayCatalogueTypeListlActivity.this.startActivity(currentIntent);
                    }
                }));
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.home, menu);

        // Menu.findItem returns null if R.menu.home has no item with this ID; here that item is
        // relabelled "HOME".
        MenuItem home = menu.findItem(R.id.home);

        home.setTitle("HOME");

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {

            // Help and home are consumed with no action, so neither navigates nor reaches the
            // superclass.
            case R.id.help:
                return true;

            case R.id.home:
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up behaves like Back and finishes this screen.
        onBackPressed();
        return true;
    }
}
