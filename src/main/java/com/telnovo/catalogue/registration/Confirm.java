/*
 * Shows a fixed success message in full screen after an account is created, with a single button
 * that moves on. The intent's "catalogueType" extra is kept in a field. When the button is
 * clicked, that field decides which screen opens next.
 */
package com.telnovo.catalogue.registration;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.telnovo.catalogue.R;
import com.telnovo.catalogue.catalogue.CreateServiceActivity;
import com.telnovo.catalogue.home1.CatalogueHomeActivity;

public class Confirm extends AppCompatActivity {

    String catalogueType;

    @Override
    protected void onCreate(Bundle savedInstanceState){

        super.onCreate(savedInstanceState);
        // The no-title feature must be requested before setContentView, or the window throws. The
        // full-screen flag hides the status bar.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_confirm);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        TextView otpTextView = findViewById(R.id.confirm);
        otpTextView.setText("Congratulation!. Your account successfully created");

        TextView textView = (TextView) toolbar.findViewById(R.id.toolbar_title);
        String otp = getIntent().getStringExtra("mobileNo");
        catalogueType = getIntent().getStringExtra("catalogueType");
        Button gotoLogin = (Button) findViewById(R.id.login);

        gotoLogin.setOnClickListener(
                new View.OnClickListener(){
                    @Override
                    public void onClick(View v){
                        // A null catalogue type goes to the catalogue home. Any non-null type
                        // opens service creation, and the same type is passed on in the new
                        // intent.
                        if(catalogueType==null) {
                            Intent intent = new Intent(Confirm.this, CatalogueHomeActivity.class);
                            startActivity(intent);
                        }else{
                            Intent intent = new Intent(Confirm.this, CreateServiceActivity.class);
                            intent.putExtra("catalogueType", catalogueType);
                            startActivity(intent);
                        }
                        // Finishing after either start removes this screen from the back stack, so
                        // pressing back on the next screen does not return here.
                        finish();
                    }
                }
        );

    }



    @Override
    public boolean onSupportNavigateUp() {
        // Up is handled as back. Returning true marks the event as consumed.
        onBackPressed();
        return true;
    }

}
