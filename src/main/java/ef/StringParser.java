/*
 * A single static field, so only one dialog's views are held at a time.
 */
package ef;

import u3.AdsClickBlock;

/** Holds the views of the dialog that SettingsHelper showed last. */
public final class StringParser {
    public static AdsClickBlock dialogBinding;
}
