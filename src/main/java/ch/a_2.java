/*
 * Passes the channel and call options unchanged to b_2.
 */
package ch;

import io.grpc.CallOptions;
import io.grpc.Channel;

public abstract class a_2<S extends a_2<S>> extends b_2<S> {
    public a_2(Channel channel, CallOptions callOptions) {
        super(channel, callOptions);
    }
}
