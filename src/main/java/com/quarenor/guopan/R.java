package com.quarenor.guopan;

public final class R {
    /**
     * Attribute style reference. 内
     */
    public static final class style {
        public static final int AppBaseTheme = 2131034112;
        public static final int AppTheme = 2131034113;
    }
    
    /**
     * String definitions. 内
     */
    public static final class string {
        public static final int app_name = 2130968576;
    }
    
    /**
     * Drawable reference. 内
     */
    public static final class drawable {
        public static final int ic_launcher = 2130837504;
        public static final int icon = 2130837505;
        public static final int skip = 2130837506;
    }
    
    public static final class attr {
    }
    
    public static final class anim {
        public static final int anim_alpha_in = 0x7f030000;
        public static final int anim_alpha_out = 0x7f030001;
    }
}
