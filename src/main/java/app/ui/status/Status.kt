package app.ui.status

import androidx.compose.runtime.Composable

/** The destination of StatusRoute; nothing navigates there and it shows nothing. */
@Composable
fun Status() {
}
