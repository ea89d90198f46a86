/*
 * Saves a Review under the "PRODUCT_RATING" node. push() generates a new unique key that becomes
 * the review's id, and the review is then written at child keyPrefix + productId, replacing
 * whatever was stored there.
 */
package com.telnovo.catalogue.review;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.telnovo.catalogue.app.BaseActivity;

public class ReviewRepository extends BaseActivity {

    private DatabaseReference reviewRef;

    public void saveReview(String keyPrefix, Review reviewModel) {
        reviewRef = FirebaseDatabase.getInstance().getReference("PRODUCT_RATING");
        reviewModel.setReviewId(reviewRef.push().getKey());
        reviewModel.setUnused(keyPrefix);
        reviewRef.child(keyPrefix + reviewModel.getProductId()).setValue(reviewModel);
    }


}
