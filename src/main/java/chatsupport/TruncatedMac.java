/*
 * Produces MAC tags as prf.compute(data, tagSize) and verifies by recomputing the tag and
 * comparing with MessageDigest.isEqual, which does not stop at the first differing byte. The
 * constructor rejects tag sizes under 10 bytes.
 */
package chatsupport;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.MessageDigest;

public final class TruncatedMac implements ja.Mac {

    public final ua.Prf prf;
    public final int tagSize;

    public TruncatedMac(ua.Prf prf, int tagSize) throws GeneralSecurityException {
        this.prf = prf;
        this.tagSize = tagSize;
        if (tagSize < 10) {
            throw new InvalidAlgorithmParameterException("tag size too small, need at least 10 bytes");
        } else {
            // A trial computation on empty input, so any exception the prf throws for this tag
            // size surfaces at construction instead of on first use.
            prf.compute(new byte[0], tagSize);
        }
    }

    @Override
    public final void verifyMac(byte[] mac, byte[] data) throws GeneralSecurityException {
        if (!MessageDigest.isEqual(this.computeMac(data), mac)) {
            throw new GeneralSecurityException("invalid MAC");
        }
    }

    @Override
    public final byte[] computeMac(byte[] data) throws GeneralSecurityException {
        return this.prf.compute(data, this.tagSize);
    }
}
