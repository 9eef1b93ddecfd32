/*
 * Channel object that holds, in a final field, the API it posts messages through.
 */
package webview;

public class JavaScriptChannel {
  public final JavaScriptChannelApi api;

  public JavaScriptChannel(JavaScriptChannelApi api) { this.api = api; }
}
