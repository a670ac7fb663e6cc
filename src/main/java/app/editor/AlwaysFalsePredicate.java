/*
 * A shared Predicate on strings whose test rejects every input. Its and, negate and or pass
 * themselves to PredicateDefaults helpers to build the combined predicate.
 */
package app.editor;

import androidx.core.util.Predicate;

public final class AlwaysFalsePredicate implements Predicate<String> {
    /**
     * The class holds no state, so this one instance can serve every caller.
     */
    public static final AlwaysFalsePredicate INSTANCE = new AlwaysFalsePredicate();

    @Override
    public Predicate<String> and(Predicate<? super String> predicate) {
        return PredicateDefaults.$default$and(this, predicate);
    }

    @Override
    public Predicate<String> negate() {
        return PredicateDefaults.$default$negate(this);
    }

    @Override
    public Predicate<String> or(Predicate<? super String> predicate) {
        return PredicateDefaults.$default$or(this, predicate);
    }

    @Override
    public final boolean test(String str) {
        return false;
    }
}
