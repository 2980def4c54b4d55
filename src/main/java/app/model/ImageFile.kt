/*
 * Names an image by its file path; name, size and time keep NamedItem's defaults.
 */
package app.model

class ImageFile(val filePath: String):NamedItem() {
}
