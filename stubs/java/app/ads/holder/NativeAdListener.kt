// Cross-part stand-in (app lock): only what app/applock/password/LoginScreen.kt calls, until the ads
// part brings its own class into the build. Delete this file then.
package app.ads.holder

/** Receives the next native ad for the lock screen. */
class NativeAdListener
