/*
 * Stores the given result, null included, in the manager's documentFiles value.
 */
package app.bigfile2

import app.filemanager.FileManagerItem

fun queryVideo(im: BigFileManagerImpl,result: FileManagerItem?){
    im.documentFiles.value = result
}
