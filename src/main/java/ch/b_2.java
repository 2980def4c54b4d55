/*
 * Base class holding a non-null gRPC Channel in a and CallOptions in b, with the self-type S used
 * by subclasses.
 */
package ch;

import io.grpc.CallOptions;
import io.grpc.Channel;

import com.google.common.base.Preconditions;

public abstract class b_2<S extends b_2<S>> {
    public final Channel a;
    public final CallOptions b;

    public b_2(Channel channel, CallOptions callOptions) {
        // A null argument throws NullPointerException whose message names the argument.
        Preconditions.checkNotNull(channel, "channel");
        this.a = channel;
        Preconditions.checkNotNull(callOptions, "callOptions");
        this.b = callOptions;
    }
}
