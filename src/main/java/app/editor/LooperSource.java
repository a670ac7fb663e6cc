/*
 * Interface with no methods; DefaultLooperSource just stores the Looper it is given.
 */
package app.editor;

import android.os.Looper;

public interface LooperSource {

    class DefaultLooperSource implements LooperSource {
        public final Looper looper;

        public DefaultLooperSource(Looper looper) {
            this.looper = looper;
        }
    }
}
