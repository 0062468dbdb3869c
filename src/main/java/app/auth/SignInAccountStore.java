/*
 * Keeps one process-wide store over a private SharedPreferences file and reads the default sign-in
 * account from it. getInstance builds the store lazily under a static lock.
 * getDefaultGoogleSignInAccount first reads a key name, then reads the serialized account stored
 * under a prefixed key. Both reads go through getString, which guards preferences access with a
 * per-instance lock.
 */
package app.auth;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import com.google.android.gms.common.internal.Preconditions;

import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONException;

public final class SignInAccountStore {

  /**
   * Guards creation of the shared instance, so concurrent first calls still build only one store.
   */
  public static final ReentrantLock INSTANCE_LOCK = new ReentrantLock();
  public static SignInAccountStore instance;
  public final ReentrantLock lock = new ReentrantLock();
  public final SharedPreferences preferences;

  public SignInAccountStore(Context context) {
    preferences = context.getSharedPreferences("com.google.android.gms.signin", Context.MODE_PRIVATE);
  }

  public static SignInAccountStore getInstance(Context context) {
    Preconditions.checkNotNull(context);
    INSTANCE_LOCK.lock();
    try {
      if (instance == null) {
        instance = new SignInAccountStore(context.getApplicationContext());
      }

      return instance;
    } finally {
      INSTANCE_LOCK.unlock();
    }
  }

  /**
   * Returns null when no key name is stored, when it is empty, when no account entry exists for
   * it, or when that entry fails to parse as JSON.
   */
  public final GoogleSignInAccount getDefaultGoogleSignInAccount() {
    GoogleSignInAccount account = null;
    String keyName = getString("defaultGoogleSignInAccount");
    if (!TextUtils.isEmpty(keyName)) {
      // For example, the key name abc gives the lookup key googleSignInAccount:abc.
      String value = getString("googleSignInAccount" + ":" + keyName);

      if (value != null)
        try {
          account = GoogleSignInAccount.zaa(value);
        } catch (JSONException e) {
        }
    }

    return account;
  }

  public final String getString(String key) {
    lock.lock();
    try {
      return preferences.getString(key, null);
    } finally {
      lock.unlock();
    }
  }
}
