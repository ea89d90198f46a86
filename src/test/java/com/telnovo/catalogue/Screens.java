package com.telnovo.catalogue;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

/** The small steps the screen tests share: starting screens, idling, tapping, reading the database. */
public final class Screens {

    private Screens() {
    }

    /** Runs everything queued on the main looper. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the screen with this intent, shown, and lets it settle. */
    public static <T extends Activity> T start(Class<T> cls, Intent intent) {
        T activity = Robolectric.buildActivity(cls, intent).setup().visible().get();
        idle();
        return activity;
    }

    /** Starts the screen with no intent of its own, shown, and lets it settle. */
    public static <T extends Activity> T start(Class<T> cls) {
        return start(cls, null);
    }

    /** Starts the screen the intent names, shown, and lets it settle. */
    public static Activity start(Intent intent) {
        try {
            return start(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** A single tap in the middle of a row, as a RecyclerView touch listener hears it; then idles. */
    public static void tap(RecyclerView list, View row) {
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /** A single tap on the row at this adapter position; then idles. */
    public static void tap(RecyclerView list, int position) {
        tap(list, list.getLayoutManager().findViewByPosition(position));
    }

    /** The text of the TextView (or EditText) with this id below the view. */
    public static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The text of the TextView (or EditText) with this id on the screen. */
    public static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Types the text into the EditText with this id. */
    public static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** The database node at the path, read once. */
    public static DataSnapshot read(String path) {
        final List<DataSnapshot> found = new ArrayList<>();
        FirebaseDatabase.getInstance().getReference(path).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                found.add(snapshot);
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        idle();
        return found.get(0);
    }

    /** The children of the database node at the path, read once. */
    public static List<DataSnapshot> readAll(String path) {
        List<DataSnapshot> children = new ArrayList<>();
        for (DataSnapshot child : read(path).getChildren()) {
            children.add(child);
        }
        return children;
    }

    /** The children of the database node at the path, read once as models of this class. */
    public static <T> List<T> readAll(String path, Class<T> cls) {
        List<T> models = new ArrayList<>();
        for (DataSnapshot child : readAll(path)) {
            models.add(child.getValue(cls));
        }
        return models;
    }

    /** Creates an account for the email, which signs it in. */
    public static void signIn(String email) {
        FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, "secret1");
        idle();
    }

    /** Signs in as {@link #signIn} and stores the profile prefs (Asha, +91, 560001, INR) the sign-up writes. */
    public static void signInWithProfile(String email) {
        signIn(email);
        prefs().edit()
                .putString("email", email).putString("name", "Asha").putString("phoneNo", "+919876543210")
                .putString("dialingCode", "+91").putString("pinCode", "560001").putString("currency", "INR-₹").commit();
    }

    /** Stores a small PNG at the storage path and gives back its download URL. */
    public static String upload(String path) {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        StorageReference reference = FirebaseStorage.getInstance().getReference().child(path);
        reference.putBytes(png.toByteArray());
        idle();
        Task<Uri> url = reference.getDownloadUrl();
        idle();
        return url.getResult().toString();
    }

    /** Forgets FileProvider's folders: it keeps those of its first use, and each test has other ones. */
    public static void freshFileProvider() {
        ((java.util.Map<?, ?>) org.robolectric.util.ReflectionHelpers.getStaticField(androidx.core.content.FileProvider.class, "sCache")).clear();
    }

    /** The app's preferences ("MyPrefs"). */
    public static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
    }

    /** The next screen started; it must be of this class. */
    public static Intent next(Activity from, Class<?> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }
}
