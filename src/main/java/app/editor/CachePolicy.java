/*
 * Immutable set of cache directives with three presets. The constructor overwrites each argument
 * whose mask bit is set before assigning the fields, so a preset is written as placeholders plus a
 * mask.
 */
package app.editor;

public final class CachePolicy {

    /**
     * Mask 1023 sets all ten bits. noCache, noStore and immutableFlag become true, the other
     * booleans false, and all three policy references null.
     */
    public static final CachePolicy DEFAULT = new CachePolicy(false, false, false, false, false, null, false, null, null, false, 1023);

    /**
     * 511 sets every bit except 512, so onlyIfCached keeps the passed true.
     */
    public static final CachePolicy FORCE_NETWORK = new CachePolicy(false, false, false, false, false, null, false, null, null, true, 511);

    /**
     * 988 leaves bits 1, 2 and 32 clear. maxAgeOverride therefore stays DEFAULT, and bits 128 and
     * 256 copy it into both stale fields. DEFAULT must be declared above, or it would still be
     * null here.
     */
    public static final CachePolicy FORCE_CACHE = new CachePolicy(false, false, false, false, false, CachePolicy.DEFAULT, false, null, null, false, 988);

    public final boolean noCache;
    public final boolean noStore;
    public final boolean mustRevalidate;
    public final boolean isPrivate;
    public final boolean isPublic;
    public final CachePolicy maxAgeOverride;
    public final boolean immutableFlag;
    public final CachePolicy staleWhileRevalidate;
    public final CachePolicy staleIfError;
    public final boolean onlyIfCached;

    /**
     * Each set bit of {@code i} replaces the matching parameter with its default value.
     */
    public CachePolicy(boolean noCache, boolean noStore, boolean mustRevalidate, boolean isPrivate, boolean isPublic, CachePolicy maxAgeOverride, boolean immutableFlag, CachePolicy staleWhileRevalidate, CachePolicy staleIfError, boolean onlyIfCached, int i) {

        if ((i & 1) != 0) {
            noCache = true;
        }
        if ((i & 2) != 0) {
            noStore = true;
        }
        if ((i & 4) != 0) {
            mustRevalidate = false;
        }
        if ((i & 8) != 0) {
            isPrivate = false;
        }
        if ((i & 16) != 0) {
            isPublic = false;
        }
        if ((i & 32) != 0) {
            maxAgeOverride = null;
        }
        if ((i & 64) != 0) {
            immutableFlag = true;
        }
        // Runs after the bit-32 step, so it copies maxAgeOverride after any nulling.
        if ((i & 128) != 0) {
            staleWhileRevalidate = maxAgeOverride;
        }
        if ((i & 256) != 0) {
            staleIfError = maxAgeOverride;
        }
        if ((i & 512) != 0) {
            onlyIfCached = false;
        }
        this.noCache = noCache;
        this.noStore = noStore;
        this.mustRevalidate = mustRevalidate;
        this.isPrivate = isPrivate;
        this.isPublic = isPublic;
        this.maxAgeOverride = maxAgeOverride;
        this.immutableFlag = immutableFlag;
        this.staleWhileRevalidate = staleWhileRevalidate;
        this.staleIfError = staleIfError;
        this.onlyIfCached = onlyIfCached;
    }

}
