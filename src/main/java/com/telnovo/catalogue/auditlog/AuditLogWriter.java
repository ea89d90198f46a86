/*
 * Stores an AuditLog under the AUDIT_LOG node of Firebase Realtime Database, keyed by a fresh push
 * key.
 */
package com.telnovo.catalogue.auditlog;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.telnovo.catalogue.app.BaseActivity;

public  class AuditLogWriter extends BaseActivity {
    private DatabaseReference auditRef;

    public void saveAuditLog(AuditLog auditLog){
         auditRef = FirebaseDatabase.getInstance().getReference("AUDIT_LOG");
        String auditId = auditRef.push().getKey();
        // The key is set on the object before setValue, so the stored record carries its own id.
        auditLog.setAuditId(auditId);
        auditRef.child(auditId).setValue(auditLog);
    }

    }
