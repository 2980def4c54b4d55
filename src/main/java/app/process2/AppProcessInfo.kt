package app.process2

/**
 * isSysApp and isOwnerApp default to false and can be changed after construction.
 */
data class AppProcessInfo(val pkgName:String,val appName:String,var isSysApp:Boolean=false,var isOwnerApp:Boolean=false)
