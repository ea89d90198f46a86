/*
 * Shows four business card designs filled from one Service passed in the launching intent, lets
 * the user restyle each card's colour and font, and turns a card into a bitmap that can be
 * previewed, saved or shared. onCreate binds every view, copies the service's text into all four
 * cards, downloads the service image once from Firebase Storage and puts that one bitmap into all
 * four cards, then wires the listeners. Each card has a preset colour RadioGroup and a font
 * RadioGroup handled inline here, plus a palette button handled by a separate listener class that
 * writes back into this activity's package-visible fields. The preview handlers capture a card's
 * layout and pass the bitmap to showPreviewDialog, whose buttons save it through SaveImageListener
 * or share it through shareImage.
 */
package com.telnovo.catalogue.businesscard;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.StorageTask;
import com.google.firebase.storage.FileDownloadTask;
import com.telnovo.catalogue.R;
import com.telnovo.catalogue.app.BaseActivity;
import com.telnovo.catalogue.card.ImageUtils;
import com.telnovo.catalogue.home1.CatalogueHomeActivity;
import com.telnovo.catalogue.seller.Service;

import java.io.File;
import java.io.IOException;

/**
 * Most fields are package-private so the colour button and pick listener classes in this package
 * can reach the views and write the colour values directly. Each card keeps its own set of views,
 * captured bitmap, typeface and preset colour string.
 */
public class CardsFormActivity extends BaseActivity {

    /**
     * Set to this in onCreate and used there for the runtime permission checks and requests.
     */
    private Activity activity;
    /**
     * Read from the "service" extra in onCreate. Its getters supply every card's text and the
     * image URL, and the add menu item passes the same object on when it restarts this screen.
     */
    Service service;
    /**
     * Card one's card, divider line, inner layout and company name are the views that both the
     * preset radios and the palette pick recolour.
     */
    CardView oneCard;
    View oneLine;
    LinearLayout oneInnerLayout;
    TextView oneCompanyName, oneBusinessType, onePersonName, oneAddress, onePhone, oneWebsite;
    ImageView oneImage;
    ProgressBar progressOne;
    LinearLayout onePreview;
    /**
     * Holds the last capture of card one made by its preview handler.
     */
    Bitmap onePreviewBitmap;
    /**
     * Preset colour buttons; one is checked in onCreate, and all four are unchecked by
     * OneColorButtonListener before the palette opens.
     */
    RadioButton oneRadioOne, oneRadioTwo, oneRadioThree, oneRadioFour;
    RadioGroup oneColorGroup;
    /**
     * Typeface from the last recognised hint in card one's font group. It stays null until a font
     * is chosen.
     */
    Typeface oneFont;
    /**
     * Hex string set by the preset colour group; it stays null until a recognised preset label is
     * checked.
     */
    String oneColor;

    /**
     * Card two's palette and preset colours go to the card, the middle layout and the image
     * background.
     */
    CardView twoCard;
    ProgressBar progressTwo;
    RelativeLayout twoMiddle;
    TextView twoCompanyName, twoBusinessType, twoPersonName, twoAddress, twoPhone, twoWebsite;
    RadioButton twoRadioOne, twoRadioTwo, twoRadioThree, twoRadioFour;
    ImageView twoImage;
    LinearLayout twoPreview;
    Bitmap twoPreviewBitmap;
    Typeface twoFont;
    String twoColor;

    /**
     * Card three's colours go to the card and the inner layout only.
     */
    CardView threeCard;
    ProgressBar progressThree;
    LinearLayout threeInner;
    TextView threeCompanyName, threeBusinessType, threePersonName, threeAddress, threePhone, threeWebsite;
    RadioButton threeRadioOne, threeRadioTwo, threeRadioThree, threeRadioFour;
    ImageView threeImage;
    LinearLayout threePreview;
    Bitmap threePreviewBitmap;
    Typeface threeFont;
    String threeColor;

    /**
     * fourLine1 and fourLine2 serve as coloured bars through their backgrounds. Card four's colour
     * also goes to the inner image background, the card, and the company name and business type
     * text.
     */
    CardView fourCard;
    ProgressBar progressFour;
    TextView fourLine1, fourLine2;
    ImageView fourInnerImage;
    TextView fourCompanyName, fourBusinessType, fourWebsite, fourPersonName, fourAddress, fourPhone;
    RadioButton fourRadioOne, fourRadioTwo, fourRadioThree, fourRadioFour;
    ImageView fourImage;
    LinearLayout fourPreview;
    Bitmap fourPreviewBitmap;
    Typeface fourFont;
    String fourColor;

    /**
     * One offset is shared by all four font groups. Each of the six recognised hints sets it just
     * before that card's sizes are computed from their base values.
     */
    Integer fontSizeOffset = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This single layout holds all four cards together with their colour and font controls.
        setContentView(R.layout.webtoapp_cards_form);

