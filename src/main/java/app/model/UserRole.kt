/*
 * Three user roles; declaration order gives USER ordinal 0 and MASTER ordinal 2.
 */
package app.model

enum class UserRole {

    USER, ADMIN,
    MASTER,
}
