package azul.ui.homei;

import consent.ConsentFormListener;

/**
 * Empty listener passed to the consent form loader; it adds no behaviour.
 */
public final class ConsentFormCallback
implements ConsentFormListener {

}
