// Stand-in for the WebView's settings boundary interface (not available here).
package org.chromium.support_lib_boundary;

public interface WebSettingsBoundaryInterface {
  void setPaymentRequestEnabled(boolean enabled);
}
