/*
 * Holds a set of two qualified names, kotlin.internal.NoInfer and kotlin.internal.Exact, built
 * once when the class initializes.
 */
package app.editor;

import java.util.Set;

public final class InternalAnnotations {
    public static final InternalAnnotations INSTANCE;
    public static final Set<QualifiedName> annotationNames;

    static {
        INSTANCE = null;
        annotationNames = CollectionUtils.setOf(new QualifiedName[]{new QualifiedName("kotlin.internal.NoInfer"),
                new QualifiedName("kotlin.internal.Exact")});
    }
}
