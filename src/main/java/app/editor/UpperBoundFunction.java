/*
 * Zero-argument function computing one type parameter's erased upper bound. invoke takes the
 * eraser from the cache entry and passes it three things: the type parameter, whether the resolver
 * is raw, and a copy of the type substitution. That copy carries the owner class's default type,
 * or null when there is no owner class.
 */
package app.editor;

public final class UpperBoundFunction extends Lambda implements Function0 {
    public final /* synthetic */ CacheEntry $cacheEntry;
    public final /* synthetic */ TypeParam $typeParameter;
    public final /* synthetic */ ParameterResolver $typeParameterResolver;
    public final /* synthetic */ TypeSubstitution $typeSubstitution;
    public final /* synthetic */ TypeContext this$0;

    public UpperBoundFunction(CacheEntry cacheEntry, TypeParam typeParameter, ParameterResolver typeParameterResolver, TypeSubstitution typeSubstitution, TypeContext owner) {
        super(0);
        this.$cacheEntry = cacheEntry;
        this.$typeParameter = typeParameter;
        this.$typeParameterResolver = typeParameterResolver;
        this.$typeSubstitution = typeSubstitution;
        this.this$0 = owner;
    }

    @Override
    public Object invoke() {
        UpperBoundEraser typeParameterUpperBoundEraser = this.$cacheEntry.upperBoundEraser;
        TypeParam typeParameter = this.$typeParameter;
        boolean isRaw = this.$typeParameterResolver.isRaw();
        TypeSubstitution typeSubstitution = this.$typeSubstitution;
        OwnerClass ownerClass = this.this$0.getOwnerClass();
        // Each invoke repeats the whole computation; nothing here stores the result.
        ErasedType typeParameterUpperBoundEraser2 = typeParameterUpperBoundEraser.getErasedUpperBound(typeParameter, isRaw, TypeSubstitution.copy(typeSubstitution, null, null, false, null, ownerClass == null ? null : ownerClass.getDefaultType(), 15));
        NullChecks.checkExpressionValue(typeParameterUpperBoundEraser2, "typeParameterUpperBoundE…efaultType)\n            )");
        return typeParameterUpperBoundEraser2;
    }
}
