/*
 * Callback for an asynchronous load: the loaded object on success, or an error code, landing URL
 * and message.
 */
package app.ads;

public interface LoadListener<T>
{
    void onSuccess(T object);

    void onError(int code, String landingUrl, String msg);
}
