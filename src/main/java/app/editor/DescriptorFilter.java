/*
 * Decides, per class, whether one of its value descriptors is included. AllowAllFilter includes
 * every descriptor, while ExcludeAnnotatedFilter drops those carrying the EXCLUDED_FROM_FILTER
 * annotation. Both are stateless singletons reached through INSTANCE.
 */
package app.editor;

public interface DescriptorFilter
{
    boolean isIncluded(ClassDescriptor classDescriptor, ValueDescriptor functionDescriptor);
    
    public final class AllowAllFilter implements DescriptorFilter
    {
        public static final AllowAllFilter INSTANCE = new AllowAllFilter();

        @Override
        public boolean isIncluded(ClassDescriptor classDescriptor, ValueDescriptor functionDescriptor) {
            Intrinsics.f(classDescriptor, "classDescriptor");
            Intrinsics.f(functionDescriptor, "functionDescriptor");
            return true;
        }
    }
    
    public final class ExcludeAnnotatedFilter implements DescriptorFilter
    {
        public static final ExcludeAnnotatedFilter INSTANCE = new ExcludeAnnotatedFilter();

        @Override
        public boolean isIncluded(ClassDescriptor classDescriptor, ValueDescriptor functionDescriptor) {
            Intrinsics.f(classDescriptor, "classDescriptor");
            Intrinsics.f(functionDescriptor, "functionDescriptor");
            // Only the descriptor's own annotations are consulted; the class descriptor passed in
            // does not change the result.
            return !functionDescriptor.getAnnotations().hasAnnotation(DescriptorAnnotations.EXCLUDED_FROM_FILTER);
        }
    }
}
