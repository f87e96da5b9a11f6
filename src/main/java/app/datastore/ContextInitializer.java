/*
 * A one-argument function that requires a non-null Context, ignores it and returns the shared
 * empty list; INSTANCE declares arity one.
 */
package app.datastore;

import android.content.Context;

import checks.Checks;

import collections.EmptyItemList;

import function.OneArgFunction;

import lambda.BaseLambda;

/** Returns an empty list for any context. */
public final class ContextInitializer extends BaseLambda implements OneArgFunction {
    public static final ContextInitializer INSTANCE = new ContextInitializer(1);

    public ContextInitializer(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object context) {
        // A null context fails here, before any list is returned.
        Checks.paramNotNull((Context) context, "");
        return EmptyItemList.INSTANCE;
    }
}
