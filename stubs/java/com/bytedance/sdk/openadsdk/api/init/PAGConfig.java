// Stand-in for the Pangle ads SDK (com.bytedance.sdk.openadsdk, not served by Maven Central): only the
// members this app calls.
package com.bytedance.sdk.openadsdk.api.init;

public final class PAGConfig {
    public static final class Builder {
        public Builder appId(String appId) {
            return this;
        }

        public Builder appIcon(int icon) {
            return this;
        }

        public PAGConfig build() {
            return new PAGConfig();
        }
    }
}
