/*
 * Checked casts with Kotlin collection and function rules: each helper lets a matching or null
 * value through and otherwise throws the ClassCastException that throwCastError builds.
 */
package app.editor;

import java.util.Set;

public class TypeCastsKt {
    public static Set asMutableSet(Object obj) {
        // A Kotlin read-only collection, a KMappedMarker that is not a KMutableSet, is refused
        // even when it implements Set.
        if ((obj instanceof KMappedMarker) && !(obj instanceof KMutableSet)) {
            throwCastError(obj, "kotlin.collections.MutableSet");
            // throwCastError always throws; this line only tells Java that the branch ends.
            throw null;
        }
        try {
            return (Set) obj;
        } catch (ClassCastException e) {
            Intrinsics.k(e, TypeCastsKt.class.getName());
            throw e;
        }
    }

    public static Object asFunctionOfArity(Object obj, int i) {
        if (obj != null && !isFunctionOfArity(obj, i)) {
            throwCastError(obj, "kotlin.jvm.functions.Function" + i);
            throw null;
        }
        return obj;
    }

    public static boolean isFunctionOfArity(Object obj, int i) {
        if (!(obj instanceof Function)) {
            return false;
        }
        // A FunctionBase reports its own arity; otherwise the first of Function0 to Function22
        // that matches decides, and -1 means none, which never equals a valid arity. A plain
        // Function2 lambda gives 2.
        int arity = obj instanceof FunctionBase ? ((FunctionBase) obj).getArity() : obj instanceof Function0 ? 0 : obj instanceof Function1 ? 1 : obj instanceof Function2 ? 2 : obj instanceof Function3 ? 3 : obj instanceof Function4 ? 4 : obj instanceof Function5 ? 5 : obj instanceof Function6 ? 6 : obj instanceof Function7 ? 7 : obj instanceof Function8 ? 8 : obj instanceof Function9 ? 9 : obj instanceof Function10 ? 10 : obj instanceof Function11 ? 11 : obj instanceof Function12 ? 12 : obj instanceof Function13 ? 13 : obj instanceof Function14 ? 14 : obj instanceof Function15 ? 15 : obj instanceof Function16 ? 16 : obj instanceof Function17 ? 17 : obj instanceof Function18 ? 18 : obj instanceof Function19 ? 19 : obj instanceof Function20 ? 20 : obj instanceof Function21 ? 21 : obj instanceof Function22 ? 22 : -1;
        return arity == i;
    }

    public static void throwCastError(Object obj, String str) {
        StringBuilder sb = new StringBuilder();
        // A null value shows as the word null, as in "null cannot be cast to
        // kotlin.collections.MutableSet".
        sb.append(obj == null ? "null" : obj.getClass().getName());
        sb.append(" cannot be cast to ");
        sb.append(str);
        ClassCastException classCastException = new ClassCastException(sb.toString());
        Intrinsics.k(classCastException, TypeCastsKt.class.getName());
        throw classCastException;
    }
}
