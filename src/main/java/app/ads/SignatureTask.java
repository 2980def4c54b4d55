package app.ads;

import java.security.DigestException;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

/**
 * Two stages of a signed request: as a Callable (tag 1) it signs params with appSecret; as a
 * Function (tag 0, appSecret holding the URL) it adds the signature and posts params there.
 */
public final class SignatureTask implements Callable<String>, Function<String, SingleSource<HttpRequest.HttpResponse<String>>> {

    public final Map params;
    public final String appSecret;

    public SignatureTask(Map params, String appSecret, int tag) {
        this.params = params;
        this.appSecret = appSecret;
    }

    @SuppressWarnings("unchecked")
    @Override public String call() throws Exception {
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

        return signature;
    }

    @SuppressWarnings("unchecked")
    @Override public SingleSource<HttpRequest.HttpResponse<String>> apply(String v) {
        // The signature is added after signing, so it is never part of its own input.
        params.put("signature", v);
        return Single.create(new FormRequestTask(appSecret, params));
    }
}
