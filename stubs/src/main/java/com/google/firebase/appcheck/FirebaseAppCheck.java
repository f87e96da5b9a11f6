// Stand-in for Firebase App Check, which no registry here serves: it keeps the provider factory the
// app installs; no attestation service is reached.
package com.google.firebase.appcheck;

import com.google.firebase.appcheck.playintegrity.PlayIntegrityAppCheckProviderFactory;

public class FirebaseAppCheck {
    private static final FirebaseAppCheck INSTANCE = new FirebaseAppCheck();
    private PlayIntegrityAppCheckProviderFactory factory;

    public static FirebaseAppCheck getInstance() {
        return INSTANCE;
    }

    public void installAppCheckProviderFactory(PlayIntegrityAppCheckProviderFactory factory) {
        // The factory is only stored; nothing here makes App Check tokens from it.
        this.factory = factory;
    }
}
