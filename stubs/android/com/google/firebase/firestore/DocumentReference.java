// Stand-in for Cloud Firestore (not served here), written from the app's calls: the reference that
// CollectionReference.add hands back.
package com.google.firebase.firestore;

public class DocumentReference {
  private final String path;
  private final String id;

  DocumentReference(String path, String id) {
    this.path = path;
    this.id = id;
  }

  public String getId() {
    return id;
  }

  public String getPath() {
    return path;
  }
}
