/*
 * Declares a cache-backed fragment type with no members of its own.
 */
package clipboard.viewmodels

import app.basefragment.CacheBaseFragment

class ClipboardManagerDetailViewModel : CacheBaseFragment() {
}
