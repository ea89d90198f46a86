package com.telnovo.catalogue.scratch;

import androidx.annotation.Keep;

import com.google.firebase.database.IgnoreExtraProperties;

/**
 * A scratch-card reward under SCRATCH_MASTER. Status "A" is open; CouponStore sets "E" once the
 * reward has been won, and rewrites the record at its id.
 */
@IgnoreExtraProperties
@Keep
public class ScratchModel {

    private String id;
    private int amount;
    private String status;

    public ScratchModel() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
