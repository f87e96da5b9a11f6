// Stand-in for the Play Integrity API, which no registry here serves: it hands out the standard
// integrity manager of this device stand-in.
package com.google.android.play.core.integrity;

import android.content.Context;

public class IntegrityManagerFactory {
    public static StandardIntegrityManager createStandard(Context context) {
        return new StandardIntegrityManager();
    }
}
