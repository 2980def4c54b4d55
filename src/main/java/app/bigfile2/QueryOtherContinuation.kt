/*
 * Stores the given result, null included, in the manager's apkFiles value.
 */
package app.bigfile2

import app.filemanager.FileManagerItem

fun queryOther(im: BigFileManagerImpl,result: FileManagerItem?){
    im.apkFiles.value = result
}
