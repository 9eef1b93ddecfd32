package w7;

// An analytics connector.
public interface AnalyticsConnector {}
