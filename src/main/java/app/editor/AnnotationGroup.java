/*
 * Defines a group of annotation entries that can be iterated and searched by qualified name, plus
 * one shared empty group. Callers build groups through the companion's create method. It returns
 * the shared EMPTY for an empty list and wraps any other list in ListedAnnotations.
 */
package app.editor;

import java.util.Iterator;
import java.util.List;

public interface AnnotationGroup extends Iterable<AnnotationEntry>, MappedMarker {
    public static final Companion COMPANION = Companion.$$INSTANCE;
    public static final class Companion {
        public static final Companion $$INSTANCE = new Companion();
        /**
         * Shared empty group: findAnnotation always returns null, iteration yields nothing, and
         * hasAnnotation defers to AnnotationLookup with this group.
         */
        public static final AnnotationGroup EMPTY = new AnnotationGroup(){
            @Override
            public AnnotationEntry findAnnotation(QualifiedName fqName) {
                NullChecks.checkParameter(fqName, "fqName");
                return null;
            }

            @Override
            public boolean hasAnnotation(QualifiedName fqName) {
                return AnnotationLookup.hasAnnotation(this, fqName);
            }

            @Override
            public boolean isEmpty() {
                return true;
            }

            @Override
            public Iterator<AnnotationEntry> iterator() {
                return NoElementsIterator.INSTANCE;
            }

            @Override
            public String toString() {
                return "EMPTY";
            }
        };

        public final AnnotationGroup create(List<? extends AnnotationEntry> annotations) {
            NullChecks.checkParameter(annotations, "annotations");
            // Example: create called with an empty list returns EMPTY itself, so every empty group
            // made through create is the same instance.
            return annotations.isEmpty() ? EMPTY : new ListedAnnotations(annotations);
        }
    }

    AnnotationEntry findAnnotation(QualifiedName fqName);

    boolean hasAnnotation(QualifiedName fqName);

    boolean isEmpty();
}
