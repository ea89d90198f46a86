/*
 * Shows the services stored under SERVICE in a Firebase Realtime Database, filtered by pin code,
 * catalogue type and online mode, as a list that grows ten rows at a time as the user scrolls.
 * loadServices attaches a value listener that rebuilds allServices and the first page of
 * displayedServices on every snapshot and installs a new ClientServiceListAdapter. The scroll
 * listener calls loadMoreServices, which appends the next page after a delay. Typing in the search
 * box first adds every service not yet shown, and the location dialog saves a chosen pin code in
 * MyPrefs and restarts MainActivity.
 */
package com.telnovo.catalogue.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import com.telnovo.catalogue.R;
import com.telnovo.catalogue.home1.CatalogueHomeActivity;
import com.telnovo.catalogue.registration.PinCodeModel;
import com.telnovo.catalogue.seller.Service;

import common.entity.app.sorting.ServiceComparator;
import util.logging.AppLogger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class HomeFragment extends Fragment {

    /**
     * Every service from the latest snapshot that matches catalogueType and onlineMode, sorted by
     * ServiceComparator. Each loadServices call replaces it with a new list, and each snapshot
     * clears and refills it.
     */
    List<Service> allServices = new ArrayList<>();
    /**
     * The prefix of allServices handed to ClientServiceListAdapter; rows are appended here and
     * then the adapter is notified.
     */
    List<Service> displayedServices = new ArrayList<>();
    RecyclerView recyclerView;
    /**
     * Replaced by a list-backed adapter on every snapshot; the instance created here is the one
     * the search filter uses until the first snapshot arrives.
     */
    ClientServiceListAdapter serviceAdapter = new ClientServiceListAdapter();
    /**
     * Static, so it is shared by all instances of this fragment, and each onCreateView overwrites
     * it with the manager of the newest view.
     */
    private static LinearLayoutManager layoutManager;
    private static RelativeLayout loadItemsLayout;
    private ShimmerFrameLayout shimmerContainer;
    /**
     * Guards against repeated page loads: it is cleared when a load starts at the bottom of the
     * list and set again only when the user starts a new drag.
     */
    private boolean canLoadMore = true;
    View rootView;
    private Activity activity;
    /**
     * The first three are refreshed on each onScrolled call; matchCount is only reset to 0 on each
     * snapshot.
     */
    int firstVisibleItem, visibleItemCount, totalItemCount, matchCount;
    LinearLayout noShopLayout;
    String catalogueType;
    String onlineMode;
    String countryCode = null;
    String pinCode = null;
    /**
     * Index in allServices where the current page starts, read from displayedServices.size() when
     * a delayed page runs.
     */
    int loadOffset = 0;
    /**
     * One past the last index copied by loadMoreServices or by a search, so it equals
     * allServices.size() when nothing is left. Each snapshot resets it to 0 even though the first
     * page shows up to ten rows.
     */
    int lastLoadedIndex = 0;
    /**
     * Sets the size of the first page only; later pages always take ten.
     */
    int pageSize = 10;
    /**
     * Backing list for the spinner in the location dialog. The two fixed entries come first, and
     * pin codes from the database are appended once the read completes.
     */
    ArrayList<String> pinCodes = new ArrayList();
    private ArrayAdapter pinCodeAdapter;
    /**
     * The query and listener currently attached by loadServices, kept so the listener can be
     * removed before another one is attached and in onDestroyView.
     */
    private Query servicesQuery;
    private ValueEventListener servicesListener;

    public HomeFragment() {
    }

    /**
     * Reads PIN_CODE_MASTER once and appends each child's pin code to pinCodes, then redraws the
     * spinner through pinCodeAdapter. The callback runs later on the main thread, after
     * showSocietyDialog has added its two fixed entries, so database codes always follow them. The
     * null check covers a result that arrives before any adapter has been set.
     */
    private void loadPinCodes() {
        FirebaseDatabase db = FirebaseDatabase.getInstance();
        final DatabaseReference ref = db.getReference("PIN_CODE_MASTER");

        ValueEventListener eventListener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                // Each child is mapped to PinCodeModel and only its pin code is kept, so a pin
                // code stored under two children appears twice in the spinner.
                for (DataSnapshot ds : snapshot.getChildren()) {
                    PinCodeModel model = ds.getValue(PinCodeModel.class);
                    pinCodes.add(model.getPinCode());
                }
                if (pinCodeAdapter != null) {
                    pinCodeAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onCancelled(DatabaseError error) {
                Log.e("dd", "Failed to read user",error.toException());
            }
        };

        ref.addListenerForSingleValueEvent(eventListener);
    }

    /**
     * Calls loadMoreServices when the last row comes into view. canLoadMore is cleared when a load
     * starts, so the many onScrolled calls made while the bottom stays visible do not queue more
     * loads, and a new drag re-arms it.
     */
    private void attachScrollListener() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int scrollState) {
                super.onScrollStateChanged(recyclerView, scrollState);
                if (scrollState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    canLoadMore = true;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                totalItemCount = layoutManager.getItemCount();
                visibleItemCount = layoutManager.getChildCount();
                // With 10 rows and 4 children on screen, a first visible index of 6 gives 6 + 4 ==
                // 10, so the bottom row is showing and a load starts; an index of 5 gives 9 and
                // nothing happens.
                if (canLoadMore && (firstVisibleItem + visibleItemCount == totalItemCount)) {
                    canLoadMore = false;
                    //load more
                    loadMoreServices();
                }
            }
        });
    }

    /**
     * Builds the location dialog: a spinner whose first entry is a prompt and whose second is All,
     * an OK button that saves the choice and restarts MainActivity with the current catalogue type
     * and online mode, and a second button that opens CatalogueHomeActivity without closing
     * anything.
     */
    private void showSocietyDialog() {

        ViewGroup viewGroup = (ViewGroup) rootView.findViewById(android.R.id.content);
        View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_society, viewGroup, false);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(dialogView);
        final AlertDialog editDialog = builder.create();
        final Button ok = (Button) dialogView.findViewById(R.id.buttonOk);
        final Button free = (Button) dialogView.findViewById(R.id.buttonFre);

        final Spinner pinCodeSpinner = (Spinner) dialogView.findViewById(R.id.spinner);
        // Clearing before the fixed entries are added keeps the prompt and All at positions 0 and
        // 1 each time the dialog opens; the database read started here appends its codes only
        // later.
        pinCodes.clear();
        loadPinCodes();

        pinCodes.add("Select PinCode");
        pinCodes.add("All");
        ArrayAdapter dataAdapter = new ArrayAdapter(getActivity(), R.layout.spinner_item_black, pinCodes);
        // Kept in a field so that the pin-code callback can tell the spinner new entries have
        // arrived.
        pinCodeAdapter = dataAdapter;
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        pinCodeSpinner.setAdapter(dataAdapter);


        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String selectedPinCode = pinCodeSpinner.getSelectedItem().toString();
                // The prompt entry is rejected with a toast, and the dialog stays open.
                if ("Select PinCode".equalsIgnoreCase(selectedPinCode)) {
                    Toast.makeText(requireContext(), "Please select PinCode", Toast.LENGTH_LONG).show();
                } else {
                    SharedPreferences sharedPreferences = getActivity().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    // All is stored as null, the same value that loadServices takes to mean no
                    // pin-code filter.
                    if ("All".equalsIgnoreCase(selectedPinCode)) editor.putString("pinCode", null);
                    else editor.putString("pinCode", selectedPinCode);

                    // commit writes synchronously, so the value is saved before the next activity
                    // starts and this one finishes.
                    editor.commit();
                    editDialog.dismiss();
                    Intent intent = new Intent(requireContext(), MainActivity.class);
                    intent.putExtra("catalogueType", catalogueType);
                    intent.putExtra("online",onlineMode);
                    startActivity(intent);
                    getActivity().finish();
                }

            }
        });

        free.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(requireContext(), CatalogueHomeActivity.class);
                startActivity(intent);
            }
        });
        editDialog.show();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Removing the live listener here stops later snapshots from touching recyclerView,
     * noShopLayout and the shimmer of a view that no longer exists.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (servicesQuery != null) {
            servicesQuery.removeEventListener(servicesListener);
            // Setting the query to null lets a later loadServices call skip the removal step.
            servicesQuery = null;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();

    }


    /**
     * Inflates the layout, binds recyclerView through ButterKnife, reads the country code from
     * MyPrefs and the catalogue type, online mode and pin code from the arguments, then starts
     * loading and wires up the search box, the clear button and the location button. The arguments
     * bundle is read without a null check, so the fragment must be created with arguments.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.home_fragment, container, false);
        // Must run before recyclerView is used, because this binding is what assigns it from
        // note_recycler_view.
        ButterKnife.bind(this, rootView);
        FirebaseApp.initializeApp(getActivity());
        FirebaseAuth mAuth = FirebaseAuth.getInstance();
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);
        shimmerContainer = (ShimmerFrameLayout) rootView.findViewById(R.id.shimmer_view_container);

        SharedPreferences sharedPreferences = requireContext().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // countryCode is only logged and passed to loadServices, whose query does not use it.
        countryCode = sharedPreferences.getString("countryCode", null);

        Bundle bundle = getArguments();
        catalogueType = bundle.getString("catalogueType");
        onlineMode = bundle.getString("online");
        pinCode =  bundle.getString("pinCode");
        AppLogger.log("catalogueType: " + catalogueType);
        AppLogger.log("serviceOnline:  " + onlineMode);
        AppLogger.log("pinCode: " + pinCode);
        AppLogger.log("countryCode:  " + countryCode);

        loadItemsLayout = (RelativeLayout) rootView.findViewById(R.id.loadItemsLayout_recyclerView);

        AppLogger.log("getCatalogueService(countryCode, pinCode)"+countryCode+pinCode);
        // loadServices is called before noShopLayout is looked up below; the snapshot callback
        // that uses it runs later on the main thread, after onCreateView has returned.
        loadServices(countryCode, pinCode);
        attachScrollListener();

        TextView txt_cross = (TextView) rootView.findViewById(R.id.txt_cross);
        EditText editTxt_searchBox = (EditText) rootView.findViewById(R.id.txt_view_by_search_box);
        noShopLayout = (LinearLayout) rootView.findViewById(R.id.linear_layout_no_shop);

        // Tapping the box reattaches the listener, and its next snapshot resets both lists to the
        // first page.
        editTxt_searchBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                loadServices(countryCode, pinCode);
            }
        });

        editTxt_searchBox.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                // Empty text hides the clear button but still runs the filter with an empty
                // string.
                if (s.length() == 0) {
                    txt_cross.setVisibility(View.GONE);
                } else {
                    txt_cross.setVisibility(View.VISIBLE);
                    // A search covers every matching service, so the pages not shown yet are
                    // added to displayedServices, the list the adapter filters.
                    displayedServices.addAll(allServices.subList(displayedServices.size(), allServices.size()));
                    // Marks everything as loaded, so a later scroll to the bottom shows the toast.
                    // Later keystrokes add nothing, because displayedServices.size() then equals
                    // allServices.size() and the sublist is empty.
                    lastLoadedIndex = allServices.size();
                }
                // Filters through whichever adapter is in the field at this moment, which is the
                // one set by the latest snapshot.
                serviceAdapter.getFilter().filter(s.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {


            }
        });

        // Clearing the text first runs the watcher with an empty string; loadServices then
        // reattaches the listener, and its next snapshot restores the first page.
        txt_cross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                txt_cross.setVisibility(View.GONE);
                editTxt_searchBox.setText("");
                loadServices(countryCode, pinCode);
            }
        });


        ExtendedFloatingActionButton change_location = (ExtendedFloatingActionButton) rootView.findViewById(R.id.change_location);
        change_location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            showSocietyDialog();

            }
        });

        return rootView;
    }

    /**
     * Shows the loading row, then waits three seconds before appending up to ten more services
     * from allServices to displayedServices and notifying the adapter.
     */
    private void loadMoreServices() {
        // Each page starts after the services already shown, read when the page is appended. The
        // first page covers 0–9, so the first call reads 10–19. With 23 services, calls append
        // 10–19 (lastLoadedIndex 20), then 20–22 (23), and the third call shows the toast.
        AppLogger.log("totalServices " + lastLoadedIndex);
        // The toast only reports that nothing is left; the delayed append still runs and adds no
        // rows.
        if (lastLoadedIndex == allServices.size()) {
            Toast.makeText(getActivity(), "Thats it", Toast.LENGTH_SHORT).show();
        }
        loadItemsLayout.setVisibility(View.VISIBLE);
        // new Handler() binds to the calling thread's looper. This method runs from onScrolled on
        // the main thread, so the runnable runs there too and may touch views.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The offset is read when the runnable runs, not when the load was requested, so a
                // search or a new snapshot during the three seconds moves where the page starts.
                loadOffset = displayedServices.size();
                for (int i = 0; i < 10; i++) {
                    AppLogger.log("jjjjjjjjjjjjj " + loadOffset);
                    AppLogger.log("(i+j+1 " + (loadOffset + i + 1));
                    AppLogger.log("(services.size()" + allServices.size());
                    // Stops copying at the end of allServices while the loop still counts to ten;
                    // with 3 services left, only 3 are added.
                    if ((loadOffset + i) < allServices.size()) {
                        lastLoadedIndex = (loadOffset + i) + 1;
                        displayedServices.add(allServices.get(loadOffset + i));
                    }

                }
                serviceAdapter.notifyDataSetChanged();
                loadItemsLayout.setVisibility(View.GONE);
            }
        }, 3000);

    }

    ;

    /**
     * Attaches a live listener on SERVICE, narrowed to children whose pinCode equals the given pin
     * code, or covering the whole node when it is null. Any listener from an earlier call is
     * removed first, so only one query feeds the lists.
     */
    private void loadServices(String countryCode, String pinCode) {
        // allServices becomes a new list object that the new listener's callback fills, while
        // displayedServices keeps its object.
        allServices = new ArrayList<>();
        com.google.firebase.database.DatabaseReference dbRef = FirebaseDatabase.getInstance().getReference();
        AppLogger.log("Country Code " + countryCode);
        AppLogger.log("Pin Code " + pinCode);
        Query districtsRef = null;

       districtsRef = pinCode == null ? dbRef.child("SERVICE") :
                dbRef.child("SERVICE").orderByChild("pinCode").equalTo(pinCode);

        if (servicesQuery != null) {
            servicesQuery.removeEventListener(servicesListener);
        }
        servicesQuery = districtsRef;
        // addValueEventListener returns the listener it was given, which is kept for later
        // removal. onDataChange runs once for the current data and again on every later change
        // under the query.
        servicesListener = districtsRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Every snapshot starts over: both lists and all indexes return to zero, so rows
                // added by scrolling or search are dropped.
                allServices.clear();
                // clear the previous query from the list
                displayedServices.clear();
                loadOffset = 0;
                lastLoadedIndex = 0;
                matchCount = 0;
                for (DataSnapshot userData : dataSnapshot.getChildren()) {
                    Service service = userData.getValue(Service.class);
                    // A service is kept only when catalogueType is set and matches its category
                    // and onlineMode matches its online mode, both ignoring case; with a null
                    // catalogueType nothing is kept and the no-shop view shows.
                    if(catalogueType !=null && (catalogueType.equalsIgnoreCase(service.getServiceCategory())) &&
                            (onlineMode.equalsIgnoreCase(service.getOnlineMode())))
                    allServices.add(service);

                }
                noShopLayout.setVisibility(View.GONE);

                if (allServices.size() == 0) {
                    noShopLayout.setVisibility(View.VISIBLE);
                }

                // Sorting comes before the first page is taken, so paging walks the services in
                // sorted order.
                Collections.sort(allServices, new ServiceComparator());
                // Caps the first page at the list size so get(i) stays in range: 7 services give
                // pageSize 7, and a later snapshot of 10 or more gets the full page of 10 again.
                if (allServices.size() < 10) {
                    pageSize = allServices.size();
                } else {
                    pageSize = 10;
                }
                for (int i = 0; i < pageSize; i++) {
                    displayedServices.add(allServices.get(i));
                }

                // A fresh adapter for each snapshot, so the search filter and notifications go to
                // the one built here.
                serviceAdapter = new ClientServiceListAdapter(displayedServices, getActivity());
                recyclerView.setAdapter(serviceAdapter);
                shimmerContainer.stopShimmer();
                shimmerContainer.setVisibility(View.GONE);
                serviceAdapter.notifyDataSetChanged();
                // The broadcast carries the full match count as a string, not the number of rows
                // shown, and only receivers registered with LocalBroadcastManager for
                // service-custom-message get it.
                String serviceCount = String.valueOf(allServices.size());
                Intent intent = new Intent("service-custom-message");
                intent.putExtra("serviceCount", serviceCount);
                LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                // A failed read is only logged; the shimmer keeps running and the lists keep their
                // contents.
                Log.e("dd", "Failed to read user"
                        ,databaseError.toException());
            }

        });

    }


}
