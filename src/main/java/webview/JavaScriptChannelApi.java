/*
 * API wrapper that holds a registrar, which is built from a messenger and an instance manager.
 */
package webview;

import corecamera.ApiRegistrar;

public class JavaScriptChannelApi {
  public final ApiRegistrar registrar;

  public JavaScriptChannelApi(ApiRegistrar registrar) { this.registrar = registrar; }
}
