package app.base

import androidx.lifecycle.ViewModel

/**
 * No-argument base of the view models built by the default factory (`by viewModels()`); they reach
 * their managers through ScanManagerHolder rather than the Application.
 */
abstract class BaseViewModel2 : ViewModel()