        // Keeps the soft keyboard closed when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        FirebaseAuth.getInstance();

        activity = this;
        // Runtime checks run only on API 23 and above, where storage permissions must be granted
        // at runtime. The requests do not wait for an answer, so the rest of onCreate goes on and
        // the download and save paths can run before the user responds.
        if (Build.VERSION.SDK_INT >= 23) {
            String[] PERMISSIONS = {android.Manifest.permission.WRITE_EXTERNAL_STORAGE};
            if (activity.checkSelfPermission(PERMISSIONS[0]) != PackageManager.PERMISSION_GRANTED) {
                activity.requestPermissions(PERMISSIONS, 100);
            }
        }

        // Read permission is requested separately with its own request code, so a device missing
        // both permissions gets two requests in a row.
        if (Build.VERSION.SDK_INT >= 23) {
            String[] PERMISSIONS = {android.Manifest.permission.READ_EXTERNAL_STORAGE};
            if (activity.checkSelfPermission(PERMISSIONS[0]) != PackageManager.PERMISSION_GRANTED) {
                activity.requestPermissions(PERMISSIONS, 1);
            }
        }

        FirebaseStorage.getInstance().getReference();

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The up arrow this enables is handled by onSupportNavigateUp.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Bundle extras = getIntent().getExtras();
        // The launching intent must carry extras with a Parcelable "service". A launch with no
        // extras throws here, and a missing key leaves service null, which fails at the first
        // getter call below.
        service = extras.getParcelable("service");

        getSupportActionBar().setTitle("Business Cards");

        getApplicationContext();

        // card one views
        oneCard = (CardView) findViewById(R.id.card_one);
        oneLine = (View) findViewById(R.id.view_line);
        oneInnerLayout = (LinearLayout) findViewById(R.id.lyt_inner);
        oneCompanyName = (TextView) findViewById(R.id.one_txt_company_name);
        oneBusinessType = (TextView) findViewById(R.id.one_txt_business_type);
        onePersonName = (TextView) findViewById(R.id.one_txt_person_name);
        oneAddress = (TextView) findViewById(R.id.one_txt_address);
        onePhone = (TextView) findViewById(R.id.one_txt_phone);
        oneWebsite = (TextView) findViewById(R.id.one_txt_website);

        // card one radio group
        oneRadioOne = (RadioButton) findViewById(R.id.radio_one_one);
        oneRadioTwo = (RadioButton) findViewById(R.id.radio_one_two);
        oneRadioThree = (RadioButton) findViewById(R.id.radio_one_three);
        oneRadioFour = (RadioButton) findViewById(R.id.radio_one_four);
        // The default preset is checked before the group listeners are attached further down, so
        // this initial check does not run the colour handler and each card keeps its layout
        // colours at start.
        oneRadioOne.setChecked(true);

        // Swatch that shows card one's current colour. It and the card layout are final so the
        // listeners created below can capture them.
        final RelativeLayout oneColorDisplay = (RelativeLayout) findViewById(R.id.rl);
        oneImage = (ImageView) findViewById(R.id.image_one);
        onePreview = (LinearLayout) findViewById(R.id.one_preview);
        // The container captured as a bitmap when card one is previewed.
        final LinearLayout oneCardLayout = (LinearLayout) findViewById(R.id.card_lyt_one);
        Button oneColorButton = (Button) findViewById(R.id.btn);
        oneColorGroup = (RadioGroup) findViewById(R.id.radio_type);
        RadioGroup oneFontGroup = (RadioGroup) findViewById(R.id.radio_font);
        progressOne = (ProgressBar) findViewById(R.id.progressBar1);

        // card two views
        twoCard = (CardView) findViewById(R.id.card_two);
        twoMiddle = (RelativeLayout) findViewById(R.id.type_two_lyt_middle);
        twoCompanyName = (TextView) findViewById(R.id.two_txt_company_name);
        twoBusinessType = (TextView) findViewById(R.id.two_txt_business_type);
        twoWebsite = (TextView) findViewById(R.id.two_txt_website);
        twoPersonName = (TextView) findViewById(R.id.two_txt_person_name);
        twoAddress = (TextView) findViewById(R.id.two_txt_address);
        twoPhone = (TextView) findViewById(R.id.two_txt_phone);

        // card two radio group
        twoRadioOne = (RadioButton) findViewById(R.id.radio_two_one);
        twoRadioTwo = (RadioButton) findViewById(R.id.radio_two_two);
        twoRadioThree = (RadioButton) findViewById(R.id.radio_two_three);
        twoRadioFour = (RadioButton) findViewById(R.id.radio_two_four);
        twoRadioOne.setChecked(true);

