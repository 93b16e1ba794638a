// Stand-in for Cloud Firestore (not served here), written from the app's calls: add(map) stores a
// copy of the document under a new id and completes at once.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class CollectionReference {
  private final String path;
  private final Map<String, Map<String, Object>> docs = new LinkedHashMap<>();

  CollectionReference(String path) {
    this.path = path;
  }

  public String getPath() {
    return path;
  }

  public Task<DocumentReference> add(Map<String, Object> data) {
    String id = UUID.randomUUID().toString().replace("-", "").substring(0, 20);
    synchronized (docs) {
      docs.put(id, new LinkedHashMap<>(data));
    }
    return Tasks.forResult(new DocumentReference(path + "/" + id, id));
  }

  List<Map<String, Object>> documents() {
    synchronized (docs) {
      return new ArrayList<>(docs.values());
    }
  }
}
