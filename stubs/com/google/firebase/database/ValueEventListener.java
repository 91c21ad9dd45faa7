// Replacement for the Realtime Database client (firebase-database is not served here): see FirebaseDatabase.
package com.google.firebase.database;

public interface ValueEventListener {

    void onDataChange(DataSnapshot dataSnapshot);

    void onCancelled(DatabaseError databaseError);
}
