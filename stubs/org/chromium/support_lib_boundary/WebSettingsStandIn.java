// Stand-in for the WebView's settings behind the boundary interface: keeps the flag.
package org.chromium.support_lib_boundary;

public class WebSettingsStandIn implements WebSettingsBoundaryInterface {
  public boolean paymentRequestEnabled;

  @Override
  public void setPaymentRequestEnabled(boolean enabled) {
    paymentRequestEnabled = enabled;
  }
}
