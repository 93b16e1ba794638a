// Stand-in for Cloud Firestore (com.google.firebase:firebase-firestore, not served here), written
// from the app's calls: collection(path).add(map). Documents are kept in memory, per collection.
package com.google.firebase.firestore;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FirebaseFirestore {
  private static final FirebaseFirestore INSTANCE = new FirebaseFirestore();

  private final Map<String, CollectionReference> collections = new LinkedHashMap<>();

  private FirebaseFirestore() {}

  public static FirebaseFirestore getInstance() {
    return INSTANCE;
  }

  public synchronized CollectionReference collection(String collectionPath) {
    CollectionReference ref = collections.get(collectionPath);
    if (ref == null) {
      ref = new CollectionReference(collectionPath);
      collections.put(collectionPath, ref);
    }
    return ref;
  }

  /** The documents added to a collection so far, oldest first (what the app has written). */
  public synchronized List<Map<String, Object>> storedDocuments(String collectionPath) {
    CollectionReference ref = collections.get(collectionPath);
    return ref == null ? new ArrayList<>() : ref.documents();
  }
}
