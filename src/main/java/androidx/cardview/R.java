package androidx.cardview;

/**
 * Wrapper class for the resources found in this library. These are resolved
 * values and match what would be found in this library's {@code R.java}
 * file.
 */
public final class R {
    private R() {
        // Non-instantiable class
    }

    /**
     * Wrapper class for the attributes in this library. These are resolved
     * values and match what would be found in this library's {@code R.java}
     * file.
     */
    public static final class attr {
        private attr() {
            // Non-instantiable class
        }

        public static final int cardBackgroundColor = 0x7f03007d;
        public static final int cardCornerRadius = 0x7f03007e;
        public static final int cardElevation = 0x7f03007f;
        public static final int cardMaxElevation = 0x7f030081;
        public static final int cardPreventCornerOverlap = 0x7f030082;
        public static final int cardUseCompatPadding = 0x7f030083;
        public static final int cardViewStyle = 0x7f030084;
        public static final int contentPadding = 0x7f0300e7;
        public static final int contentPaddingBottom = 0x7f0300e8;
        public static final int contentPaddingLeft = 0x7f0300e9;
        public static final int contentPaddingRight = 0x7f0300ea;
        public static final int contentPaddingTop = 0x7f0300eb;
    }

    /**
     * Wrapper class for the dimension in this library. These are resolved
     * values and match what would be found in this library's {@code R.java}
     * file.
     */
    public static final class dimen {
        private dimen() {
            // Non-instantiable class
        }

        public static final int cardview_compat_inset_shadow = 0x7f060054;
        public static final int cardview_default_elevation = 0x7f060055;
        public static final int cardview_default_radius = 0x7f060056;
    }

    /**
     * Wrapper class for the color in this library. These are resolved
     * values and match what would be found in this library's {@code R.java}
     * file.
     */
    public static final class color {
        private color() {
            // Non-instantiable class
        }

        public static final int cardview_dark_background = 0x7f05002d;
        public static final int cardview_light_background = 0x7f05002e;
        public static final int cardview_shadow_end_color = 0x7f05002f;
        public static final int cardview_shadow_start_color = 0x7f050030;
    }

    /**
     * Wrapper class for the styleable in this library. These are resolved
     * values and match what would be found in this library's {@code R.java}
     * file.
     */
    public static final class styleable {
        private styleable() {
            // Non-instantiable class
        }

        public static final int[] CardView = {
                0x0101013f, 0x01010140, 0x7f03007d, 0x7f03007e,
                0x7f03007f, 0x7f030081, 0x7f030082, 0x7f030083,
                0x7f0300e7, 0x7f0300e8, 0x7f0300e9, 0x7f0300ea,
                0x7f0300eb,
        };
        public static final int CardView_android_minHeight = 1;
        public static final int CardView_android_minWidth = 0;
        public static final int CardView_cardBackgroundColor = 2;
        public static final int CardView_cardCornerRadius = 3;
        public static final int CardView_cardElevation = 4;
        public static final int CardView_cardMaxElevation = 5;
        public static final int CardView_cardPreventCornerOverlap = 6;
        public static final int CardView_cardUseCompatPadding = 7;
        public static final int CardView_contentPadding = 8;
        public static final int CardView_contentPaddingBottom = 9;
        public static final int CardView_contentPaddingLeft = 10;
        public static final int CardView_contentPaddingRight = 11;
        public static final int CardView_contentPaddingTop = 12;
    }

    /**
     * Wrapper class for the style in this library. These are resolved
     * values and match what would be found in this library's {@code R.java}
     * file.
     */
    public static final class style {
        private style() {
            // Non-instantiable class
        }

        public static final int Base_CardView = 0x7f120011;
        public static final int CardView = 0x7f1200eb;
        public static final int CardView_Dark = 0x7f1200ec;
        public static final int CardView_Light = 0x7f1200ed;
    }
}
