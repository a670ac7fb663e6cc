/*
 * Interface for recording name lookups with a file path, position, scope name and scope kind, with
 * isEnabled to report whether recording is on. NoOp is a shared singleton that reports disabled.
 */
package app.editor;

public interface LookupRecorder {

    public static final class NoOp implements LookupRecorder {
        public static final NoOp INSTANCE = new NoOp();

        @Override // app.editor.LookupRecorder
        public boolean isEnabled() {
            return false;
        }

        @Override // app.editor.LookupRecorder
        public void record(String str, Position position, String str2, ScopeKind scopeKind, String str3) {
            eg1.f(str, "filePath");
            eg1.f(position, "position");
            eg1.f(str2, "scopeFqName");
            eg1.f(scopeKind, "scopeKind");
            eg1.f(str3, "name");
        }
    }

    boolean isEnabled();

    void record(String str, Position position, String str2, ScopeKind scopeKind, String str3);
}
