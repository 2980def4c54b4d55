/*
 * A suspending extension that just starts the core through CoreAppManager.startCore.
 */
package app.lock.manager

import com.example.applocker.manager.CoreAppManager

suspend fun CoreAppManager.startCoreAppManager() {
    CoreAppManager.startCore()
}
