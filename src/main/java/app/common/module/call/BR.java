package app.common.module.call;

/**
 * Ids of the variables the call screens' layouts bind.
 */
public class BR {
    public static final int _all = 0;
    /**
     * These ids must match the ones the bindings compare in setVariable. _all = 0 stands for every
     * variable.
     */
    public static final int listener = 2;
}
