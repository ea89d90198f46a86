/*
 * Binds a list of card records to rows that show each card's image, loaded by Glide from its image
 * path, and gives each row a share button. Pressing share asks for storage write permission, takes
 * the row image from its drawing cache, writes it as a PNG under the app's external pictures
 * folder, wraps that file in a FileProvider URI and sends it with a multiple-item send intent. The
 * one context given to the constructor serves image loading, the permission request, file writing
 * and starting the share.
 */
package com.telnovo.catalogue.card;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.StrictMode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.telnovo.catalogue.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class CardAdapter extends RecyclerView.Adapter<CardViewHolder> {

    /**
     * Read by position in onBindViewHolder and by size in getItemCount; any change to it needs a
     * matching notify call before the list shows it.
     */
    private List<CardModel> cards;
    private String title;
    private Context context;

    public CardAdapter(List<CardModel> cards, Context context) {
        this.cards = cards;
        this.context = context;
        title = title;

    }

    @Override
    public void onBindViewHolder(final CardViewHolder holder, int position) {
        // The holder is final because the click listener below reads its image view later, when
        // the row may have been rebound to another position.
        final CardModel card = cards.get(position);
        Glide.with(context).load(card.getImagePath()).into(holder.attachmentImage);

        holder.share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Installs a VM policy built from an empty builder, so no StrictMode VM checks
                // stay active for the rest of the process.
                StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
                StrictMode.setVmPolicy(builder.build());
                // Returns at once; the share below goes ahead without waiting for the user's
                // answer to the permission dialog.
                requestStoragePermission(context);
                // Turning the cache on lets getDrawingCache return a bitmap of what the image view
                // currently shows, which may be empty if Glide has not finished loading.
                holder.attachmentImage.setDrawingCacheEnabled(true);
               Bitmap bitmap = holder.attachmentImage.getDrawingCache();

                try{
                    // saveBitmap returns null when writing fails, and that null is still added to
                    // the list that is sent.
                    Uri bmpUri = saveBitmap(bitmap);
                    ArrayList<Uri> files = new ArrayList<Uri>();
                    files.add(bmpUri);
                    Intent shareIntent = new Intent();
                    shareIntent.setAction(Intent.ACTION_SEND_MULTIPLE);
                    shareIntent.putExtra(Intent.EXTRA_TEXT, "");
                    shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, files);
                    shareIntent.setType("image/*");
                    // Grants the receiving app read access to the content URIs, which it could not
                    // open through the FileProvider otherwise.
                    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    context.startActivity(shareIntent);
                }catch (ActivityNotFoundException e){
                }catch(Exception e){
                    // A missing share target ends silently in the catch above; any other failure,
                    // such as a null bitmap reaching compress, is only logged.
                    e.printStackTrace();
                }
            }

        });
    }

    @Override
    public CardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to its parent itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.card_row_list, parent, false);


        return new CardViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return cards.size();
    }

    /**
     * Runtime permissions exist only from API 23, so older devices skip the check entirely. On 23
     * and above, appContext must be an Activity or the cast below throws ClassCastException.
     */
    public static void requestStoragePermission(Context appContext) {

        if (Build.VERSION.SDK_INT >= 23) {
            if ( appContext.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                    PackageManager.PERMISSION_GRANTED) {
                // Request code 1; the answer arrives in that Activity's
                // onRequestPermissionsResult, not here.
                ActivityCompat.requestPermissions((Activity) appContext, new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            }
        }
    }

    /**
     * Writes the bitmap to share_image_ followed by the current time in milliseconds and .png, so
     * each share makes a new file. It returns null if the file cannot be opened or closed.
     */
    public Uri saveBitmap(Bitmap bitmap) {
        Uri bmpUri = null;
        try {
            File file =  new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "share_image_" + System.currentTimeMillis() + ".png");
            FileOutputStream out = new FileOutputStream(file);
            // PNG is lossless, so the quality value 90 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, out);
            out.close();
            // The authority string must match a FileProvider declared for the app, and the file
            // must lie inside one of its configured paths, or getUriForFile throws
            // IllegalArgumentException.
            bmpUri = FileProvider.getUriForFile(context, "com.telnovo.catalogue.fileprovider", file);

        } catch (IOException e) {
            e.printStackTrace();
        }
        return bmpUri;
    }

}
