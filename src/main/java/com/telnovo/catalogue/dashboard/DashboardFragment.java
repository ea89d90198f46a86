/*
 * Builds a seller's dashboard for one Service passed in the fragment arguments. It shows the
 * service's name, category title and image, then keeps live figures for its active catalogues,
 * offers, recorded views, and order counts and amounts for today, month to date, last month and
 * year to date. Each figure comes from its own Firebase Realtime Database query registered through
 * listen, whose callback recomputes the figure from the full snapshot and writes it straight into
 * a TextView field. The shared service field supplies the ID for every query and filter, and
 * onDestroyView detaches every listener that listen recorded. Tapping a tile opens a screen for
 * editing the service, its products, offers or cards, each handed the same Service.
 */
package com.telnovo.catalogue.dashboard;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import com.telnovo.catalogue.R;
import com.telnovo.catalogue.app.BaseActivity;
import com.telnovo.catalogue.businesscard.CardsFormActivity;
import com.telnovo.catalogue.catalogue.CatalogueModel;
import com.telnovo.catalogue.catalogue.EditCatalogueServiceActivity;
import com.telnovo.catalogue.offer.OfferListActivity;
import com.telnovo.catalogue.offer.OfferModel;
import com.telnovo.catalogue.paytm.OrderModel;
import com.telnovo.catalogue.seller.Service;
import com.telnovo.catalogue.view.ViewModel;

import java.util.HashMap;
import java.util.Map;

public class DashboardFragment extends Fragment {
    View rootView;
    Activity activity;
    /**
     * These running totals are fields because the anonymous listeners below cannot assign to local
     * variables of the enclosing method; each callback rebuilds its total from zero.
     */
    int activeCatalogueCount = 0;
    int serviceViewCount = 0;
    TextView productCountView, visitCountView;
    int offerCount = 0;
    TextView offerCountView;
    TextView serviceTypeView, serviceNameView;
    ImageView serviceImageView;

    /**
     * Order totals come in pairs: a count and a summed amount for each period. Only the callback
     * for that period writes the pair. Only this service's orders (getCustomerName holds the
     * service ID, as in OrderStatusFragment) are counted.
     */
    int newOnlineOrderCount,monthToDateOrderCount,lastMonthOrderCount,yearToDateOrderCount;
    double newOnlineOrderAmount,monthToDateOrderAmount,lastMonthOrderAmount,yearToDateOrderAmount;
    /**
     * These are the views for the eight order figures. onCreateView looks them up at its very end,
     * after the four order queries have been registered.
     */
    TextView newOnlineOrderCountView,monthToDateCountView,lastMonthCountView,yearToDateCountView,
            newOnlineOrderAmountView,monthToDateAmountView,lastMonthAmountView,yearToDateAmountView;

    /**
     * Maps a stored category key to the heading shown under the service name, ignoring case, so
     * "meal" and "MEAL" both give "Meal Service Catalogue". Any unmatched value gives an empty
     * string, including null, because equalsIgnoreCase on a literal returns false for null.
     */
    private String categoryTitle(String value){
        if("Meal".equalsIgnoreCase(value)) return "Meal Service Catalogue";
        if("Fruits".equalsIgnoreCase(value)) return "Fruits and Vegetable Catalogue";
        if("Grocery".equalsIgnoreCase(value)) return "Grocery Catalogue";
        if("Service".equalsIgnoreCase(value)) return "Service Catalogue";
        if("Style".equalsIgnoreCase(value)) return "Style and Beauty Catalogue";
        if("Trendy".equalsIgnoreCase(value)) return "Trendy and Fashion Catalogue";
        if("Health".equalsIgnoreCase(value)) return "Health,Fitness and Medical Catalogue";
        if("Entertainment".equalsIgnoreCase(value)) return "Entertainment Catalogue";
        if("Education".equalsIgnoreCase(value)) return "Education Catalogue";
        if("Rest".equalsIgnoreCase(value)) return "Other Catalogue";
        return "";
    }

