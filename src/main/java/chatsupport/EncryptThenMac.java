/*
 * Authenticated encryption built as encrypt-then-MAC over an AES-CTR cipher. Encrypt draws a
 * random IV, writes IV then ciphertext into one array, and MACs the associated data, that array
 * and an 8-byte field holding the associated data's length in bits, all passed to d_2.k, with the
 * tag passed to d_2.k last. Decrypt treats the last tagSize bytes as the tag, verifies it over the
 * same three inputs, and only then strips the IV and decrypts. The cipher field must be an
 * AesCtrCipher or both methods throw ClassCastException.
 */
package chatsupport;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.util.Arrays;

public final class EncryptThenMac implements ja.Aead {
    public final CipherParams cipher;
    public final ja.Mac mac;
    public final int tagSize;

    public EncryptThenMac(CipherParams cipher, ja.Mac mac, int tagSize) {
        this.cipher = cipher;
        this.mac = mac;
        this.tagSize = tagSize;
    }

    @Override
    public final byte[] encrypt(byte[] plaintext, byte[] associatedData) throws GeneralSecurityException {
        AesCtrCipher aTC = (AesCtrCipher) this.cipher;
        int plaintextLength = plaintext.length;
        int preferedIvSize = aTC.ivSize;
        // Guards the output size below, since plaintext length plus IV size would overflow int
        // past this bound.
        if (plaintextLength > Integer.MAX_VALUE - preferedIvSize) {
            throw new GeneralSecurityException("plaintext length can not exceed " + (Integer.MAX_VALUE - preferedIvSize));
        }
        byte[] output = new byte[plaintext.length + preferedIvSize];
        byte[] ivBytes = RandomBytes.randomBytes(aTC.ivSize);
        System.arraycopy(ivBytes, 0, output, 0, aTC.ivSize);
        aTC.process(plaintext, 0, plaintext.length, output, aTC.ivSize, ivBytes, true);
        // A null associated data is MACed exactly as an empty array, so null and empty are
        // interchangeable.
        final byte[] aadCopy = associatedData == null ? new byte[0] : associatedData;
        byte[] aadOutput = new byte[8];
        // ByteBuffer writes big-endian; 5 bytes of associated data gives 40, stored as seven zero
        // bytes then 0x28.
        ByteBuffer.wrap(aadOutput).putLong(8 * ((long) aadCopy.length));
        aadOutput = Arrays.copyOf(aadOutput, 8);
        byte[] macInputAad = com.bumptech.glide.d_2.k(aadCopy, output, aadOutput);
        byte[] macOutput = this.mac.computeMac(macInputAad);
        return com.bumptech.glide.d_2.k(output, macOutput);
    }

    @Override
    public final byte[] decrypt(byte[] ciphertext, byte[] associatedData) throws GeneralSecurityException {
        // Rejects input that cannot even hold a tag before any copying.
        if (ciphertext.length < this.tagSize) {
            throw new GeneralSecurityException("ciphertext too short");
        }
        byte[] ct = Arrays.copyOfRange(ciphertext, 0, ciphertext.length - this.tagSize);
        byte[] tag = Arrays.copyOfRange(ciphertext, ciphertext.length - this.tagSize, ciphertext.length);

        final byte[] aadCopy3 = associatedData == null ? new byte[0] : associatedData;
        byte[] aadOutput3 = new byte[8];
        ByteBuffer.wrap(aadOutput3).putLong(8 * ((long) aadCopy3.length));
        aadOutput3 = Arrays.copyOf(aadOutput3, 8);
        byte[] macInputAad3 = com.bumptech.glide.d_2.k(aadCopy3, ct, aadOutput3);
        // verifyMac throws on mismatch, so a tampered or truncated message never reaches the
        // cipher.
        this.mac.verifyMac(tag, macInputAad3);
        AesCtrCipher aTC = (AesCtrCipher) this.cipher;
        // Passing the tag check does not prove an IV is present, so the remaining length is
        // checked again.
        if (ct.length < aTC.ivSize) {
            throw new GeneralSecurityException("ciphertext too short");
        }
        byte[] ivBytes = new byte[aTC.ivSize];
        System.arraycopy(ct, 0, ivBytes, 0, ivBytes.length);

        byte[] plaintextBytes = new byte[ct.length - aTC.ivSize];
        // Same call as in encrypt with the flag false, reading past the IV and writing into an
        // array sized ct minus IV.
        aTC.process(ct, aTC.ivSize, ct.length - aTC.ivSize, plaintextBytes, 0, ivBytes, false);
        return plaintextBytes;
    }
}
