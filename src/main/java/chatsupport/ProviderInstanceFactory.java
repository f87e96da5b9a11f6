/*
 * Obtains an object by name from a given Provider; CryptoEngine wraps one into an InstanceFactory.
 */
package chatsupport;

import java.security.NoSuchAlgorithmException;
import java.security.Provider;

import javax.crypto.NoSuchPaddingException;

public interface ProviderInstanceFactory {
    Object getInstance(String str, Provider provider) throws NoSuchAlgorithmException, NoSuchPaddingException;
}
