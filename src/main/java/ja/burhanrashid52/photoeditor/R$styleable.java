/*
 * Holds one public int array with a single fixed resource identifier.
 */
package ja.burhanrashid52.photoeditor;

public final class R$styleable {
        public  static final int[] srcAttrs={0x7f0403d0};
    }
