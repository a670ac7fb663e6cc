/*
 * Models a constant whose value cannot be read: the base passes UnitValue.INSTANCE to ConstantInfo
 * and its getValue() throws. Message holds a non-null text, builds an error type from that text
 * when delegate is called, and prints as the text.
 */
package app.editor;

public abstract class ErrorUnwrappedType extends ConstantInfo {
    public ErrorUnwrappedType() {
        super(UnitValue.INSTANCE);
    }

    @Override
    public Object getValue() {
        // Callers must not read the value of these constants; every call to this method fails.
        throw new UnsupportedOperationException();
    }

    /**
     * Error value described by a message; its type is an error type.
     */
    public static final class Message extends ErrorUnwrappedType {
        public final String message;

        public Message(String message) {
            NullChecks.checkParameterNotNull(message, "message");
            this.message = message;
        }

        @Override
        public TypeInfo delegate(ModuleInfo module) {
            NullChecks.checkParameterNotNull(module, "module");
            ErrorTypeInfo createErrorType = ErrorTypes.createErrorType(this.message);
            NullChecks.checkExpressionNotNull(createErrorType, "createErrorType(message)");
            return createErrorType;
        }

        @Override
        public String toString() {
            return this.message;
        }

    }

}
