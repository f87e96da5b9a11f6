/*
 * Groups resource identifiers as nested static classes. The lettered groups A through P and R
 * declare nothing but a public no-argument constructor, so they hold no fields and no state.
 * StyleableAttrs is the only class with data: three public static final int arrays. The outer
 * class likewise has only its constructor.
 */
package azul.vpn.android;

public final class AttrResources {

    /**
     * No fields exist, so every instance is empty and interchangeable.
     */
    public AttrResources() {

    }

    public static final class AttrGroupA {

        public AttrGroupA() {

        }

    }

    public static final class AttrGroupB {

        public AttrGroupB() {

        }

    }

    public static final class AttrGroupC {

        public AttrGroupC() {

        }

    }

    public static final class AttrGroupD {

        public AttrGroupD() {

        }

    }

    public static final class AttrGroupE {

        public AttrGroupE() {

        }

    }

    public static final class AttrGroupF {

        public AttrGroupF() {

        }

    }

    public static final class AttrGroupG {

        public AttrGroupG() {

        }

    }

    public static final class AttrGroupH {

        public AttrGroupH() {

        }

    }

    public static final class AttrGroupI {

        public AttrGroupI() {

        }

    }

    public static final class AttrGroupJ {

        public AttrGroupJ() {

        }

    }

    public static final class AttrGroupK {

        public AttrGroupK() {

        }

    }

    public static final class AttrGroupL {

        public AttrGroupL() {

        }

    }

    public static final class AttrGroupM {

        public AttrGroupM() {

        }

    }

    public static final class AttrGroupN {

        public AttrGroupN() {

        }

    }

    public static final class AttrGroupO {

        public AttrGroupO() {

        }

    }

    public static final class AttrGroupP {

        public AttrGroupP() {

        }

    }

    // Attribute id arrays of styleable declarations.
    public static final class StyleableAttrs {

        public StyleableAttrs() {
        }

        /**
         * Six ids in ascending order. The final modifier fixes the array reference, not the
         * elements inside it.
         */
        public static final int[] attrIdsFirst = {2130969049, 2130969074,
            2130969757, 2130969758, 2130969866, 2130969880};

        /**
         * A single-entry array, kept beside the others under the same naming scheme.
         */
        public static final int[] attrIdsThird = {2130969415};

        /**
         * Seventeen entries, sorted ascending like the other two arrays. The first is far smaller
         * than the sixteen that follow it.
         */
        public static final int[] attrIdsSecond = {16843017, 2130968664,
            2130968943, 2130968944, 2130968945, 2130968946, 2130968947, 2130969205,
            2130969789, 2130969790, 2130969791, 2130969792, 2130969793, 2130969794,
            2130969795, 2130969796, 2130969797 };

    }

    public static final class AttrGroupR {

        public AttrGroupR() {

        }

    }

}
