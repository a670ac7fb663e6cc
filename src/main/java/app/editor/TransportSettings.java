/*
 * Groups the accepted payload encodings with a transport target and a sender; all three are final
 * and stored as passed, without checks.
 */
package app.editor;

import java.util.Set;

public final class TransportSettings {
  public final Set<PayloadEncoding> keys;
  public final TransportTarget target;

  public final TransportSender sender;

  public TransportSettings(Set<PayloadEncoding> keys, TransportTarget target, TransportSender sender) {
    this.keys = keys;
    this.target = target;
    this.sender = sender;
  }

}
