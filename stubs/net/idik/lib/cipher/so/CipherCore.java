// Stand-in for the Cipher.so plugin's CipherCore (generated code over a native library, not a
// served artifact). It decodes nothing and holds no values: each key is returned unchanged.
package net.idik.lib.cipher.so;

public final class CipherCore {

    private CipherCore() {
    }

    public static String getString(String key) {
        return key;
    }
}
