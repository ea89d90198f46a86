/*
 * Sells ad removal as an in-app purchase through the Play Billing client. onCreate builds and
 * connects the client with this activity as purchase listener, and wires the button to launch the
 * flow for one fixed SKU. Ownership is found by queryPurchases, by onPurchasesUpdated after a
 * flow, and by the stored preference that updateAdButtonState reads. The first two write the
 * preference key, call AdRemovalState.setAdRemoved and disable the button with the purchased
 * label; updateAdButtonState only relabels and disables the button.
 */
package com.telnovo.catalogue.InApp;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.telnovo.catalogue.R;

import java.util.List;

public class InAppBillingActivity extends AppCompatActivity implements PurchasesUpdatedListener {

    /**
     * Built in onCreate; queryPurchases and the buy button both use it, so it must exist before
     * either runs.
     */
    private BillingClient billingClient;
    private SharedPreferences preferences;
    private Button buyButton;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_in_app_billing);
        preferences = PreferenceManager.getDefaultSharedPreferences( this );

        BillingClient.Builder builder = BillingClient.newBuilder(this);
        // Purchase results from launchBillingFlow are delivered to onPurchasesUpdated through this
        // listener.
        builder.setListener( this );
        billingClient = builder.build();
        billingClient.startConnection( new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(int responseCode) {
                // Runs for every setup result; queryPurchases guards itself against a null result
                // or a null list.
                queryPurchases();
            }

            @Override
            public void onBillingServiceDisconnected() {
                Toast.makeText( InAppBillingActivity.this, getResources().getString(R.string.billing_connection_failure), Toast.LENGTH_SHORT ).show();
            }
        } );


       buyButton = (Button) findViewById( R.id.buyButton );
        buyButton.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The SKU and type strings must match those checked in queryPurchases and
                // handlePurchase, or a completed purchase is never recognised.
                BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                        .setSku( "digital.ad_removal" )
                        .setType( "inapp" )
                        .build();

                billingClient.launchBillingFlow( InAppBillingActivity.this, billingFlowParams );

            }
        } );
        // Check for existing purchases
        queryPurchases();
        // Reads the stored flag after queryPurchases, so a flag set in an earlier session still
        // disables the button when the query returns nothing.
        updateAdButtonState();
    }

    /**
     * Update the state of the ad removal button
     */
    private void updateAdButtonState() {
        // Show the purchased state on the button if ads have already been removed
        Boolean adsRemoved = preferences.getBoolean( getResources().getString( R.string.pref_remove_ads_key ),false );
        if (adsRemoved) {
            buyButton.setText( getResources().getString( R.string.pref_ad_removal_purchased ) );
            buyButton.setEnabled( false );
        }
    }

    /**
     * Asks the client for owned in-app purchases and, if the ad removal SKU is among them, records
     * it and locks the button. A null result, a null list or an empty list leaves everything as it
     * was, so a query never clears a stored flag.
     */
    private void queryPurchases() {

        // Query in-app purchases
        Purchase.PurchasesResult result = billingClient.queryPurchases( "inapp" );
        if (result == null) {
            return;
        }

        if (result.getPurchasesList() == null) {
            return;
        }

        if (result.getPurchasesList().isEmpty()) {
            // Not adremoved yet

        } else {
            for (Purchase purchase : result.getPurchasesList()) {
                if (purchase.getSku().equals( "digital.ad_removal" )) {
                    // Already adremoved
                     preferences.edit().putBoolean( getResources().getString( R.string.pref_remove_ads_key ), true ).commit();

                       AdRemovalState.setAdRemoved( true );
                       buyButton.setText( getResources().getString( R.string.pref_ad_removal_purchased ) );
                       buyButton.setEnabled( false );
                }
            }
        }
    }

    /**
     * Grants the entitlement for one purchase from a completed flow; purchases of any other SKU
     * are passed over.
     */
    private void handlePurchase(Purchase purchase) {
        if (purchase.getSku().equals( "digital.ad_removal" )) {
            // Grant entitlement to the user.
            preferences.edit().putBoolean( getResources().getString( R.string.pref_remove_ads_key ), true ).commit();


            AdRemovalState.setAdRemoved( true );
            buyButton.setText( getResources().getString( R.string.pref_ad_removal_purchased ) );
            buyButton.setEnabled( false );
        }
    }

        /*handling purchase things*/
        @Override
        public void onPurchasesUpdated(int responseCode, List< Purchase > purchases) {
            // Code 0 with a list grants each purchase in turn; code 0 with a null list falls
            // through to the last branch and is only logged.
            if (responseCode == 0 && purchases != null) {
                for (Purchase purchase : purchases) {
                    handlePurchase( purchase );
                }
            } else if (responseCode == 1) {
                Log.d( "InAppBilling","User Canceled"+responseCode );
            } else if (responseCode == 7) {
                // Code 7 takes the same steps as a granted purchase, but with no Purchase object,
                // so no SKU is checked.
                preferences.edit().putBoolean( getResources().getString( R.string.pref_remove_ads_key ), true ).commit();
                AdRemovalState.setAdRemoved( true );
                buyButton.setText( getResources().getString( R.string.pref_ad_removal_purchased ) );
                buyButton.setEnabled( false );

            } else {
                Log.d( "InAppBilling","Other code"+responseCode );

            }
        }

    }
