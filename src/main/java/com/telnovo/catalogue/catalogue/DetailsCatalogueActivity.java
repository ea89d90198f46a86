/*
 * Adds a delete action to the inherited product details screen. The menu item asks for
 * confirmation. On Yes, it removes the product through FirebaseRepository by the id of the
 * catalogueModel that the parent's onCreate loaded, then closes the screen.
 */
package com.telnovo.catalogue.catalogue;

import android.content.DialogInterface;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.telnovo.catalogue.R;
import com.telnovo.catalogue.app.FirebaseRepository;

/**
 * The owner's view of one of their products: the same details as the buyer's screen, with a
 * menu item that deletes the product after a confirmation.
 */
public class DetailsCatalogueActivity extends ViewDetailsCatalogueActivity {

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.delete, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.delete) {
            new AlertDialog.Builder(this)
                    .setMessage("Delete this product?")
                    .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Relies on catalogueModel having been set by the parent's onCreate.
                            // The toast and finish() run without checking the outcome of the
                            // deletion.
                            new FirebaseRepository().deleteCatalogue(catalogueModel.getCatalogueId());
                            Toast.makeText(getApplicationContext(), "Product deleted", Toast.LENGTH_SHORT).show();
                            finish();
                        }
                    })
                    .setNegativeButton("No", null)
                    .show();
            return true;
        }
        // Any other menu item goes to the parent's handling.
        return super.onOptionsItemSelected(item);
    }
}
