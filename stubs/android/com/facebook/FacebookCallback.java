// Stand-in for the Facebook SDK (see FacebookException.java), written from the app's calls: the
// outcome of a login, delivered through CallbackManager.onActivityResult.
package com.facebook;

public interface FacebookCallback<RESULT> {
  void onSuccess(RESULT result);

  void onCancel();

  void onError(FacebookException error);
}
