/*
 * Response reporting whether the password entered for a package matched.
 */
package app.lock.channel

data class ConfirmAppLockPasswordResponse(val pkgName:String,val matched:Boolean) :
    ChannelResponse()
