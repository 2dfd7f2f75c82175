package ui

/** What went wrong, as far as the user is told. */
enum class UiError {
    Unknown,
    Network,
    Server,
}
