// Placeholder until P0 brings model/QuotaInfo
package model;

public final class QuotaInfo {
    public int quota;
    public String message;
}
