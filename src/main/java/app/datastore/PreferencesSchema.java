/*
 * Declares one shared schema built from the STRING and MESSAGE kinds and the default
 * PreferenceValue.
 */
package app.datastore;

import androidx.datastore.preferences.protobuf.k2_2;
import androidx.datastore.preferences.protobuf.t0_2;

public abstract class PreferencesSchema {
    public static final t0_2 SCHEMA = new t0_2(
            k2_2.STRING,
            k2_2.MESSAGE,
            PreferenceValue.defaultInstance());
}
