/*
 * Base for a strategy with one concrete step and three abstract callbacks:
 * setOverriddenDescriptors null-checks both arguments and hands the collection to
 * member.setOverriddenMembers, while subclasses supply the two conflict handlers and fakeOverride.
 */
package app.editor;

import java.util.Collection;

public abstract class OverridingStrategy {
    public void setOverriddenDescriptors(
            CallableMemberInfo member,
            Collection<? extends CallableMemberInfo> overridden
    ) {
        NullChecks.checkParameterNotNull(member, "member");
        NullChecks.checkParameterNotNull(overridden, "overridden");
        member.setOverriddenMembers(overridden);
    }
    public abstract void overrideConflict(
            CallableMemberInfo fromSuper,
            CallableMemberInfo fromCurrent
    );

    public abstract void inheritanceConflict(
            CallableMemberInfo first,
            CallableMemberInfo second
    );

    public abstract void fakeOverride(CallableMemberInfo member);
}
