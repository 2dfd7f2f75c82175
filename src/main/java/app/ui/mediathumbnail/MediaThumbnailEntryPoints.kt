package app.ui.mediathumbnail

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import ch.torvovio.plexcompanion.mobile.shared.data.model.MediaThumbnail
import i0.j_2
import t0.g_2

/** Entry point of the lowered [MediaThumbnailColumn] for hand-written composables. */
@Composable
fun MediaThumbnailColumn(mediaThumbnail: MediaThumbnail, modifier: Modifier = Modifier, onClick: (() -> Unit)? = null) =
    MediaThumbnailColumn(mediaThumbnail, g_2(modifier), onClick, j_2(currentComposer), 0, 0)

/** Entry point of the lowered [MediaThumbnailRow] for hand-written composables. */
@Composable
fun MediaThumbnailRow(mediaThumbnail: MediaThumbnail, modifier: Modifier = Modifier, onClick: (() -> Unit)? = null) =
    MediaThumbnailRow(mediaThumbnail, g_2(modifier), onClick, j_2(currentComposer), 0, 0)

/** Whether the title is on the server already. */
internal val MediaThumbnail.isAlreadyOnline: Boolean get() = isOnline
