/*
 * Counter record for a wid with status, count and limit; without arguments all three are 0 and wid
 * is null.
 */
package app.ads;

import com.google.gson.annotations.SerializedName;

public class TrackingInfo
{
    public int status = 0;
    public int count = 0;
    public int limit;

    @SerializedName("wid")
    private String wid;
    
    public TrackingInfo() {
        
    }
    
    public TrackingInfo(int status, int count, int limit) {
        this.status = status;
        this.count = count;
        this.limit = limit;
    }
}
