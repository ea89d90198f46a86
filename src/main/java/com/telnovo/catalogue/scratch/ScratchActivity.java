/*
 * Runs a scratch-card screen for the signed-in user and lists that user's active coupons with a
 * running total. onCreate wires the views and listens to SCRATCH_MASTER, putting the first active
 * scratch amount on the ScratchTextView. When its reveal progress passes 99 percent, the activity
 * turns that amount into a coupon, saves it through CouponStore, shows a result dialog and flips
 * the card. loadCoupons keeps the list and total in step with COUPON_MASTER through a live
 * listener. Both listeners are kept in fields so onDestroy can detach them, and the revealed flag
 * links the reveal handler to onBackPressed.
 */
package com.telnovo.catalogue.scratch;

import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import com.telnovo.catalogue.R;
import com.telnovo.catalogue.app.BaseActivity;
import com.telnovo.catalogue.coupon.CouponListAdapter;
import com.telnovo.catalogue.coupon.CouponModel;
import com.telnovo.catalogue.coupon.CouponStore;
import com.telnovo.catalogue.home1.CatalogueHomeActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ScratchActivity extends BaseActivity {


    /**
     * Set by ButterKnife.bind in onCreate through ScratchActivity_ViewBinding rather than by
     * findViewById, so it is null before that call.
     */
    RecyclerView recyclerView;
    TextView totalText;

    private AnimatorSet outAnimator;
    private AnimatorSet inAnimator;
    /**
     * Set once a reveal has been handled; it stops onRevealProgress from creating a second coupon
     * and makes Back flip the card back instead of leaving.
     */
    private boolean revealed = false;
    private ScratchTextView scratchText;
    /**
     * Same view as scratchText, since both come from R.id.scratch; kept as a plain View to be the
     * flip-back animation target.
     */
    private View scratchView;
    private View cardBack;
    Activity activity;
    /**
     * Sum of couponAmount over active coupons, rebuilt from zero on every COUPON_MASTER update.
     */
    int totalAmount = 0;
    FirebaseAuth auth;
    private Query couponQuery;
    private ValueEventListener couponListener;
    private ValueEventListener scratchListener;

    private void loadCoupons() {
        final List<CouponModel> couponModelArrayList = new ArrayList<>();
        FirebaseDatabase.getInstance();
        // Live query for COUPON_MASTER records whose uid child equals the signed-in user's uid;
        // getCurrentUser must be non-null here, so the screen needs a signed-in user.
        couponQuery = FirebaseDatabase.getInstance().getReference("COUPON_MASTER/").orderByChild("uid").equalTo(auth.getCurrentUser().getUid());
        couponListener = couponQuery.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                // The list outlives each callback, so it and the total are cleared first; without
                // this every update would append duplicates and inflate the total.
                couponModelArrayList.clear();
                totalAmount = 0;
                for (DataSnapshot snapshot : dataSnapshot.getChildren()) {
                    CouponModel couponModel = snapshot.getValue(CouponModel.class);

                    // Only status "A", in any case, is listed and counted: with active coupons of
                    // 50 and 20 and one of 30 in another status, the total shown is 70.
                    if ("A".equalsIgnoreCase(couponModel.getStatus())) {
                        couponModelArrayList.add(couponModel);
                        totalAmount += couponModel.getCouponAmount();
                    }

                }
                // Reverses the order in which the snapshot delivered the children, so the last
                // child is listed first.
                Collections.reverse(couponModelArrayList);
                CouponListAdapter couponListAdapter = new CouponListAdapter(couponModelArrayList, activity);
                recyclerView.setAdapter(couponListAdapter);
                totalText.setText("Total Rewards : " +
                        getString(R.string.rs) + String.valueOf(totalAmount));


            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
                Log.e("dd", "Failed to read user", databaseError.toException());
            }
        });
    }

    @Override
    public void onBackPressed() {
        // After a reveal, Back points the shared animators the other way round from flipCard,
        // turning the card back out and the scratch view in; only a second Back leaves the screen.
        if (revealed) {
            outAnimator.setTarget(cardBack);
            inAnimator.setTarget(scratchView);
            outAnimator.start();
            inAnimator.start();
            revealed = false;
        } else {
            super.onBackPressed();
        }
    }

    /**
     * The SCRATCH_MASTER record read last; it is passed to CouponStore with the new coupon when
     * the reveal completes.
     */
    ScratchModel reward;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_scratch);
        auth = FirebaseAuth.getInstance();
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        cardBack = findViewById(R.id.card_back);
        scratchView = findViewById(R.id.scratch);
        totalText = findViewById(R.id.txt_tot_amount);
        outAnimator = (AnimatorSet) AnimatorInflater.loadAnimator(this, R.animator.out_animation);
        inAnimator = (AnimatorSet) AnimatorInflater.loadAnimator(this, R.animator.in_animation);
        activity = this;


        ButterKnife.bind(this);
        scratchText = (ScratchTextView) findViewById(R.id.scratch);


        FirebaseDatabase.getInstance();
        scratchListener = FirebaseDatabase.getInstance().getReference("SCRATCH_MASTER").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                // Each child is assigned to reward in turn and the loop stops at the first with
                // status "A". If none is active, reward ends as the last child and the text keeps
                // its earlier value.
                for (DataSnapshot snapshot : dataSnapshot.getChildren()) {
                    reward = snapshot.getValue(ScratchModel.class);

                    if ("A".equalsIgnoreCase(reward.getStatus())) {
                        scratchText.setText(getString(R.string.rs) + String.valueOf(reward.getAmount()));
                        break;
                    }

                }

            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
                Log.e("dd", "Failed to read user", databaseError.toException());
            }
        });

        scratchText.setRevealListener(new ScratchTextView.RevealListener() {
            @Override
            public void onRevealed(ScratchTextView tv) {
            }

            @Override
            public void onRevealProgress(ScratchTextView tv, float percent) {
                // percent runs from 0 to 1, so this fires once more than 99 percent of the text
                // area reads as cleared; revealed stops it from firing again on later progress
                // calls.
                if (percent * 100 > 99 && !revealed) {
                    CouponModel model = new CouponModel();
                    model.setUid(auth.getCurrentUser().getUid());
                    model.setCouponCode("SCRATCH");
                    // The amount is read back from the shown text by removing the R.rs string:
                    // text of that string followed by 50 gives 50. Integer.parseInt throws
                    // NumberFormatException unless what remains is a plain integer.
                    model.setCouponAmount(Integer.parseInt(scratchText.getText().toString().replace(getString(R.string.rs),"")));
                    model.setStatus("A");
                    model.setCreatedBy("System");
                    model.setCreatedDate(currentDate());
                    model.setCreatedTime(currentTime12Hour());
                    model.setCustomerEmail(auth.getCurrentUser().getEmail());
                    // Only a positive amount becomes a stored coupon; zero shows the consolation
                    // message and saves nothing.
                    if (model.getCouponAmount() > 0) {
                        saveCoupon(model, reward);
                        showResultDialog(scratchText.getText().toString(), null);
                    } else {
                        showResultDialog(scratchText.getText().toString(), "Opps! Better luck next time.");
                    }
                    scratchText.setVisibility(View.GONE);
                    flipCard();
                    revealed = true;
                }
            }
        });


        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));


        loadCoupons();


    }

    @Override
    protected void onDestroy() {
        // A new reference to the same path detaches the listener; both removals need the exact
        // listener objects stored in onCreate and loadCoupons.
        FirebaseDatabase.getInstance().getReference("SCRATCH_MASTER").removeEventListener(scratchListener);
        couponQuery.removeEventListener(couponListener);
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.home, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.home:
                startActivity(new Intent(this, CatalogueHomeActivity.class));
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * The same two animator sets serve onBackPressed with other targets, so setTarget must run
     * before start each time.
     */
    public void flipCard() {
        outAnimator.setTarget(scratchText);
        inAnimator.setTarget(cardBack);
        outAnimator.start();
        inAnimator.start();

        cardBack.setVisibility(View.VISIBLE);
    }

    private void saveCoupon(final CouponModel couponModel, ScratchModel scratchModel) {
        CouponStore couponStore = new CouponStore();
        couponStore.saveCoupon(couponModel, scratchModel);

    }


    private void showResultDialog(String couponAmt, String msg) {
        ViewGroup viewGroup = findViewById(android.R.id.content);
        // Inflated with the content root as parent but not attached, so the root only supplies
        // layout parameters and the dialog owns the view.
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_scratch, viewGroup, false);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(dialogView);
        final AlertDialog alertDialog = builder.create();

        TextView txtAmount = dialogView.findViewById(R.id.txt_msg);
        // With a null message the txt_msg view keeps its layout text; the amount view always gets
        // couponAmt.
        if (msg != null) {
            txtAmount.setText(msg);
        }
        TextView buttonOk = dialogView.findViewById(R.id.amount);
        buttonOk.setText(couponAmt);
        dialogView.findViewById(R.id.buttonOk).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        alertDialog.show();
    }
}
