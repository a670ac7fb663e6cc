/*
 * Immutable log upload request that holds two timestamps, client info, a log source given as both
 * number and name, the event list and a QoS tier. The getters return the stored fields unchanged,
 * and equals and hashCode both use all seven fields, so two requests with the same values behave
 * as the same map key.
 */
package app.editor;

import androidx.annotation.Nullable;

import java.util.List;

public final class LogRequest extends BaseLogRequest {
    public final long requestTimeMs;
    public final long requestUptimeMs;
    public final ClientInfo clientInfo;
    public final List<LogEvent> logEvents;
    public final Integer logSource;
    public final String logSourceName;
    public final QosTier qosTier;


    /**
     * Values are stored as given; the event list is held by reference, so later changes the caller
     * makes to it show through getLogEvents and alter equals and hashCode.
     */
    public LogRequest(long requestTimeMs, long requestUptimeMs, ClientInfo clientInfo, Integer logSource, String logSourceName, List logEvents, QosTier qosTier, LogRequestBuilder builder) {
        this.requestTimeMs = requestTimeMs;
        this.requestUptimeMs = requestUptimeMs;
        this.clientInfo = clientInfo;
        this.logSource = logSource;
        this.logSourceName = logSourceName;
        this.logEvents = logEvents;
        this.qosTier = qosTier;
    }


    @Override
    @Nullable
    public ClientInfo getClientInfo() {
        return this.clientInfo;
    }


    @Override
    @Nullable
    public List<LogEvent> getLogEvents() {
        return this.logEvents;
    }


    @Override
    @Nullable
    public Integer getLogSource() {
        return this.logSource;
    }


    @Override
    @Nullable
    public String getLogSourceName() {
        return this.logSourceName;
    }


    @Override
    @Nullable
    public QosTier getQosTier() {
        return this.qosTier;
    }


    @Override
    public long getRequestTimeMs() {
        return this.requestTimeMs;
    }

    @Override
    public long getRequestUptimeMs() {
        return this.requestUptimeMs;
    }


    @Override
    public String toString() {
        StringBuilder sb = StringUtil.newBuilder("LogRequest{requestTimeMs=");
        sb.append(this.requestTimeMs);
        sb.append(", requestUptimeMs=");
        sb.append(this.requestUptimeMs);
        sb.append(", clientInfo=");
        sb.append(this.clientInfo);
        sb.append(", logSource=");
        sb.append(this.logSource);
        sb.append(", logSourceName=");
        sb.append(this.logSourceName);
        sb.append(", logEvents=");
        sb.append(this.logEvents);
        sb.append(", qosTier=");
        sb.append(this.qosTier);
        sb.append("}");
        return sb.toString();
    }


    @Override
    public boolean equals(Object obj) {
        ClientInfo clientInfo;
        Integer num;
        String str;
        List<LogEvent> list;
        if (obj == this) {
            return true;
        }
        // Any BaseLogRequest can compare equal, not only a LogRequest, because every field of the
        // other object is read through its getters.
        if (!(obj instanceof BaseLogRequest)) {
            return false;
        }
        BaseLogRequest other = (BaseLogRequest) obj;
        // The two times are compared first; each nullable field then matches only when both sides
        // are null or equals holds.
        if (this.requestTimeMs != other.getRequestTimeMs() || this.requestUptimeMs != other.getRequestUptimeMs() || ((clientInfo = this.clientInfo) != null ? !clientInfo.equals(other.getClientInfo()) : other.getClientInfo() != null) || ((num = this.logSource) != null ? !num.equals(other.getLogSource()) : other.getLogSource() != null) || ((str = this.logSourceName) != null ? !str.equals(other.getLogSourceName()) : other.getLogSourceName() != null) || ((list = this.logEvents) != null ? !list.equals(other.getLogEvents()) : other.getLogEvents() != null)) {
            return false;
        }
        QosTier qosTier = this.qosTier;
        return qosTier == null ? other.getQosTier() == null : qosTier.equals(other.getQosTier());
    }


    @Override
    public int hashCode() {
        long j = this.requestTimeMs;
        long j2 = this.requestUptimeMs;
        ClientInfo clientInfo = this.clientInfo;
        int hashCode = clientInfo == null ? 0 : clientInfo.hashCode();
        Integer num = this.logSource;
        int hashCode2 = num == null ? 0 : num.hashCode();
        String str = this.logSourceName;
        int hashCode3 = str == null ? 0 : str.hashCode();
        List<LogEvent> list = this.logEvents;
        int hashCode4 = list == null ? 0 : list.hashCode();
        QosTier qosTier = this.qosTier;
        // Each long is folded to an int by XORing its high and low halves, so 0x1_0000_0002 gives
        // 1 ^ 2 = 3. The hash starts as the folded request time XOR 1000003; for each later value
        // the running hash is multiplied by 1000003 and then XORed with that value, in the order
        // uptime, client info, source, source name, events, QoS tier. Null fields count as 0.
        return (qosTier != null ? qosTier.hashCode() : 0) ^ ((((((((((((((int) (j ^ (j >>> 32))) ^ 1000003) * 1000003) ^ ((int) ((j2 >>> 32) ^ j2))) * 1000003) ^ hashCode) * 1000003) ^ hashCode2) * 1000003) ^ hashCode3) * 1000003) ^ hashCode4) * 1000003);
    }

}
