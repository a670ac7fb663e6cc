package app.editor;

public final class LogListener
  implements NetworkLogInterceptor.LogSink
{
  @Override
  public void log(String message) {
    // Forwards each network log line unchanged to the shared platform logger.
    LogPlatform.log$default(LogPlatform.platform, message, 0, null, 6, null);
  }
}
