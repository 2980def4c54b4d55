package com.example.applocker.manager

import com.example.antivirus.applock.clean.AppLockMode

/** The engine's relock rule is the app's AppLockMode (same two values). */
typealias LockTime = AppLockMode
