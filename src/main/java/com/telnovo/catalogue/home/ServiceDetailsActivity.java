/*
 * Shows one service's description. onCreate hides the action bar and takes the Service parcelled
 * under "service" in the launching intent's extras. It puts getServiceDesc() into R.id.txt_service
 * and closes the screen when R.id.txt_cross is tapped.
 */
package com.telnovo.catalogue.home;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;
import com.telnovo.catalogue.R;
import com.telnovo.catalogue.app.BaseActivity;
import com.telnovo.catalogue.seller.Service;

public class ServiceDetailsActivity extends BaseActivity {
    Service service;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.service_details_activity);

        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        ButterKnife.bind(this);
        FirebaseApp.initializeApp(this);

        FirebaseAuth auth = FirebaseAuth.getInstance();
        // The launching intent must carry a "service" extra; without extras, or without that key,
        // the following calls fail on null.
        Bundle extras = getIntent().getExtras();
        service = (Service)extras.getParcelable("service");

        TextView serviceView = (TextView) findViewById(R.id.txt_service);
        TextView crossView = (TextView) findViewById(R.id.txt_cross);

        serviceView.setText(service.getServiceDesc());
        crossView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
