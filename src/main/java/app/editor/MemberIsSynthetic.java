/*
 * Function object that takes a java.lang.reflect.Member and returns whether it is synthetic, as a
 * boxed Boolean. It names itself isSynthetic, with owner Member, and is offered as a shared
 * INSTANCE.
 */
package app.editor;

import java.lang.reflect.Member;

public final class MemberIsSynthetic extends bg1 implements hf1 {
    public static final MemberIsSynthetic INSTANCE = new MemberIsSynthetic();

    public MemberIsSynthetic() {
        super(1);
    }

    @Override
    public final String getName() {
        return "isSynthetic";
    }

    @Override
    public final ei1 getOwner() {
        return xg1.a(Member.class);
    }

    @Override
    public final String getSignature() {
        // JVM descriptor meaning no parameters and a boolean (Z) return.
        return "isSynthetic()Z";
    }

    @Override
    public Object invoke(Object obj) {
        // The cast is unchecked, so a non-Member argument throws ClassCastException.
        Member member = (Member) obj;
        eg1.f(member, "p0");
        return Boolean.valueOf(member.isSynthetic());
    }
}
