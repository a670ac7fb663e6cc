/*
 * Single-argument function, held as one shared instance, that maps a callable to the type of its
 * extension receiver.
 */
package app.editor;

public final class ReceiverTypeExtractor extends Lambda implements Function1 {
    public static final ReceiverTypeExtractor INSTANCE = new ReceiverTypeExtractor();

    public ReceiverTypeExtractor() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        CallableDeclaration callableMemberDescriptor2 = (CallableMemberDescriptor) o;
        Intrinsics.f(callableMemberDescriptor2, "it");
        ReceiverParameter receiver = callableMemberDescriptor2.getExtensionReceiverParameter();
        // The callable must have an extension receiver, which goes through checkNotNull before
        // getType is called on it.
        Intrinsics.checkNotNull(receiver);
        KotlinType type = receiver.getType();
        Intrinsics.e(type, "it.extensionReceiverParameter!!.type");
        return type;
    }
}
