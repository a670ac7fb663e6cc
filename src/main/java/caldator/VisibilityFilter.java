/*
 * Traversal handler that forms a JVM signature from each visited class and a member key. It checks
 * that signature against built-in hidden, visible and dropped lists and stores the first matching
 * status in a holder shared with the caller.
 */
package caldator;

public final class VisibilityFilter extends TraversalHandler {

    public final String key;

    public final ValueHolder<BuiltInMemberSettings.MemberStatus> state;

    public VisibilityFilter(String methodKey, ValueHolder<BuiltInMemberSettings.MemberStatus> state) {
        this.key = methodKey;
        this.state = state;
    }

    /**
     * A null holder means no visited class matched, and it is reported as NOT_CONSIDERED.
     */
    @Override
    public Object getResult() {
        BuiltInMemberSettings.MemberStatus state = this.state.value;
        if (state == null) {
            state = BuiltInMemberSettings.MemberStatus.NOT_CONSIDERED;
        }
        return state;
    }

    @Override
    public boolean enterNode(Object node) {
        ClassDescriptor javaClassDescriptor = (ClassDescriptor) node;
        NullChecks.checkParameterNotNull(javaClassDescriptor, "javaClassDescriptor");
        String signature = ClassMappingKt.jvmSignature(SignatureBuilder.INSTANCE, javaClassDescriptor, this.key);
        BuiltInSignatures signatures = BuiltInSignatures.INSTANCE;

        // Hidden is checked first, so a signature that appears in several lists is marked HIDDEN.
        if (BuiltInSignatures.hiddenSignatures.contains(signature)) {
            this.state.value = BuiltInMemberSettings.MemberStatus.HIDDEN;
        } else if (BuiltInSignatures.visibleSignatures.contains(signature)) {
            this.state.value = BuiltInMemberSettings.MemberStatus.VISIBLE;
        } else if (BuiltInSignatures.droppedSignatures.contains(signature)) {
            this.state.value = BuiltInMemberSettings.MemberStatus.DROP;
        }
        // Returns true only while no status has been found, which tells the traversal to keep
        // going until the first match.
        return this.state.value == null;
    }
}
