package d7;

import android.os.Bundle;
import app.cache.holder.SwitchableAdapter;
import i7.o4;

// Records an event with the host's measurement service.
public class zh implements Runnable {
  final SwitchableAdapter adapter;
  final String appId, name;
  final Bundle params;

  public zh(SwitchableAdapter adapter, String appId, String name, Bundle params) {
    this.adapter = adapter;
    this.appId = appId;
    this.name = name;
    this.params = params;
  }

  @Override
  public void run() {
    ((o4) adapter.value).v0.e(appId, name, params);
  }
}
