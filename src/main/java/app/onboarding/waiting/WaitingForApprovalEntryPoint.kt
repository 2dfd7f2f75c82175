package app.onboarding.waiting

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import i0.j_2

/** Entry point of the lowered [WaitingForApproval] for hand-written composables. */
@Composable
fun WaitingForApproval() = WaitingForApproval(j_2(currentComposer), 0)