    /**
     * Counts OFFER entries for the dashboard's service. The database does the filtering through
     * orderByChild and equalTo, so each child in the snapshot is one offer of this service.
     */
    private void countOffers(String serviceId){
        listen(FirebaseDatabase.getInstance()
                .getReference()
                .child("OFFER")
                .orderByChild("serviceId")
                .equalTo(service.getServiceID()), new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        // A value listener receives the whole matching set on every change, so the
                        // count restarts at zero each time. Without this reset, every update would
                        // add the full set again.
                        offerCount = 0;
                        for (DataSnapshot childS : dataSnapshot.getChildren()) {
                            OfferModel offerModel = childS.getValue(OfferModel.class);

                            offerCount++;
                        }

                        offerCountView.setText(String.valueOf(offerCount));

                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                        Log.e("dd", "Failed to read user", databaseError.toException());
                    }
                });
    }


    private void countActiveCatalogues(String serviceId){
        listen(FirebaseDatabase.getInstance()
                .getReference()
                .child("CATALOGUE")
                .orderByChild("serviceId")
                .equalTo(service.getServiceID()), new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        activeCatalogueCount = 0;

                        for(DataSnapshot child : dataSnapshot.getChildren()){
                            CatalogueModel catalogueModel = child.getValue(CatalogueModel.class);
                            if("A".equalsIgnoreCase(catalogueModel.getStatus())){
                                activeCatalogueCount++;
                            }
                        }
                        productCountView.setText(String.valueOf(activeCatalogueCount));
                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {

                        Log.e("dd", "Failed to read user", databaseError.toException());
                    }
                });
    }

    /**
     * Each matching SERVICE_VIEW child adds one, so the figure is a count of stored view records.
     */
    private void countServiceViews(String serviceId){
        listen(FirebaseDatabase.getInstance()
                .getReference()
                .child("SERVICE_VIEW")
                .orderByChild("serviceId")
                .equalTo(service.getServiceID()), new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        serviceViewCount = 0;
                        for (DataSnapshot childS : dataSnapshot.getChildren()) {
                            ViewModel viewModel = childS.getValue(ViewModel.class);

                            serviceViewCount++;
                        }

                        visitCountView.setText(String.valueOf(serviceViewCount));

                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                        Log.e("dd", "Failed to read user", databaseError.toException());
                    }
                });
    }



    // Orders whose systemOrderDate lies within the previous month
    private void loadLastMonthOrders(){
        // The date range is filtered on the server and the service is filtered on the client,
        // because a Realtime Database query can order by only one child. startAt and endAt are
        // both inclusive.
        listen(FirebaseDatabase.getInstance().getReference()
                .child("ORDER")
                .orderByChild("systemOrderDate")
                .startAt(BaseActivity.startOfPreviousMonthMillis())
                .endAt(BaseActivity.endOfPreviousMonthMillis()),
                new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {

                        lastMonthOrderCount = 0;
                        lastMonthOrderAmount = 0.0;
                        for(DataSnapshot data : dataSnapshot.getChildren()){
                            OrderModel orderModel = data.getValue(OrderModel.class);
                            // The service ID is the receiver here, so an order with a null
                            // customer name simply fails the match instead of throwing.
                            if (!service.getServiceID().equalsIgnoreCase(orderModel.getCustomerName())) continue;
                            lastMonthOrderCount++;
                            // The amount is parsed from getPaymentStatus; for example, values
                            // "250" and "99.5" give 349.5. A value that is not a number throws
                            // NumberFormatException inside the callback.
                            lastMonthOrderAmount = lastMonthOrderAmount + Double.parseDouble(orderModel.getPaymentStatus());
                        }

                        lastMonthCountView.setText(String.valueOf(lastMonthOrderCount));
                        // The rs string resource is prefixed to the total, formatted with grouping
                        // and two decimals, so 12345.5 shows as 12,345.50 in an English locale.
                        lastMonthAmountView.setText(activity.getResources().getString(R.string.rs) + String.format("%,.2f", lastMonthOrderAmount));

                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                        Log.e("dd", "Failed to read user", databaseError.toException());
                    }
                });
    }

    // Orders from the start of the current month up to today
    private void loadMonthToDateOrders(){
        // The range runs from startOfMonthMillis to currentDateMillis, both inclusive. The bounds
        // are computed once when the listener is attached, so an open dashboard keeps the same
        // range until its view is created again.
        listen(FirebaseDatabase.getInstance().getReference()
                .child("ORDER")
                .orderByChild("systemOrderDate")
                .startAt(BaseActivity.startOfMonthMillis())
                .endAt(BaseActivity.currentDateMillis()),
                new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {

                        // This reset has the same reason as in the other callbacks: each snapshot
                        // carries the full range, so the figures are rebuilt rather than added to.
                        monthToDateOrderCount = 0;
                        monthToDateOrderAmount = 0.0;
                        for(DataSnapshot data : dataSnapshot.getChildren()){
                            OrderModel orderModel = data.getValue(OrderModel.class);
                            if (!service.getServiceID().equalsIgnoreCase(orderModel.getCustomerName())) continue;
                            monthToDateOrderCount++;
                            monthToDateOrderAmount = monthToDateOrderAmount + Double.parseDouble(orderModel.getPaymentStatus());
                        }

                        monthToDateCountView.setText(String.valueOf(monthToDateOrderCount));
                        monthToDateAmountView.setText(activity.getResources().getString(R.string.rs) + String.format("%,.2f", monthToDateOrderAmount));

                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                        Log.e("dd", "Failed to read user", databaseError.toException());
                    }
                });
    }

    // Orders placed today
    private void loadNewOnlineOrders(){
        // Matches only orders whose systemOrderDate equals currentDateMillis() exactly, so an
        // order is counted as today's only when it was stored with that same value.
        listen(FirebaseDatabase.getInstance().getReference()
                .child("ORDER")
                .orderByChild("systemOrderDate")
                .equalTo(BaseActivity.currentDateMillis()), new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {

                        newOnlineOrderCount = 0;
                        newOnlineOrderAmount = 0.0;
                        for(DataSnapshot data : dataSnapshot.getChildren()){
                            OrderModel orderModel = data.getValue(OrderModel.class);
                            if (!service.getServiceID().equalsIgnoreCase(orderModel.getCustomerName())) continue;
                            newOnlineOrderCount++;
                            newOnlineOrderAmount = newOnlineOrderAmount + Double.parseDouble(orderModel.getPaymentStatus());
                        }

                        newOnlineOrderCountView.setText(String.valueOf(newOnlineOrderCount));
                        newOnlineOrderAmountView.setText(activity.getResources().getString(R.string.rs) + String.format("%,.2f", newOnlineOrderAmount));


                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                        Log.e("dd", "Failed to read user", databaseError.toException());
                    }
                });
    }

    // Orders from the start of the current year up to today
    private void loadYearToDateOrders(){
        // The range runs from startOfYearMillis through currentDateMillis, both inclusive, and is
        // then narrowed to this service on the client like the other order queries.
        listen(FirebaseDatabase.getInstance().getReference()
                .child("ORDER")
                .orderByChild("systemOrderDate")
                .startAt(BaseActivity.startOfYearMillis())
                .endAt(BaseActivity.currentDateMillis()),
                new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {

                        yearToDateOrderCount = 0;
                        yearToDateOrderAmount = 0.0;
                        for(DataSnapshot data : dataSnapshot.getChildren()){
                            OrderModel orderModel = data.getValue(OrderModel.class);
                            if (!service.getServiceID().equalsIgnoreCase(orderModel.getCustomerName())) continue;
                            yearToDateOrderCount++;
                            yearToDateOrderAmount = yearToDateOrderAmount + Double.parseDouble(orderModel.getPaymentStatus());
                        }

                        yearToDateCountView.setText(String.valueOf(yearToDateOrderCount));
                        yearToDateAmountView.setText(activity.getResources().getString(R.string.rs) + String.format("%,.2f", yearToDateOrderAmount));

                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                        Log.e("dd", "Failed to read user", databaseError.toException());
                    }
                });
    }

    /**
     * Pairs each registered listener with its query so that onDestroyView can detach exactly what
     * was attached. The keys are anonymous listener objects with identity equality, so every
     * registration gets its own entry.
     */
    private final Map<ValueEventListener, Query> activeListeners = new HashMap<>();

    /**
     * Every query in this fragment goes through here. The listener is attached and then recorded,
     * so nothing attached escapes removal in onDestroyView.
     */
    private void listen(Query query, ValueEventListener listener){
        query.addValueEventListener(listener);
        activeListeners.put(listener, query);
    }

    /**
     * Set from the arguments at the start of onCreateView and read by every query, filter and
     * click handler. All of them assume it is non-null.
     */
    Service service;
    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.dashboard_activity_fragment, container, false);
        activity = getActivity();
        Bundle bundle = getArguments();
        // The arguments must hold a Service parcelable under "service". If the arguments or that
        // key are missing, the service calls that follow throw NullPointerException.
        service = (Service) bundle.getParcelable("service");
        bundle.getString("email");
        // These three queries start before productCountView, visitCountView and offerCountView are
        // looked up below. Their callbacks write to those fields, so they rely on results arriving
        // after onCreateView has assigned them.
        countActiveCatalogues(service.getServiceID());
        countServiceViews(service.getServiceID());
        countOffers(service.getServiceID());
        TextView countView = (TextView) rootView.findViewById(R.id.text_view_count);
        serviceNameView = (TextView) rootView.findViewById(R.id.text_view_service_name);
        serviceTypeView = (TextView) rootView.findViewById(R.id.text_view_service_type);
        serviceImageView = (ImageView) rootView.findViewById(R.id.service_image_view);

        serviceNameView.setText(service.getServiceName());
        // The category key is turned into its display title, which is empty for unknown keys.
        serviceTypeView.setText(categoryTitle(service.getServiceCategory()));
        // Glide loads the service image asynchronously into the header ImageView, using the
        // fragment's context.
        com.bumptech.glide.Glide.with(getContext()).load(service.getImageId()).into(serviceImageView);

        productCountView = (TextView) rootView.findViewById(R.id.text_view_product_count);
        visitCountView = (TextView) rootView.findViewById(R.id.text_view_visit_count);
        TextView customerCountView = (TextView) rootView.findViewById(R.id.text_view_cards_counts);
        offerCountView = (TextView) rootView.findViewById(R.id.text_view_offer_count);

        LinearLayout serviceLayout = (LinearLayout) rootView.findViewById(R.id.serviceView);
        // The service header opens the edit screen with the current Service as an extra.
        serviceLayout.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(rootView.getContext(), EditCatalogueServiceActivity.class);
                intent.putExtra("service", service);

                startActivity(intent);
            }
        });

        LinearLayout productLayout = (LinearLayout) rootView.findViewById(R.id.linear_layout_product);

        productLayout.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                // Swaps the dashboard for ProductListFragment inside frame_container and adds the
                // change to the back stack, so Back returns here. The arguments are attached
                // before commit, which only schedules the transaction.
                Fragment fragment = new ProductListFragment();
                FragmentTransaction fragmentTransaction = getParentFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.frame_container, fragment);
                fragmentTransaction.addToBackStack((String) null);
                Bundle extra = new Bundle();
                extra.putParcelable("service",service);
                fragment.setArguments(extra);
                fragmentTransaction.commit();
            }
        });
        LinearLayout offerLayout = (LinearLayout) rootView.findViewById(R.id.linear_layout_offer);
        offerLayout.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                // The offer tile opens the offer list for this service, whose count the OFFER
                // query above shows.
                Intent intent = new Intent(rootView.getContext(), OfferListActivity.class);
                intent.putExtra("service", service);
                startActivity(intent);
            }
        });

        LinearLayout cardLayout = (LinearLayout) rootView.findViewById(R.id.linear_layout_card);
        cardLayout.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                // The card tile opens the card form, passing the same Service extra as the other
                // tiles.
                Intent intent = new Intent(rootView.getContext(), CardsFormActivity.class);
                intent.putExtra("service", service);
                startActivity(intent);
            }
        });


        // Starts the four order windows. Each one resets and writes only its own count and amount
        // pair.
        loadNewOnlineOrders();
        loadMonthToDateOrders();
        loadLastMonthOrders();
        loadYearToDateOrders();

        // The order views are looked up only after the order queries are attached, so the
        // callbacks depend on running after this method returns.
        newOnlineOrderCountView = (TextView) rootView.findViewById(R.id.text_view_new_order_online_count);
        newOnlineOrderAmountView = (TextView) rootView.findViewById(R.id.text_view_new_order_amount_online);
        monthToDateCountView = (TextView) rootView.findViewById(R.id.text_view_mtd_count);
        monthToDateAmountView = (TextView) rootView.findViewById(R.id.text_view_mtd_amount);
        lastMonthCountView = (TextView) rootView.findViewById(R.id.text_view_last_month_counts);
        lastMonthAmountView= (TextView) rootView.findViewById(R.id.text_view_last_month_amount);
        yearToDateCountView = (TextView) rootView.findViewById(R.id.text_view_ytd_counts);
        yearToDateAmountView= (TextView) rootView.findViewById(R.id.text_view_ytd_amount);


        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Detaches every listener recorded by listen, so no callback writes into the views of a
        // destroyed layout. Clearing the map lets a later onCreateView register a fresh set
        // without keeping stale pairs.
        for (Map.Entry<ValueEventListener, Query> entry : activeListeners.entrySet()) {
            entry.getValue().removeEventListener(entry.getKey());
        }
        activeListeners.clear();
        // The superclass is called last, after all database listeners are gone.
        super.onDestroyView();
    }
}
