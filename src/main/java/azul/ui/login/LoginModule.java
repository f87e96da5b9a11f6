/*
 * Groups two empty nested types: a Builder and an abstract EntryPoint.
 */
package azul.ui.login;

public final class LoginModule {

    public static final class Builder {

    }

    public abstract static class EntryPoint {

    }

}
