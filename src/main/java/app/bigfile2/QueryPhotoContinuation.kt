/*
 * Stores the given result, null included, in the manager's audioFiles value.
 */
package app.bigfile2

import app.filemanager.FileManagerItem

fun queryPhoto(im: BigFileManagerImpl,result: FileManagerItem?){
    im.audioFiles.value = result
}
