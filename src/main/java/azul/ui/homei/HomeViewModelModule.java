/*
 * Groups two empty nested types: an abstract EntryPoint and a Builder.
 */
package azul.ui.homei;

public final class HomeViewModelModule {

    public abstract static class EntryPoint {

    }

    public static final class Builder {

    }

}
