/*
 * Passes its context and attribute set straight to the t0_2 constructor and adds nothing else.
 */
package view;

import android.content.Context;
import android.util.AttributeSet;

import n.t0_2;

public final class StyledView
extends t0_2 {
    public
    StyledView(
            Context context,
            AttributeSet attrs
    ) {
        super(
                context,
                attrs
        );
    }
}
