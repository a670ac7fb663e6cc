/*
 * Generic one-method hook that receives a single result value of type S.
 */
package app.editor;

public interface Callback<S> {
    void onResult(S s);
}
