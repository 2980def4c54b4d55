/*
 * Row kinds for the feature list: header, fan page, and tile shapes named by their rounded corner
 * or side.
 */
package com.example.antivirus.applock.clean.functions.main.adapter

enum class AdapterItemType {
    HEADER, NORMAL_TOP_LEFT, NORMAL_TOP_RIGHT, NORMAL_BOTTOM_LEFT, NORMAL_BOTTOM_RIGHT, NORMAL_RIGHT, NORMAL_LEFT, NORMAL, FANPAGE
}
