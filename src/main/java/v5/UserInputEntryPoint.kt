package v5

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import app.changepassword.ChangePasswordViewModel
import i0.j_2
import t0.g_2

/** Entry point of the lowered [UserInput] for hand-written composables. */
@Composable
fun UserInput(uiModel: ChangePasswordViewModel.UiState.UserInput, modifier: Modifier = Modifier) =
    UserInput(uiModel, g_2(modifier), j_2(currentComposer), 0, 0)
