// Stand-in for Firebase Analytics, which no registry here serves: logged events are kept in
// memory.
package com.google.firebase.analytics;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class FirebaseAnalytics {
    public static final FirebaseAnalytics INSTANCE = new FirebaseAnalytics();
    private final List<String> events = new ArrayList<>();

    public synchronized void logEvent(String name, Bundle params) {
        // Only the name is kept; params are dropped.
        events.add(name);
    }
}
