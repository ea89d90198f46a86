/*
 * Shows services in a RecyclerView, one row per Service, and turns each row into actions: opening
 * the website, catalogue, full image or details screen, calling, WhatsApp chat and writing a
 * review. services holds the rows shown and allServices the full list; ServiceFilter matches
 * descriptions and swaps services, and onBindViewHolder reads from it. Call and chat taps first
 * write an audit entry, and the catalogue tap saves a view record. A review is stored once per
 * user and service, and only the first one for that pair adds to the service's rating totals
 * inside a Firebase transaction.
 */
package com.telnovo.catalogue.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.MutableData;
import com.google.firebase.database.Transaction;
import com.google.firebase.database.ValueEventListener;
import com.onesignal.OneSignal;
import com.telnovo.catalogue.R;
import com.telnovo.catalogue.app.BaseActivity;
import com.telnovo.catalogue.app.FirebaseRepository;
import com.telnovo.catalogue.auditlog.AuditLog;
import com.telnovo.catalogue.auditlog.AuditLogWriter;
import com.telnovo.catalogue.catalogue.ViewCatalogueListActivity;
import com.telnovo.catalogue.online.OnlineActivity;
import com.telnovo.catalogue.product.ShowFullImagesActivity;
import com.telnovo.catalogue.review.Review;
import com.telnovo.catalogue.review.ReviewRepository;
import com.telnovo.catalogue.seller.Service;
import com.telnovo.catalogue.util.ImageModel;
import com.telnovo.catalogue.view.ViewModel;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ClientServiceListAdapter extends RecyclerView.Adapter<ClientServiceListAdapter.ClientMenuViewHolder> implements Filterable {
    /**
     * The row view inflated most recently by onCreateViewHolder; showReviewDialog takes its dialog
     * parent from it.
     */
    View inflatedView;
    @BindView(R.id.note_recycler_view)
    RecyclerView recyclerView;
    /**
     * The rows currently shown; getItemCount and onBindViewHolder read it, and publishResults
     * replaces it with each filter result.
     */
    private List<Service> services;
    /**
     * The unfiltered list that every filter pass starts from. The constructor points it at the
     * same list object as services, so the two stay one list until a filter replaces services.
     */
    private List<Service> allServices;
    private String filterText;
    private Context context;
    ClickableSpan clickableSpan;
    /**
     * Reassigned from FirebaseAuth.getInstance() on each review, call or chat tap, and read later
     * by showReviewDialog's callbacks.
     */
    private FirebaseAuth firebaseAuth;

    /**
     * The context starts every activity and inflates the review dialog, and dialPhone casts it to
     * Activity when the call permission is still missing.
     */
    public ClientServiceListAdapter(List<Service> services, Context context) {
        this.services = services;
        this.allServices = services;
        this.context = context;
        this.filterText = filterText;
    }

    public ClientServiceListAdapter() {}

    @NonNull
    @Override
    public Filter getFilter() {
        // Created on the first call and reused afterwards, so every caller shares one
        // ServiceFilter.
        if (filter == null)
            filter = new ClientServiceListAdapter.ServiceFilter();
        return filter;
    }

    // Filter Class
    private class ServiceFilter extends Filter {
        /**
         * Runs off the main thread, as Filter does; it only reads allServices and builds a new
         * list, leaving services to publishResults on the main thread. A match needs a non-empty
         * description that contains the trimmed constraint, ignoring case: " pizza " becomes
         * "PIZZA", which matches "Veg Pizza" but never a service with an empty description.
         */
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            System.out.println("constraint" + constraint);
            FilterResults results = new FilterResults();

            // If there's nothing to filter on, return the original data for your list
            List<Service> services = allServices;
            // A null or empty constraint returns allServices itself, which restores the full list.
            // A constraint of only spaces is not empty here; it trims to nothing and so matches
            // every service that has a description.
            if (constraint == null || constraint.length() == 0) {
                results.values = services;
                results.count = services.size();
                System.out.println("noteList" + services.size());
            } else {
                ArrayList<Service> filterList = new ArrayList<Service>();
                System.out.println("noteList" + services);
                System.out.println("noteList" + services.size());
                for (Service service : services) {
                    if (!TextUtils.isEmpty(service.getServiceDesc())) {
                        if (service.getServiceDesc().toUpperCase().contains(constraint.toString().toUpperCase().trim())) {
                            filterList.add(service);
                        }
                    }
                }
                System.out.println("fRecords" + filterList);
                results.values = filterList;
                results.count = filterList.size();
            }
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Only services is swapped; allServices keeps the full list so the next filter can
            // widen the result again. notifyDataSetChanged redraws every row because the old and
            // new lists are not compared.
            services = (ArrayList<Service>) results.values;
            notifyDataSetChanged();
        }
    }

    /**
     * Created lazily by getFilter.
     */
    private Filter filter;

    @Override
    public void onBindViewHolder(ClientMenuViewHolder customViewHolder, int i) {
        // Rows are recycled, so each visibility, adapter and listener that depends on the service
        // is set again on every bind, in both branches below.
        final Service service = services.get(i);
        customViewHolder.serviceName.setText(service.getServiceName());
        customViewHolder.catalogueType.setText(service.getServiceFor());
        customViewHolder.serviceDescription.setText(service.getServiceDesc());
        // Made visible first because a recycled row may have hidden it for a service without a
        // website.
        customViewHolder.url.setVisibility(View.VISIBLE);

        if(!TextUtils.isEmpty(service.getWebsite())) {
            SpannableString spannableString = new SpannableString(service.getWebsite());
            // The span covers the whole website text and uses the clickableSpan built in
            // onCreateViewHolder, whose onClick is empty; the view's click listener below opens
            // the URL.
            spannableString.setSpan(clickableSpan, 0, service.getWebsite().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            customViewHolder.url.setText(spannableString);
            customViewHolder.url.setMovementMethod(LinkMovementMethod.getInstance());
            customViewHolder.url.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    try {
                        String uri = service.getWebsite();
                        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
                        // NEW_TASK lets the activity start from a context that is not an Activity.
                        // Any failure, such as no app handling the URL, is caught and only
                        // printed.
                        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(i);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } else {
            customViewHolder.url.setVisibility(View.GONE);
        }


        // Cleared first so a recycled row never keeps the previous service's lines.
        customViewHolder.listView.setAdapter(null);
        if(!TextUtils.isEmpty(service.getServiceDesc()) ){
        String[] headers = TextUtils.split(service.getServiceName(), "&&&&&&&&");
        // Each line of the description becomes one row of activity_listview. On Android the line
        // separator is \n, so "Tea\nCoffee" gives two rows. Only these lines are passed to the
        // adapter.
        String[] wordsSerivceDesc = TextUtils.split(service.getServiceDesc(), System.lineSeparator());
        String[] concatenatedArray = Arrays.copyOf(headers, headers.length + wordsSerivceDesc.length);
        System.arraycopy(wordsSerivceDesc, 0, concatenatedArray, headers.length, wordsSerivceDesc.length);
        ArrayAdapter<String> arrayAdapter =
                new ArrayAdapter<String>(context, R.layout.activity_listview, wordsSerivceDesc);
        customViewHolder.listView.setAdapter(arrayAdapter);
        // A service with a text description hides the attachment image and its hint; they show
        // again only when the description is empty.
        customViewHolder.serviceAttachmentImage.setVisibility(View.GONE);
        customViewHolder.txtImageClick.setVisibility(View.GONE);
    } else{
        customViewHolder.serviceAttachmentImage.setVisibility(View.VISIBLE);
            customViewHolder.txtImageClick.setVisibility(View.VISIBLE);
            // FIT_XY stretches a real image to fill the view; without an image id the view
            // switches to CENTER_INSIDE.
            if(!TextUtils.isEmpty(service.getImageId())) {
            customViewHolder.serviceAttachmentImage.setScaleType(ImageView.ScaleType.FIT_XY);
            Glide.with(context).load(service.getImageId()).into(customViewHolder.serviceAttachmentImage);
        } else {
            customViewHolder.serviceAttachmentImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            Glide.with(context).load("").into(customViewHolder.serviceAttachmentImage);
        }
    }

        // The full image is loaded for every row, whatever the description holds; tapping it opens
        // ShowFullImagesActivity below.
        Glide.with(context).load(service.getFullImageId()).into(customViewHolder.menuAttachmentImage);

        customViewHolder.menuImages.setOnClickListener(v -> {
        });

        // Records a view before opening the catalogue. The view id joins the OneSignal device user
        // id with the service id, so repeated taps from one device on one service reuse one id.
        customViewHolder.catalogue.setOnClickListener(v -> {
            FirebaseRepository firebaseRepository = new FirebaseRepository();
            ViewModel viewModel = new ViewModel();
            viewModel.setViewId(OneSignal.getDeviceState().getUserId() + service.getServiceID());
            viewModel.setServiceId(service.getServiceID());
            viewModel.setCreatedDate(BaseActivity.currentDate());
            viewModel.setCreatedTime(BaseActivity.currentTime12Hour());
            firebaseRepository.saveView(viewModel);
            Intent intent = null;
            // An onlineMode of "Y", in any letter case, opens OnlineActivity with the whole
            // Service; any other value, including null, opens ViewCatalogueListActivity with just
            // the service id.
            if("Y".equalsIgnoreCase(service.getOnlineMode())) {
                intent = new Intent(context, OnlineActivity.class);
                intent.putExtra("service", service);
                intent.putExtra("online", "Y");
            } else {
                intent = new Intent(context, ViewCatalogueListActivity.class);
                intent.putExtra("serviceId", service.getServiceID());
            }
            context.startActivity(intent);
        });
        customViewHolder.menuAttachmentImage.setOnClickListener(v -> {
            ImageModel imageModel = new ImageModel();
            imageModel.setImageUrl(service.getFullImageId());
            imageModel.setName(service.getServiceName());
            // The image URL goes both inside the ImageModel and as a separate url extra.
            Intent intent = new Intent(context, ShowFullImagesActivity.class);
            intent.putExtra("imageModel", imageModel);
            intent.putExtra("url", service.getFullImageId());
            context.startActivity(intent);
        });

        customViewHolder.serviceDescription.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ServiceDetailsActivity.class);
                intent.putExtra("service", service);
                context.startActivity(intent);
            }
        });
        customViewHolder.review.setOnClickListener(v -> {
            firebaseAuth = FirebaseAuth.getInstance();
            if(firebaseAuth.getCurrentUser() == null) {
                Toast.makeText(context, "Please login to write review", Toast.LENGTH_SHORT).show();
            }
        });

        customViewHolder.call.setOnClickListener(v -> {

            // The audit entry is written before dialing, so it is recorded even when dialPhone
            // only asks for the call permission.
            recordAuditLog(service, "C");

            String mobile = service.getMobile();
            dialPhone(mobile);
        });

        customViewHolder.chat.setOnClickListener(v -> {


            // Without a WhatsApp number the tap stops here, before any audit entry is written.
            if(TextUtils.isEmpty(service.getWhatsAppNo())){
                Toast.makeText(context, "WhatsApp number not available",Toast.LENGTH_SHORT).show();
                return;
            }
            recordAuditLog(service, "W");
            PackageManager packageManager = context.getPackageManager();
            Intent intent = new Intent(Intent.ACTION_VIEW);
            try {
                // A "+" is put before the stored number, so the number is expected to be stored
                // without one. URLEncoder.encode declares a checked exception, which the catch
                // below also covers.
                String url = "https://api.whatsapp.com/send?phone="+ "+" + service.getWhatsAppNo()+"&text="+ URLEncoder.encode("", "UTF-8");
                // The consumer WhatsApp package is preferred; when it is missing, the business
                // package is set without checking that it is installed.
                if(isAppInstalled("com.whatsapp")) {
                    intent.setPackage("com.whatsapp");
                } else {
                    intent.setPackage("com.whatsapp.w4b");
                }
                intent.setData(Uri.parse(url));
                // If no installed app handles the intent, nothing happens and no message is shown;
                // the toast below covers only thrown exceptions.
                if (intent.resolveActivity(packageManager) != null) {
                    context.startActivity(intent);
                }
            } catch (Exception e){
                Toast.makeText(context, "Whats app not installed",Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        });


        // Replaces the review listener set above
        customViewHolder.review.setOnClickListener(v -> {
            firebaseAuth = FirebaseAuth.getInstance();
            // Without a logged-in user, no dialog opens.
            if(firebaseAuth.getCurrentUser() != null) {
                showReviewDialog(service.getServiceID(), service);
            } else {
                Toast.makeText(context, "Please login to write review", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public ClientMenuViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Each new row overwrites inflatedView, so showReviewDialog uses the most recently created
        // row.
        inflatedView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.client_menu_row_list, viewGroup, false);
        LinearLayout enableButton = (LinearLayout) inflatedView.findViewById(R.id.linear_layout_content_online);

        ClientMenuViewHolder rcv = new ClientMenuViewHolder(inflatedView);

        // A new span replaces the shared field on every call. Its onClick is empty and
        // updateDrawState keeps the default link look, so it only styles the URL text.
        clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {

            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);

            }
        };
        return rcv;
    }

    private boolean isAppInstalled(String packageName) {
        PackageManager pm = context.getPackageManager();
        boolean isInstalled = false;
     try {
          // getPackageInfo throws NameNotFoundException for a package that is not installed, and
          // that exception is the only path that returns false.
          pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
           isInstalled = true;
       } catch (PackageManager.NameNotFoundException e) {
        isInstalled = false;
    }
        return isInstalled;
    }
    @Override
    public int getItemCount() {
        // Counts the current list, which may be filtered.
        return services.size();
    }

    /**
     * Holds one row's views; the constructor's ButterKnife.bind call fills the fields through
     * ClientServiceListAdapter$ClientMenuViewHolder_ViewBinding, which looks each one up by the id
     * in its annotation.
     */
    public class ClientMenuViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.service_image_view_attachment)
        ImageView menuAttachmentImage;
        @BindView(R.id.menu_image_view_attachment)
        ImageView serviceAttachmentImage;
        @BindView(R.id.txt_service)
        TextView serviceName;
        @BindView(R.id.txt_rating)
        RatingBar serviceRating;
        @BindView(R.id.no_of_users)
        TextView users;
        @BindView(R.id.txt_call)
        TextView call;
        @BindView(R.id.txt_review)
        TextView review;
        @BindView(R.id.txt_chat)
        TextView chat;
        @BindView(R.id.txt_catalogue_type)
        TextView catalogueType;
        @BindView(R.id.txt_view_review)
        TextView view_review;
        @BindView(R.id.simpleSwitch1)
        Switch simpleSwitch1;
        @BindView(R.id.txt_online)
        TextView online;
        @BindView(R.id.txt_url)
        TextView url;
        @BindView(R.id.linear_layout_content_online)
        LinearLayout onlineMode;
        @BindView(R.id.layout_topPanel)
        LinearLayout layoutTopPanel;
        @BindView(R.id.txt_insta)
        TextView insta;
        @BindView(R.id.txt_catalogue)
        TextView catalogue;
        @BindView(R.id.service_description)
        TextView serviceDescription;
        @BindView(R.id.txt_view_menu_images)
        TextView menuImages;
        @BindView(R.id.txt_lastUpdateDateTime)
        TextView lastUpdateDateTime;

        @BindView(R.id.txt_image_click)
        TextView txtImageClick;

        @BindView(R.id.txt_delivery_charge)
        TextView deliveryCharge;
         @BindView(R.id.mobile_list)
         ListView listView;

        public ClientMenuViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
        @Override
        public void onClick(View v) {
        }
    }

   /**
    * Shows a dialog with a rating bar and a text box. On OK it builds a Review, reads any stored
    * rating for this user and service, and saves the review. For a first review it also adds the
    * rating to the service totals in a transaction. The dialog closes as soon as the read starts,
    * so the thank-you toast appears later.
    */
   private void showReviewDialog(String serviceId, Service service) {
        //..code for custom alert dailog box
       ViewGroup viewGroup = inflatedView.findViewById(android.R.id.content);
       LayoutInflater inflater = LayoutInflater.from(context);
       // attachToRoot is false, so viewGroup only supplies layout parameters and may be null.
       View dialogView = inflater.inflate(R.layout.my_dialog, viewGroup, false);
       AlertDialog.Builder builder = new AlertDialog.Builder(context);
       builder.setView(dialogView);
       final AlertDialog alertDialog = builder.create();
       Button ok = (Button) dialogView.findViewById(R.id.buttonOk);
       EditText feedback = (EditText) dialogView.findViewById(R.id.feedback);
       RatingBar ratingBar = (RatingBar) dialogView.findViewById(R.id.ratingBar);
       ok.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               com.telnovo.catalogue.review.Review review = new com.telnovo.catalogue.review.Review();
               review.setServiceId(serviceId);
               // Both the service id and the product id get the service's id, so the
               // PRODUCT_RATING key below is the user id followed by the service id.
               review.setProductId(service.getServiceID());
               // Reached only from the review listener, after firebaseAuth.getCurrentUser() was found non-null.
               // It is not checked again here.
               review.setCreatedBy(firebaseAuth.getCurrentUser().getDisplayName());
               review.setCreatedDate(BaseActivity.currentDate());
               review.setReviewComments(feedback.getText().toString());
               review.setRating(ratingBar.getRating());
               // Status "A" is set on every review, new or edited.
               review.setStatus("A");


               ReviewRepository reviewRepository = new ReviewRepository();
               DatabaseReference mDatabase = FirebaseDatabase.getInstance().getReference("PRODUCT_RATING");
               // The key joins firebaseAuth.getCurrentUser().getUid() and the product id, so there is one entry per
               // user and product.
               mDatabase.child(firebaseAuth.getCurrentUser().getUid() + review.getProductId()).addListenerForSingleValueEvent(new ValueEventListener() {
                   @Override
                   public void onDataChange(DataSnapshot dataSnapshot) {
                       Review existingReview = dataSnapshot.getValue(Review.class);
                       // A stored review with a non-zero index means this user already rated this
                       // service. The new text and rating overwrite it under the same index, and
                       // the service totals are left alone so one user is counted once. An index
                       // of 0 counts as no review.
                       if(existingReview != null && existingReview.getIndex() != 0) {
                           review.setIndex(existingReview.getIndex());
                           reviewRepository.saveReview(firebaseAuth.getCurrentUser().getUid(), review);
                           Toast.makeText(context, "Thanks for your Review", Toast.LENGTH_LONG).show();
                       } else {
                           // A first review gets index 1, is saved, and then adds to the service
                           // totals.
                           review.setIndex(1);
                           reviewRepository.saveReview(firebaseAuth.getCurrentUser().getUid(), review);
                           // The rating is added to the stored service in a transaction, so reviews
                           // saved since this list was read stay counted. service below is the stored one.
                           FirebaseDatabase.getInstance().getReference("SERVICE").child(service.getServiceID()).runTransaction(new Transaction.Handler() {
                               @Override
                               public Transaction.Result doTransaction(MutableData currentData) {
                                   Service service = currentData.getValue(Service.class);
                                   // Firebase can call doTransaction before it has the server
                                   // value; returning the data unchanged lets it run the handler
                                   // again once the real value arrives.
                                   if (service == null) {
                                       return Transaction.success(currentData);
                                   }
                           // Totals are kept as a running sum and a count: a stored sum of 8.0
                           // from 2 users plus a new rating of 4 gives 12.0 from 3 users and an
                           // average of 4.0. The rating is read from the dialog's RatingBar when
                           // the transaction runs.
                           float serviceRating = ratingBar.getRating() + service.getServiceRating();
                           int noOfUsers = service.getNoOfUsers() + 1;
                           service.setServiceRating(serviceRating);
                           service.setAvgRating(serviceRating/noOfUsers);
                           service.setNoOfUsers(noOfUsers);
                                   currentData.setValue(service);
                                   return Transaction.success(currentData);
                               }

                               // The outcome is not checked, so the toast below shows whether or
                               // not the transaction commits.
                               @Override
                               public void onComplete(DatabaseError error, boolean committed, DataSnapshot currentData) {
                               }
                           });
                           Toast.makeText(context, "Thanks for your Review", Toast.LENGTH_LONG).show();
                       }
                   }

                   @Override
                   public void onCancelled(DatabaseError error) {
                       Log.e("dd", "Failed to read user", error.toException());
                   }
               });
               // Dismissed as soon as the read is started, without waiting for it to finish.
               alertDialog.dismiss();
           }
       });
       alertDialog.show();
    }
    /**
     * Places the call directly with ACTION_CALL instead of opening the dialer. On API 23 and
     * above, CALL_PHONE is checked at run time; when it is missing, the permission is requested
     * with code 100 and this tap does not call, so the user has to tap again after granting it.
     */
    private void dialPhone(String phoneNumber) {
        if (Build.VERSION.SDK_INT >= 23) {
            if (context.checkSelfPermission(android.Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                // The cast needs context to be an Activity.
                ActivityCompat.requestPermissions((Activity) context, new String[]{android.Manifest.permission.CALL_PHONE}, 100);
            } else {
                Intent intent = new Intent(Intent.ACTION_CALL);
                intent.setData(Uri.parse("tel:" + phoneNumber));
                context.startActivity(intent);
            }
        } else {
            // Below API 23 the permission is granted at install, so the call starts without a
            // check.
            Intent intent = new Intent(Intent.ACTION_CALL);
            intent.setData(Uri.parse("tel:" + phoneNumber));
            context.startActivity(intent);
        }
    }
    /**
     * Writes one audit entry per call or chat tap; the listeners above pass "C" for a call and "W"
     * for a WhatsApp chat. createdBy stays unset when nobody is logged in.
     */
    private void recordAuditLog(Service service, String linkType) {
        firebaseAuth = FirebaseAuth.getInstance();
        AuditLog auditLog = new AuditLog();
        auditLog.setServiceId(service.getServiceID());
        auditLog.setServiceName(service.getServiceName());
        auditLog.setType(linkType);
        // firebaseAuth.getCurrentUser() is read fresh here, so the log reflects the user at the moment of the
        // tap.
        if(firebaseAuth.getCurrentUser() != null) {
            auditLog.setCreatedBy(firebaseAuth.getCurrentUser().getEmail());
        }
        auditLog.setCreatedDate(BaseActivity.currentDate());
        auditLog.setCreatedTime(BaseActivity.currentTime12Hour());
        AuditLogWriter auditLogWriter = new AuditLogWriter();
        auditLogWriter.saveAuditLog(auditLog);
    }
}
