/*
 * Sets up a toolbar with an up arrow and shows CONTACT_EMAIL in a text view. On the button's tap
 * it builds a mailto intent with a fixed subject and passes it through a chooser. If no app can
 * take the intent, it shows a toast instead.
 */
package com.telnovo.catalogue.telnovo;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.telnovo.catalogue.R;

/**
 * Contact details of the app's makers: the contact address the home screen's mail action writes
 * to, and a button that opens an email draft to it.
 */
public class ContactUsActivity extends AppCompatActivity {

    /**
     * Used both as the shown text and as the recipient in the mailto URI, so changing it changes
     * both.
     */
    private static final String CONTACT_EMAIL = "contact@mail.example";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_us);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Contact Us");

        TextView email = (TextView) findViewById(R.id.txt_contact_email);
        email.setText(CONTACT_EMAIL);

        Button sendMail = (Button) findViewById(R.id.btn_send_mail);
        sendMail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_SENDTO with a mailto: URI matches only apps that handle mailto, and the
                // address after the scheme becomes the recipient.
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + CONTACT_EMAIL));
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Regarding Catalogue Business Mobile App");
                try {
                    // The chooser asks the user to pick an app each time, rather than going
                    // straight to a default email app.
                    startActivity(Intent.createChooser(emailIntent, "Send mail..."));
                } catch (ActivityNotFoundException ex) {
                    // startActivity throws ActivityNotFoundException when no installed app
                    // matches, so the toast replaces a crash.
                    Toast.makeText(getApplicationContext(), "There is no email client installed.", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The up arrow acts like back and returns to the screen that opened this one.
        onBackPressed();
        return true;
    }
}
