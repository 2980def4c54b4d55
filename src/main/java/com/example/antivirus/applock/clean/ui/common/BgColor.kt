/*
 * Three background tints that VirusBgView.setBgColor maps to fill colors.
 */
package com.example.antivirus.applock.clean.ui.common

enum class BgColor {
    RED,
    YELLOW,
    BLUE;

}
