/*
 * Connector whose only state is a public adapter field, which is null until set.
 */
package w7;

import app.cache.holder.SwitchableAdapter;

public class AnalyticsConnectorImpl implements AnalyticsConnector {
  public SwitchableAdapter analytics;
}
