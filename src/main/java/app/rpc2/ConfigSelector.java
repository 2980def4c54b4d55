/*
 * An abstract chooser that, for each subchannel pick, returns a status, a config object and an
 * optional client interceptor. KEY is the identity key under which an instance can be stored in
 * Attributes2.
 */
package app.rpc2;

import com.google.common.base.Preconditions;

import io.grpc.ClientInterceptor;
import io.grpc.LoadBalancer;
import io.grpc.Status;

public abstract class ConfigSelector {

    public static final Attributes2.Key2<ConfigSelector> KEY = new Attributes2.Key2<>("io.grpc.config-selector");

    public abstract ConfigSelectorResult selectConfig(LoadBalancer.PickSubchannelArgs arg);

    public static final class ConfigSelectorResult {
        public final Status status;
        public final Object config;
        public ClientInterceptor interceptor;
        ConfigSelectorResult(
                Status status,
                Object config,
                ClientInterceptor interceptor) {
            // Only status is checked; config and interceptor may be null.
            Preconditions.checkNotNull(status, "status");
            this.status = status;
            this.config = config;
            this.interceptor = interceptor;
        }
    }

}