        twoImage = (ImageView) findViewById(R.id.image_two);
        final RelativeLayout twoColorDisplay = (RelativeLayout) findViewById(R.id.two_color_display);
        Button twoColorButton = (Button) findViewById(R.id.two_color_btn);
        twoPreview = (LinearLayout) findViewById(R.id.two_preview);
        final LinearLayout twoCardLayout = (LinearLayout) findViewById(R.id.card_lyt_two);
        RadioGroup twoColorGroup = (RadioGroup) findViewById(R.id.radio_type_two);
        RadioGroup twoFontGroup = (RadioGroup) findViewById(R.id.two_radio_font);
        progressTwo = (ProgressBar) findViewById(R.id.progressBar2);

        // card three views
        threeCard = (CardView) findViewById(R.id.card_three);
        threeInner = (LinearLayout) findViewById(R.id.type_three_lyt_inner);
        threeCompanyName = (TextView) findViewById(R.id.three_txt_company_name);
        threeBusinessType = (TextView) findViewById(R.id.three_txt_business_type);
        threeWebsite = (TextView) findViewById(R.id.three_txt_website);
        threePersonName = (TextView) findViewById(R.id.three_txt_person_name);
        threeAddress = (TextView) findViewById(R.id.three_txt_address);
        threePhone = (TextView) findViewById(R.id.three_txt_phone);

        // card three radio group
        threeRadioOne = (RadioButton) findViewById(R.id.radio_three_one);
        threeRadioTwo = (RadioButton) findViewById(R.id.radio_three_two);
        threeRadioThree = (RadioButton) findViewById(R.id.radio_three_three);
        threeRadioFour = (RadioButton) findViewById(R.id.radio_three_four);
        threeRadioOne.setChecked(true);

        threeImage = (ImageView) findViewById(R.id.image_three);
        final RelativeLayout threeColorDisplay = (RelativeLayout) findViewById(R.id.three_color_display);
        Button threeColorButton = (Button) findViewById(R.id.three_color_btn);
        RadioGroup threeFontGroup = (RadioGroup) findViewById(R.id.three_radio_font);
        threePreview = (LinearLayout) findViewById(R.id.three_preview);
        final LinearLayout threeCardLayout = (LinearLayout) findViewById(R.id.card_lyt_three);
        RadioGroup threeColorGroup = (RadioGroup) findViewById(R.id.radio_type_three);
        progressThree = (ProgressBar) findViewById(R.id.progressBar3);

        // card four views
        fourCard = (CardView) findViewById(R.id.card_four);
        fourLine1 = (TextView) findViewById(R.id.four_txt_line1);
        fourLine2 = (TextView) findViewById(R.id.four_txt_line2);
        fourInnerImage = (ImageView) findViewById(R.id.four_img_lyt_inner);
        fourCompanyName = (TextView) findViewById(R.id.four_txt_company_name);
        fourBusinessType = (TextView) findViewById(R.id.four_txt_business_type);
        fourWebsite = (TextView) findViewById(R.id.four_txt_website);
        fourPersonName = (TextView) findViewById(R.id.four_txt_person_name);
        fourAddress = (TextView) findViewById(R.id.four_txt_address);
        fourPhone = (TextView) findViewById(R.id.four_txt_phone);

        // card four radio group
        fourRadioOne = (RadioButton) findViewById(R.id.radio_four_one);
        fourRadioTwo = (RadioButton) findViewById(R.id.radio_four_two);
        fourRadioThree = (RadioButton) findViewById(R.id.radio_four_three);
        fourRadioFour = (RadioButton) findViewById(R.id.radio_four_four);
        fourRadioOne.setChecked(true);

        fourImage = (ImageView) findViewById(R.id.image_four);
        fourPreview = (LinearLayout) findViewById(R.id.four_preview);
        final LinearLayout fourCardLayout = (LinearLayout) findViewById(R.id.card_lyt_four);
        final RelativeLayout fourColorDisplay = (RelativeLayout) findViewById(R.id.four_color_display);
        Button fourColorButton = (Button) findViewById(R.id.four_color_btn);
        RadioGroup fourColorGroup = (RadioGroup) findViewById(R.id.radio_type_four);
        RadioGroup fourFontGroup = (RadioGroup) findViewById(R.id.four_radio_font);
        progressFour = (ProgressBar) findViewById(R.id.progressBar4);

        //business data
        String businessName = service.getServiceName();
        String businessId = service.getOwnerName();
        String businessType = service.getServiceFor();
        String businessAddress = service.getMobile();
        String businessWebsite = service.getWhatsAppNo();

        // card one data
        oneCompanyName.setText(businessName);                 // company name
        oneBusinessType.setText("");       // business type
        onePersonName.setText(businessId);                    // person name
        onePhone.setText(businessType);                       // service type
        oneAddress.setText(businessAddress);                  // mobile
        oneWebsite.setText(businessWebsite);                  // website

