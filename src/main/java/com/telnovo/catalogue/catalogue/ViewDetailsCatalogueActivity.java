/*
 * Fills a read-only product screen from the CatalogueModel carried by the launching intent. Text
 * fields are set directly, and prices and delivery terms share one currency label. The image and
 * the product link get click handlers. The model stays in a protected field, so subclasses such as
 * the owner's screen can act on the same product after onCreate.
 */
package com.telnovo.catalogue.catalogue;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;
import com.telnovo.catalogue.R;
import com.telnovo.catalogue.product.ShowFullImagesActivity;

/**
 * Details of one product, passed as the parcelable extra "catalogueModel": photo, name, code,
 * prices, description and delivery terms. The photo opens full screen, and the product link, when
 * there is one, opens in the browser.
 */
public class ViewDetailsCatalogueActivity extends AppCompatActivity {

    /**
     * Read from the intent in onCreate. Subclasses use it only after that.
     */
    protected CatalogueModel catalogueModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_details_catalogue_activity);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("Product Details");

        // The launch must carry this extra, because every line below dereferences the model
        // without a null check.
        catalogueModel = getIntent().getParcelableExtra("catalogueModel");

        ImageView imageView = (ImageView) findViewById(R.id.image_view_catalogue);
        TextView nameText = (TextView) findViewById(R.id.txt_name);
        TextView codeText = (TextView) findViewById(R.id.txt_product_code);
        TextView priceText = (TextView) findViewById(R.id.txt_price);
        TextView offerPriceText = (TextView) findViewById(R.id.txt_offer_price);
        TextView descriptionText = (TextView) findViewById(R.id.txt_description);
        TextView deliveryText = (TextView) findViewById(R.id.txt_delivery);
        Button linkButton = (Button) findViewById(R.id.btn_product_url);

        // Same currency rule as the list rows: the model's currency, else the default one.
        String currency = getString(R.string.rs);
        if (catalogueModel.getCurrency() != null) {
            currency = catalogueModel.getCurrency();
        }

        nameText.setText(catalogueModel.getName());
        codeText.setText(catalogueModel.getProductCode());
        // A zero or negative price leaves the field unset. With currency "$" and a price of
        // 1234.5, "%,.2f" gives "Price: $ 1,234.50". The grouping separator follows the default
        // locale.
        if (catalogueModel.getProductPrice() > 0) {
            priceText.setText("Price: " + currency + " " + String.format("%,.2f", catalogueModel.getProductPrice()));
        }
        if (catalogueModel.getOfferPrice() > 0) {
            offerPriceText.setText("Offer price: " + currency + " " + String.format("%,.2f", catalogueModel.getOfferPrice()));
        }
        descriptionText.setText(catalogueModel.getCatalogueText());

        // Each part ends with a newline, and the result is trimmed at the end. The last line
        // therefore has no trailing break, and if no part applies the field is left blank.
        StringBuilder delivery = new StringBuilder();
        if (!TextUtils.isEmpty(catalogueModel.getDeliveryTime())) {
            delivery.append("Delivery time: ").append(catalogueModel.getDeliveryTime()).append("\n");
        }
        // Charges and thresholds are appended as raw numbers, not with the %,.2f formatting used
        // for prices.
        if (catalogueModel.getFixedDeliveryCharge() > 0) {
            delivery.append("Delivery charge: ").append(currency).append(" ").append(catalogueModel.getFixedDeliveryCharge()).append("\n");
        }
        // A threshold is shown only together with a positive delivery charge. For example, a
        // charge of 50 and a threshold of 500 give one line naming both. Without a threshold the
        // charge is shown alone. A fixed-charge line can appear above either one.
        if (catalogueModel.getAmountLessThen() > 0 && catalogueModel.getDeliveryCharge() > 0) {
            delivery.append("Delivery charge ").append(currency).append(" ").append(catalogueModel.getDeliveryCharge())
                    .append(" below ").append(currency).append(" ").append(catalogueModel.getAmountLessThen());
        } else if (catalogueModel.getDeliveryCharge() > 0) {
            delivery.append("Delivery charge: ").append(currency).append(" ").append(catalogueModel.getDeliveryCharge());
        }
        deliveryText.setText(delivery.toString().trim());

        Glide.with(this).load(catalogueModel.getCatalogueImage()).into(imageView);
        // A tap passes the same image URL to ShowFullImagesActivity as "url".
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ViewDetailsCatalogueActivity.this, ShowFullImagesActivity.class);
                intent.putExtra("url", catalogueModel.getCatalogueImage());
                startActivity(intent);
            }
        });

        final String productUrl = catalogueModel.getProductURL();
        // With no link, the button is hidden entirely rather than left dead.
        if (TextUtils.isEmpty(productUrl)) {
            linkButton.setVisibility(View.GONE);
        } else {
            linkButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A URL that no installed app can open throws ActivityNotFoundException. The
                    // catch turns it into a toast.
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(productUrl)));
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(ViewDetailsCatalogueActivity.this, "No app found to open this link", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up behaves like Back, returning to whichever screen opened this one.
        onBackPressed();
        return true;
    }
}
