/*
 * Callback that receives either a list of AppResult values or an error message.
 */
package app.listener;

import app.AppResult;

import java.util.List;

public interface LoadCallback {
    void onSuccess(List<AppResult> result);
    void onFailure(String errorMessage);
}
