package app.ads;

public abstract class BaseLogEvent {
    public static final cc.i_2 gson;

    static {
        cc.j_2 builder = new cc.j_2();
        builder.c = cc.b_2.LOWER_CASE_WITH_UNDERSCORES;
        gson = builder.a();
    }

    // 时间戳
    public final transient long timestamp;

    /**
     * Set once here, so eventMs is the time the event was created, not the time it was sent.
     */
    protected BaseLogEvent() {
        timestamp = System.currentTimeMillis();
    }

    public abstract String getModuleName();

    public abstract String getEventName();

    public cc.o_2 toJson() {
        cc.r_2 json = new cc.r_2();
        json.v("module", getModuleName());
        json.v("event", getEventName());
        json.u("eventMs", timestamp);
        // timestamp is transient, so it stays out of this payload and is sent only as eventMs.
        // data is a JSON string nested inside the event object.
        json.v("data", gson.n(this).toString());
        return json;
    }
}