        // card two data
        twoCompanyName.setText(businessName);                 // company name
        twoBusinessType.setText("");       // business type
        twoPersonName.setText(businessId);                    // person name
        twoPhone.setText(businessType);                       // service type
        twoAddress.setText(businessAddress);                  // mobile
        twoWebsite.setText(businessWebsite);                  // website

        // card three data
        threeCompanyName.setText(businessName);               // company name
        threeBusinessType.setText("");     // business type
        threePersonName.setText(businessId);                  // person name
        threePhone.setText(businessType);                     // service type
        threeAddress.setText(businessAddress);                // mobile
        threeWebsite.setText(businessWebsite);                // website

        // card four data
        fourCompanyName.setText(businessName);                // company name
        fourBusinessType.setText("");      // business type
        fourPersonName.setText(businessId);                   // person name
        fourPhone.setText(businessType);                      // service type
        fourAddress.setText(businessAddress);                 // mobile
        fourWebsite.setText(businessWebsite);                 // website

        // A non-null value must be a Firebase Storage URL, because getReferenceFromUrl throws
        // IllegalArgumentException for anything else. When it is null no download starts and all
        // four progress bars stay visible.
        String thumbId = service.getFullImageId();
        if (thumbId != null) {
            StorageReference imageRef = FirebaseStorage.getInstance().getReferenceFromUrl(thumbId);

            try {
                final File localFile;
                // The temporary file receives the download. If creating it throws IOException, no
                // download starts and the progress bars stay visible.
                localFile = File.createTempFile("images", "jpg");
                // getFile writes the stored object into localFile in the background; listeners
                // added after this call still fire when the task completes.
                StorageTask<FileDownloadTask.TaskSnapshot> imageFetchTask = imageRef.getFile(localFile);

                // Firebase task listeners added this way run on the main thread, so they can
                // update views directly. The file is decoded once and the same Bitmap object is
                // shown in all four ImageViews.
                imageFetchTask.addOnSuccessListener(new OnSuccessListener<FileDownloadTask.TaskSnapshot>() {
                    @Override
                    public void onSuccess(FileDownloadTask.TaskSnapshot taskSnapshot) {

                        // set image for Card One
                        Bitmap bitmap = BitmapFactory.decodeFile(localFile.getAbsolutePath());
                        oneImage.setImageBitmap(bitmap);
                        progressOne.setVisibility(View.GONE);

                        // set Image for Card Two
                        twoImage.setImageBitmap(bitmap);
                        progressTwo.setVisibility(View.GONE);

                        // set image for Card Three
                        threeImage.setImageBitmap(bitmap);
                        progressThree.setVisibility(View.GONE);

                        // set image for Card Four
                        fourImage.setImageBitmap(bitmap);
                        progressFour.setVisibility(View.GONE);

                    }
                });

                // A failed download only hides the four progress bars; the images keep whatever
                // the layout gave them.
                imageFetchTask.addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        progressOne.setVisibility(View.GONE);
                        progressTwo.setVisibility(View.GONE);
                        progressThree.setVisibility(View.GONE);
                        progressFour.setVisibility(View.GONE);
                    }
                });
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        onePreview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Card one and card two are captured through ImageUtils.captureView, while cards
                // three and four use the drawing cache directly. The result is kept in a field and
                // shown in the dialog.
                onePreviewBitmap = ImageUtils.captureView(oneCardLayout);
                showPreviewDialog(onePreviewBitmap);
            }
        });

        // color
        oneColorButton.setOnClickListener(new OneColorButtonListener(this, oneColorDisplay));

        // radio group - color
        oneColorGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton radioButton = (RadioButton) findViewById(checkedId);
                if ("Red".equalsIgnoreCase(radioButton.getText().toString())) {
                    oneColor = "#9e1f44";
                    // The value field is set to white on every preset, while the palette pick
                    // stores the chosen colour in the same field.
                    oneColorValue = Color.WHITE;
                } else if ("Blue".equalsIgnoreCase(radioButton.getText().toString())) {
                    oneColor = "#056476";
                    oneColorValue = Color.WHITE;
                } else if ("Green".equalsIgnoreCase(radioButton.getText().toString())) {
                    oneColor = "#008000";
                    oneColorValue = Color.WHITE;
                } else if ("Purple".equalsIgnoreCase(radioButton.getText().toString())) {
                    oneColor = "#800080";
                    oneColorValue = Color.WHITE;
                }

                // parseColor turns the "#RRGGBB" string into an opaque ARGB int; it is parsed
                // again for each view.
                oneInnerLayout.setBackgroundColor(Color.parseColor(oneColor));
                oneCompanyName.setTextColor(Color.parseColor(oneColor));
                oneLine.setBackgroundColor(Color.parseColor(oneColor));
                oneCard.setCardBackgroundColor(Color.parseColor(oneColor));
                oneColorDisplay.setBackgroundColor(Color.parseColor(oneColor));
            }
        });

        // radio group - font
        oneFontGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton radioButton = (RadioButton) findViewById(checkedId);

                if ("renaultmn".equalsIgnoreCase(radioButton.getHint().toString())) {
                    oneFont = androidx.core.content.res.ResourcesCompat.getFont(getApplicationContext(), R.font.renaultmn);
                    fontSizeOffset = 0;
                } else if ("cbox".equalsIgnoreCase(radioButton.getHint().toString())) {
                    oneFont = androidx.core.content.res.ResourcesCompat.getFont(getApplicationContext(), R.font.cbox);
                    fontSizeOffset = -2;
                } else if ("king".equalsIgnoreCase(radioButton.getHint().toString())) {
                    oneFont = androidx.core.content.res.ResourcesCompat.getFont(getApplicationContext(), R.font.kingthingspetrock);
                    fontSizeOffset = 2;
                } else if ("medio".equalsIgnoreCase(radioButton.getHint().toString())) {
                    oneFont = androidx.core.content.res.ResourcesCompat.getFont(getApplicationContext(), R.font.medio);
                    fontSizeOffset = 0;
                } else if ("dum".equalsIgnoreCase(radioButton.getHint().toString())) {
                    oneFont = androidx.core.content.res.ResourcesCompat.getFont(getApplicationContext(), R.font.dum1wide);
                    fontSizeOffset = 2;
                } else if ("philo".equalsIgnoreCase(radioButton.getHint().toString())) {
                    oneFont = androidx.core.content.res.ResourcesCompat.getFont(getApplicationContext(), R.font.philosopherregular);
                    fontSizeOffset = 0;
                }

                // Sizes are in sp, a base per view plus the offset. For example, "cbox" gives an
                // offset of -2, so the company name is 21 - 2 = 19sp and the website 13 - 2 =
                // 11sp.
                oneCompanyName.setTypeface(oneFont);
                oneCompanyName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 21 + fontSizeOffset);
                oneBusinessType.setTypeface(oneFont);
                oneBusinessType.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15 + fontSizeOffset);
                onePhone.setTypeface(oneFont);
                onePhone.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15 + fontSizeOffset);
                oneAddress.setTypeface(oneFont);
                oneAddress.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15 + fontSizeOffset);
                onePersonName.setTypeface(oneFont);
                onePersonName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18 + fontSizeOffset);
                oneWebsite.setTypeface(oneFont);
                oneWebsite.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13 + fontSizeOffset);
            }
        });


        // card 2

        twoPreview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                twoPreviewBitmap = ImageUtils.captureView(twoCardLayout);
                showPreviewDialog(twoPreviewBitmap);
            }
        });

        // color
        twoColorButton.setOnClickListener(new TwoColorButtonListener(this, twoColorDisplay));

        // radio group - color
        twoColorGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton radioButton = (RadioButton) findViewById(checkedId);
                if ("TwoOne".equalsIgnoreCase(radioButton.getText().toString())) {
                    twoColor = "#65c3ba";
                    twoColorValue = Color.WHITE;
                } else if ("TwoTwo".equalsIgnoreCase(radioButton.getText().toString())) {
                    twoColor = "#ffc3a0";
                    twoColorValue = Color.WHITE;
                } else if ("TwoThree".equalsIgnoreCase(radioButton.getText().toString())) {
                    twoColor = "#d3ffce";
                    twoColorValue = Color.WHITE;
                } else if ("TwoFour".equalsIgnoreCase(radioButton.getText().toString())) {
                    twoColor = "#ff9696";
                    twoColorValue = Color.WHITE;
                }

                twoColorDisplay.setBackgroundColor(Color.parseColor(twoColor));
                twoCard.setCardBackgroundColor(Color.parseColor(twoColor));
                twoMiddle.setBackgroundColor(Color.parseColor(twoColor));
                twoImage.setBackgroundColor(Color.parseColor(twoColor));
            }
        });

        // radio group - font
        twoFontGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton radioButton = (RadioButton) findViewById(checkedId);

                if ("renaultmn".equalsIgnoreCase(radioButton.getHint().toString())) {
                    twoFont = androidx.core.content.res.ResourcesCompat.getFont(getApplicationContext(), R.font.renaultmn);
                    fontSizeOffset = 0;
                } else if ("cbox".equalsIgnoreCase(radioButton.getHint().toString())) {
                    twoFont = androidx.core.content.res.ResourcesCompat.getFont(getApplicationContext(), R.font.cbox);
                    fontSizeOffset = -2;
                } else if ("king".equalsIgnoreCase(radioButton.getHint().toString())) {
                    twoFont = androidx.core.content.res.ResourcesCompat.getFont(getApplicationContext(), R.font.kingthingspetrock);
                    fontSizeOffset = 1;
                } else if ("medio".equalsIgnoreCase(radioButton.getHint().toString())) {
                    twoFont = androidx.core.content.res.ResourcesCompat.getFont(getApplicationContext(), R.font.medio);
                    fontSizeOffset = 0;
                } else if ("dum".equalsIgnoreCase(radioButton.getHint().toString())) {
                    twoFont = androidx.core.content.res.ResourcesCompat.getFont(getApplicationContext(), R.font.dum1wide);
                    fontSizeOffset = 0;
                } else if ("philo".equalsIgnoreCase(radioButton.getHint().toString())) {
                    twoFont = androidx.core.content.res.ResourcesCompat.getFont(getApplicationContext(), R.font.philosopherregular);
                    fontSizeOffset = 0;
                }

                // Bases here are company 20, person 18 and 15 for the other four. For example,
                // "king" makes the company name 20 + 1 = 21sp.
                twoCompanyName.setTypeface(twoFont);
                twoCompanyName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20 + fontSizeOffset);
                twoBusinessType.setTypeface(twoFont);
                twoBusinessType.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15 + fontSizeOffset);
                twoWebsite.setTypeface(twoFont);
                twoWebsite.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15 + fontSizeOffset);
                twoPersonName.setTypeface(twoFont);
                twoPersonName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18 + fontSizeOffset);
                twoAddress.setTypeface(twoFont);
                twoAddress.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15 + fontSizeOffset);
                twoPhone.setTypeface(twoFont);
                twoPhone.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15 + fontSizeOffset);
            }
        });

        // card 3

        threePreview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Card three is captured from its drawing cache. getDrawingCache(true) renders the
                // layout into a cache bitmap, and copy makes a separate immutable ARGB_8888
                // bitmap.
                threeCardLayout.setDrawingCacheEnabled(true);
                threePreviewBitmap = threeCardLayout.getDrawingCache(true).copy(
                        Bitmap.Config.ARGB_8888, false);
                // The copy is taken first because destroying the cache releases the cache bitmap,
                // while the copy stays valid for the dialog.
                threeCardLayout.destroyDrawingCache();
                showPreviewDialog(threePreviewBitmap);
            }
        });

        // color
        threeColorButton.setOnClickListener(new ThreeColorButtonListener(this, threeColorDisplay));

        // radio group - color
        threeColorGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton radioButton = (RadioButton) findViewById(checkedId);
                if ("ThreeOne".equalsIgnoreCase(radioButton.getText().toString())) {
                    threeColor = "#000000";
                    threeColorValue = Color.WHITE;
                } else if ("ThreeTwo".equalsIgnoreCase(radioButton.getText().toString())) {
                    threeColor = "#a52a2a";
                    threeColorValue = Color.WHITE;
                } else if ("ThreeThree".equalsIgnoreCase(radioButton.getText().toString())) {
                    threeColor = "#00688b";
                    threeColorValue = Color.WHITE;
                } else if ("ThreeFour".equalsIgnoreCase(radioButton.getText().toString())) {
                    threeColor = "#006400";
                    threeColorValue = Color.WHITE;
                }

                threeColorDisplay.setBackgroundColor(Color.parseColor(threeColor));
                threeCard.setCardBackgroundColor(Color.parseColor(threeColor));
                threeInner.setBackgroundColor(Color.parseColor(threeColor));
            }
        });

        // radio group - font
        threeFontGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton radioButton = (RadioButton) findViewById(checkedId);

                if ("renaultmn".equalsIgnoreCase(radioButton.getHint().toString())) {
                    threeFont = androidx.core.content.res.ResourcesCompat.getFont(getApplicationContext(), R.font.renaultmn);
                    fontSizeOffset = 0;
                } else if ("cbox".equalsIgnoreCase(radioButton.getHint().toString())) {
                    threeFont = androidx.core.content.res.ResourcesCompat.getFont(getApplicationContext(), R.font.cbox);
                    fontSizeOffset = -2;
                } else if ("king".equalsIgnoreCase(radioButton.getHint().toString())) {
                    threeFont = androidx.core.content.res.ResourcesCompat.getFont(getApplicationContext(), R.font.kingthingspetrock);
                    fontSizeOffset = 2;
                } else if ("medio".equalsIgnoreCase(radioButton.getHint().toString())) {
                    threeFont = androidx.core.content.res.ResourcesCompat.getFont(getApplicationContext(), R.font.medio);
                    fontSizeOffset = 0;
                } else if ("dum".equalsIgnoreCase(radioButton.getHint().toString())) {
                    threeFont = androidx.core.content.res.ResourcesCompat.getFont(getApplicationContext(), R.font.dum1wide);
                    fontSizeOffset = 2;
                } else if ("philo".equalsIgnoreCase(radioButton.getHint().toString())) {
                    threeFont = androidx.core.content.res.ResourcesCompat.getFont(getApplicationContext(), R.font.philosopherregular);
                    fontSizeOffset = 0;
                }

                // Bases are company 20, person 20 and 15 for the rest. For example, "dum" adds 2,
                // making both names 22sp.
                threeCompanyName.setTypeface(threeFont);
                threeCompanyName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20 + fontSizeOffset);
                threeBusinessType.setTypeface(threeFont);
                threeBusinessType.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15 + fontSizeOffset);
                threeWebsite.setTypeface(threeFont);
                threeWebsite.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15 + fontSizeOffset);
                threePersonName.setTypeface(threeFont);
                threePersonName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20 + fontSizeOffset);
                threeAddress.setTypeface(threeFont);
                threeAddress.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15 + fontSizeOffset);
                threePhone.setTypeface(threeFont);
                threePhone.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15 + fontSizeOffset);
            }
        });

        // card 4

        fourPreview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same drawing-cache capture as card three: render, copy into an immutable
                // ARGB_8888 bitmap, then destroy the cache.
                fourCardLayout.setDrawingCacheEnabled(true);
                fourPreviewBitmap = fourCardLayout.getDrawingCache(true).copy(
                        Bitmap.Config.ARGB_8888, false);
                fourCardLayout.destroyDrawingCache();
                showPreviewDialog(fourPreviewBitmap);
            }
        });

        // color
        fourColorButton.setOnClickListener(new FourColorButtonListener(this, fourColorDisplay));

        // radio group - color
        fourColorGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton radioButton = (RadioButton) findViewById(checkedId);
                if ("FourOne".equalsIgnoreCase(radioButton.getText().toString())) {
                    fourColor = "#101010";
                    fourColorValue = Color.WHITE;
                } else if ("FourTwo".equalsIgnoreCase(radioButton.getText().toString())) {
                    fourColor = "#4a4a88";
                    fourColorValue = Color.WHITE;
                } else if ("FourThree".equalsIgnoreCase(radioButton.getText().toString())) {
                    fourColor = "#961126";
                    fourColorValue = Color.WHITE;
                } else if ("FourFour".equalsIgnoreCase(radioButton.getText().toString())) {
                    fourColor = "#047806";
                    fourColorValue = Color.WHITE;
                }

                fourColorDisplay.setBackgroundColor(Color.parseColor(fourColor));
                fourLine1.setBackgroundColor(Color.parseColor(fourColor));
                fourLine2.setBackgroundColor(Color.parseColor(fourColor));
                fourInnerImage.setBackgroundColor(Color.parseColor(fourColor));
                fourCard.setCardBackgroundColor(Color.parseColor(fourColor));
                fourCompanyName.setTextColor(Color.parseColor(fourColor));
                fourBusinessType.setTextColor(Color.parseColor(fourColor));
            }
        });

        // radio group - font
        fourFontGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton radioButton = (RadioButton) findViewById(checkedId);

                if ("renaultmn".equalsIgnoreCase(radioButton.getHint().toString())) {
                    fourFont = androidx.core.content.res.ResourcesCompat.getFont(getApplicationContext(), R.font.renaultmn);
                    fontSizeOffset = 0;
                } else if ("cbox".equalsIgnoreCase(radioButton.getHint().toString())) {
                    fourFont = androidx.core.content.res.ResourcesCompat.getFont(getApplicationContext(), R.font.cbox);
                    fontSizeOffset = -2;
                } else if ("king".equalsIgnoreCase(radioButton.getHint().toString())) {
                    fourFont = androidx.core.content.res.ResourcesCompat.getFont(getApplicationContext(), R.font.kingthingspetrock);
                    fontSizeOffset = 2;
                } else if ("medio".equalsIgnoreCase(radioButton.getHint().toString())) {
                    fourFont = androidx.core.content.res.ResourcesCompat.getFont(getApplicationContext(), R.font.medio);
                    fontSizeOffset = 0;
                } else if ("dum".equalsIgnoreCase(radioButton.getHint().toString())) {
                    fourFont = androidx.core.content.res.ResourcesCompat.getFont(getApplicationContext(), R.font.dum1wide);
                    fontSizeOffset = 2;
                } else if ("philo".equalsIgnoreCase(radioButton.getHint().toString())) {
                    fourFont = androidx.core.content.res.ResourcesCompat.getFont(getApplicationContext(), R.font.philosopherregular);
                    fontSizeOffset = 0;
                }

                // Bases are company 20, person 19 and 15 for the rest. For example, "cbox" gives
                // the person name 19 - 2 = 17sp.
                fourCompanyName.setTypeface(fourFont);
                fourCompanyName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20 + fontSizeOffset);
                fourBusinessType.setTypeface(fourFont);
                fourBusinessType.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15 + fontSizeOffset);
                fourWebsite.setTypeface(fourFont);
                fourWebsite.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15 + fontSizeOffset);
                fourPersonName.setTypeface(fourFont);
                fourPersonName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 19 + fontSizeOffset);
                fourAddress.setTypeface(fourFont);
                fourAddress.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15 + fontSizeOffset);
                fourPhone.setTypeface(fourFont);
                fourPhone.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15 + fontSizeOffset);
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the home menu; its home and add items are handled in onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.home, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // R.id.home is this app's menu item, not android.R.id.home; the toolbar arrow goes through
        // onSupportNavigateUp instead. Finishing removes this screen from the back stack.
        if (id == R.id.home) {
            startActivity(new Intent(this, CatalogueHomeActivity.class));
            finish();
            return true;
        }

        // Starts a fresh instance of this screen for the same service and finishes the current one.
        if (id == R.id.add) {
            // The new instance gets the same Parcelable service, so the cards are rebuilt from
            // scratch with the default presets.
            startActivity(new Intent(this, CardsFormActivity.class).putExtra("service", service));
            finish();
            return true;
        }

        // Any other item falls through to the base class handling.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar up arrow acts exactly like the back button.
        onBackPressed();
        return true;
    }

    // show preview dialog
    private void showPreviewDialog(Bitmap bitmap) {

        // The content view is passed only so the inflated root gets proper layout params;
        // attachToRoot is false, so the view belongs to the dialog.
        ViewGroup viewGroup = findViewById(android.R.id.content);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.web_to_app_preview_card_activity, viewGroup, false);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(dialogView);
        // The dialog is final so the close listener can dismiss it.
        final AlertDialog dialog = builder.create();

        ImageView previewImage = (ImageView) dialogView.findViewById(R.id.image_preview);

        // Prints the bitmap's toString to standard output.
        System.out.println("bitmap1" + "bitmap1" + bitmap);

        previewImage.setImageBitmap(bitmap);

        TextView close = (TextView) dialogView.findViewById(R.id.close);

        // close button
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        Button open = (Button) dialogView.findViewById(R.id.card_open);
        LinearLayout lytDownloadMsg = (LinearLayout) dialogView.findViewById(R.id.lyt_download_msg);
        LinearLayout lytDownloading = (LinearLayout) dialogView.findViewById(R.id.lyt_downloading);
        // lytDownloading is handed to SaveImageListener, which shows it after a save and hides it
        // ten seconds later.
        Button downloadButton = (Button) dialogView.findViewById(R.id.card_download);

        // save
        downloadButton.setOnClickListener(new SaveImageListener(this, bitmap, lytDownloading));

        // open the downloads list
        open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the system Downloads screen, where the files written by SaveImageListener
                // land.
                Intent intent = new Intent(DownloadManager.ACTION_VIEW_DOWNLOADS);
                startActivity(intent);
            }
        });

        // share to other message apps
        Button share = (Button) dialogView.findViewById(R.id.card_share);
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The null check guards only sharing; with a null bitmap the button does nothing.
                if (bitmap != null) {
                    File mediaStorageDir = ImageUtils.getDemoDirectory(getApplicationContext());
                    // The bitmap is written as screenshot.jpg in the directory from
                    // ImageUtils.getDemoDirectory, and the returned file is the one that gets
                    // shared.
                    File photo = ImageUtils.saveBitmapAsJpeg(bitmap, "screenshot.jpg", mediaStorageDir);
                    shareImage(photo);
                }
            }
        });

        // show dialog
        dialog.show();
        // transparent background, shown at the bottom
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The transparent window background lets the inflated layout's own background show, and
        // the gravity docks the dialog to the bottom.
        dialog.getWindow().setGravity(Gravity.BOTTOM);
    }

    // share image file through a chooser
    private void shareImage(File file) {
        // An empty VM policy replaces the process's current one, so the file-URI exposure check
        // that throws FileUriExposedException on API 24 and above no longer applies. The change is
        // process-wide and stays in effect after this call.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        Uri uri = Uri.fromFile(file);
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_SUBJECT, "");
        intent.putExtra(Intent.EXTRA_TEXT, "");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        // The chooser lists apps that accept ACTION_SEND with an image type, and the subject and
        // text are empty.
        startActivity(Intent.createChooser(intent, "share with"));
    }

    /*======================================= CARD 1 ======================================================*/

    int oneColorValue = Color.BLACK;

    /*======================================= CARD 2 ======================================================*/

    int twoColorValue = Color.BLACK;

    /*======================================= CARD 3 ======================================================*/

    int threeColorValue = Color.BLACK;

    /*======================================= CARD 4 ======================================================*/

    int fourColorValue = Color.BLACK;

}
