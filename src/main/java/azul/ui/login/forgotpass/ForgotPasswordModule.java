/*
 * Groups two empty nested types: a Builder and an abstract EntryPoint.
 */
package azul.ui.login.forgotpass;

public final class ForgotPasswordModule {

    public static final class Builder {

    }

    public abstract static class EntryPoint {

    }
}
