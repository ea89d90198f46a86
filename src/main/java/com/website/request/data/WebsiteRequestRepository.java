package com.website.request.data;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

/**
 * Writes WebsiteRequest records under "WEBSITE_REQUEST". A new push() key becomes both the record
 * key and the request's id.
 */
public class WebsiteRequestRepository {

    private DatabaseReference requestRef;

    public void saveWebsiteRequest(WebsiteRequest websiteRequest) {
        requestRef = FirebaseDatabase.getInstance().getReference("WEBSITE_REQUEST");
        String requestId = requestRef.push().getKey();
        websiteRequest.setRequestId(requestId);
        requestRef.child(requestId).setValue(websiteRequest);
    }
}
