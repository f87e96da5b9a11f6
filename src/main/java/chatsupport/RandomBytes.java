/*
 * Fills a new array of the requested size from the SecureRandom returned by randomPool; size 0
 * yields an empty array.
 */
package chatsupport;

import java.security.SecureRandom;

public abstract class RandomBytes {

    public static final d0.LocalInstance randomPool =
            new d0.LocalInstance(22);

    public static byte[] randomBytes(int size) {
        byte[] bytes = new byte[size];
        ((SecureRandom) randomPool.get()).nextBytes(bytes);
        return bytes;
    }
}
