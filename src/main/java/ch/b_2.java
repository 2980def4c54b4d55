package ch;

import io.grpc.CallOptions;
import io.grpc.Channel;

import u9.f_2;

/**
 * Holds a channel and call options. S is the concrete subclass type.
 */
public abstract class b_2<S extends b_2<S>> {
    public final Channel a;
    public final CallOptions b;

    public b_2(Channel channel, CallOptions callOptions) {
        f_2.j(channel, "channel");
        this.a = channel;
        f_2.j(callOptions, "callOptions");
        this.b = callOptions;
    }
}
