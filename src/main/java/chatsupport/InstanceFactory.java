/*
 * Creates an object for a name; CryptoEngine holds one as its factory.
 */
package chatsupport;

import java.security.GeneralSecurityException;

public interface InstanceFactory {
    Object create(String str) throws GeneralSecurityException;
}
