package app.editor;

import java.io.IOException;

public interface HttpCallback {
  void onFailure(HttpCall call, IOException ex);
  /**
   * Unlike onFailure, this callback may itself throw IOException.
   */
  void onResponse(HttpCall call, HttpResponse response) throws IOException;
}
