/*
 * The two kinds of finding: a virus or a risk.
 */
package com.example.antivirus.applock.clean

enum class ThreatType {
    VIRUS, RISK
}
