package com.example.antivirus.applock.clean.ui.tallarix

/**
 * Stages passed to TallaRixResolvingListItemView.StateListener.onStateChanged.
 */
enum class ResolveStage {
    START,
    DONE,
    COMPLETED
}
