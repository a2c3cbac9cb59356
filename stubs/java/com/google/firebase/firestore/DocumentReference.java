// Stand-in for Cloud Firestore, which no registry here serves: the app only declares a field of this type.
package com.google.firebase.firestore;

public class DocumentReference {
}
