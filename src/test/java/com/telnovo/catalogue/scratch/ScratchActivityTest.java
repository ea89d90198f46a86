/*
 * Checks the scratch card flow. An active card worth 50 is stored in SCRATCH_MASTER for a
 * signed-in buyer, shown by ScratchActivity, and scratched off with simulated strokes. The card
 * must then hide, and a coupon for that buyer must be saved with the card's status set to E. The
 * rewards total and the coupon list must also show the new coupon.
 */
package com.telnovo.catalogue.scratch;

import static com.telnovo.catalogue.Screens.idle;
import static com.telnovo.catalogue.Screens.read;
import static com.telnovo.catalogue.Screens.signIn;
import static com.telnovo.catalogue.Screens.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.FirebaseDatabase;
import com.telnovo.catalogue.R;
import com.telnovo.catalogue.coupon.CouponModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScratchActivityTest {

    private static void touch(View view, int action, float x, float y) {
        // Sends one touch of the given action at x, y, with down time and event time both set to
        // now and no meta keys.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    @Test
    public void scratchingTheCardRevealsTheRewardAndSavesACoupon() throws Exception {
        signIn("buyer@example.com");
        ScratchModel card = new ScratchModel();
        card.setId("s1");
        card.setAmount(50);
        card.setStatus("A");
        FirebaseDatabase.getInstance().getReference("SCRATCH_MASTER").child("s1").setValue(card);
        idle();

        ScratchActivity activity = start(ScratchActivity.class);
        ScratchTextView scratch = activity.findViewById(R.id.scratch);
        assertEquals("₹50", scratch.getText().toString());

        // Strokes run left to right every 40 px down the view, each made of moves 20 px apart up
        // to the full width; on a 400 px wide view, for example, each stroke has 20 moves.
        for (int y = 0; y <= scratch.getHeight(); y += 40) {
            touch(scratch, MotionEvent.ACTION_DOWN, 0, y);
            for (int x = 20; x <= scratch.getWidth(); x += 20) {
                touch(scratch, MotionEvent.ACTION_MOVE, x, y);
            }
            touch(scratch, MotionEvent.ACTION_UP, scratch.getWidth(), y);
        }
        // Waits at most 100 rounds of 10 ms for the card to leave VISIBLE.
        for (int i = 0; i < 100 && scratch.getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(10);
            idle();
        }
        idle();

        assertEquals(View.GONE, scratch.getVisibility());
        DataSnapshot coupons = read("COUPON_MASTER");
        DataSnapshot saved = coupons.getChildren().iterator().next();
        CouponModel coupon = saved.getValue(CouponModel.class);
        // The coupon's id must equal its database key, and it must carry the card's amount of 50
        // and status A.
        assertEquals(saved.getKey(), coupon.getCouponId());
        assertEquals(50, coupon.getCouponAmount());
        assertEquals("A", coupon.getStatus());
        assertEquals("buyer@example.com", coupon.getCustomerEmail());
        assertNotNull(coupon.getUid());
        assertEquals("E", read("SCRATCH_MASTER/s1/status").getValue());

        // The total and the single list row both show the saved coupon's amount.
        assertEquals("Total Rewards : ₹50", ((TextView) activity.findViewById(R.id.txt_tot_amount)).getText().toString());
        RecyclerView list = activity.findViewById(R.id.note_recycler_view);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("₹50", ((TextView) list.getChildAt(0).findViewById(R.id.text_view_city_name)).getText().toString());
    }
}
