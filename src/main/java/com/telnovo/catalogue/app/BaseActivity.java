/*
 * Base activity with shared helpers: local-time date boundaries as epoch milliseconds, formatted
 * current date and time strings, bitmap loading and scaling from a content URI, status-bar
 * styling, a connectivity check, the signed-in user's email and toolbar setup. The boundary
 * helpers format a Calendar as "dd-MM-yyyy" and parse it back, which drops the time of day and
 * yields midnight in the default time zone. Static helpers need no instance; the others use the
 * activity's window, services or views.
 */
package com.telnovo.catalogue.app;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.firebase.auth.FirebaseAuth;
import com.telnovo.catalogue.R;

import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class BaseActivity extends AppCompatActivity {

    /**
     * Same value as System.currentTimeMillis(): milliseconds since the epoch, with the time of day
     * kept.
     */
    public static long currentTimeMillis(){
        return (new Date()).getTime();
    }

    public static long startOfYearMillis(){

        Date date = null;
        try {
            SimpleDateFormat sdfInput = new SimpleDateFormat("dd-MM-yyyy");
            Calendar newCal = Calendar.getInstance();
            // Moves to the first day of the current year but keeps the time of day; the
            // format-and-parse below resets it, so 14:30 on that day becomes 00:00.
            newCal.set(Calendar.DAY_OF_YEAR, 1);
            SimpleDateFormat sdfInput1 = new SimpleDateFormat("dd-MM-yyyy");
            String chqDate = sdfInput1.format(newCal.getTime());
            date = sdfInput.parse(sdfInput1.format(newCal.getTime()));
            System.out.println("Day 1  : " + date.getTime());
        } catch (Exception e) {
        }
        return  date.getTime();
    }

    public static long startOfPreviousMonthMillis(){
        Date date = null;
        try {
            SimpleDateFormat sdfInput = new SimpleDateFormat("dd-MM-yyyy");
            Calendar newCal = Calendar.getInstance();
            // The month is stepped back before the day is set, giving 00:00 on day 1 of the
            // previous month; from January, add also steps the year back.
            newCal.add(Calendar.MONTH,-1);
            newCal.set(Calendar.DAY_OF_MONTH, 1);
            SimpleDateFormat sdfInput1 = new SimpleDateFormat("dd-MM-yyyy");
            String chqDate = sdfInput1.format(newCal.getTime());
            date = sdfInput.parse(sdfInput1.format(newCal.getTime()));
            System.out.println("Day 1  : " + date.getTime());
        } catch (Exception e) {
        }
        return  date.getTime();
    }
    public static long endOfPreviousMonthMillis(){
        Date date = null;

        try {
            SimpleDateFormat sdfInput = new SimpleDateFormat("dd-MM-yyyy");
            Calendar newCal = Calendar.getInstance();
            newCal.add(Calendar.MONTH,-1);
            // getActualMaximum is read after stepping back, so it gives the previous month's own
            // length, 28 to 31. The result is 00:00 of that last day, not its end, so times later
            // that day are greater than it.
            newCal.set(Calendar.DAY_OF_MONTH, newCal.getActualMaximum(Calendar.DAY_OF_MONTH));
            SimpleDateFormat sdfInput1 = new SimpleDateFormat("dd-MM-yyyy");
            String chqDate = sdfInput1.format(newCal.getTime());
            date = sdfInput.parse(sdfInput1.format(newCal.getTime()));
            System.out.println("Last Month Day  : " + date.getTime());
            System.out.println("Last Month Date  : " + chqDate);
            System.out.println("Last Month date long  : " + date);
        } catch (Exception e) {
        }
        return  date.getTime();
    }

    public static long startOfMonthMillis(){
        Date date = null;
        try {
            SimpleDateFormat sdfInput = new SimpleDateFormat("dd-MM-yyyy");
            Calendar newCal = Calendar.getInstance();
            // Day 1 of the current month, reset to 00:00 by the round trip below.
            newCal.set(Calendar.DAY_OF_MONTH, 1);
            SimpleDateFormat sdfInput1 = new SimpleDateFormat("dd-MM-yyyy");
            String chqDate = sdfInput1.format(newCal.getTime());
            date = sdfInput.parse(sdfInput1.format(newCal.getTime()));
            System.out.println("Day 1  : " + date.getTime());
        } catch (Exception e) {
        }
        return  date.getTime();
    }

    public static String getTimeWithMillis(String date){
        // Returns the current time on the 24-hour clock with milliseconds, e.g. 09:05:07.042.
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss.SSS");
        Date date1 = new Date();
        System.out.println(sdf.format(date1));
        return sdf.format(date1);
    }

    public static Bitmap loadThumbnail(Context context,Uri filePathUri,int targetW, int targetH) {
        Bitmap bitmap = null;
        try {
            Bitmap source = MediaStore.Images.Media.getBitmap(context.getContentResolver(), filePathUri);

            // Scales to a fixed width of 100 px, keeping the aspect ratio
            int scaledWidthPct = 100 ;

            double scaledWidthFactor = (double) scaledWidthPct / (double) source.getWidth();

            int scaledWidth = 100;
            // The height uses the same factor as the width; a 4000 x 3000 image gives 100 / 4000 =
            // 0.025 and a height of 3000 x 0.025 = 75.
            int scaledHeight = (int) (source.getHeight() * scaledWidthFactor);

            Bitmap newBitmap = Bitmap.createScaledBitmap(source,scaledWidth,scaledHeight , true);
            return newBitmap;
        } catch (Exception e) {

        }
        // Any failure loading or scaling leaves bitmap null, so callers get null instead of an
        // exception.
        return bitmap;
    }


    private String currentTime(){
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
        Date date = new Date();
        System.out.println(sdf.format(date));
        return sdf.format(date);
    }

    /**
     * Today's local date with two-digit day and month, the form the millis helpers parse back.
     */
    public static String currentDate(){
        Calendar c = Calendar.getInstance();
        System.out.println("Current time => " + c.getTime());

        SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy");
        String formattedDate = df.format(c.getTime());
        return formattedDate;
    }

    public static long currentDateMillis(){
        Date date = null;
        try {
            // A date with no time part parses to 00:00 today in the default time zone.
            date = new SimpleDateFormat("dd-MM-yyyy").parse(currentDate());
            System.out.println("Date - Time in milliseconds : " + date.getTime());
        } catch (Exception e) {
        }

        return date.getTime();
    }

    public static String currentTime12Hour() {
        // 12-hour clock with an AM/PM marker, e.g. 02:30 PM; the marker text follows the default
        // locale.
        SimpleDateFormat sdf = new SimpleDateFormat("hh:mm aa");
        Date date = new Date();
        System.out.println(sdf.format(date));
        return sdf.format(date);
    }

    public void setStatusBarColor2(int color) {
        Window window = getWindow();

        // Below API 21 nothing changes; from 21 the window is allowed to draw its own status bar
        // background.
        if (android.os.Build.VERSION.SDK_INT >= 21) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        }

        // The color and the light-status-bar flag, which gives dark icons, apply only from API 23,
        // so on 21 and 22 no color is set. setSystemUiVisibility replaces the whole flag set, so
        // it clears any other system UI flags.
        if (android.os.Build.VERSION.SDK_INT >= 23) {
            View decor = this.getWindow().getDecorView();
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            window.setStatusBarColor(color);
        }

    }


    public void makeStatusBarWhite(){
        setStatusBarColor2(Color.WHITE);
    }

    public boolean isNetworkConnected() {
        ConnectivityManager cm =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // No active network gives null, which counts as not connected.
        return  (activeNetwork != null && activeNetwork.isConnected());
    }

    public long todayMillis(){
        Date date = null;
        try {
            date = new SimpleDateFormat("dd-MM-yyyy").parse(currentDate());
            System.out.println("Date - Time in milliseconds : " + date.getTime());
        } catch (Exception e) {
        }

        return date.getTime();
    }



    public String currentDateTimeMillisText(){
        // The single M still parses two-digit months, so it reads currentDate's output. The text
        // holds only whole seconds, so the returned string always ends in 000.
        SimpleDateFormat f = new SimpleDateFormat("dd-M-yyyy HH:mm:ss");
        Date d = null;
        try {
            String currentDateTime = currentDate() + " " + currentTime();
            d = f.parse(currentDateTime);
            System.out.println(currentDateTime);

            System.out.println("Date - Time in milliseconds : " + d.getTime());
        } catch (Exception e) {

        }
        return String.valueOf(d.getTime());
    }

    public String getCurrentUserId(){
        // Uses the email, not the uid, as the user id; getCurrentUser() is null when nobody is
        // signed in, so a signed-in user is required.
        return FirebaseAuth.getInstance().getCurrentUser().getEmail();
    }

    public void setupToolbar(){
        // Needs a layout with a toolbar id that has already been set through setContentView.
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
    }


    public static Bitmap loadScaledBitmap(Context context,Uri filePathUri,int targetW, int targetH) {
    Bitmap bitmap = null;
    try {
        Bitmap source = MediaStore.Images.Media.getBitmap(context.getContentResolver(), filePathUri);

        // Scales to exactly targetW by targetH, so the aspect ratio changes unless the targets
        // match the source's.
        bitmap = Bitmap.createScaledBitmap(source,targetW , targetH , true);

        // The JPEG encoding only serves to log the compressed size in kilobytes; the uncompressed
        // scaled bitmap is what is returned.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        byte[] byteArray = baos.toByteArray();
        Log.d("lengthbmplengthb", String.valueOf(byteArray.length / 1024));
        Log.d("yourBitmap", String.valueOf(source.getByteCount()));

        return bitmap;
    } catch (Exception e) {

    }
    return bitmap;
}


}
