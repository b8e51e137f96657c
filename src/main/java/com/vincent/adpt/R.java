package com.vincent.adpt;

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


    }
}
