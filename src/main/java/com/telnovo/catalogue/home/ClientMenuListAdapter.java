/*
 * Shows menu records as cards in a RecyclerView and wires each card's buttons to calling, WhatsApp
 * chat, ordering, reviews, photos and catalogue screens. Binding reads the current list, which the
 * filter swaps for a text-search subset of the full list. The review and photo pop-ups inflate a
 * dialog and rebind the shared recyclerView field onto it with Butter Knife. Each pop-up then
 * fills that list from a single Firebase Realtime Database read. Submitting a user's first review
 * of a menu also adds the rating to that menu's totals inside a transaction, and taps on call or
 * WhatsApp are audit-logged first.
 */
package com.telnovo.catalogue.home;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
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

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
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
import com.telnovo.catalogue.R;
import com.telnovo.catalogue.app.BaseActivity;
import com.telnovo.catalogue.auditlog.AuditLog;
import com.telnovo.catalogue.auditlog.AuditLogWriter;
import com.telnovo.catalogue.catalogue.ViewCatalogueListActivity;
import com.telnovo.catalogue.company.PDFWebViewActivity;
import com.telnovo.catalogue.food.OrderActivity;
import com.telnovo.catalogue.login.LoginActivity_Single_Sign_in;
import com.telnovo.catalogue.login.RecyclerItemClickListener;
import com.telnovo.catalogue.menu.MenuModel;
import com.telnovo.catalogue.menuproduct.ClientProductPhotoAdapter;
import com.telnovo.catalogue.menuproduct.ProductPhotoModel;
import com.telnovo.catalogue.online.KiranaOnlineActivity;
import com.telnovo.catalogue.product.ShowFullImagesActivity;
import com.telnovo.catalogue.review.FeedBackAdapter;
import com.telnovo.catalogue.review.Review;
import com.telnovo.catalogue.review.ReviewRepository;
import com.telnovo.catalogue.seller.Service;
import com.telnovo.catalogue.util.CommonProductPhotosListActivity;
import com.telnovo.catalogue.util.ImageModel;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class ClientMenuListAdapter extends RecyclerView.Adapter<ClientMenuListAdapter.ClientMenuViewHolder> implements Filterable {


    /**
     * Created on the first getFilter call and reused after that.
     */
    private Filter filter;
    /**
     * The list currently shown; getItemCount and onBindViewHolder read it, and publishResults
     * replaces it.
     */
    private List<MenuModel> menuItems;

    /**
     * The unfiltered source that the filter always searches; it starts as the same list object the
     * constructor receives.
     */
    private List<MenuModel> allMenuItems;
    private Context context;
    /**
     * The most recently inflated row, kept so the dialog methods have a view to search and a
     * context for touch handling.
     */
    View rowView;

    private String filterText;
    /**
     * Not bound to any row. Each dialog method calls ButterKnife.bind on the adapter with its own
     * dialog view, pointing this field at that dialog's list, so it only refers to the latest
     * dialog opened.
     */
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Supplied by the caller; every bind hides it.
     */
    ProgressDialog progressDialog;
    private Activity activity;
    /**
     * Set from FirebaseAuth just before each use; showReviewForm's callbacks rely on the review
     * tap having set it.
     */
    private FirebaseAuth auth;

    /**
     * The given list serves as both the shown list and the full list until a filter result
     * replaces the shown one.
     */
    public ClientMenuListAdapter(List<MenuModel> menuItems, Context context, ProgressDialog progressDialog) {
        this.menuItems = menuItems;
        this.allMenuItems = menuItems;
        this.context = context;
        this.filterText = filterText;
        this.progressDialog = progressDialog;
    }

    @Override
    public Filter getFilter() {
        if (filter == null) {
            filter = new ClientMenuFilter();
        }
        return filter;
    }

    /**
     * Opens a non-cancelable dialog listing reviews whose productId equals id. The dialog shows at
     * once with an empty list, and the list fills in when the single read of PRODUCT_RATING
     * returns.
     */
    private void showReviewDialog(String id) {
        final ViewGroup nullParent = rowView.findViewById(android.R.id.content);
        View dialogView = LayoutInflater.from(context).inflate(R.layout.review_dialog, nullParent, false);
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
        alertDialogBuilder.setView(dialogView);
        alertDialogBuilder.setCancelable(false);
        final AlertDialog alertDialog = alertDialogBuilder.create();

        Button btnCancel = dialogView.findViewById(R.id.buttonOk);
        // Must run before recyclerView is touched, because this call is what points the field at
        // this dialog's list.
        ButterKnife.bind(this, dialogView);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        final List<Review> reviewMenuModels = new ArrayList<>();
        final FirebaseDatabase instance = FirebaseDatabase.getInstance();
        DatabaseReference reference = instance.getReference("PRODUCT_RATING");
        // The query runs once, so later rating changes do not refresh a dialog that is already
        // open.
        reference.orderByChild("productId").equalTo(id).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Cleared each time so the list holds only this read's results.
                reviewMenuModels.clear();
                for (DataSnapshot snapshot : dataSnapshot.getChildren()) {
                    Review model = snapshot.getValue(Review.class);
                    reviewMenuModels.add(model);
                }
                // With no reviews, one placeholder row with an empty author keeps the dialog from
                // being blank.
                if (reviewMenuModels.size() == 0) {
                    Review menuModel = new Review();
                    menuModel.setCreatedBy("");
                    menuModel.setReviewComments("No Review submitted");
                    reviewMenuModels.add(menuModel);
                }

                FeedBackAdapter menuListAdapter = new FeedBackAdapter(reviewMenuModels, context);
                recyclerView.setAdapter(menuListAdapter);
            }


            @Override
            public void onCancelled(DatabaseError databaseError) {
                Log.e("dd", "Failed to read user", databaseError.toException());
            }

        });

        // This button is the only way to close the dialog, since it was built as not cancelable.
        btnCancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });

        alertDialog.show();
    }

    @Override
    public void onBindViewHolder(final ClientMenuViewHolder holder, int position) {
        // Holders are recycled, so the branches below set each view both ways; leaving one side
        // unset would show the previous item's state.
        final MenuModel item = menuItems.get(position);
        // Premium cards get a mipmap background; other cards get back the background captured when
        // the holder was built.
        if ("Y".equalsIgnoreCase(item.getDeliveryNote())) {
            holder.layoutTopPanel.setBackgroundResource(R.mipmap.capturepremium);
        } else {
            holder.layoutTopPanel.setBackground(holder.defaultTopPanelBackground);
        }
        holder.serviceName.setText(item.getServiceName());
        holder.slogan.setText(item.getServiceSlogan());
        holder.type.setText(item.getMenuFor());
        // Rounds the average to one decimal before parsing; Locale.US makes the separator a dot,
        // which Float.parseFloat needs. For example, 3.46 formats as "3.5" and the bar shows 3.5.
        holder.serviceRating.setRating(Float.parseFloat(String.format(Locale.US, "%.1f", item.getAvgRating())));

        holder.users.setText(String.valueOf(item.getNoOfUsers()));

        holder.lastUpdateDateTime.setText("Last Update: " + item.getLastUpdatedDate() + " " + item.getLastUpdatedTime());
        if (!TextUtils.isEmpty(item.getDeliveryTime())) {
            holder.delivery.setText("Time: " + item.getDeliveryTime());
        } else {
            holder.delivery.setText("");
        }
        // A fixed charge wins over the threshold form. With a fixed charge of 0, amountLessThen
        // 200 and deliveryCharge 20, the text reads " Charge : ", then the rs string, 20, the
        // lessthan string, the rs string and 200. With both values zero the text is cleared.
        if (item.getFixedDeliveryCharge() != 0) {
            holder.deliveryCharge.setText(" Delivery Charge : " + context.getString(R.string.rs) + item.getFixedDeliveryCharge());
        } else if (item.getAmountLessThen() != 0) {
            holder.deliveryCharge.setText(" Charge : " + context.getString(R.string.rs) + item.getDeliveryCharge() + " " + context.getString(R.string.lessthan) + " " + context.getString(R.string.rs) + item.getAmountLessThen());
        } else {
            holder.deliveryCharge.setText("");
        }

        // Copies the business WhatsApp number into the model itself, so the chat and online
        // handlers below read it from getWhatsApp.
        if (TextUtils.isEmpty(item.getWhatsApp())) {
            item.setWhatsApp(item.getW4bApp());
        }
        // Cleared first so a recycled row never keeps the previous item's menu lines.
        holder.listView.setAdapter(null);
        if (!TextUtils.isEmpty(item.getTextMenu())) {
            // The list starts with the name split on the eight-ampersand separator, followed by
            // the text menu split into lines. For example, name "Tea&&&&&&&&Coffee" with text menu
            // "Idli\nDosa" gives Tea, Coffee, Idli, Dosa.
            String[] sizelist = TextUtils.split(item.getName(), "&&&&&&&&");
            String[] migratedList = TextUtils.split(item.getTextMenu(), System.lineSeparator());
            String[] migList = Arrays.copyOf(sizelist, sizelist.length + migratedList.length);
            System.arraycopy(migratedList, 0, migList, sizelist.length, migratedList.length);

            ArrayAdapter<String> itemArrayAdapter = new ArrayAdapter<String>
                    (context, R.layout.activity_listview, migList);
            holder.listView.setAdapter(itemArrayAdapter);
            // A text menu takes the place of the menu image and its tap hint.
            holder.serviceAttachmentImage.setVisibility(View.GONE);
            holder.txtImageClick.setVisibility(View.GONE);
        } else {
            holder.serviceAttachmentImage.setVisibility(View.VISIBLE);
            holder.txtImageClick.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(item.getImageId())) {
                holder.serviceAttachmentImage.setScaleType(ImageView.ScaleType.FIT_XY);
                Glide.with(context).load(item.getImageId()).into(holder.serviceAttachmentImage);
            } else {
                holder.serviceAttachmentImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                // The empty load still issues a request into the view, which replaces any earlier
                // image request for this recycled view.
                Glide.with(context).load("").into(holder.serviceAttachmentImage);
            }

        }

        // Loaded for every row, whether or not the menu has a text menu.
        Glide.with(context).load(item.getServiceImage()).into(holder.menuAttachmentImage);
        // An open status "O" shows the switch checked and not clickable; any other status only
        // unchecks it.
        if ("O".equalsIgnoreCase(item.getStatus())) {
            holder.simpleSwitch1.setEnabled(true);
            holder.simpleSwitch1.setChecked(true);
            holder.simpleSwitch1.setClickable(false);
            holder.simpleSwitch1.setSelected(false);
        } else {
            holder.simpleSwitch1.setChecked(false);
        }
        if ("Y".equalsIgnoreCase(item.getMenuOnline())) {
            holder.onlineMode.setVisibility(View.VISIBLE);
        } else {
            holder.onlineMode.setVisibility(View.GONE);
        }
        // Each handler captures this position's item, so binding the holder again replaces the
        // listeners with ones for the new item.
        holder.view_review.setOnClickListener(v -> {
            showReviewDialog(item.getMenuId());
        });

        holder.menuImages.setOnClickListener(v -> {
            showProductPhotos(item.getMenuId());
        });

        holder.insta.setOnClickListener(v -> {
            Log.d("eventIdeventIdevent", "MENU_PHOTO");
            // Opens the shared photo list screen for this menu, telling it which table to read.
            Intent intent = new Intent(context, CommonProductPhotosListActivity.class);
            intent.putExtra("productId", item.getMenuId());
            intent.putExtra("tableName", "MENU_PHOTO");
            Log.d("menuModel.getMenuId()", item.getMenuId());
            context.startActivity(intent);
        });

        holder.join.setOnClickListener(v -> {
            // The catalogue id is passed on as the service id of the catalogue to open.
            if (!TextUtils.isEmpty(item.getCatalogueId())) {
                Intent intent = new Intent(context, ViewCatalogueListActivity.class);
                intent.putExtra("serviceId", item.getCatalogueId());
                context.startActivity(intent);
            } else {
                Toast.makeText(context, "No Catalogue for this service", Toast.LENGTH_SHORT).show();
            }
        });
        // Opens the full image from the SERVICE record, looked up by service id, and only when a
        // thumbnail URL exists.
        holder.menuAttachmentImage.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(item.getServiceImage())) {
                showServiceImage(item.getServiceId());
            }
        });
        // Without an image, a tap opens the PDF when there is a path and otherwise does nothing.
        // With an image, it opens the full view, passing the URL both inside an ImageModel and on
        // its own.
        holder.serviceAttachmentImage.setOnClickListener(v -> {
            if (TextUtils.isEmpty(item.getImageId())) {
                if (!TextUtils.isEmpty(item.getPdfPath())) {
                    Intent intent = new Intent(context, PDFWebViewActivity.class);
                    intent.putExtra("url", item.getPdfPath());
                    this.context.startActivity(intent);
                }

            } else {
                final ImageModel imageModel = new ImageModel();
                imageModel.setImageUrl(item.getImageId());
                imageModel.setName(item.getName());
                Intent intent = new Intent(context, ShowFullImagesActivity.class);
                intent.putExtra("imageModel", imageModel);
                intent.putExtra("url", item.getImageId());
                context.startActivity(intent);
            }
        });

        // Requires a signed-in user; the auth field set here is what showReviewForm uses when the
        // review is submitted.
        holder.review.setOnClickListener(v -> {
            auth = FirebaseAuth.getInstance();
            if (auth.getCurrentUser() != null) {
                showReviewForm(item.getServiceId(), item);
            } else {
                Toast.makeText(context, "Please login to write review", Toast.LENGTH_SHORT).show();
            }
        });
        // The audit entry is written before the permission check, so a tap that only triggers a
        // permission request is still logged as a call.
        holder.call.setOnClickListener(v -> {
            logAudit(item, "C");

            makeCall(item.getPhoneNo());
        });
        holder.chat.setOnClickListener(v -> {
            // Premium menus open the order screen instead of WhatsApp.
            if ("Y".equalsIgnoreCase(item.getDeliveryNote())) {
                Intent intent = new Intent(context, OrderActivity.class);
                intent.putExtra("menuModel", item);
                context.startActivity(intent);
            } else {

                logAudit(item, "W");
                PackageManager pm = context.getPackageManager();
                Intent sendIntent = new Intent(Intent.ACTION_VIEW);

                try {
                    // The empty message encodes to nothing, so the link carries only the number
                    // after a plus sign.
                    String message = "";
                    // URLEncoder.encode declares UnsupportedEncodingException, which is why this
                    // sits in a try; the catch also covers any failure from startActivity.
                    String sharemessage = "https://api.whatsapp.com/send?phone=+" + item.getWhatsApp() + "&text=" + URLEncoder.encode(message, "UTF-8");

                    // Fall back to WhatsApp Business when the regular app is missing
                    if (isAppInstalled("com.whatsapp")) {
                        sendIntent.setPackage("com.whatsapp");

                    } else {
                        sendIntent.setPackage("com.whatsapp.w4b");
                    }
                    sendIntent.setData(Uri.parse(sharemessage));
                    // If the chosen WhatsApp package cannot handle the link, nothing happens and
                    // no message is shown.
                    if (sendIntent.resolveActivity(pm) != null) {
                        context.startActivity(sendIntent);
                    }
                } catch (Exception e) {
                    Toast.makeText(context, "Whats app not installed", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }

            }

        });
        // Signed-in users go to the online order screen with the menu and its contact numbers;
        // everyone else is sent to sign in.
        holder.online.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                auth = FirebaseAuth.getInstance();
                if (auth.getCurrentUser() != null) {
                    Intent intent = new Intent(context, KiranaOnlineActivity.class);
                    intent.putExtra("serviceId", item.getServiceId());
                    intent.putExtra("serviceName", item.getServiceName());
                    intent.putExtra("whatsApp", item.getWhatsApp());
                    intent.putExtra("mobileNo", item.getPhoneNo());
                    intent.putExtra("menuModel", item);
                    context.startActivity(intent);
                } else {
                    Intent intent = new Intent(context, LoginActivity_Single_Sign_in.class);
                    context.startActivity(intent);
                }

            }
        });
        // Runs on every bind, so the caller's progress dialog is hidden as soon as the first row
        // is shown.
        progressDialog.hide();

    }


    @Override
    public ClientMenuViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Stores each new row in rowView, so that field always holds the latest inflated row, not
        // the one that was tapped.
        rowView = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.client_menu_row_list, parent, false);
        LinearLayout one = rowView.findViewById(R.id.linear_layout_content_online);
        // Hidden here only as a default, since onBindViewHolder sets the visibility from the
        // menu's online flag anyway.
        one.setVisibility(View.GONE);
        return new ClientMenuViewHolder(rowView);
    }

    /**
     * Shows a non-cancelable dialog of photos from MENU_PHOTO whose productId equals id. Unlike
     * the review dialog, it appears only after the read returns, so a failed read shows nothing at
     * all.
     */
    private void showProductPhotos(String id) {
        Log.d("productIdddddddd", id);
        final ViewGroup nullParent = rowView.findViewById(android.R.id.content);
        View dialogView = LayoutInflater.from(context).inflate(R.layout.product_imgs_dialog, nullParent, false);
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
        alertDialogBuilder.setView(dialogView);
        alertDialogBuilder.setCancelable(false);
        final AlertDialog alertDialog = alertDialogBuilder.create();

        Button btnCancel = dialogView.findViewById(R.id.buttonOk);
        ButterKnife.bind(this, dialogView);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        final List<ProductPhotoModel> productPhotoModels = new ArrayList<>();
        final FirebaseDatabase instance = FirebaseDatabase.getInstance();
        DatabaseReference reference = instance.getReference().child("MENU_PHOTO");
        reference.orderByChild("productId").equalTo(id).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                productPhotoModels.clear();
                Log.d("dataSnapshot", dataSnapshot.toString());
                for (DataSnapshot snapshot : dataSnapshot.getChildren()) {
                    ProductPhotoModel model = snapshot.getValue(ProductPhotoModel.class);
                    productPhotoModels.add(model);
                }
                // With no photos, one placeholder image is added so the dialog is never empty.
                if (productPhotoModels.size() == 0) {
                    ProductPhotoModel dummySevice = new ProductPhotoModel();
                    dummySevice.setImageUrl("https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/apps%2Fnoimageavailable.png?alt=media&token=YOUR_DOWNLOAD_TOKEN");
                    productPhotoModels.add(dummySevice);
                }

                ClientProductPhotoAdapter menuListAdapter = new ClientProductPhotoAdapter(productPhotoModels, context);
                recyclerView.setAdapter(menuListAdapter);
                alertDialog.show();
            }


            @Override
            public void onCancelled(DatabaseError databaseError) {
                Log.e("dd", "Failed to read user", databaseError.toException());
            }
        });
        // The listener goes on the list the field points at now, which is this dialog's list.
        // Tapping a photo opens its full-size URL.
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(rowView.getContext(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Indexes the list filled by the read, in which the placeholder also counts as a
                // position.
                ProductPhotoModel productPhotoModel = productPhotoModels.get(position);
                Intent intent = new Intent(view.getContext(), ShowFullImagesActivity.class);
                intent.putExtra("url", productPhotoModel.getFullImageUrl());
                context.startActivity(intent);
            }
        }));


        btnCancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });

    }

    /**
     * Reports whether a package with this name is installed; getPackageInfo throws
     * NameNotFoundException when it is not.
     */
    private boolean isAppInstalled(String uri) {

        PackageManager pm = context.getPackageManager();
        boolean app_installed = false;
        try {
            pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
            app_installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            app_installed = false;
        }
        return app_installed;
    }

    /**
     * Reads SERVICE records whose serviceID equals id and opens the full image. With several
     * matches the last one's URL is used, and with none the screen still opens with a null url.
     */
    private void showServiceImage(final String id) {

        final FirebaseDatabase instance = FirebaseDatabase.getInstance();
        DatabaseReference reference = instance.getReference().child("SERVICE");
        reference.orderByChild("serviceID").equalTo(id).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                String url = null;
                for (DataSnapshot snapshot : dataSnapshot.getChildren()) {
                    Service sh = snapshot.getValue(Service.class);
                    url = sh.getFullImageId();
                }
                Intent intent = new Intent(context, ShowFullImagesActivity.class);
                intent.putExtra("url", url);
                context.startActivity(intent);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                Log.e("dd", "Failed to read user", databaseError.toException());
            }

        });


    }

    @Override
    public int getItemCount() {
        // Counts the shown, filtered list, not the full one.
        return menuItems.size();
    }

    /**
     * Holds one card's views, which Butter Knife fills in the constructor.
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
        @BindView(R.id.txt_slogan)
        TextView slogan;
        @BindView(R.id.txt_view_review)
        TextView view_review;
        @BindView(R.id.simpleSwitch1)
        Switch simpleSwitch1;
        @BindView(R.id.txt_online)
        TextView online;
        @BindView(R.id.linear_layout_content_online)
        LinearLayout onlineMode;
        @BindView(R.id.layout_topPanel)
        LinearLayout layoutTopPanel;
        @BindView(R.id.txt_insta)
        TextView insta;
        @BindView(R.id.txt_join)
        TextView join;
        @BindView(R.id.txt_type)
        TextView type;

        @BindView(R.id.txt_delivery)
        TextView delivery;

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

        /**
         * Captured right after binding, before any bind can change it, so non-premium rows can be
         * reset to the layout's own background.
         */
        Drawable defaultTopPanelBackground;

        public ClientMenuViewHolder(View itemView) {

            super(itemView);
            ButterKnife.bind(this, itemView);
            defaultTopPanelBackground = layoutTopPanel.getBackground();


        }

        @Override
        public void onClick(View v) {

        }
    }

    /**
     * On Android 6.0 and later without CALL_PHONE, this only asks for the permission with request
     * code 100 and does not dial. The cast requires context to be an Activity.
     */
    private void makeCall(String number) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && context.checkSelfPermission(Manifest.permission.CALL_PHONE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions((Activity) context,
                    new String[]{Manifest.permission.CALL_PHONE},
                    100);
        } else {
            Intent callIntent = new Intent(Intent.ACTION_CALL);
            // ACTION_CALL places the call at once, without the confirmation step that ACTION_DIAL
            // would give.
            callIntent.setData(Uri.parse("tel:" + number));

            context.startActivity(callIntent);

        }
    }

    /**
     * Opens a review form whose OK button builds the review from the dialog's text and stars. It
     * then reads PRODUCT_RATING under the user id joined with the menu id to decide between
     * updating an earlier review and saving a first review.
     */
    private void showReviewForm(final String id, final MenuModel menuModel) {
        final ViewGroup nullParent = rowView.findViewById(android.R.id.content);
        View dialogView = LayoutInflater.from(context).inflate(R.layout.my_dialog, nullParent, false);
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
        alertDialogBuilder.setView(dialogView);

        final AlertDialog alertDialog = alertDialogBuilder.create();

        Button btnCancel = dialogView.findViewById(R.id.buttonOk);

        final EditText feedback = dialogView.findViewById(R.id.feedback);
        final RatingBar ratingBar = dialogView.findViewById(R.id.ratingBar);

        btnCancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Status "A" and the current date are set on every submission; the author is the
                // account's display name, which needs a signed-in user.
                final Review review = new Review();
                review.setServiceId(id);
                review.setProductId(menuModel.getMenuId());
                review.setCreatedBy(auth.getCurrentUser().getDisplayName());
                review.setCreatedDate(BaseActivity.currentDate());
                review.setReviewComments(feedback.getText().toString());
                review.setRating(ratingBar.getRating());
                review.setStatus("A");
                final ReviewRepository reviewRepository = new ReviewRepository();
                FirebaseDatabase.getInstance()
                        .getReference("PRODUCT_RATING")
                        .child(auth.getCurrentUser().getUid() + review.getProductId())
                        .addListenerForSingleValueEvent(new ValueEventListener() {
                            @Override
                            public void onDataChange(DataSnapshot dataSnapshot) {
                                Review review1 = dataSnapshot.getValue(Review.class);
                                // An existing record with a nonzero index means this user has
                                // reviewed before. The review is saved again with the same index
                                // and the menu totals are left alone, so each user counts only
                                // once.
                                if (review1 != null && review1.getIndex() != 0) {
                                    review.setIndex(review1.getIndex());
                                    reviewRepository.saveReview(auth.getCurrentUser().getUid(), review);
                                    Toast.makeText(context, "Thanks for your Review", Toast.LENGTH_LONG).show();
                                } else {
                                    // First review by this user: fold the rating into the menu's totals and save the menu
                                    review.setIndex(1);
                                    reviewRepository.saveReview(auth.getCurrentUser().getUid(), review);
                                    // The rating is added to the stored menu in a transaction, so
                                    // reviews saved since this list was read stay counted.
                                    // menuModel below is the stored one.
                                    FirebaseDatabase.getInstance().getReference("MENU_MASTER").child(menuModel.getMenuId()).runTransaction(new Transaction.Handler() {
                                        @Override
                                        public Transaction.Result doTransaction(MutableData currentData) {
                                            MenuModel menuModel = currentData.getValue(MenuModel.class);
                                            // A missing menu node is left as it is and the
                                            // transaction still succeeds.
                                            if (menuModel == null) {
                                                return Transaction.success(currentData);
                                            }
                                    // serviceRating holds the running sum of ratings. A stored sum
                                    // of 8.0 from 2 users plus a new rating of 4 gives a sum of
                                    // 12.0, 3 users and an average of 4.0.
                                    float ratings = ratingBar.getRating();
                                    float rating = menuModel.getServiceRating();
                                    int users = menuModel.getNoOfUsers();
                                    float avgRating = (ratings + rating);
                                    int totalUSer = (users + 1);
                                    menuModel.setServiceRating(avgRating);
                                    menuModel.setAvgRating(avgRating / totalUSer);
                                    menuModel.setNoOfUsers(totalUSer);
                                            currentData.setValue(menuModel);
                                            return Transaction.success(currentData);
                                        }

                                        @Override
                                        public void onComplete(DatabaseError error, boolean committed, DataSnapshot currentData) {
                                        }
                                    });
                                    Toast.makeText(context, "Thanks for your Review", Toast.LENGTH_LONG).show();
                                }
                            }

                            @Override
                            public void onCancelled(DatabaseError databaseError) {
                                Log.e("dd", "Failed to read user", databaseError.toException());
                            }
                        });

                // The dialog closes as soon as the read starts; the thank-you toast appears later,
                // from the callback.
                alertDialog.dismiss();
            }
        });

        alertDialog.show();
    }

    /**
     * performFiltering runs on a worker thread and publishResults on the UI thread, as Filter
     * arranges.
     */
    private class ClientMenuFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            System.out.println("constraint" + constraint);
            FilterResults results = new FilterResults();
            List<MenuModel> menuItems = allMenuItems;
            // A non-empty constraint keeps only menus whose text menu contains it, ignoring case
            // and surrounding spaces, so " tea " matches a text menu "Masala Tea". Menus without a
            // text menu never match.
            if (constraint != null && constraint.length() != 0) {
                ArrayList<MenuModel> fRecords = new ArrayList<>();
                System.out.println("noteList" + menuItems);
                System.out.println("noteList" + menuItems.size());
                for (MenuModel menuModel : menuItems) {
                    if (!TextUtils.isEmpty(menuModel.getTextMenu())) {
                        if (menuModel.getTextMenu().toUpperCase()
                                .contains(constraint.toString().toUpperCase().trim())) {
                            fRecords.add(menuModel);
                        }
                    }
                }
                System.out.println("fRecords" + fRecords);
                results.values = fRecords;
                results.count = fRecords.size();
            } else {

                // A null or empty constraint restores the whole source list.
                results.values = menuItems;
                results.count = menuItems.size();
                System.out.println("noteList" + menuItems.size());
            }
            return results;

        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Replaces the shown list and redraws every row.
            menuItems = (ArrayList<MenuModel>) results.values;
            notifyDataSetChanged();
        }
    }

    /**
     * Records who acted on which service and how. The type is the code the caller passes: "C" for
     * a call and "W" for a WhatsApp chat in this class. The creator email is left unset when
     * nobody is signed in.
     */
    private void logAudit(MenuModel menuModel, String menuType) {
        auth = FirebaseAuth.getInstance();
        final AuditLog auditLog = new AuditLog();
        auditLog.setMenuFor(menuModel.getMenuFor());
        auditLog.setServiceId(menuModel.getServiceId());
        auditLog.setServiceName(menuModel.getServiceName());
        auditLog.setType(menuType);
        if (auth.getCurrentUser() != null) {
            auditLog.setCreatedBy(auth.getCurrentUser().getEmail());
        }
        auditLog.setCreatedDate(BaseActivity.currentDate());
        auditLog.setCreatedTime(BaseActivity.currentTime12Hour());
        final AuditLogWriter auditLogWriter = new AuditLogWriter();

        auditLogWriter.saveAuditLog(auditLog);
    }

}
