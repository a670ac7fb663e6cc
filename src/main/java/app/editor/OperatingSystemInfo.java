/*
 * Immutable crash-report record of the operating system: platform code, version string, build
 * version string and jailbroken flag. Equality is value-based against any
 * CrashReport.Session.OperatingSystem, and hashCode mixes the same four fields, so equal records
 * hash alike.
 */
package app.editor;

import androidx.annotation.NonNull;

public final class OperatingSystemInfo extends CrashReport.Session.OperatingSystem {
  public final int platform;
  public final String version;
  public final String buildVersion;
  public final boolean jailbroken;

  private OperatingSystemInfo(int platform, String version, String buildVersion, boolean jailbroken) {
    this.platform = platform;
    this.version = version;
    this.buildVersion = buildVersion;
    this.jailbroken = jailbroken;
  }

  @Override
  public int getPlatform() {
    return platform;
  }

  @Override
  @NonNull
  public String getVersion() {
    return version;
  }

  @Override
  @NonNull
  public String getBuildVersion() {
    return buildVersion;
  }

  @Override
  public boolean isJailbroken() {
    return jailbroken;
  }

  @Override
  public String toString() {
    return "OperatingSystem{" +
      "platform=" + platform +
      ", version=" + version +
      ", buildVersion=" + buildVersion +
      ", jailbroken=" + jailbroken +
      "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CrashReport.Session.OperatingSystem) {
      CrashReport.Session.OperatingSystem that = (CrashReport.Session.OperatingSystem) o;
      // Other values are read through their getters, so another implementation with the same four
      // values counts as equal.
      return (this.platform == that.getPlatform()) && (this.version.equals(that.getVersion())) && (this.buildVersion.equals(that.getBuildVersion())) && (this.jailbroken == that.isJailbroken());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field is XORed in after multiplying by 1000003, wrapping on overflow. For platform 0,
    // the first step gives 1 * 1000003 ^ 0 = 1000003.
    int h = 1;
    h *= 1000003;
    h ^= this.platform;
    h *= 1000003;
    h ^= this.version.hashCode();
    h *= 1000003;
    h ^= this.buildVersion.hashCode();
    h *= 1000003;
    // 1231 and 1237 are the values Boolean.hashCode uses for true and false.
    h ^= this.jailbroken ? 1231 : 1237;
    return h;
  }

}
