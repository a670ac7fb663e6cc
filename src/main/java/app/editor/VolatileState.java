/*
 * Two volatile fields, a message and a ready flag, whose writes become visible across threads.
 */
package app.editor;

public class VolatileState {
  public volatile android.os.Message callback;
  public volatile boolean ready;
}
