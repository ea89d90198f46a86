/*
 * RecyclerView adapter that shows one row per offer in the list it is given: the offer's
 * description, society name and image, the image loaded with Glide. Each row has three actions.
 * Share writes the row's image to a PNG file and sends it with text through ACTION_SEND. Remove
 * asks for confirmation, then deletes the offer by its id. Edit opens EditOffersActivity with the
 * offer as a parcelable extra. The list belongs to the caller and is read by position; the adapter
 * never changes it.
 */
package com.telnovo.catalogue.offer;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.StrictMode;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import com.telnovo.catalogue.R;
import com.telnovo.catalogue.menu.MenuDatabaseWriter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

public class OfferAdapter extends RecyclerView.Adapter<OfferViewHolder> {

    /**
     * Must be an Activity, because requestStoragePermission casts it and startActivity is called
     * on it without FLAG_ACTIVITY_NEW_TASK.
     */
    private Context context;
    /**
     * Held by reference, so changes the owner makes to this list show after a notify call.
     */
    private List<OfferModel> offers;
    private String text;

    public OfferAdapter(List<OfferModel> mNotesList, Context context) {

        this.offers = mNotesList;
        this.context = context;
        this.text = text;

    }

    /**
     * Inflates one offer_row_list row; OfferViewHolder's ButterKnife binding looks up the child
     * views.
     */
    @Override
    public OfferViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        // INFLATE VIEW FROM ROW LAYOUT XML FILE
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.offer_row_list, parent, false);

        return new OfferViewHolder(view);

    }

    @Override
    public void onBindViewHolder(final OfferViewHolder holder, int position) {

        final OfferModel offerModel = offers.get(position);


// SET OFFER DESCRIPTION, SOCIETY NAME AND IMAGE
        holder.offerName.setText(offerModel.getDescription());
        // The offerName view shows the description; the offer's name appears only in the shared
        // text.
        holder.viewSociety.setText(offerModel.getSocietyName());
        if (!TextUtils.isEmpty(offerModel.getImageUrl())) {

            Glide.with(context).load(offerModel.getImageUrl())
                    .into(holder.attachmentImage);

        } else {
            // Clearing is needed because rows are recycled; without it, an offer with no image
            // would show the picture of an earlier row.
            Glide.with(context).clear(holder.attachmentImage);
        }
        holder.share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Installs a VM policy built with no checks, which replaces any existing policy
                // for the whole process.
                StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
                StrictMode.setVmPolicy(builder.build());

                // Returns at once; the share carries on in the same click whether or not the
                // permission is granted.
                requestStoragePermission(context);



                holder.attachmentImage.setDrawingCacheEnabled(true);
                // Captures what the ImageView currently shows; if no bitmap is available,
                // saveBitmap throws, the generic catch below logs it and nothing is shared.
                Bitmap map = holder.attachmentImage.getDrawingCache();
                try {
                    // Returns a FileProvider content URI, or null when writing the file failed, in
                    // which case the intent carries a null stream.
                    Uri uri = saveBitmap(map);

                    Intent shareIntent = new Intent();
                    shareIntent.setAction(Intent.ACTION_SEND);
                   String des = offerModel.getDescription();
                    // The shared text is the name, a newline, the description, and then a fixed
                    // promotional line.
                    String  newdes  = offerModel.getName() + "\n"  + des;

                 String text1 = newdes +"\nTo know more products information download Business Catalogue\n" +"https://play.google.com/store/apps/details?id=com.example.app";

                    shareIntent.putExtra(Intent.EXTRA_TEXT, text1);
                    shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                    shareIntent.setType("image/*");
                    // The read grant lets the receiving app open the FileProvider URI, which it
                    // could not read otherwise.
                    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    context.startActivity(shareIntent);


                } catch (ActivityNotFoundException e) {
                    // When no app handles ACTION_SEND, the click ends quietly without a message.
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        holder.removeOffer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // BUILD ALERT DIALOG

                showDeleteDialog(offerModel.getOfferId());
            }
        });

        holder.edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, EditOffersActivity.class);
                // EditOffersActivity reads this back with getParcelable("offer").
                intent.putExtra("offer", offerModel);
                context.startActivity(intent);
            }
        });


    }

    @Override
    public int getItemCount() {
        return offers.size();
    }

    /**
     * YES deletes by offer id through MenuDatabaseWriter, shows a toast and rebinds the rows; the
     * list here is not changed, so the row stays until the owner supplies new data. NO only
     * cancels the dialog.
     */
    private void showDeleteDialog(final String offerId) {
        AlertDialog.Builder deleteDialog = new AlertDialog.Builder(context);
        deleteDialog.setTitle("Offer Deletion...");
        deleteDialog.setMessage("Are you sure want to delete this offer?");
        deleteDialog.setIcon(R.drawable.ic_delete);
        deleteDialog.setPositiveButton("YES", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                MenuDatabaseWriter menuDatabaseWriter = new MenuDatabaseWriter();
                menuDatabaseWriter.deleteOffer(offerId);

                Toast.makeText(context, "Offer Successfully deleted", Toast.LENGTH_LONG).show();
                notifyDataSetChanged();

            }
        });
        deleteDialog.setNegativeButton("NO", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        deleteDialog.show();
    }


    private static final int STORAGE_PERMISSION_CODE = 1;

    /**
     * From API 23 on, requests WRITE_EXTERNAL_STORAGE with code 1 if it is missing and returns
     * without waiting for the answer; a context that is not an Activity throws ClassCastException
     * at the cast.
     */
    public static void requestStoragePermission(Context context) {
        //If the app already has the permission just return to button click
        if (Build.VERSION.SDK_INT >= 23) {
            if (context.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                androidx.core.app.ActivityCompat.requestPermissions(((Activity) context), new String[]{
                        Manifest.permission.WRITE_EXTERNAL_STORAGE}, STORAGE_PERMISSION_CODE);
                return;
            }
        }
    }

    /**
     * Writes the bitmap as PNG into the app's own external Pictures directory under a
     * millisecond-timestamped name, then turns the file into a content URI. PNG is lossless, so
     * the quality argument 100 has no effect. The authority string must match the FileProvider
     * declared for the app. Returns null on IOException.
     */
    public Uri saveBitmap(Bitmap bitmap) {

        Uri bmpUri = null;
        try {
            File file = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "share_image_" + System.currentTimeMillis() + ".png");
            FileOutputStream out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
            bmpUri = FileProvider.getUriForFile(context, "com.telnovo.catalogue.fileprovider", file);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bmpUri;
    }


}
