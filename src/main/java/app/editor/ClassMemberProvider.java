/*
 * Looks up, for a qualified name, the functions whose names pass a predicate and the supertype
 * package fragments.
 */
package app.editor;

import java.util.Collection;
import java.util.List;

public interface ClassMemberProvider {
    Collection<QualifiedName> getFunctions(QualifiedName functionDescriptor, Function1<? super DescriptorName, Boolean> predicate);

    List<PackageFragment> getSupertypes(QualifiedName functionDescriptor);
}
