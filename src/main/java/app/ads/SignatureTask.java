package app.ads;

import java.security.DigestException;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class SignatureTask implements kh.d_2, fh.v_2 {

    public final Map params;
    public final String appSecret;

    public SignatureTask(Map params, String appSecret, int tag) {
        this.params = params;
        this.appSecret = appSecret;
    }

    @SuppressWarnings("unchecked")
    @Override public void a(fh.t_2 emitter) throws Exception {
        String signature;

        try {
            // appSecret is signed on a copy, so it never lands in params itself.
            Map sign = new HashMap();
            Set keys = params.keySet();

            for (Object key : keys) {
                sign.put(key, params.get(key));
            }

            sign.put("appSecret", appSecret);
            signature = ParamSigner.sign(sign);
        } catch (DigestException exception) {
            // A DigestException surfaces as a plain Exception without the original cause.
            throw new Exception("signature error");
        }

        ((th.a_2.a_3)emitter).b(signature);
    }

    @SuppressWarnings("unchecked")
    @Override public Object apply(Object v) {
        // The signature is added after signing, so it is never part of its own input.
        params.put("signature", (String)v);
        return new th.a_2<>(new FormRequestTask(appSecret, params));
    }
}
