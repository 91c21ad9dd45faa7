// Replacement for the Realtime Database client: the in-memory database never cancels a listener.
package com.google.firebase.database;

public class DatabaseError {
}
