/*
 * Deferred call that, when invoked, applies the type factory's stored function to its stored
 * argument.
 */
package app.editor;

public final class FactoryInvoker extends LambdaBase implements NoArgFunction {
    public final TypeFactory this$0;

    public FactoryInvoker(TypeFactory typeFactory) {
        super(0);
        this.this$0 = typeFactory;
    }

    @Override
    public final Object invoke() {
        TypeFactory typeFactory = this.this$0;
        // Both fields are read at call time, and the cast throws ClassCastException if the
        // function returns something else.
        return (ResolvedType) typeFactory.factory.invoke(typeFactory.argument);
    }

}
