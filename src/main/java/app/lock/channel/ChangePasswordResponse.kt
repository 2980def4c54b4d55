/*
 * Response carrying a package's new password and whether pattern mode is used.
 */
package app.lock.channel

data class ChangePasswordResponse(val pkgName:String,val newPassword:String,val isPatternMode:Boolean) :
    ChannelResponse()
