/*
 * Identifies a media period by uid and ad group index, where -1 means no ad group. Equality and
 * hashing use both fields, so (u, -1) and (u, 0) are different keys.
 */
package mediasource;

public class MediaPeriodId {
  public final Object periodUid;
  public final int adGroupIndex;

  public MediaPeriodId(Object periodUid, int adGroupIndex) {
    this.periodUid = periodUid;
    this.adGroupIndex = adGroupIndex;
  }

  public boolean isAd() {
    return adGroupIndex != -1;
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof MediaPeriodId m && m.periodUid.equals(periodUid) && m.adGroupIndex == adGroupIndex;
  }

  @Override
  public int hashCode() {
    return periodUid.hashCode() * 31 + adGroupIndex;
  }
}
