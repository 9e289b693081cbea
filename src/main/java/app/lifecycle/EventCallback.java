/*
 * Generic listener that receives a value together with an int argument.
 */
package app.lifecycle;

public interface EventCallback<T> {
    void onEvent(T t, int i);
}
