/*
 * Routes lock-channel messages through three shared instances of one observer class, told apart by
 * type. Type 1 sorts each ChannelResponse by subtype into the matching AppLockNavigator LiveData.
 * Type 2 checks a confirm-password result against CoreFunctionLocker's pending request and, on a
 * match, passes a ConfirmPasswordCoroutine to xi.g_2.c. Type 0 ignores its input.
 */
package app.pelnonex.actions;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.example.applocker.manager.AppLockUiState;

import app.lock.channel.ChangePasswordResponse;
import app.lock.channel.ChannelResponse;
import app.lock.channel.ConfirmPasswordResponse;
import app.lock.channel.LockAppStateResponse;
import app.lock.channel.LoginResultResponse;
import app.lock.manager.AppLockNavigator;
import app.lock.manager.ConfirmPasswordCoroutine;
import app.lock.manager.CoreFunctionLocker;

public final class EventDispatchObserver implements Observer {
    /**
     * stateObserver uses code 2, so it takes the default branch and must receive
     * ConfirmPasswordResponse values.
     */
    public static final EventDispatchObserver stateObserver = new EventDispatchObserver(2);
    public static final EventDispatchObserver listObserver = new EventDispatchObserver(0);
    public static final EventDispatchObserver eventObserver = new EventDispatchObserver(1);
    public final int type;

    public EventDispatchObserver(int i) {
        this.type = i;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (type) {
            case 0:
                // Nothing to do for list updates
                break;
            case 1: {
                ChannelResponse response = (ChannelResponse) obj;
                // These are separate ifs rather than else-ifs, so a response that is an instance
                // of several of these types is published to each matching LiveData.
                if (response instanceof LoginResultResponse) {
                    ((MutableLiveData) AppLockNavigator.loginResult).setValue(response);
                }
                if (response instanceof LockAppStateResponse) {
                    MutableLiveData<AppLockUiState> uiState = AppLockNavigator.uiState;
                    Object value = uiState.getValue();
                    // The check below compares by reference, so a distinct but equal state object
                    // is still published, while the same instance does not notify observers again.
                    AppLockUiState newState = ((LockAppStateResponse) response).uiState;
                    // Only publish when the state actually changes
                    if (value != newState) {
                        uiState.setValue(newState);
                    }
                }
                if (response instanceof ChangePasswordResponse) {
                    ((MutableLiveData) AppLockNavigator.changePasswordResult).setValue(response);
                }
                if (response instanceof ConfirmPasswordResponse) {
                    ((MutableLiveData) AppLockNavigator.confirmPasswordResult).setValue(response);
                }
                break;
            }
            default: {
                ConfirmPasswordResponse response = (ConfirmPasswordResponse) obj;
                CoreFunctionLocker.PendingRequest pending = CoreFunctionLocker.pendingRequest;
                // All three must hold: a request is pending, the confirmation succeeded, and its
                // target equals the pending target; otherwise the response is dropped.
                if (pending != null && response.success && pending.request.target.equals(response.target)) {
                    xi.g_2.c(CoreFunctionLocker.scope, null, 0, new ConfirmPasswordCoroutine(pending, null), 3, null);
                }
                break;
            }
        }
    }
}
