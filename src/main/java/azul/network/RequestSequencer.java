/*
 * Declares a class whose only member is a static initializer that builds an AtomicInteger starting
 * at zero.
 */
package azul.network;

import java.util.concurrent.atomic.AtomicInteger;

public class RequestSequencer {

    static {
        new AtomicInteger(0);
    }

}
