/*
 * Response reporting whether the login for a given package succeeded.
 */
package app.lock.channel

data class LoginResultResponse(val pkgName:String, val success:Boolean) : ChannelResponse()
