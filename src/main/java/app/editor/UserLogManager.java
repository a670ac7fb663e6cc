/*
 * Keeps one current user-log store per manager, starting as a shared no-op store. openLog closes
 * the current store and, for a non-null session id, replaces it with a file-backed store for that
 * session's "userlog" file.
 */
package app.editor;

public class UserLogManager {
  public final FileStore fileStore;
  public UserLogStore logger;
  public static final NoOpLogStore NO_OP = new NoOpLogStore();

  public UserLogManager(FileStore dir) {
    fileStore = dir;
    logger = NO_OP;
  }

  public final void openLog(String sessionId) {
    logger.close();
    // Reset before opening the new store, so a null id or a failing constructor leaves the no-op
    // store in place rather than a closed one.
    logger = NO_OP;
    if (sessionId == null) return;
    logger = new FileUserLogStore(fileStore.getSessionFile(sessionId, "userlog"), 65536);
  }

  public UserLogManager(FileStore dir, String sessionId) {
    fileStore = dir;
    logger = NO_OP;
    openLog(sessionId);
  }

  /**
   * Store that drops every write and reports no log by returning null from readLog.
   */
  public static final class NoOpLogStore implements UserLogStore {
    @Override
    public void close() {}

    @Override
    public String readLog() {
      return null;
    }

    @Override
    public void write(long timestamp, String log) {}
  }
}
