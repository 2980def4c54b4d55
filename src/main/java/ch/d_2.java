/*
 * gRPC client interceptor that adds a fixed set of extra headers to every outgoing call. Each
 * intercepted call is created on the channel and wrapped in a forwarding call. When start runs,
 * the wrapper merges the stored Metadata into that call's headers before it starts the delegate.
 */
package ch;

import io.grpc.CallOptions;
import io.grpc.Channel;
import io.grpc.ClientCall;
import io.grpc.ClientInterceptor;
import io.grpc.ForwardingClientCall;
import io.grpc.Metadata;
import io.grpc.MethodDescriptor;

import com.google.common.base.Preconditions;

public final class d_2 implements ClientInterceptor {
    public final Metadata a;

    public d_2(Metadata extraHeaders) {
        Preconditions.checkNotNull(extraHeaders, "extraHeaders");
        this.a = extraHeaders;
    }

    @Override
    public <ReqT, RespT> ClientCall<ReqT, RespT> interceptCall(MethodDescriptor<ReqT, RespT> method,
            CallOptions callOptions, Channel channel) {
        return new a_2<>(channel.newCall(method, callOptions));
    }

    public final class a_2<ReqT, RespT> extends ForwardingClientCall.SimpleForwardingClientCall<ReqT, RespT> {
        public a_2(ClientCall<ReqT, RespT> delegate) {
            super(delegate);
        }

        @Override
        public void start(ClientCall.Listener<RespT> responseListener, Metadata headers) {
            // The merge must come before delegate().start, because the delegate receives the
            // headers at start.
            headers.merge(d_2.this.a);
            delegate().start(responseListener, headers);
        }
    }
}
