/*
 * Lists three password outcomes: CREATE, TRUE and FALSE.
 */
package app.scan.callbacks

enum class PasswordResult {
    CREATE,
    TRUE,
    FALSE
}
