package com.global.zawa;

/**
 * Ids of the variables the app's layouts bind (the numbers the binding classes accept).
 */
public class BR {
    public static final int _all = 0;
    /**
     * Several names share one id; a binding takes the number, not the name.
     */
    public static final int actions = 2;
    public static final int eventHandler = 2;
    public static final int listener = 2;
    public static final int fragment = 5;
    public static final int viewModel = 11;
    public static final int detailViewModel = 11;
}
