// Stand-in for the Firebase Realtime Database's DatabaseError: the in-memory database never cancels a listener.
package com.google.firebase.database;

/**
 * Empty here; Firebase's DatabaseError has getMessage() and getCode().
 */
public class DatabaseError {
}
