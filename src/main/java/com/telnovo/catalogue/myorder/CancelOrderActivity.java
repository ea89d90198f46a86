/*
 * Lets the user pick a cancellation reason for the order whose id arrives in the "orderId" extra,
 * then marks that order cancelled in Firebase Realtime Database and opens the confirmation screen.
 * A radio group supplies preset reasons, and choosing the button labelled "Other" enables a
 * free-text field. On submit, typed text wins over the radio label. cancelOrder issues the writes
 * for status and reason before Confirm is started.
 */
package com.telnovo.catalogue.myorder;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.storage.FirebaseStorage;
import com.telnovo.catalogue.R;
import com.telnovo.catalogue.app.BaseActivity;
import com.telnovo.catalogue.app.Confirm;

public class CancelOrderActivity extends BaseActivity {
    RadioButton selectedRadio;
    RadioGroup reasonGroup;
    String orderId;
    private Button submitButton;

    private ProgressBar progressBar;
    EditText cancelReason;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cancel_order_activity);

        // Keeps the keyboard hidden when the screen first opens.
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        // Initializing Toolbar and setting it as the actionbar
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Defining Up Button Visibility and Text
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Reason of cancellation");
        // Child key under ORDER that cancelOrder writes to.
        orderId = getIntent().getStringExtra("orderId");

        String status = getIntent().getStringExtra("status");

        FirebaseAuth auth = FirebaseAuth.getInstance();


        // Views
        reasonGroup = (RadioGroup) findViewById(R.id.reasonGroup);
        cancelReason = (EditText) findViewById(R.id.cancel_reason);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        submitButton = (Button) findViewById(R.id.sign_up_button);
        final RadioGroup radioGroup = (RadioGroup) findViewById(R.id.reasonGroup);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The newly checked button's label, compared ignoring case, decides whether free
                // text may be entered.
                int selectedId = radioGroup.getCheckedRadioButtonId();
                RadioButton radioButton = (RadioButton) findViewById(selectedId);
                if ("Other".equalsIgnoreCase(radioButton.getText().toString())) {
                    cancelReason.setEnabled(true);
                } else {
                    cancelReason.setEnabled(false);
                }

            }
        });

        FirebaseStorage storage = FirebaseStorage.getInstance();
        storage.getReference();

        DatabaseReference myRef = FirebaseDatabase.getInstance().getReference("PRODUCT_COMPANY");

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedRadio = (RadioButton) findViewById(reasonGroup.getCheckedRadioButtonId());


                // Here the Other case is detected by the button's tag "O" rather than its label.
                // With tag "O" and an empty field, only the toast is shown and nothing is written.
                if ("O".equalsIgnoreCase(selectedRadio.getTag().toString()) && TextUtils.isEmpty(cancelReason.getText())) {
                    Toast.makeText(getApplicationContext(), "Please Enter Reason of cancellation ", Toast.LENGTH_LONG).show();
                } else {

                    // Typed text takes priority. A field holding "Item late" gives that reason,
                    // while an empty field with a preset labelled "Changed mind" gives "Changed
                    // mind". Text typed earlier stays in a disabled field and still wins.
                    String reasonOfCancellation = cancelReason.getText().toString();
                    if (TextUtils.isEmpty(cancelReason.getText())) {
                        reasonOfCancellation = selectedRadio.getText().toString();
                    }

                    // The result is not checked; the confirmation opens right after the writes are
                    // issued.
                    boolean isOrderCancelled = cancelOrder(orderId, reasonOfCancellation);


                    Intent intent = new Intent(CancelOrderActivity.this, Confirm.class);
                    intent.putExtra("Message","Your Order has been cancelled.");
                    startActivity(intent);



                }

            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Hides the progress bar each time the screen returns to the foreground.
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar's up arrow behaves like back, returning to the previous screen.
        onBackPressed();
        return true;
    }

    /**
     * Sets ORDER/orderId/status to "CN" and ORDER/orderId/cancelReason to the reason as two
     * separate writes. setValue is asynchronous, so the returned true only means both writes were
     * issued.
     */
    private boolean cancelOrder(String orderId, String reasonOfCancellation) {

        DatabaseReference orderRef = FirebaseDatabase.getInstance().getReference("ORDER");
        orderRef.child(orderId).child("status").setValue("CN");
        orderRef.child(orderId).child("cancelReason").setValue(reasonOfCancellation);
        return true;
    }
}
