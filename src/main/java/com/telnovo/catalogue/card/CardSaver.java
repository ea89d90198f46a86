/*
 * Stores a card under the CARD node of the Firebase Realtime Database with a new push key, writing
 * that key into the card first so the stored record carries its own id.
 */
package com.telnovo.catalogue.card;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

public class CardSaver {

    private DatabaseReference database;

    public  void save(CardModel card){
        database = FirebaseDatabase.getInstance().getReference("CARD");
        String cardKey = database.push().getKey();
        card.setCardId(cardKey);
        database.child(cardKey).setValue(card);
    }

}
